/*
 * Presentation shown on a secondary display. onCreate picks a portrait or landscape layout from
 * the current orientation, finds the views and starts on the welcome view. showProduct hides the
 * welcome view and fills the product panel. showProduct only has an effect after onCreate has run,
 * which happens once the presentation is shown.
 */
package com.minevo.wmpos.module.secondscreen;

import android.app.Presentation;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minevo.wmpos.R;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 副屏：平时显示欢迎语，打印后显示所售商品的名称、条码、单价、数量和总价
 */
public class SecondScreen extends Presentation {

    private View welcome;
    private View showProduct;
    private TextView tvProductName;
    private TextView tvProductBarcode;
    private TextView tvProductPrice;
    private TextView tvProductPriceUnit;
    private TextView tvProductNum;
    private TextView tvProductNumUnit;
    private TextView tvProductTotalPrice;

    public SecondScreen(Context outerContext, android.view.Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 竖放的副屏用竖屏布局
        setContentView(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? R.layout.layout_second_portrait : R.layout.layout_second);
        // Stretches the window to fill the whole secondary display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        welcome = findViewById(R.id.welcome);
        showProduct = findViewById(R.id.show_product);
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductBarcode = findViewById(R.id.tv_product_barcode);
        tvProductPrice = findViewById(R.id.tv_product_price);
        tvProductPriceUnit = findViewById(R.id.tv_product_price_unit);
        tvProductNum = findViewById(R.id.tv_product_num);
        tvProductNumUnit = findViewById(R.id.tv_product_num_unit);
        tvProductTotalPrice = findViewById(R.id.tv_product_total_price);
        welcome.setVisibility(View.VISIBLE);
        showProduct.setVisibility(View.GONE);
    }

    /**
     * 显示所售商品
     */
    public void showProduct(StoreProductDTO product) {
        // tvProductName is still null before onCreate runs. In that case the call is dropped
        // rather than throwing.
        if (product == null || tvProductName == null) {
            return;
        }
        welcome.setVisibility(View.GONE);
        showProduct.setVisibility(View.VISIBLE);
        tvProductName.setText(product.getName());
        tvProductBarcode.setText(product.getBarCode());
        BigDecimal price = product.getSellPrice();
        // Always two decimals. For example, 3.455 shows as "3.46" and a null price shows as
        // "0.00". toPlainString avoids exponent notation.
        tvProductPrice.setText(price == null ? "0.00" : price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        String unit = product.getSaleUnit() == null ? "" : product.getSaleUnit().getCaption();
        tvProductPriceUnit.setText(unit);
        BigDecimal net = product.getNet();
        // Every sale unit other than UNIT, including a null unit, is treated as weighed. For
        // example, net 1250 becomes 1.250 and displays as "1.25". FLOOR truncates, so 1234.7
        // becomes 1.234.
        if (net != null && product.getSaleUnit() != StoreProductDTO.SaleUnitEnum.UNIT) {
            // 称重商品的净重以克计，显示为千克
            net = net.divide(new BigDecimal(1000), 3, RoundingMode.FLOOR);
        }
        tvProductNum.setText(net == null ? "" : net.stripTrailingZeros().toPlainString());
        // The quantity unit is the sale unit's caption for UNIT items and "kg" for all others,
        // including a null unit.
        tvProductNumUnit.setText(product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? unit : "kg");
        // The total price is shown exactly as the DTO gives it, with no rounding.
        tvProductTotalPrice.setText(product.getTotalPrice());
    }
}
