/*
 * Builds the settings screen from a navigation column created in code and four fragments. The
 * fragments are added once and then switched by show and hide. A tab index is also the index into
 * TAGS, tabViews and the fragment array in selectTab, so the order of the TAB constants, the
 * addTabItem calls and that array must match. Leaving by the back key or the last navigation item
 * calls saveConfig and then finish. The activity also listens on EventBus for update events and
 * downloads the new APK with AppUpdater. It registers in onCreate and unregisters in onDestroy.
 */
package com.minevo.wmpos.module.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.databinding.LayoutSettingNavigationHeaderBinding;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.event.AppUpdaterEvent;
import com.minevo.wmpos.module.setting.bean.BitmapBinder;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.ToastShowUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置页：左侧导航（系统、秤、数据、图像裁剪），右侧为对应的设置页。
 * 离开时各页的 saveConfig() 结果写入共用的 WMPOSApplication.posProjectSetting 并保存，
 * 设置有变化时由称重页提示重启。
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Each value is both the tab index and the array index used in TAGS, tabViews and selectTab.
     */
    public static final int TAB_SYSTEM = 0;
    public static final int TAB_SCALE = 1;
    public static final int TAB_DATA = 2;
    public static final int TAB_CROP = 3;

    /**
     * Fragment tags, used after the activity is recreated to find the fragments the
     * FragmentManager restored.
     */
    private static final String[] TAGS = {"system", "scale", "data", "crop"};

    /**
     * 改价、折扣等权限是否已输入密码解锁（本次进入设置页有效）
     */
    private boolean isUnlockPricePermission = false;

    private SystemSettingFragment systemSettingFragment;
    private ScaleSettingFragment scaleSettingFragment;
    private DataSettingFragment dataSettingFragment;
    private CropSettingFragment cropSettingFragment;

    /**
     * Filled in the order the tab items are added, matching the TAB indexes. The save-and-return
     * item is not in this list, so it is never highlighted.
     */
    private final List<View> tabViews = new ArrayList<>();
    /**
     * Starts at -1 so that the first selectTab call is never skipped as a repeat.
     */
    private int currentTab = -1;

    private AppUpdater appUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        WMPOSApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);

        initNavigation();
        initFragments(savedInstanceState);
        // initFragments must run first so the fragment fields are set. After recreation, the tab
        // stored by onSaveInstanceState is reselected.
        selectTab(savedInstanceState == null ? TAB_SYSTEM : savedInstanceState.getInt("tab", TAB_SYSTEM));

        // The back key goes through the same save-and-finish path as the navigation item.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                saveAndReturn();
            }
        });
    }

    private void initNavigation() {
        LinearLayout navigation = findViewById(R.id.ll_setting_navigation);
        // Inflated with attachToRoot true, so the header becomes the first child of the navigation
        // column.
        LayoutSettingNavigationHeaderBinding header = LayoutSettingNavigationHeaderBinding.inflate(getLayoutInflater(), navigation, true);
        header.ivHeader.setImageResource(R.mipmap.ic_launcher);
        header.tvHeader.setText(R.string.setting_title);

        addTabItem(navigation, R.string.setting_tab_system, R.mipmap.icon_data_statistics).setOnClickListener(v -> selectTab(TAB_SYSTEM));
        addTabItem(navigation, R.string.setting_tab_scale, R.mipmap.icon_download_price_tag_from_backstage).setOnClickListener(v -> selectTab(TAB_SCALE));
        addTabItem(navigation, R.string.setting_tab_data, R.mipmap.icon_export_learning_data).setOnClickListener(v -> selectTab(TAB_DATA));
        addTabItem(navigation, R.string.setting_tab_crop, R.mipmap.icon_auto_match_numbnail).setOnClickListener(v -> selectTab(TAB_CROP));
        // Built from the same item layout as the tabs but kept out of tabViews.
        View back = getLayoutInflater().inflate(R.layout.view_tab_item, navigation, false);
        ((TextView) back.findViewById(R.id.tvTitle)).setText(R.string.setting_save_and_return);
        ((ImageView) back.findViewById(R.id.ivIcon)).setImageResource(R.mipmap.ic_launcher);
        back.setOnClickListener(v -> saveAndReturn());
        navigation.addView(back);
    }

    private View addTabItem(LinearLayout navigation, int title, int icon) {
        View item = getLayoutInflater().inflate(R.layout.view_tab_item, navigation, false);
        ((TextView) item.findViewById(R.id.tvTitle)).setText(title);
        ((ImageView) item.findViewById(R.id.ivIcon)).setImageResource(icon);
        navigation.addView(item);
        tabViews.add(item);
        return item;
    }

    /**
     * On recreation the FragmentManager has already restored the fragments, so they are only
     * looked up by tag. New instances are created and added only on the first creation.
     */
    private void initFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        systemSettingFragment = (SystemSettingFragment) fm.findFragmentByTag(TAGS[TAB_SYSTEM]);
        scaleSettingFragment = (ScaleSettingFragment) fm.findFragmentByTag(TAGS[TAB_SCALE]);
        dataSettingFragment = (DataSettingFragment) fm.findFragmentByTag(TAGS[TAB_DATA]);
        cropSettingFragment = (CropSettingFragment) fm.findFragmentByTag(TAGS[TAB_CROP]);
        if (savedInstanceState == null) {
            systemSettingFragment = new SystemSettingFragment();
            scaleSettingFragment = new ScaleSettingFragment();
            dataSettingFragment = new DataSettingFragment();
            cropSettingFragment = new CropSettingFragment();
            // 称重页通过Binder传入的当前画面
            Bundle extras = getIntent().getExtras();
            IBinder binder = extras == null ? null : extras.getBinder("bitmap");
            // The same Binder is forwarded, so the crop page gets the very Bitmap the weighing
            // page passed in.
            if (binder instanceof BitmapBinder) {
                Bundle args = new Bundle();
                args.putBinder("bitmap", binder);
                cropSettingFragment.setArguments(args);
            }
            // commitNow attaches all four fragments synchronously, with only the system page
            // visible, before selectTab runs.
            fm.beginTransaction()
                    .add(R.id.fl_setting_content, systemSettingFragment, TAGS[TAB_SYSTEM])
                    .add(R.id.fl_setting_content, scaleSettingFragment, TAGS[TAB_SCALE])
                    .add(R.id.fl_setting_content, dataSettingFragment, TAGS[TAB_DATA])
                    .add(R.id.fl_setting_content, cropSettingFragment, TAGS[TAB_CROP])
                    .hide(scaleSettingFragment)
                    .hide(dataSettingFragment)
                    .hide(cropSettingFragment)
                    .commitNow();
        }
    }

    /**
     * 切换设置页
     */
    public void selectTab(int tab) {
        // Repeat taps on the current tab do nothing.
        if (tab == currentTab) {
            return;
        }
        Fragment[] fragments = {systemSettingFragment, scaleSettingFragment, dataSettingFragment, cropSettingFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // Highlights only the selected tab's item. The others go back to white.
            tabViews.get(i).setBackgroundResource(i == tab ? R.color.grey_light : R.color.white);
        }
        // Committed synchronously so currentTab matches what is on screen when this method
        // returns.
        transaction.commitNow();
        currentTab = tab;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the selected tab.
        outState.putInt("tab", currentTab);
    }

    /**
     * 保存各页的设置
     */
    public void saveConfig() {
        // A page is saved only if its view exists. setting keeps the value returned by the last of
        // these calls that ran, the scale page after the system page.
        PosProjectSetting setting = null;
        // 各页共用同一个 PosProjectSetting，页面视图存在时才保存
        if (systemSettingFragment.getView() != null) {
            setting = systemSettingFragment.saveConfig();
        }
        if (scaleSettingFragment.getView() != null) {
            setting = scaleSettingFragment.saveConfig();
        }
        // The crop page stores its points itself, so its null return is not used.
        if (cropSettingFragment.getView() != null) {
            cropSettingFragment.saveConfig();
        }
        if (setting != null) {
            WMPOSApplication.getInstance().posProjectSetting = setting;
            PreferencesManager.getInstance().savePosProjectSetting(setting);
            // 与启动时的设置不同，称重页提示重启
            if (!TextUtils.equals(new Gson().toJson(setting), WMPOSApplication.getInstance().originalSettingJson)) {
                WMPOSApplication.getInstance().isNeedRestartApplication = true;
            }
        }
    }

    private void saveAndReturn() {
        saveConfig();
        finish();
    }

    public boolean isUnlockPricePermission() {
        return isUnlockPricePermission;
    }

    public void setUnlockPricePermission(boolean unlockPricePermission) {
        isUnlockPricePermission = unlockPricePermission;
    }

    /**
     * 系统设置"检查更新"发现新版本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdaterEvent(AppUpdaterEvent event) {
        // The app_update_found string is formatted with the version name. A non-empty description
        // is added on a new line.
        String msg = String.format(getString(R.string.app_update_found), event.getVersionName());
        if (!TextUtils.isEmpty(event.getDesciption())) {
            msg = msg + "\n" + event.getDesciption();
        }
        // The lambda starts the download from the dialog's download button.
        MyDialogUtils.showTipDialog(this, getString(R.string.tips), msg, getString(R.string.cancel), getString(R.string.app_update_download), R.color.black,
                () -> downloadApk(event.getDownloadUrl()));
    }

    private void downloadApk(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // Stops any earlier download first, so only one AppUpdater runs at a time.
        if (appUpdater != null) {
            appUpdater.stop();
        }
        // The APK goes into an "apk" folder under the app's own external downloads directory.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        UpdateConfig config = new UpdateConfig();
        config.setUrl(downloadUrl);
        config.setPath(new File(dir, "apk").getAbsolutePath());
        config.setFilename("WMPOS.apk");
        config.setShowNotification(false);
        // The download runs without a notification and is handed to the installer when done.
        // Progress is not shown.
        config.setInstallApk(true);
        ToastShowUtils.showToastMsg(getString(R.string.data_downloading));
        appUpdater = new AppUpdater(this, config)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new AppUpdateCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                    }

                    @Override
                    public void onFinish(File file) {
                        XLog.i("新版本下载完成：" + file.getAbsolutePath());
                        ToastShowUtils.showToastMsg(getString(R.string.download_complete));
                    }
                });
        appUpdater.start();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate and also stops any running download.
        EventBus.getDefault().unregister(this);
        if (appUpdater != null) {
            appUpdater.stop();
            appUpdater = null;
        }
        WMPOSApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
