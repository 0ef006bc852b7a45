/*
 * Wraps the proxy-settings layout so its sixteen views are reachable as final typed fields:
 * account header views, an app version label, four proxy EditTexts, a radio group with two
 * buttons, several containers and a tv_sure text view. inflate creates the layout detached,
 * optionally adds it to parent, and calls bind. bind looks up fifteen children by id in a fixed
 * order, takes the root itself as login, and throws with the first missing id's resource name, so
 * an instance exists only when every view is present. The private constructor only stores its
 * arguments, which leaves bind as the single way to build one.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ActivityProxySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aLoginAccountParent;

    @NonNull
    public final TextView aLoginAccountTitle;

    @NonNull
    public final TextView aLoginCompany;

    @NonNull
    public final ImageView aLoginImg;

    @NonNull
    public final TextView appVersion;

    /**
     * The four proxy EditTexts are plain references; reading or validating their text is left to
     * the caller, and the binding keeps no copy of what was entered.
     */
    @NonNull
    public final EditText etProxyAccount;

    @NonNull
    public final EditText etProxyAddress;

    @NonNull
    public final EditText etProxyPassword;

    @NonNull
    public final EditText etProxyPort;

    @NonNull
    public final LinearLayout layoutPrint;

    @NonNull
    public final LinearLayout llProxyVisibility;

    /**
     * Not a separate child: bind assigns the root view here, so login and getRoot are the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout login;

    /**
     * radioGroupProxy, radioShutDown and radioTurnOn are each found independently by id; bind does
     * not check that the two buttons sit inside the group.
     */
    @NonNull
    public final RadioGroup radioGroupProxy;

    @NonNull
    public final RadioButton radioShutDown;

    @NonNull
    public final RadioButton radioTurnOn;

    @NonNull
    public final TextView tvSure;

    /**
     * Argument order must match the call in bind exactly; several neighbouring parameters share a
     * type, such as the four EditTexts and the LinearLayouts, so a swap would still compile but
     * attach views to the wrong fields.
     */
    private ActivityProxySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aLoginAccountParent,
            @NonNull TextView aLoginAccountTitle, @NonNull TextView aLoginCompany, @NonNull ImageView aLoginImg,
            @NonNull TextView appVersion, @NonNull EditText etProxyAccount, @NonNull EditText etProxyAddress,
            @NonNull EditText etProxyPassword, @NonNull EditText etProxyPort, @NonNull LinearLayout layoutPrint,
            @NonNull LinearLayout llProxyVisibility, @NonNull LinearLayout login, @NonNull RadioGroup radioGroupProxy,
            @NonNull RadioButton radioShutDown, @NonNull RadioButton radioTurnOn, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.aLoginAccountParent = aLoginAccountParent;
        this.aLoginAccountTitle = aLoginAccountTitle;
        this.aLoginCompany = aLoginCompany;
        this.aLoginImg = aLoginImg;
        this.appVersion = appVersion;
        this.etProxyAccount = etProxyAccount;
        this.etProxyAddress = etProxyAddress;
        this.etProxyPassword = etProxyPassword;
        this.etProxyPort = etProxyPort;
        this.layoutPrint = layoutPrint;
        this.llProxyVisibility = llProxyVisibility;
        this.login = login;
        this.radioGroupProxy = radioGroupProxy;
        this.radioShutDown = radioShutDown;
        this.radioTurnOn = radioTurnOn;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProxySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProxySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is only used for layout parameters here; attaching happens below, and with
        // attachToParent true a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_proxy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProxySettingsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Fifteen lookups follow in declaration order and the first null stops the chain, so
            // if both et_proxy_port and tv_sure are missing, only et_proxy_port appears in the
            // message.
            id = R.id.a_login_account_parent;
            LinearLayout aLoginAccountParent = ViewBindings.findChildViewById(rootView, id);
            if (aLoginAccountParent == null) {
                break missingId;
            }

            id = R.id.a_login_account_title;
            TextView aLoginAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (aLoginAccountTitle == null) {
                break missingId;
            }

            id = R.id.a_login_company;
            TextView aLoginCompany = ViewBindings.findChildViewById(rootView, id);
            if (aLoginCompany == null) {
                break missingId;
            }

            id = R.id.a_login_img;
            ImageView aLoginImg = ViewBindings.findChildViewById(rootView, id);
            if (aLoginImg == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.et_proxy_account;
            EditText etProxyAccount = ViewBindings.findChildViewById(rootView, id);
            if (etProxyAccount == null) {
                break missingId;
            }

            id = R.id.et_proxy_address;
            EditText etProxyAddress = ViewBindings.findChildViewById(rootView, id);
            if (etProxyAddress == null) {
                break missingId;
            }

            id = R.id.et_proxy_password;
            EditText etProxyPassword = ViewBindings.findChildViewById(rootView, id);
            if (etProxyPassword == null) {
                break missingId;
            }

            id = R.id.et_proxy_port;
            EditText etProxyPort = ViewBindings.findChildViewById(rootView, id);
            if (etProxyPort == null) {
                break missingId;
            }

            id = R.id.layout_print;
            LinearLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrint == null) {
                break missingId;
            }

            id = R.id.ll_proxy_visibility;
            LinearLayout llProxyVisibility = ViewBindings.findChildViewById(rootView, id);
            if (llProxyVisibility == null) {
                break missingId;
            }

            // The cast sits between lookups, so a wrong root type only surfaces as
            // ClassCastException once the eleven earlier lookups have succeeded.
            LinearLayout login = (LinearLayout) rootView;

            id = R.id.radioGroup_proxy;
            RadioGroup radioGroupProxy = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupProxy == null) {
                break missingId;
            }

            id = R.id.radio_shut_down;
            RadioButton radioShutDown = ViewBindings.findChildViewById(rootView, id);
            if (radioShutDown == null) {
                break missingId;
            }

            id = R.id.radio_turn_on;
            RadioButton radioTurnOn = ViewBindings.findChildViewById(rootView, id);
            if (radioTurnOn == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            return new ActivityProxySettingsBinding((LinearLayout) rootView, aLoginAccountParent, aLoginAccountTitle,
                    aLoginCompany, aLoginImg, appVersion, etProxyAccount, etProxyAddress, etProxyPassword, etProxyPort,
                    layoutPrint, llProxyVisibility, login, radioGroupProxy, radioShutDown, radioTurnOn, tvSure);
        }
        // id still holds the last value assigned before the break, which is the missing view's id;
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
