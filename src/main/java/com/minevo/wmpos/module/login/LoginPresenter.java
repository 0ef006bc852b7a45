/*
 * Runs the POS login screen. A login first checks that the back end can be reached by looking up
 * this terminal's stored MAC address. If it can, the user signs in online; if not, the entered
 * credentials are checked against those cached in PreferencesManager. The online path chains three
 * requests: sign in, fetch the current user, then fetch that user's store. Each step saves its
 * result to preferences before starting the next, and the last one posts a PosRegisteredEvent on
 * the EventBus. Results reach the screen only through LoginContract.View callbacks. The Activity
 * given to login is kept for reading message strings, so the offline path expects login to have
 * run first.
 */
package com.minevo.wmpos.module.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.update.core.http.FileCallBack;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.event.PosRegisteredEvent;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.HanshowConfigResponse;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.LoginResponse;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.utils.ToastShowUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View mView;
    /**
     * Set on every login call and used by loginOffline to read string resources for its messages.
     */
    private Activity activity;
    /**
     * Comes from the launching intent's "isOutLogin" extra and defaults to false when the extra is
     * absent.
     */
    private boolean isOutLogin;

    LoginPresenter(LoginContract.View view) {
        mView = view;
        // Registers this presenter with the view so the view can forward user actions back here.
        mView.setPresenter(this);
    }

    @Override
    public void parseIntent(Intent intent) {
        // A null intent leaves the flag at its current value, which is false on a new presenter.
        if (intent != null) {
            isOutLogin = intent.getBooleanExtra("isOutLogin", false);
        }
    }

    @Override
    public boolean isOutLogin() {
        return isOutLogin;
    }

    @Override
    public void login(final LoginRequest loginRequest, Activity activity) {

        // The activity must be stored before the heartbeat starts, because both of its outcomes
        // can end in loginOffline, which reads it.
        this.activity = activity;
        unsubscribe();
        //先判断和中台是否可联通
        heartbeatTest(loginRequest);
    }

    /**
     * 离线登陆
     */
    @Override
    public void loginOffline(LoginRequest loginRequest) {


        // With no saved current user, the attempt fails as user-not-found even if the
        // remembered-user list has entries.
        if (PreferencesManager.getInstance().getUser() != null) {
            // Fast path: the name matches the last signed-in user and a password is saved for
            // them, so only the password is compared. An empty saved password falls through to the
            // list search.
            if (StringUtils.isNotEmpty(getUserPassword()) && loginRequest.getUsername() != null && loginRequest.getUsername().equals(getUserName())) {
                if (getUserPassword().equals(loginRequest.getPassword())) {
                    mView.showLoginSuccess();
                } else {
                    mView.showMessage(activity.getString(R.string.wrong_password));
                }
            } else {

                // Otherwise the name is looked up in the list of users who have signed in on this
                // device before.
                List<LoginUser> loginUserList = PreferencesManager.getInstance().getLoginUserList();
                if (loginUserList != null && loginUserList.size() > 0) {
                    boolean isFind = false;
                    for (int i = 0; i < loginUserList.size(); i++) {
                        // This first pass only decides whether the name exists, so an unknown name
                        // gets user-not-found rather than wrong-password.
                        if (loginUserList.get(i).getUsername().equals(loginRequest.getUsername())) {
                            isFind = true;
                        }
                    }
                    if (!isFind) {
                        mView.showMessage(activity.getString(R.string.user_not_found));
                    } else {
                        for (LoginUser user : loginUserList) {
                            if (user.getUsername().equals(loginRequest.getUsername())) {

                                if (loginRequest.getPassword().equals(user.getPassword())) {
                                    // A matching remembered user who differs from the current one
                                    // becomes the current user. The next offline login for that
                                    // name then takes the fast path.
                                    if (!loginRequest.getUsername().equals(PreferencesManager.getInstance().getUserName())) {
                                        PreferencesManager.getInstance().saveUserName(loginRequest.getUsername());
                                        PreferencesManager.getInstance().savePassWord(loginRequest.getPassword());
                                        PreferencesManager.getInstance().saveUser(user);
                                    }
                                    mView.showLoginSuccess();
                                } else {
                                    mView.showMessage(activity.getString(R.string.wrong_password));
                                }
                            }

                        }
                    }
                } else {
                    mView.showMessage(activity.getString(R.string.user_not_found));
                }
            }
        } else {
            mView.showMessage(activity.getString(R.string.user_not_found));
        }
    }

    @Override
    public void saveHanShowConfig(String storeId) {
        // Fetches the store's configuration. It is saved only when the response succeeds and
        // carries a certification URL, and that URL is then downloaded as client.p12. Request
        // errors go only to RxSubscriber's default handling.
        ApiService.getInstance()
            .saveHanshowConfig(storeId)
            .map(new ServerResponseFunction<>())
            .onErrorResumeNext(new HttpResponseFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<WrapperResponseEntity<HanshowConfigResponse>>() {

                @Override
                public void onNext(WrapperResponseEntity<HanshowConfigResponse> hanShowConfigResponse) {
                    super.onNext(hanShowConfigResponse);
                    if (hanShowConfigResponse != null) {
                        if (hanShowConfigResponse.isSuccessful()) {
                            if (hanShowConfigResponse.getData() != null && hanShowConfigResponse.getData().getCertificationUrl() != null) {
                                PreferencesManager.getInstance().saveHanShowConfig(hanShowConfigResponse.getData());
                                try {
                                    if (hanShowConfigResponse.getData().getCertificationUrl() != null) {
                                        downloadHanShowClient(hanShowConfigResponse.getData().getCertificationUrl(), "client.p12");
                                    }
                                } catch (IOException e) {
                                    XLog.e(e);
                                }
                            }
                        }
                    }
                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);

                }
            });
    }

    private void downloadHanShowClient(String certificationUrl, String fileName) throws IOException {
        // Downloads the file asynchronously into the app's external "ssl" files directory under
        // the given name. A new OkHttpClient is used for each call, and success or failure is only
        // logged.
        final File httpDir =
            WMPOSApplication.getInstance().getExternalFilesDir("ssl");
        //file download
        Request request = new Request.Builder()
            .url(certificationUrl)
            .build();
        Log.i("汉硕p12文件地址=>", httpDir.getAbsolutePath());
        new OkHttpClient().newCall(request)
            .enqueue(new FileCallBack(httpDir.getAbsolutePath(), fileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    XLog.i("配置下载成功", "配置下载成功");
                }

                @Override
                public void onDownloadFailed() {
                    XLog.i("配置下载失败", "配置下载失败");
                }

                @Override
                public void onDownloading(int progress) {
                }
            });
    }

    private void loginOnline(LoginRequest loginRequest) {
        // When a cached login response exists and the saved username equals the entered one, the
        // network login is skipped and the credentials are checked offline. Example: if "a" signed
        // in before, "a" goes offline, while "b" goes to the server.
        if (PreferencesManager.getInstance().getLoginResponse() != null && PreferencesManager.getInstance().getUserName() != null && PreferencesManager.getInstance().getUserName().equals(loginRequest.getUsername())) {
            loginOffline(loginRequest);
        } else {
            mView.showProgressDialog();
            ApiService.getInstance()
                .login(loginRequest)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<LoginResponse>>() {

                    @Override
                    public void onNext(WrapperResponseEntity<LoginResponse> loginResponse) {
                        super.onNext(loginResponse);
                        // The name and password are saved before the response is checked, and
                        // getLoginUser runs even when the response is not successful.
                        PreferencesManager.getInstance().saveUserName(loginRequest.getUsername());
                        PreferencesManager.getInstance().savePassWord(loginRequest.getPassword());
                        if (loginResponse != null) {
                            if (loginResponse.isSuccessful()) {
                                PreferencesManager.getInstance().saveLoginResponse(loginResponse.getData());
                            }
                        }
                        getLoginUser(loginRequest);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        mView.hideProgressDialog();
                        // An error with code 20 only hides the dialog and shows no message.
                        if (ex.code != 20)
                            mView.showErrorMessage(ex.message);
                    }
                });
        }
    }

    public void getLoginUser(final LoginRequest loginRequest) {

        // Fetches the signed-in user's profile. It then rewrites the remembered-user list, sets
        // the current user and starts loading the store.
        unsubscribe();
        ApiService.getInstance()
            .getLoginUser()
            .map(new ServerResponseFunction<>())
            .onErrorResumeNext(new HttpResponseFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<WrapperResponseEntity<LoginUser>>() {

                @Override
                public void onNext(WrapperResponseEntity<LoginUser> loginUser) {
                    super.onNext(loginUser);
                    mView.hideProgressDialog();
                    if (loginUser != null) {
                        if (loginUser.isSuccessful()) {
                            LoginUser resp = loginUser.getData();
                            if (resp != null) {
                                List<LoginUser> loginUserList = PreferencesManager.getInstance().getLoginUserList();
                                // Removes every entry with the same username, so the list keeps
                                // one entry per name with the newest first. Example: [b, a]
                                // becomes [a', b] when a signs in.
                                Iterator<LoginUser> sListIterator = loginUserList.iterator();
                                while (sListIterator.hasNext()) {
                                    LoginUser e = sListIterator.next();
                                    if (loginRequest.getUsername().equals(e.getUsername())) {
                                        sListIterator.remove();
                                    }
                                }
                                // The entered password is stored on the entry because loginOffline
                                // compares against it later.
                                resp.setPassword(loginRequest.getPassword());
                                loginUserList.add(0, resp);
                                PreferencesManager.getInstance().saveUser(resp);
                                PreferencesManager.getInstance().saveLoginUserList(loginUserList);
                                // The store id comes from the user's working organisation, so a
                                // null working organisation would throw here.
                                String storeId = resp.getWorkingOrg().getId();
                                getStore(storeId);

                                // Success is reported right away and does not wait for the store
                                // request started just above.
                                mView.showLoginSuccess();

                            }

                        }

                    }
                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);
                    // Code 20 clears the cached login response and restarts the whole login.
                    // loginOnline's cache check then fails, so this retry goes to the server.
                    if (ex.code == 20) {
                        PreferencesManager.getInstance().saveLoginResponse(null);
                        login(loginRequest, activity);
                    } else {
                        mView.hideProgressDialog();
                        mView.showErrorMessage(ex.message);
                    }
                }
            });
    }

    public void getStore(String storeId) {
        ApiService.getInstance()
            .getStoreById(storeId)
            .map(new ServerResponseFunction<>())
            .onErrorResumeNext(new HttpResponseFunc())
            .compose(SwitchSchedulers.applySchedulerIO())
            .subscribe(new RxSubscriber<WrapperResponseEntity<StoreDTO>>() {
                @Override
                public void onNext(WrapperResponseEntity<StoreDTO> resp) {
                    super.onNext(resp);
                    // The store is saved whatever getData returns, and the event is posted after
                    // the save so listeners can read it.
                    PreferencesManager.getInstance().saveStore(resp.getData());
                    EventBus.getDefault().post(new PosRegisteredEvent());

                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);
                    // Store errors appear as a toast, because by now the view has already reported
                    // success.
                    ToastShowUtils.showToastMsg(ex.message);
                }
            });
    }

    /**
     * 心跳检测是否能和中台通讯
     */
    public void heartbeatTest(final LoginRequest loginRequest) {
        // The start time is used only in the error branch to log how long the failed check took.
        long t1 = System.currentTimeMillis();


        // Uses the terminal record saved at registration, and its MAC address is the lookup key.
        PosMachineDTO pos = PreferencesManager.getInstance().getPos();
        ApiService.getInstance()
            .getByMacAddress(pos.getMacAddress())
            .map(new ServerResponseFunction<>())
            .onErrorResumeNext(new HttpResponseFunc())
            .compose(SwitchSchedulers.applySchedulers())
            .subscribe(new RxSubscriber<WrapperResponseEntity<PosMachineDTO>>() {
                @Override
                public void onNext(WrapperResponseEntity<PosMachineDTO> posMachineDTO) {
                    super.onNext(posMachineDTO);
                    if (posMachineDTO != null) {

                        // Online login needs both a successful response and non-null data. Every
                        // other outcome, including the error path below, falls back to offline
                        // verification.
                        if (posMachineDTO.isSuccessful() && posMachineDTO.getData() != null) {
                            loginOnline(loginRequest);
                        } else {
                            loginOffline(loginRequest);
                        }
                    } else {
                        loginOffline(loginRequest);
                    }
                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);
                    XLog.e(ex.getMessage());
                    XLog.e("错误", ex);
                    long t2 = System.currentTimeMillis();
                    XLog.d("测试网络用时：" + (t2 - t1) + "ms");
                    // The dialog is hidden before the offline check so any message it shows is not
                    // covered.
                    mView.hideProgressDialog();

                    loginOffline(loginRequest);
                }
            });
    }

    @Override
    public String getCompanyCode() {
        // This getter and those below read straight from PreferencesManager each time and keep no
        // copy in the presenter.
        return PreferencesManager.getInstance().getCompanyCode();
    }

    @Override
    public String getUserName() {
        return PreferencesManager.getInstance().getUserName();
    }

    @Override
    public String getUserPassword() {
        return PreferencesManager.getInstance().getPassWord();
    }

    @Override
    public PosProjectSetting getPosProjectSetting() {
        return PreferencesManager.getInstance().getPosProjectSetting();
    }

    @Override
    public List<LoginUser> getLoginUserList() {
        return PreferencesManager.getInstance().getLoginUserList();
    }

    @Override
    public void saveLoginUsers(List<LoginUser> loginUser) {
        // Replaces the whole stored remembered-user list with the one given.
        PreferencesManager.getInstance().saveLoginUserList(loginUser);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
