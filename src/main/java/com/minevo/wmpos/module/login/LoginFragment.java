/*
 * Login form driven by a presenter. onCreate builds LoginPresenter, which has to hand itself back
 * through setPresenter before parseIntent runs on the activity intent. The view picks a portrait
 * or standard layout from the stored project setting, fills in the user name, and reloads the
 * company code on every resume. A login tap checks the fields, stores a non-empty company code and
 * passes a request to the presenter; showLoginSuccess then saves the price tag config when
 * enabled, starts product sync and opens the weighing screen.
 */
package com.minevo.wmpos.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minevo.wmpos.BuildConfig;
import com.minevo.wmpos.R;
import com.minevo.wmpos.base.IntentStart;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.service.YpSyncProductsService;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.popwindow.PosSettingPopWindow;

import java.util.List;

/**
 * 登录表单（竖屏模式用竖屏布局）：填好保存的企业编码和用户名，点登录由 LoginPresenter 在线或离线登录，
 * 成功后打开称重页
 */
public class LoginFragment extends Fragment implements LoginContract.View {

    /**
     * Set through setPresenter during the LoginPresenter constructor; null before that.
     */
    private LoginContract.Presenter presenter;
    private EditText etCompany;
    private EditText etUser;
    private EditText etPassword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; the field is set by its callback, so the next line
        // throws NullPointerException if that callback did not run.
        new LoginPresenter(this);
        presenter.parseIntent(requireActivity().getIntent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PosProjectSetting setting = presenter.getPosProjectSetting();
        // A null setting falls back to the standard layout.
        boolean portrait = setting != null && setting.getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE;
        // Both layouts need every id looked up below, since the results are used without null
        // checks.
        View root = inflater.inflate(portrait ? R.layout.fragment_login_portrait : R.layout.fragment_login, container, false);
        etCompany = root.findViewById(R.id.a_login_account_company);
        etUser = root.findViewById(R.id.a_login_account_user);
        etPassword = root.findViewById(R.id.a_login_account_pwd);
        TextView tvLogin = root.findViewById(R.id.a_login_account_login);
        ((TextView) root.findViewById(R.id.a_login_account_title)).setText(R.string.login);
        ((TextView) root.findViewById(R.id.a_login_company)).setText(R.string.company_code);
        ((TextView) root.findViewById(R.id.app_version)).setText(BuildConfig.VERSION_NAME);
        root.findViewById(R.id.a_login_account_storeCode).setVisibility(View.GONE);
        root.findViewById(R.id.a_login_port).setVisibility(View.GONE);
        etCompany.setHint(R.string.company_code);
        etUser.setHint(R.string.user_name);
        etPassword.setHint(R.string.password);
        tvLogin.setText(R.string.login);

        // Only the user name is filled in; the password field starts empty.
        etUser.setText(presenter.getUserName());
        tvLogin.setOnClickListener(v -> login());
        root.findViewById(R.id.iv_login_account_user).setOnClickListener(this::showLoginUsers);
        // 长按标志打开本机设置（秤、打印机、离线登录等）
        root.findViewById(R.id.a_login_img).setOnLongClickListener(v -> {
            new PosSettingPopWindow(requireActivity(), v, true).showWindow();
            return true;
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the registration screen may have stored another company code since this screen opened
        etCompany.setText(presenter.getCompanyCode());
    }

    private void login() {
        String userName = etUser.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The user name is checked before the password, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(userName)) {
            showMessage(getString(R.string.user_name_not_filled_in));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.password_not_filled_in));
            return;
        }
        String companyCode = etCompany.getText().toString().trim();
        // An empty company code keeps the stored one rather than clearing it.
        if (!TextUtils.isEmpty(companyCode)) {
            PreferencesManager.getInstance().saveCompanyCode(companyCode);
        }
        LoginRequest request = new LoginRequest();
        request.setUsername(userName);
        request.setPassword(password);
        presenter.login(request, requireActivity());
    }

    /**
     * 选择登录过的用户
     */
    private void showLoginUsers(View anchor) {
        List<LoginUser> users = presenter.getLoginUserList();
        // With no remembered users, no menu is shown.
        if (users == null || users.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        for (LoginUser user : users) {
            // Items carry only the user name, which the click handler reads back from the item
            // title.
            menu.getMenu().add(user.getUsername());
        }
        menu.setOnMenuItemClickListener(item -> {
            etUser.setText(item.getTitle());
            // Cleared so a password typed for one user is not sent for another.
            etPassword.setText("");
            return true;
        });
        menu.show();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgressDialog() {
        MyDialogUtils.showLoadingDialog(requireActivity(), getString(R.string.loading));
    }

    @Override
    public void hideProgressDialog() {
        MyDialogUtils.closeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Null messages are dropped instead of showing an empty toast.
        if (message != null) {
            ToastShowUtils.showToastMsg(message);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (message != null) {
            ToastShowUtils.showToastErrorMsg(message);
        }
    }

    @Override
    public void showLoginSuccess() {
        // The dialog is closed before the isAdded check, so it is dismissed even when the fragment
        // has already detached.
        hideProgressDialog();
        // A result that arrives after the fragment has detached stops here, because
        // requireActivity would throw.
        if (!isAdded()) {
            return;
        }
        PosProjectSetting setting = presenter.getPosProjectSetting();
        LoginUser user = PreferencesManager.getInstance().getUser();
        // The price tag config is saved only when the project setting enables it and the user has
        // a working organization, whose id is passed as the store id.
        if (setting != null && setting.getHanshowElectronicPriceTag() && user != null && user.getWorkingOrg() != null) {
            presenter.saveHanShowConfig(user.getWorkingOrg().getId());
        }
        // Cleared so the password is not still filled in when this screen is shown again.
        etPassword.setText("");
        // The product sync service is started before the weighing screen opens.
        requireActivity().startService(new Intent(requireActivity(), YpSyncProductsService.class));
        IntentStart.getInstance().startWeighing2Activity(requireActivity());
    }
}
