/*
 * Application object that, at process start, sets up crash handling, XLog logging, the default
 * EventBus, local storage, scale and printer defaults, socket servers and WorkManager jobs, and
 * keeps a list of open activities. onCreate first stores the static instance and runs initConfig.
 * It then creates the activity list and runs afterAppInitialized and the one-time upgrade step,
 * and each later step relies on objects an earlier one set up. The shared state is
 * posProjectSetting, loaded from PreferencesManager in initConfig: init steps fill defaults into
 * it, save it back, and afterAppInitialized keeps a JSON snapshot of it. The class is also the
 * default uncaught-exception handler, forwarding to the earlier handler, and the WorkManager
 * configuration provider, and it takes EventBus events that queue the start-up jobs again.
 */
package com.minevo.wmpos;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.minevo.common.utils.LanguageUtils;
import com.minevo.wmpos.ai.AiEngineFactory;
import com.minevo.wmpos.ai.AiEngineType;
import com.minevo.wmpos.crash.CrashHandler;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.dao.support.DbManager;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.local.record.DetectRecordManager;
import com.minevo.wmpos.data.remote.api.lemeng.LemengApiService;
import com.minevo.wmpos.jobs.DownloadPosConfigJob;
import com.minevo.wmpos.jobs.GetOptionsJob;
import com.minevo.wmpos.jobs.JobFactory;
import com.minevo.wmpos.jobs.SyncOptionJob;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.model.bean.DetectRecord;
import com.minevo.wmpos.model.event.PosRegisteredEvent;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.socket.SocketServer;
import com.minevo.wmpos.socket.udp.UdpManager;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.DeviceUtils;
import com.minevo.wmpos.utils.GsonUtils;
import com.minevo.wmpos.utils.PathUtils;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.ToastBlackStyle2;
import com.minevo.wmpos.utils.XLogFlattener;
import com.minevo.wmpos.websocket.WebSocketServer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用程序入口
 */
public class WMPOSApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler, Configuration.Provider {
    /**
     * Set as the first step of onCreate, so getInstance returns null until the platform has
     * created the application, and every later init step can already reach it.
     */
    private static WMPOSApplication mInstance;

    /**
     * Screen metrics shared through getDisplayMetrics. They are filled in onCreate only after
     * initConfig returns, so code run during initConfig sees null here.
     */
    private static DisplayMetrics displayMetrics;
    /**
     * Tracked activities in the order addActivity received them, newest last; getTopActivity and
     * removeNumActivity rely on that order. The list is created in onCreate after initConfig, so
     * the tracking methods must not run before then.
     */
    private List<Activity> activityList;
    /**
     * Handler that was the process default before this class installed itself; uncaughtException
     * forwards to it. It is written only while still null.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * 测试相关信息
     */
    public static boolean isTest = false;
    /**
     * 是否脱机登录切换了用户
     */
    public static boolean isOffLineLoginChangeUser = false;
    /**
     * 网络是否已连接
     */
    public static boolean isNetworkAvailable = true;
    public static int hitFilters = 1;
    /**
     * 本地缓存的机头配置
     */
    public PosProjectSetting posProjectSetting;
    public boolean isWorkingBackground = false;
    /**
     * 照片裁剪点坐标
     */
    public CropPoints mCropPoints = null;

    public String originalSettingJson = "";

    public boolean isNeedRestartApplication = false;

    public boolean isErgodicProductUnitToJin = false;

    public boolean isErgodicProductUnitToKg = false;

    /**
     * Returns the instance stored by onCreate, or null if called before the application object
     * exists.
     */
    public static WMPOSApplication getInstance() {
        return mInstance;
    }

    private void saveScaleSetting(ScaleSetting scaleSetting) {
        PosConfigManager.getInstance().saveScaleSetting(scaleSetting);
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // 判断当前集合中不存在该Activity
        if (!activityList.contains(activity)) {
            // The contains check keeps each activity in the list at most once, so adding it twice
            // does not make it count twice in removeNumActivity.
            activityList.add(activity);
        }
    }

    /**
     * 移除指定Activity
     */
    public void removeActivity(Activity activity) {
        // 判断当前集合中存在该Activity
        if (activityList.contains(activity)) {
            // Only an activity that is still tracked gets finished here; an untracked one is left
            // running.
            activityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        // With no tracked activities the method returns null instead of indexing an empty list.
        if (CollectionUtils.isEmpty(activityList)) {
            return null;
        }

        // The last entry is the most recently added activity, because addActivity appends.
        return activityList.get(activityList.size() - 1);
    }

    /**
     * 移除最上层的Activity
     */
    public void removeLastActivity() {
        // Same as removeNumActivity(1). With one or no tracked activity, 1 is not below the size,
        // so the call goes through removeALLActivity.
        removeNumActivity(1);
    }

    /**
     * 移除最上层的num个Activity，数量不小于集合大小时移除全部
     */
    public void removeNumActivity(int num) {
        // Only a count smaller than the list size removes from the end. Example: with 5 tracked
        // and num 2, the two newest are finished and dropped, leaving three. With num 5 or more
        // and 5 tracked, removeALLActivity runs instead. A zero or negative num is below the size
        // of a non-empty list, so the loop runs zero times.
        if (num < activityList.size()) {
            for (int i = 0; i < num; i++) {
                if (activityList.size() >= 1) {
                    // remove returns the dropped entry, so each activity is finished right after
                    // it leaves the list, newest first.
                    activityList.remove(activityList.size() - 1).finish();
                }
            }

        } else {
            removeALLActivity();
        }
    }

    /**
     * 移除全部Activity
     */
    public void removeALLActivity() {
        // 通过循环，把集合中的所有Activity销毁
        for (Activity activity : activityList) {
            // Each tracked activity is asked to finish.
            activity.finish();
        }
    }

    /**
     * 获取当前应用程序版本的versionName
     */
    public static String getVersionName() {
        try {
            // Reads this package's versionName through the package manager on each call. It goes
            // through getInstance, so it needs onCreate to have run.
            return getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including a null instance from getInstance, falls back to the fixed
            // name 1.0.0.
            return "1.0.0";
        }
    }

    /**
     * 获取当前应用程序版本的versionCode
     */
    public int getVersionCode() {
        try {
            // Uses the int versionCode field of PackageInfo; a failed lookup returns 100.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 100;
        }
    }

    /**
     * 重启App
     */
    public void restartApplication() {
        // The launch intent targets this package's entry activity, and CLEAR_TOP is added before
        // starting it.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The current process is killed right after the start request, so the relaunched activity
        // comes up in a new process with all static state of this class reset.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public boolean isAppNeedUpgrade = false;

    public static DisplayMetrics getDisplayMetrics() {
        // Null until onCreate has passed initConfig.
        return displayMetrics;
    }

    /**
     * 捕获未预期的异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Logs the exception, then hands it on to the previously installed handler; without one,
        // the process is ended.
        XLog.e(thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * WorkManager takes its configuration from this provider when it initializes on demand. The
     * only setting changed from the builder defaults is DEBUG as the minimum logging level.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any init step so those steps and getVersionName can reach the instance.
        mInstance = this;
        ScreenUtils.init(this);
        // Loads posProjectSetting and starts the services. The calls after it read that same
        // object, so this must come first.
        initConfig();
        displayMetrics = getResources().getDisplayMetrics();
        // Created only now, after initConfig, so activity tracking cannot be used during
        // initConfig.
        activityList = new ArrayList<>();
        // Queues the start-up jobs through the JobFactory that initConfig initialized, then fills
        // the derived text fields and saves the default price tags.
        afterAppInitialized();
        // Runs last, when the storage set up in initConfig is ready.
        doSomeThingAfterUpgrade();
    }

    @Override
    public void onTerminate() {
        // Stops the TCP and UDP servers, the WebSocket server singleton and EventBus delivery to
        // this object, undoing what initConfig set up.
        stopSocketServer();
        WebSocketServer.getInstance().stop();
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    public void initCropSettings() {
        // Reads the stored crop-point JSON from PosConfigManager under a fixed key.
        String cropPointsJson = PosConfigManager.getInstance().get("CAMERA_CROP_POINTS");
        try {
            // An empty or missing value leaves mCropPoints unchanged, which is null on a first
            // call. A parse failure is logged and also leaves it unchanged. The method is public,
            // so it can be called again to reload the points.
            if (!TextUtils.isEmpty(cropPointsJson)) {
                mCropPoints = new Gson().fromJson(cropPointsJson, CropPoints.class);
            }
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * app 初始化
     */
    private void initConfig() {
        // Crash handling goes first, so failures in the later steps reach the installed handlers.
        initTencentBugly();
        // Logging comes up before the event bus, whose setup errors are written through XLog.
        intiLogging();
        initEventBus();
        // ToastUtils gets its style before init binds it to the application.
        ToastUtils.initStyle(new ToastBlackStyle2(this));
        ToastUtils.init(this);
        // The database and preferences stores are set up before anything reads from them. The next
        // line and the stale-statistics cleanup further down depend on them.
        DbManager.init(this);
        PreferencesManager.init(this);
        // posProjectSetting is read once here. Later steps change this same object and save it
        // back through PreferencesManager.
        posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        initCropSettings();
        // 设置秤设置
        initScaleAndPrinter();
        // 初始化总计小数位位数设置
        initTotalDecimalPlaces();
        // 初始化AI库
        initWmAiLibrary();
        // 初始化WorkManager
        JobFactory.getInstance().init(this);
        // 初始化网络服务
        startSocketServer();
        // The local IP is logged after the socket servers above have started. The log file header,
        // the stale-statistics cleanup and the upload-URL request follow.
        XLog.d("本机ip=%s", DeviceUtils.getLocalIpAddress());
        // 输出日志文件头
        initXlog();
        //清理统计残留数据
        ReportStatisticsRepository.getInstance().deleteStaleData();
        //同步乐檬获取上传URL
        syncLemengGetWeightingRecordUrl();
    }

    /**
     * 同步乐檬获取上传URL
     */
    private void syncLemengGetWeightingRecordUrl() {
        // The request is sent when Lemeng data upload is on and a system book code is stored.
        if (posProjectSetting.isLemengDataUpload() && !TextUtils.isEmpty(PreferencesManager.getInstance().getLemengSystemBookCode())) {
            XLog.d("开始从乐檬获取上传URL");
            // The book code is read from preferences again as the request argument. No scheduler
            // is set here, so the thread that runs the handlers depends on what
            // getWeightingRecordUrl returns.
            LemengApiService.getInstance().getWeightingRecordUrl(PreferencesManager.getInstance().getLemengSystemBookCode()).subscribe(response -> {
                // A URL is saved only when the response exists, reports success and carries code
                // 0. Example: code 0 with isSuccess false goes to the error branch, which logs the
                // response message.
                if (response != null && response.getIsSuccess() && response.getCode() == 0) {
                    // A null or empty data string is logged as an error and nothing is saved, so
                    // any URL stored earlier stays in place.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        XLog.d("获取到乐檬上传URL：" + response.getData());
                        PreferencesManager.getInstance().saveLemengWeightingRecordUrl(response.getData());
                    } else {
                        XLog.e("同步乐檬上传URL失败：返回数据为空");
                    }
                } else {
                    XLog.e("同步乐檬上传URL失败：" + (response != null ? response.getMsg() : "同步乐檬上传URL失败"));
                }
            }, e -> {
                // Because an error consumer is given, a failed request does not surface as an
                // unhandled RxJava error; the failure is only logged.
                XLog.e("同步乐檬上传URL请求失败", e);
            });
        }
    }

    private void initTotalDecimalPlaces() {
        // All work is skipped once both the decimal places and the remainder method are set. A
        // template is consulted only while either of them is still null.
        if (posProjectSetting.getNumberDecimalPlaces() != null && posProjectSetting.getRemainderProcessingMethod() != null) {
            return;
        }
        PriceTagTemplateDTO nativeTemplate = null;
        // With multiple tags, the first of all stored templates is used, and a null or empty list
        // leaves nativeTemplate null. Otherwise the single POS template is read.
        if (posProjectSetting.isMultipleTag()) {
            List<PriceTagTemplateDTO> allTemplate = PreferencesManager.getInstance().getAllTemplate();
            if (allTemplate != null && allTemplate.size() > 0) {
                nativeTemplate = allTemplate.get(0);
            }
        } else {
            //单模板
            nativeTemplate = PreferencesManager.getInstance().getPosTemplate();
        }
        // nativeTemplate can still be null here when no template is stored.
        PriceUtil.createLocalDecimalPlacesConfigFromTemplate(nativeTemplate);
        // posProjectSetting is saved after the call, whether or not a template was found.
        PreferencesManager.getInstance().savePosProjectSetting(posProjectSetting);
    }

    private void initScaleAndPrinter() {
        // Defaults are applied only while scale mode or printer mode is still null. Once both are
        // set, later starts leave every stored value alone.
        if (posProjectSetting.getScaleMode() != null && posProjectSetting.getPrinterMode() != null) {
            return;
        }
        // Manufacturer, brand and model are matched by case-sensitive substring, and the first
        // matching branch wins. Each device branch writes a fixed scale mode, scale port, scale
        // baud rate, printer mode, HID port, price tag type and baud rate, replacing whatever was
        // stored. Unlike the fallback below, it keeps no earlier value.
        if (Build.MANUFACTURER.contains("bplus") && Build.BRAND.contains("sanyu") && Build.MODEL.contains("rk3566_r")) {
            posProjectSetting.setScaleMode(10);
            posProjectSetting.setScalePortPosition(3);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setPrinterMode(0);
            posProjectSetting.setHidPortsPosition(0);
            posProjectSetting.setPriceTagType(16);
            posProjectSetting.setBaudrate(9600);
        } else if (Build.MANUFACTURER.contains("rockchip") && Build.BRAND.contains("rockchip") && Build.MODEL.contains("rk3568_r")) {
            posProjectSetting.setScaleMode(10);
            posProjectSetting.setScalePortPosition(4);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setPrinterMode(0);
            posProjectSetting.setHidPortsPosition(16);
            posProjectSetting.setPriceTagType(1);
            posProjectSetting.setBaudrate(9600);
        } else if (Build.MANUFACTURER.contains("Shanghai_Teraoka") && Build.BRAND.contains("Shanghai_Teraoka") && Build.MODEL.contains("RM5800J_RK32")) {
            posProjectSetting.setScaleMode(14);
            posProjectSetting.setPrinterMode(13);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(5);
            posProjectSetting.setPriceTagType(0);
            posProjectSetting.setBaudrate(9600);
        } else if (Build.MANUFACTURER.contains("rockchip") && Build.BRAND.contains("Android") && Build.MODEL.contains("rk3288")) {
            posProjectSetting.setScaleMode(4);
            posProjectSetting.setScalePortPosition(1);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setPrinterMode(4);
            posProjectSetting.setHidPortsPosition(0);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else if (Build.MODEL.contains("UAN328-EE-28") || Build.MODEL.contains("GI-3568-C")) {
            posProjectSetting.setScaleMode(15);
            posProjectSetting.setPrinterMode(14);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(3);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else if (Build.MANUFACTURER.contains("rockchip") && Build.BRAND.contains("rockchip") && Build.MODEL.contains("WINTEC_WT33681")) {
            posProjectSetting.setScaleMode(0);
            posProjectSetting.setPrinterMode(0);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(11);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(1);
        } else if (Build.MANUFACTURER.contains("rockchip") && Build.BRAND.contains("Android") && Build.MODEL.contains("quantum")) {
            posProjectSetting.setScaleMode(13);
            posProjectSetting.setPrinterMode(11);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(0);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else if (Build.MANUFACTURER.contains("LONGFLY") && Build.BRAND.contains("Android") && Build.MODEL.contains("L151910")) {
            posProjectSetting.setScaleMode(16);
            posProjectSetting.setPrinterMode(15);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(0);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else if (Build.MANUFACTURER.contains("rockchip") && Build.BRAND.contains("rockchip") && Build.MODEL.contains("QH-R66B")) {
            posProjectSetting.setScaleMode(20);
            posProjectSetting.setPrinterMode(12);
            posProjectSetting.setScalePortPosition(4);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(0);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else if (Build.MANUFACTURER.contains("SUNMI") && Build.BRAND.contains("SUNMI") && Build.MODEL.contains("S2L_CC")) {
            posProjectSetting.setScaleMode(12);
            posProjectSetting.setPrinterMode(10);
            posProjectSetting.setScalePortPosition(0);
            posProjectSetting.setScaleBaudrate(1);
            posProjectSetting.setHidPortsPosition(3);
            posProjectSetting.setBaudrate(9600);
            posProjectSetting.setPriceTagType(0);
        } else {
            // 按秤类型设置默认值，用户已设置的端口和波特率随后保留
            int scalePortPosition = posProjectSetting.getScalePortPosition();
            // The current scale port, HID port and baud rate are read before the switch overwrites
            // them, so the checks after the switch can put earlier values back.
            int hidPortsPosition = posProjectSetting.getHidPortsPosition();
            int baudrate = posProjectSetting.getBaudrate();
            // Each scale type picks a fixed combination. Unlisted types, including 0 and 1, take
            // the default branch, and some types share one combination, for example 18, 20 and 24.
            switch (posProjectSetting.getScaleType()) {
                case 2:
                    posProjectSetting.setScaleMode(0);
                    posProjectSetting.setPrinterMode(0);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    // Price tag type 0 keeps HID port 0, and any other type uses 11. The baud rate
                    // is 9600 either way.
                    if (posProjectSetting.getPriceTagType() == 0) {
                        posProjectSetting.setHidPortsPosition(0);
                        posProjectSetting.setBaudrate(9600);
                    } else {
                        posProjectSetting.setHidPortsPosition(11);
                        posProjectSetting.setBaudrate(9600);
                    }
                    break;
                case 3:
                    posProjectSetting.setScaleMode(16);
                    posProjectSetting.setPrinterMode(1);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 4:
                    posProjectSetting.setScaleMode(2);
                    posProjectSetting.setPrinterMode(2);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(12);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 5:
                    posProjectSetting.setScaleMode(3);
                    posProjectSetting.setPrinterMode(3);
                    posProjectSetting.setScalePortPosition(4);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 6:
                    posProjectSetting.setScaleMode(4);
                    posProjectSetting.setScalePortPosition(1);
                    posProjectSetting.setScaleBaudrate(1);
                    // Printer brand 0 gives printer mode 4, with HID port 0 for price tag type 0
                    // and 3 otherwise. Any other brand gives printer mode 7 and HID port 0. Types
                    // 12 and 15 below apply the same rule with scale mode 10 and scale port 3.
                    if (posProjectSetting.getPrinterBrand() == 0) {
                        posProjectSetting.setPrinterMode(4);
                        if (posProjectSetting.getPriceTagType() == 0) {
                            posProjectSetting.setHidPortsPosition(0);
                        } else {
                            posProjectSetting.setHidPortsPosition(3);
                        }
                    } else {
                        posProjectSetting.setPrinterMode(7);
                        posProjectSetting.setHidPortsPosition(0);
                    }
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 7:
                    posProjectSetting.setScaleMode(5);
                    posProjectSetting.setPrinterMode(5);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 8:
                    posProjectSetting.setScaleMode(6);
                    posProjectSetting.setPrinterMode(6);
                    posProjectSetting.setScalePortPosition(1);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 9:
                    posProjectSetting.setScaleMode(7);
                    posProjectSetting.setPrinterMode(7);
                    posProjectSetting.setScalePortPosition(4);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 10:
                    posProjectSetting.setScaleMode(8);
                    posProjectSetting.setPrinterMode(8);
                    posProjectSetting.setScalePortPosition(11);
                    // Only this type sets scale baud rate 2; every other branch in this method
                    // sets 1.
                    posProjectSetting.setScaleBaudrate(2);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 11:
                    posProjectSetting.setScaleMode(9);
                    posProjectSetting.setPrinterMode(9);
                    posProjectSetting.setScalePortPosition(4);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 12:
                case 15:
                    posProjectSetting.setScaleMode(10);
                    posProjectSetting.setScalePortPosition(3);
                    posProjectSetting.setScaleBaudrate(1);
                    if (posProjectSetting.getPrinterBrand() == 0) {
                        posProjectSetting.setPrinterMode(4);
                        if (posProjectSetting.getPriceTagType() == 0) {
                            posProjectSetting.setHidPortsPosition(0);
                        } else {
                            posProjectSetting.setHidPortsPosition(3);
                        }
                    } else {
                        posProjectSetting.setPrinterMode(7);
                        posProjectSetting.setHidPortsPosition(0);
                    }
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 13:
                    posProjectSetting.setScaleMode(11);
                    posProjectSetting.setPrinterMode(1);
                    posProjectSetting.setScalePortPosition(5);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 14:
                    posProjectSetting.setScaleMode(10);
                    posProjectSetting.setPrinterMode(0);
                    posProjectSetting.setScalePortPosition(3);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 16:
                    posProjectSetting.setScaleMode(15);
                    posProjectSetting.setPrinterMode(14);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(3);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 17:
                    posProjectSetting.setScaleMode(13);
                    posProjectSetting.setPrinterMode(11);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 18:
                case 20:
                case 24:
                    posProjectSetting.setScaleMode(10);
                    posProjectSetting.setPrinterMode(12);
                    posProjectSetting.setScalePortPosition(3);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 19:
                    posProjectSetting.setScaleMode(10);
                    posProjectSetting.setPrinterMode(7);
                    posProjectSetting.setScalePortPosition(3);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 21:
                    posProjectSetting.setScaleMode(10);
                    posProjectSetting.setScalePortPosition(3);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setPrinterMode(0);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 22:
                    posProjectSetting.setScaleMode(12);
                    posProjectSetting.setPrinterMode(10);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(3);
                    posProjectSetting.setBaudrate(9600);
                    break;
                case 23:
                    posProjectSetting.setScaleMode(14);
                    posProjectSetting.setPrinterMode(13);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(5);
                    posProjectSetting.setBaudrate(9600);
                    break;
                // Unlisted scale types get zero for both modes and both ports, with scale baud
                // rate 1 and baud rate 9600.
                default:
                    posProjectSetting.setScaleMode(0);
                    posProjectSetting.setPrinterMode(0);
                    posProjectSetting.setScalePortPosition(0);
                    posProjectSetting.setScaleBaudrate(1);
                    posProjectSetting.setHidPortsPosition(0);
                    posProjectSetting.setBaudrate(9600);
                    break;
            }
            // A stored scale port above 0 is kept only when the chosen scale mode is 3 or 10.
            // Example: scale type 12 sets port 3, but a stored port 2 is restored. The same stored
            // port with scale type 2, which gives scale mode 0, is dropped, and 0 stays.
            if (scalePortPosition > 0 && (posProjectSetting.getScaleMode() == 3 || posProjectSetting.getScaleMode() == 10)) {
                posProjectSetting.setScalePortPosition(scalePortPosition);
            }
            // && binds tighter than ||, so a stored HID port above 0 is kept for printer modes 10
            // and 14, and for mode 13 only when it is not 11. Example: type 23 sets HID port 5; a
            // stored 7 is restored, but a stored 11 is not.
            if (hidPortsPosition > 0 && (posProjectSetting.getPrinterMode() == 10 || posProjectSetting.getPrinterMode() == 14 || posProjectSetting.getPrinterMode() == 13 && hidPortsPosition != 11)) {
                posProjectSetting.setHidPortsPosition(hidPortsPosition);
            }
            // Any positive stored baud rate replaces the 9600 just set, whatever the scale type; a
            // value of 0 or below keeps 9600.
            if (baudrate > 0) {
                posProjectSetting.setBaudrate(baudrate);
            }
        }
        // Reached from every branch, device-matched or not, so the chosen values are stored for
        // the next start.
        PreferencesManager.getInstance().savePosProjectSetting(posProjectSetting);
    }

    /**
     * 腾讯bugly初始化
     */
    private void initTencentBugly() {
        // Runs before the default handler is read below, so if CrashHandler.init installs a
        // handler, that handler is the one this class forwards to.
        CrashHandler crashHandler = CrashHandler.init(this, "CrashHandler");
        crashHandler.setAppend(true).setSimple(false);
        // Keeps the default handler installed up to this point and takes its place. From then on,
        // uncaught exceptions reach uncaughtException below, which hands them on. Only the first
        // start's handler is kept: a later CrashHandler would hand back to this one.
        if (mDefaultHandler == null) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Crash reporting is initialized after the handler swap with debug mode off, and each
        // report carries this device's id as its user id.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setUserId(DeviceUtils.getDeviceId(this));
    }

    /**
     * 初始化 XLog
     */
    private void intiLogging() {
        // Every level is logged under one tag, with thread info and a one-level stack trace, and
        // both printers below receive each entry.
        LogConfiguration logConfiguration = new LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag("WMPOS")
                .t()
                .st(1)
                .build();

        Printer androidPrinter = new AndroidPrinter();

        // Log files go under the directory returned by PathUtils.getLogParent.
        String path = PathUtils.getLogParent();

        // Files are named by date. A file is backed up once it reaches 1024 * 1024 * 50 =
        // 52,428,800 bytes, and files last modified more than 1000 * 60 * 60 * 24 * 7 =
        // 604,800,000 ms (seven days) ago are removed. Both int products stay within range before
        // the long factor widens them.
        Printer filePrinter = new FilePrinter
                .Builder(path)
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy(1024 * 1024 * 50 * 1L))
                .cleanStrategy(new FileLastModifiedCleanStrategy(1000 * 60 * 60 * 24 * 7L)) //最大保留一周
                .flattener(new XLogFlattener())
                .build();

        // XLog calls made after this line reach both logcat and the log files.
        XLog.init(logConfiguration, androidPrinter, filePrinter);
    }



    /**
     * 初始化事件总线
     */
    private void initEventBus() {
        try {
            // installDefaultEventBus throws if a default instance already exists, for example when
            // EventBus.getDefault was called earlier. The catch logs it, and register below is
            // then skipped. The library stops logging events that have no subscriber but still
            // posts NoSubscriberEvent, which onNoSubscriberEvent receives.
            EventBus.builder().logNoSubscriberMessages(false).installDefaultEventBus();
            // Registration makes this object receive NoSubscriberEvent and PosRegisteredEvent;
            // onTerminate unregisters it.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            XLog.e("", e);
        }

    }

    /**
     * 初始化wm_ai库
     */
    private void initWmAiLibrary() {
        // The AI engine factory is initialized with the engine type MNN.
        AiEngineFactory.init(this, AiEngineType.MNN);
    }

    /**
     * socket server开启
     */
    private void startSocketServer() {
        // The TCP socket server starts for any transmit agreement other than 1. A false result
        // from start is logged at info level with the server's last error message, and startup
        // goes on.
        if (posProjectSetting.getTransmitAgreement() != 1) {
            try {
                boolean isStartSuccess = false;
                SocketServer.init(this);
                isStartSuccess = SocketServer.start();
                if (!isStartSuccess) {
                    XLog.i(MessageFormat.format("启动服务失败: {0}", SocketServer.getLastErrorMsg()));
                }
            } catch (Exception e) {
                XLog.e(e);
            }
        }
        // UDP is started in its own try block whatever the agreement, so an exception from the
        // socket server does not stop it.
        try {
            UdpManager.getInstance().start();
        } catch (Exception e) {
            XLog.e(e);
        }
    }

    /**
     * socket server停止
     */
    private void stopSocketServer() {
        try {
            // Any exception while stopping is logged instead of thrown, so onTerminate goes on to
            // the WebSocket stop.
            SocketServer.stop();
            UdpManager.getInstance().stop();
        } catch (Exception e) {
            XLog.e(e);
        }
    }

    /**
     * Called on the main thread for each posted event that no subscriber took, and logs the event
     * class and its JSON form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoSubscriberEvent(NoSubscriberEvent evt) {
        XLog.d("事件没有订阅者, class:%s, 内容:%s", evt.originalEvent.getClass().getName(), GsonUtils.toJson(evt.originalEvent));
    }

    /**
     * Runs on an EventBus background thread, so the poster is not blocked while jobs are queued. A
     * registration event queues the same three jobs as afterAppInitialized, and an exception from
     * JobFactory is only logged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PosRegisteredEvent posRegisteredEvent) {
        try {
            JobFactory.getInstance().runOnce(GetOptionsJob.class);
            JobFactory.getInstance().runOnce(SyncOptionJob.class);
            JobFactory.getInstance().runOnce(DownloadPosConfigJob.class);
        } catch (Exception e) {
            XLog.e("", e);
        }
    }

    /**
     * app初始化完毕后处理
     */
    private void afterAppInitialized() {
        // These jobs are queued once per start through the JobFactory that initConfig set up. They
        // are queued again whenever a PosRegisteredEvent arrives.
        JobFactory.getInstance().runOnce(GetOptionsJob.class);
        JobFactory.getInstance().runOnce(SyncOptionJob.class);
        JobFactory.getInstance().runOnce(DownloadPosConfigJob.class);
        //初始化货币
        initCurrency();
        //初始化称量单位
        initWeight();
        //初始化标签净含量
        initLableNet();
        //初始化两个默认标签模板
        initDefaultPriceTag();
        originalSettingJson = new Gson().toJson(posProjectSetting);
    }

    /**
     * 升级后需要初始化
     */
    private void doSomeThingAfterUpgrade() {
        // The version code stored in MMKV defaults to 0 when nothing has been stored yet.
        int appVersionCode = MMKV.defaultMMKV().getInt("APP_VERSION_CODE", 0);
        // A stored code at or above 20102100 means this step has already run, so it returns at
        // once.
        if (appVersionCode >= 20102100) {
            // 已经更新完成
            return;
        }
//        第一次安装执行处理
        if (appVersionCode == 0) {
            // Runs only when no code was stored; a stored code from 1 to 20102099 skips straight
            // to storing the new code.
            DetectRecord record = DetectRecordManager.getInstance().getRecord();
            // If the three counters sum to more than 1000, showing the record is switched on. For
            // example 600 + 300 + 200 = 1100 switches it on, but exactly 1000 leaves it as is. The
            // record is saved either way.
            if (record.getNumDetectTopSix() + record.getNumDetectNoResult() + record.getNumDetectTopOne() > 1000) {
                record.setEnableShowRecord(true);
            }
            DetectRecordManager.getInstance().saveRecord(record);
        }
//        更新app版本号
        MMKV.defaultMMKV().putInt("APP_VERSION_CODE", 20102100);
    }

    /**
     * 初始化默认标签模板
     */
    private void initDefaultPriceTag() {
        String defaultPriceTag;
        // The first template text is used when the system languages do not include Chinese, the
        // second otherwise. The two place the same fields at the same positions and differ in the
        // fixed labels of their custom-text entries.
        if (!LanguageUtils.isSystemContainsZh()) {
            defaultPriceTag = "[{\"customId\":1623742693499,\"title\":\"商品名称\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"ProductName\",\"position\":{\"left\":129,\"top\":11},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"ProductName\",\"fieldName\":\"商品名称\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":33,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742710204,\"title\":\"单价\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"UnitPrice\",\"position\":{\"left\":137,\"top\":63},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"UnitPrice\",\"fieldName\":\"单价\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742767593,\"title\":\"商品条码\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-barcode\",\"type\":\"ProductBarcode\",\"position\":{\"left\":20,\"top\":217},\"active\":false,\"component\":{\"type\":2,\"rotate\":0,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"ProductBarcode\",\"fieldName\":\"商品条码\",\"height\":60,\"width\":350,\"fontSize\":20,\"showFieldName\":true,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742817501,\"title\":\"重量/数量\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Weight\",\"position\":{\"left\":181,\"top\":106},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Weight\",\"fieldName\":\"重量/数量\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623743403946,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":24,\"top\":106},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"Weight：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623743405143,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":25,\"top\":64},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"U/P：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540763271,\"title\":\"单位\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Unit\",\"position\":{\"left\":273,\"top\":64},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Unit\",\"fieldName\":\"单位\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540775146,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":229,\"top\":63},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"/\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540823945,\"title\":\"单位\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Unit\",\"position\":{\"left\":332,\"top\":105},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Unit\",\"fieldName\":\"单位\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540846986,\"title\":\"总价\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"TotalPrice\",\"position\":{\"left\":136,\"top\":148},\"active\":false,\"component\":{\"type\":2,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"TotalPrice\",\"fieldName\":\"总价\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540870999,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":24,\"top\":148},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"T/P：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540906802,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":231,\"top\":150},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665541027710,\"title\":\"称重日期\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-date\",\"type\":\"WeighingDate\",\"position\":{\"left\":137,\"top\":187},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"WeighingDate\",\"fieldName\":\"称重日期\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}},\"dateFormat\":\"yyyy/MM/dd HH:mm:ss\"},\"show\":true},{\"customId\":1665541033952,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":23,\"top\":187},\"active\":true,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"Date：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true}]";
        }else{
            defaultPriceTag = "[{\"customId\":1623742693499,\"title\":\"商品名称\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"ProductName\",\"position\":{\"left\":129,\"top\":11},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"ProductName\",\"fieldName\":\"商品名称\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":33,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742710204,\"title\":\"单价\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"UnitPrice\",\"position\":{\"left\":137,\"top\":63},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"UnitPrice\",\"fieldName\":\"单价\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742767593,\"title\":\"商品条码\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-barcode\",\"type\":\"ProductBarcode\",\"position\":{\"left\":20,\"top\":217},\"active\":false,\"component\":{\"type\":2,\"rotate\":0,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"ProductBarcode\",\"fieldName\":\"商品条码\",\"height\":60,\"width\":350,\"fontSize\":20,\"showFieldName\":true,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623742817501,\"title\":\"重量/数量\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Weight\",\"position\":{\"left\":181,\"top\":106},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Weight\",\"fieldName\":\"重量/数量\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623743403946,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":24,\"top\":106},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"重量数量：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1623743405143,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":25,\"top\":64},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"单价：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540763271,\"title\":\"单位\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Unit\",\"position\":{\"left\":273,\"top\":64},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Unit\",\"fieldName\":\"单位\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540775146,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":229,\"top\":63},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"元/\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540823945,\"title\":\"单位\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"Unit\",\"position\":{\"left\":332,\"top\":105},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"Unit\",\"fieldName\":\"单位\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540846986,\"title\":\"总价\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"TotalPrice\",\"position\":{\"left\":136,\"top\":148},\"active\":false,\"component\":{\"type\":2,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"TotalPrice\",\"fieldName\":\"总价\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":true,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540870999,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":24,\"top\":148},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"总价：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665540906802,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":231,\"top\":150},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"元\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":30,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true},{\"customId\":1665541027710,\"title\":\"称重日期\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-date\",\"type\":\"WeighingDate\",\"position\":{\"left\":137,\"top\":187},\"active\":false,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"WeighingDate\",\"fieldName\":\"称重日期\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}},\"dateFormat\":\"yyyy/MM/dd HH:mm:ss\"},\"show\":true},{\"customId\":1665541033952,\"title\":\"自定义文字\",\"width\":\"auto\",\"height\":\"auto\",\"className\":\"tags-design-text\",\"type\":\"CustomText\",\"position\":{\"left\":23,\"top\":187},\"active\":true,\"component\":{\"type\":1,\"props\":{\"type\":0,\"textFormat\":0,\"fieldKey\":\"CustomText\",\"fieldName\":\"称重日期：\",\"fontSize\":20,\"text\":\"\",\"showFieldName\":true,\"textStyle\":{\"fontSize\":20,\"isBold\":false,\"isLineThrough\":false,\"isUnderline\":false,\"isItalic\":false}}},\"show\":true}]";
        }
        PriceTag priceTag = new PriceTag();
        PriceTag priceTag2 = new PriceTag();
        // Ids and default flags are copied from the first two tags with dataFrom 2 that exist. With
        // none, both tags are built without an id, and the first one is marked default.
        List<PriceTag> priceTags = PriceTagRepository.getInstance().getByDataFrom(2);
        if (!CollectionUtils.isEmpty(priceTags)) {
            if (priceTags.size() >= 2) {
                priceTag.setId(priceTags.get(0).getId());
                priceTag.setDefault(priceTags.get(0).getDefault());
                priceTag2.setId(priceTags.get(1).getId());
                priceTag2.setDefault(priceTags.get(1).getDefault());
            } else {
                // With exactly one stored tag, the first tag takes its id and default flag, and
                // the second has no id and default 0.
                priceTag.setId(priceTags.get(0).getId());
                priceTag.setDefault(priceTags.get(0).getDefault());
                priceTag2.setDefault(0);
            }
        } else {
            priceTag.setDefault(1);
            priceTag2.setDefault(0);
        }
        // Both tags are rebuilt and saved on every start with the same template JSON: 40 by 30 for
        // the first and 58 by 40 for the second, each with an empty merchant code and dataFrom 2.
        // dataFrom 2 is the value getByDataFrom(2) looks up on the next start.
        priceTag.setWidth("40");
        priceTag.setHeight("30");
        priceTag.setMerchantCode("");
        priceTag.setDataFrom(2);
        priceTag.setTemplateJson(defaultPriceTag);
        PriceTagRepository.getInstance().savePriceTagPo(priceTag);
        priceTag2.setWidth("58");
        priceTag2.setHeight("40");
        priceTag2.setMerchantCode("");
        priceTag2.setDataFrom(2);
        priceTag2.setTemplateJson(defaultPriceTag);
        PriceTagRepository.getInstance().savePriceTagPo(priceTag2);
    }

    /**
     * 净含量显示
     */
    private void initLableNet() {
        // Label units 0, 1 and 2 map to kg, 500g and lb; any other value leaves the label text as
        // it was. The text is only set on the object, not saved in this method.
        int netUnit = posProjectSetting.getLabelNetUnit();
        if (netUnit == 0) {
            posProjectSetting.setLabelNetText("kg");
        }
        if (netUnit == 1) {
            posProjectSetting.setLabelNetText("500g");
        }
        if (netUnit == 2) {
            posProjectSetting.setLabelNetText("lb");
        }
    }


    /**
     * 称量单位
     */
    private void initWeight() {
        // Uses the same mapping as initLableNet, applied to the sale unit text.
        int weightUnit = posProjectSetting.getSaleUnit();
        if (weightUnit == 0) {
            posProjectSetting.setSaleUnitText("kg");
        }
        if (weightUnit == 1) {
            posProjectSetting.setSaleUnitText("500g");
        }
        if (weightUnit == 2) {
            posProjectSetting.setSaleUnitText("lb");
        }
    }

    /**
     * 货币符号
     */
    private void initCurrency() {
        // Currency ids 0 to 4 set a display text: id 0 takes it from the string resource
        // R.string.yuan, and the rest use fixed codes. Other ids leave the text unchanged, and
        // like the unit texts it is set in memory only.
        int currencyId = posProjectSetting.getCurrency();
        if (currencyId == 0) {
            posProjectSetting.setCurrencyText(getString(R.string.yuan));//人民币
        }
        if (currencyId == 1) {
            posProjectSetting.setCurrencyText("EUR");//欧元
        }
        if (currencyId == 2) {
            posProjectSetting.setCurrencyText("USD");//美元
        }
        if (currencyId == 3) {
            posProjectSetting.setCurrencyText("GBP");//英镑
        }
        if (currencyId == 4) {
            posProjectSetting.setCurrencyText("RM");//马币
        }
    }

    /**
     * 输出日志文件头
     */
    private void initXlog() {
        // The header records the language and the device and OS build fields. The version name and
        // code here are fixed text, not read through getVersionName or getVersionCode.
        XLog.d("\n>>>>>>>>>>>>>>>> File Header >>>>>>>>>>>>>>>>" +
                "\nLanguage           :" + Locale.getDefault().getLanguage() +
                "\nDevice Manufacturer: " + Build.MANUFACTURER +
                "\nDevice Brand       : " + Build.BRAND +
                "\nDevice Model       : " + Build.MODEL +
                "\nAndroid Version    : " + Build.VERSION.RELEASE +
                "\nAndroid SDK        : " + Build.VERSION.SDK_INT +
                "\nApp VersionName    : 2.1.21" +
                "\nApp VersionCode    : 20102100" +
                "\n<<<<<<<<<<<<<<<< File Header <<<<<<<<<<<<<<<<\n" +
                "\n");
    }
}
