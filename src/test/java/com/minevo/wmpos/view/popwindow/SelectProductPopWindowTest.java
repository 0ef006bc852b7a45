/*
 * Sets up a weighed product at 12.35 per kg and 1.5 kg, then checks the total string the selection
 * popup produces for each type of TotalPrice component in the saved price-tag template. Each call
 * of the helper saves a new template through PreferencesManager and only then builds a fresh popup
 * for the product, so each check runs against its own template. setUp must call
 * PreferencesManager.init before the helper reaches getInstance.
 */
package com.minevo.wmpos.view.popwindow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The weighed-product popup formats the total as the default price-tag template's TotalPrice
 * component says: one decimal, one decimal plus "0", two decimals cut off, or two decimals
 * rounded half up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectProductPopWindowTest {

    private Activity activity;
    private StoreProductDTO product;

    @Before
    public void setUp() {
        // PreferencesManager has to be initialised here, before totalWithTemplateType calls
        // getInstance to save each template.
        PreferencesManager.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied before any popup is inflated against this activity.
        activity.setTheme(R.style.AppTheme);
        product = new StoreProductDTO();
        product.setName("苹果");
        // Together with the net of 1.5 below, this gives 18.525, whose third decimal 5 is what
        // separates cutting off (18.52) from rounding half up (18.53).
        product.setSellPrice(new BigDecimal("12.35"));
        product.setNet(new BigDecimal("1.5"));
        product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
    }

    /**
     * A null type leaves the template without JSON. Any other type writes a one-element array
     * holding a TotalPrice component of that type.
     */
    private String totalWithTemplateType(Integer type) {
        PriceTagTemplateDTO template = new PriceTagTemplateDTO();
        if (type != null) {
            template.setTemplateJson("[{\"type\":\"TotalPrice\",\"component\":{\"type\":" + type + "}}]");
        }
        PreferencesManager.getInstance().savePosTemplate(template);
        SelectProductPopWindow popWindow = new SelectProductPopWindow(activity,
                activity.findViewById(android.R.id.content), product, 1500f);
        // 12.35 x 1.5 = 18.525
        return popWindow.getTypeTotal(product.getSellPrice(), product.getNet());
    }

    @Test
    public void totalFollowsTheTemplateRounding() {
        // Without template JSON the total is 18.52, the same as type 1. Type 2 pads the
        // one-decimal 18.5 with a zero.
        assertEquals("18.52", totalWithTemplateType(null));
        assertEquals("18.5", totalWithTemplateType(0));
        assertEquals("18.52", totalWithTemplateType(1));
        assertEquals("18.50", totalWithTemplateType(2));
        assertEquals("18.53", totalWithTemplateType(4));
    }
}
