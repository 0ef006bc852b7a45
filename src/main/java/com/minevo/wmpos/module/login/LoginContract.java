/*
 * Pairs the login view with its presenter: the view shows progress, messages and success, while
 * the presenter does online or offline login, reads stored values and saves the remembered users.
 */
package com.minevo.wmpos.module.login;

import android.app.Activity;
import android.content.Intent;

import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.LoginUser;

import java.util.List;

/**
 * The login screen and its presenter.
 */
public interface LoginContract {

    interface View {
        /**
         * The presenter calls this on the view to attach itself; LoginFragment relies on it being
         * called inside the presenter's constructor.
         */
        void setPresenter(Presenter presenter);

        void showProgressDialog();

        void hideProgressDialog();

        void showMessage(String message);

        void showErrorMessage(String message);

        void showLoginSuccess();
    }

    interface Presenter {
        void subscribe();

        void unsubscribe();

        void parseIntent(Intent intent);

        boolean isOutLogin();

        void login(LoginRequest loginRequest, Activity activity);

        void loginOffline(LoginRequest loginRequest);

        void saveHanShowConfig(String storeId);

        String getCompanyCode();

        String getUserName();

        String getUserPassword();

        PosProjectSetting getPosProjectSetting();

        List<LoginUser> getLoginUserList();

        void saveLoginUsers(List<LoginUser> loginUser);
    }
}
