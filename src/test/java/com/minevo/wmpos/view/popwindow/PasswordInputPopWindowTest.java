/*
 * Checks the password popup's callbacks for a wrong password and for the saved one. setUp
 * initializes preferences and a themed plain Activity. showAndEnter shows the popup over the
 * content view, finds it through the Robolectric shadow, types into edt_password and clicks
 * tv_confirm. Each callback appends its name to calls, so the asserts check both which callbacks
 * ran and their order.
 */
package com.minevo.wmpos.view.popwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The permission password prompt (opening settings, unlocking price changes) refuses a wrong
 * password: the caller hears onFail, not onSuccess, and the prompt closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordInputPopWindowTest {

    /**
     * Records callbacks in the order they fire, for example "fail;dismiss;".
     */
    private final StringBuilder calls = new StringBuilder();
    private Activity activity;

    @Before
    public void setUp() {
        // Preferences are initialized before each test calls getInstance to store the password.
        PreferencesManager.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set on the activity that the popup is built with.
        activity.setTheme(R.style.AppTheme);
    }

    private PopupWindow showAndEnter(String password) {
        new PasswordInputPopWindow(activity, activity.findViewById(android.R.id.content),
                new PasswordInputPopWindow.OnPasswordInputListener() {
                    @Override
                    public void onSuccess() {
                        calls.append("success;");
                    }

                    @Override
                    public void onFail() {
                        calls.append("fail;");
                    }

                    @Override
                    public void onDismiss() {
                        calls.append("dismiss;");
                    }
                }).showWindow();
        // The popup is fetched from the shadow application, as the latest popup window shown.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.edt_password)).setText(password);
        window.getContentView().findViewById(R.id.tv_confirm).performClick();
        return window;
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The change-price permission password is the one the popup checks against, as the two
        // tests show.
        PreferencesManager.getInstance().setChangePricePermissionPassword("2468");

        PopupWindow window = showAndEnter("1357");

        // onFail comes before onDismiss, and onSuccess is never called.
        assertEquals("fail;dismiss;", calls.toString());
        assertEquals(false, window.isShowing());
    }

    @Test
    public void savedPasswordOpens() {
        PreferencesManager.getInstance().setChangePricePermissionPassword("2468");

        showAndEnter("2468");

        // The saved password triggers onSuccess, followed by onDismiss.
        assertEquals("success;dismiss;", calls.toString());
    }
}
