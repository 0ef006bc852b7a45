/*
 * Runs the main weighing screen of a camera-assisted scale. Scale readings arrive through a
 * WeightListener, are shown on screen, and start camera recognition, whose candidate products fill
 * a grid. A product can be picked from recognition, from the on-screen keyboard search, from a
 * scanned barcode or from the search popup. Each pick goes through operateState to one of these
 * actions: print a price label, change a temporary or permanent price, pre-package (lock), bulk
 * sale, or take the product off the shelf. The activity holds the state these paths share: latest
 * net and tare, stability, discount percentage and operation mode, with the selection kept in the
 * presenter. It reprices the list as the weight changes, and its lifecycle methods start the idle
 * lock watcher, USB scale and printer access, product data transfer, a second display and a
 * restart check after settings change.
 */
package com.minevo.wmpos.module.weighting2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.wintec.ScaleTrancefer;
import com.minevo.common.utils.LanguageUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.ai.support.AiSupportActivity;
import com.minevo.wmpos.base.IntentStart;
import com.minevo.wmpos.converter.ProductMapper;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.digitlabel.DigitLabelFactory;
import com.minevo.wmpos.jobs.JobFactory;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.aibean.ScaleBitmap;
import com.minevo.wmpos.model.event.CheckAppVersionEvent;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.model.event.VectorNotUploadEvent;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.module.secondscreen.DisPlayUtils;
import com.minevo.wmpos.module.secondscreen.SecondScreen;
import com.minevo.wmpos.module.setting.SettingsActivity;
import com.minevo.wmpos.module.setting.bean.BitmapBinder;
import com.minevo.wmpos.module.system.LockScreenActivity;
import com.minevo.wmpos.receiver.USBBroadcastReceiver;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.scale.factory.TicketPrinterFactory;
import com.minevo.wmpos.scale.factory.WeighingScaleFactory;
import com.minevo.wmpos.scale.transfer.aclas.AclasScaleProductTrancefer;
import com.minevo.wmpos.scale.transfer.aclas.AclasScaleTrancefer;
import com.minevo.wmpos.service.CommandService;
import com.minevo.wmpos.service.ScanService;
import com.minevo.wmpos.service.FtpService;
import com.minevo.wmpos.socket.data.PermanentPriceSocketBean;
import com.minevo.wmpos.socket.data.SocketBean;
import com.minevo.wmpos.socket.udp.UdpManager;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.ChineseToSpeech;
import com.minevo.wmpos.utils.ClickUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.FileUtils;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ScaleTransfer;
import com.minevo.wmpos.utils.StageVoiceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.WrapContentGridLayoutManager;
import com.minevo.wmpos.view.adapter.ProductWeightAdapter;
import com.minevo.wmpos.view.dialog.OnProgressListener;
import com.minevo.wmpos.view.dialog.SqlDataUpdaterDialog;
import com.minevo.wmpos.view.keyboard.EnglishKeyboardView;
import com.minevo.wmpos.view.keyboard.NumberKeyboardView;
import com.minevo.wmpos.view.keyboard.OnKeyBordClickListener;
import com.minevo.wmpos.view.popwindow.BulkCommodityPopWindow;
import com.minevo.wmpos.view.popwindow.ChangeProductLastingPricePopWindow;
import com.minevo.wmpos.view.popwindow.DigitalTareInputPopWindow;
import com.minevo.wmpos.view.popwindow.DiscountPopWindow;
import com.minevo.wmpos.view.popwindow.LockProductWindow;
import com.minevo.wmpos.view.popwindow.LockedProductWindow;
import com.minevo.wmpos.view.popwindow.PasswordInputPopWindow;
import com.minevo.wmpos.view.popwindow.SelectChangeProductPricePopWindow;
import com.minevo.wmpos.view.popwindow.SelectUnitProductPopWindow;
import com.minevo.wmpos.view.popwindow.SingleImageAcquisitionPopWindow;
import com.minevo.wmpos.view.popwindow.GetPhotoWindow;
import com.minevo.wmpos.view.popwindow.ProductImagePopWindow;
import com.minevo.wmpos.module.ai.RecognitionPicActivity;
import com.minevo.wmpos.model.aibean.ProductModel;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.view.popwindow.SearchProductPopWindow;
import com.minevo.wmpos.view.popwindow.SelectProductPopWindow;
import com.minevo.wmpos.module.main.SearchProductCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Weighing2Activity extends AiSupportActivity implements Weighing2Contract.View, OnKeyBordClickListener, View.OnLongClickListener {

    /**
     * Static, so every instance shares it. It is set to true when a temporary price change is
     * chosen. updateWeightPrice then opens the change-price popup instead of printing directly,
     * and the unit quantity popup and its print call read it as well. It is cleared when a product
     * lacks temp-price permission and each time the discount popup opens.
     */
    public static boolean isShowChangePrice;

    @BindView(R.id.main)
    ConstraintLayout main;
    @BindView(R.id.tv_price_title)
    TextView tvTitlePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_title_title)
    TextView tvTitletitle;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;

    @BindView(R.id.rl_product_empty)
    ConstraintLayout rlProductEmpty;

    @BindView(R.id.iv_product_empty)
    ImageView ivProductEmpty;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_stable)
    TextView tvStable;
    @BindView(R.id.tv_real_time_weight)
    TextView tvRealTimeWeight;
    @BindView(R.id.tv_tare_weight)
    TextView tvTareWeight;
    @BindView(R.id.tv_number_re_detect_2)
    TextView tvNumberNeDetect2;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearchSetting;

    @BindView(R.id.tv_search_edit)
    EditText etProductSearch;
    @BindView(R.id.keyboard_view_number)
    NumberKeyboardView keyboardViewNumber;
    @BindView(R.id.keyboard_view_english)
    EnglishKeyboardView keyboardViewEnglish;
    @BindView(R.id.tv_temp_change_price)
    TextView tvTempChangePrice;
    @BindView(R.id.tv_permanent_price)
    TextView tvPermanentPrice;
    @BindView(R.id.tv_pre_package)
    TextView tvPrePackage;
    @BindView(R.id.tv_bulk_commodities)
    TextView tvBulkCommodities;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_scale_range)
    TextView tvScaleRange;

    @BindView(R.id.tv_search_setting)
    TextView tvSearchSetting;

    @BindView(R.id.iv_keyboard_2)
    ImageView ivKeyboard2;

    @BindView(R.id.tv_lock_screen)
    TextView tvLockScreen;

    @BindView(R.id.cl_search_key_2)
    ConstraintLayout clSearchKey2;

    @BindView(R.id.tv_search_edit_2)
    TextView tvSearchEdit2;
    @BindView(R.id.tv_search_clear)
    TextView tvSearchClear;
    @BindView(R.id.cl_search_2)
    ConstraintLayout clSearch2;
    @BindView(R.id.tv_net_title)
    TextView tvNetTitle;
    @BindView(R.id.tv_tare_title)
    TextView tvTareTitle;

    @BindView(R.id.cl_self_help_weighing)
    ConstraintLayout clSelfHelpWeighing;

    /**
     * The watcher thread running checkTask. Only the thread stored here keeps looping, so onResume
     * and onDestroy stop an old watcher by replacing or clearing this field.
     */
    public Thread lockScreenThread;

    SingleImageAcquisitionPopWindow singleImageAcquisitionPopWindow;

    private WrapContentGridLayoutManager gridLayoutManager;
    private ProductWeightAdapter productWeightAdapter;

    /**
     * Read from preferences in initializeViews and passed with postId to presenter.createVector
     * each time a model feature is stored for a chosen product.
     */
    private String storeId;

    private BulkCommodityPopWindow mBulkCommodityPopWindow;
    private SelectChangeProductPricePopWindow mSelectChangeProductPricePopWindow;

    private LockProductWindow mLockProductWindow;
    private LockedProductWindow mLockedProductWindow;
    private SelectUnitProductPopWindow mSelectUnitProductPopWindow;
    private String postId;
    /**
     * 副屏
     */
    private SecondScreen secondScreen;

    /**
     * 更新中的进度框
     */
    private SqlDataUpdaterDialog sqlDataUpdaterDialog;

    private DiscountPopWindow mDiscountPopWindow;

    /**
     * Sound player; play(0) is called on each print path once a label is about to be printed.
     */
    private StageVoiceUtil.Player player;

    /**
     * Speaks the product name and total before each print; it is destroyed in onDestroy.
     */
    private ChineseToSpeech chineseToSpeech;

    private Weighing2Contract.Presenter presenter;

    /**
     * USB插入广播接收器
     */
    private USBBroadcastReceiver usbBroadcastReceiver;
    /**
     * USB授权广播接收器
     */
    private BroadcastReceiver usbReceiver = null;
    /**
     * Action of the PendingIntent handed to UsbManager.requestPermission. usbReceiver is
     * registered for this same action, so the grant or denial comes back to it.
     */
    final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * USB标识 Scale是否有权限
     */
    private boolean hasPermissionScale = false;
    /**
     * USB标识 Printer是否有权限
     */
    private boolean hasPermissionPrinter = false;
    /**
     * 称是否已打开标识
     */
    private boolean isOpenScale = false;
    /**
     * 打印机是否已打开标识
     */
    private boolean isOpenPrinter = false;

    private long exitTime = 0;
    private int clickNum = 1;

    /**
     * Last stable weight at which a weight change was acted on. A new stable reading must differ
     * from it by at least 30 to re-run recognition or update a locked product, and readings under
     * 10 reset it to 0. Like mNet and mTare it is an integer in thousandths of the displayed unit,
     * shown after dividing by 1000.
     */
    private int currentWeight = 0;

    /**
     * 净重
     */
    private int mNet = 0;

    /**
     * 皮重
     */
    private int mTare = 0;

    /**
     * 目前称上的重量
     */
    private float productWeight = 0;

    /**
     * 是否是搜索出来的商品列表
     */
    private boolean isShowHistorySearch = false;

    /**
     * 是否需要重新计算总价
     */
    private boolean isReCalTotal = false;

    /**
     * 是否需要刷新列表
     */
    public boolean isNotifyChanged = false;

    private Intent ftpIntent = null;

    /**
     * Decimal places used by BigDecimalUtils.forMate for every weight and tare shown on screen.
     */
    private int digits = 3;

    private int resetPasswordClickCount = 0;

    /**
     * Preset tare entered by hand for scale modes 0 and 3. It is added into the displayed tare on
     * every reading, and pressing tare for those modes resets it to 0. Example: preset 150, scale
     * tare 0 and product tare 50 show (150 + 0 + 50) / 1000 = 0.200.
     */
    private int tareWithUnableGetTare = 0;

    /**
     * 是否已完成Feature更新
     */
    private boolean isUpdateFeature = true;
    /**
     * 当前重量是否稳定
     */
    private boolean mIsStable = false;
    /**
     * 商品是否等待稳定打印
     */
    private boolean isProductWaitStableToPrint = false;
    /**
     * 上次是否稳定标识
     */
    private boolean lastStableState = false;
    /**
     * 上次是否零点标识
     */
    private boolean lastZeroState = false;
    /**
     * 初次设置稳定和零点状态标识
     */
    private boolean isFirstSetStableAndZeroState = true;

    /**
     * 是否能预包装时稳定打印标识
     */
    private boolean isCanStablePrintWhilePrePackage = false;

    /**
     *（0：正常识别,1:改临时价格, 2:永久改价, 3: 预包装, 4:散货商品, 5:商品下架, 6:整单折扣）
     */
    private int operateState = 0;
    /**
     * Which portrait keyboard the next switch shows: true means the number keyboard comes next. It
     * starts true, so the call from initializeViews shows the number keyboard and flips it to
     * false.
     */
    private boolean isShowNumber = true;

    /**
     * 折扣 - 百分比
     */
    private int mDiscount = 100;

    /**
     * 最后一次触摸时间,用于自动锁屏
     */
    long lastUpdatedTime = System.currentTimeMillis();

    /**
     * Cleared once the lock screen has been started, so the watcher does not start it again.
     * onResume sets it back to true.
     */
    boolean isAllowLockScreen = true;

    /**
     * Used by weightForMoreState. The weight() callback in weightListener keeps its own fields
     * with the same names, so the two reading paths track early recognition, the first stable
     * change and the zero state separately.
     */
    private boolean toEarlier;

    private boolean isFirst = true;

    private boolean isZero = false;

    /**
     * 超过锁屏时间无操作时打开锁屏页面
     */
    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // The outer loop only repeats after an exception. Normal exit is the return once the
            // inner loop's condition fails.
            while (true) {
                try {
                    // Checking continues only while locking is allowed and this thread is still
                    // the one stored in lockScreenThread. Once the field is replaced or cleared,
                    // the thread leaves the loop.
                    while (isAllowLockScreen && Thread.currentThread() == lockScreenThread) {
                        // The limit is getLockScreenTime() minutes converted to milliseconds; 5
                        // gives 300000 ms. The loop sleeps 10 s between checks, so the lock screen
                        // can open up to about 10 s after the limit has passed.
                        if (System.currentTimeMillis() - lastUpdatedTime
                                >= WMPOSApplication.getInstance().posProjectSetting.getLockScreenTime() * 60000) {
                            isAllowLockScreen = false;
                            Intent intent = new Intent(Weighing2Activity.this, LockScreenActivity.class);
                            startActivity(intent);
                        }
                        Thread.sleep(10000L);
                    }
                    // An exception, including an interrupt during sleep, falls through to the
                    // outer loop, and checking resumes unless onResume has replaced this thread.
                    return;
                } catch (Exception e) {
                    // 异常后继续检测
                }
            }
        }
    };

    /**
     * Sets up the screen in a fixed order. Event bus and presenter come first, then feature data,
     * titles, scale and printer, second display, product grid, keyboards and transfer, and last
     * the lock or activation checks. initAdapter and initScaleAndPrinter both call the presenter,
     * so it must be created before them.
     */
    @Override
    protected void initializeViews() {
        // 注册下载图片的JOB
        JobFactory.getInstance().registerDownloadImageFromSftpJob(this);
        EventBus.getDefault().register(this);
        presenter = new Weighing2Presenter(this);
        presenter.subscribe();
        presenter.checkAppUpgradeVersionWithoutNotice();

        // 初始化语音播报
        chineseToSpeech = new ChineseToSpeech();

        long productNumberIsNullCount = ProductFeatureRepository.getInstance().queryProductNumberIsNullCount();
        // isUpdateFeature stays false until the feature data is ready, and while it is false
        // recognition returns at once. When some products lack a product number, the presenter is
        // asked to fetch numbers. Otherwise the feature index is written page by page with
        // progress type 2, and at 100 percent updateFeatureFinish sets the flag back to true.
        isUpdateFeature = false;
        if (productNumberIsNullCount != 0) {
            presenter.queryProductNumber();
        } else {
            pagingWriteIndexFeature(new OnProgressListener() {
                @Override
                public void setProgress(int progress) {
                    setProgressDialog(2, progress);
                    if (progress == 100) {
                        updateFeatureFinish();
                    }
                }
            });
        }

        // 屏幕模式
        initPageWithSelfHelp();

        storeId = PreferencesManager.getInstance().getStoreId();

        player = StageVoiceUtil.getPlayer(this);

        // 设置内容为基准
        tvRealTimeWeight.setText(getString(R.string.base_content));
        tvTareWeight.setText(String.format(getString(R.string.current_tare), getString(R.string.base_content)));
        String currencyText = WMPOSApplication.getInstance().posProjectSetting.getCurrencyText();
        String saleUnitText = WMPOSApplication.getInstance().posProjectSetting.getSaleUnitText();
        tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format), currencyText, saleUnitText));
        tvTitletitle.setText(String.format(getString(R.string.product_total_format), currencyText));
        // The weight unit label is lb only when the sale unit text is exactly lb; any other value
        // shows kg on the tare and net titles.
        String unit = "lb";
        if (!saleUnitText.equals("lb")) {
            unit = "kg";
        }
        tvTareTitle.setText(String.format(getString(R.string.tv_tare_title_format), unit));
        tvNetTitle.setText(String.format(getString(R.string.tv_net_title_format), unit));
        initScaleAndPrinter();
        showSecond();

        postId = PreferencesManager.getInstance().getPostId();

        initAdapter();

        initKeyboard();

        initTransfer();
        initLogo();

        addActivity();

        presenter.getWeighingRecord();
        // Called with a null view to set the portrait keyboard's starting state. In landscape it
        // returns without changes.
        switchKeyboardForPortrait(null);

        // Paints the operation buttons for state 0 and, through setDiscountButton, the plain
        // discount label.
        setOperateButtonState();

        initListener();

        // A stored lock-password requirement of 1 opens the lock screen first. Only otherwise is
        // the trial expiry extra checked, where 0 means no date was passed.
        if (PreferencesManager.getInstance().getNeedLockPassword() == 1) {
            startActivity(new Intent(this, LockScreenActivity.class));

        } else {
            long trialExpiredDate = getIntent().getLongExtra("TRIAL_EXPIRED_DATE", 0L);
            if (trialExpiredDate != 0L) {
                showActivationDialog(trialExpiredDate);
            }
        }

        // 初始化数码标签
        presenter.initDigitLabel();
    }

    /**
     * 屏幕模式设置
     */
    private void initPageWithSelfHelp() {
        // In self-help mode, landscape hides the four cashier operation buttons and shows the
        // self-help panel. Portrait only shows the panel and swaps two title backgrounds. Outside
        // self-help mode nothing changes.
        if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
            if (PosProjectSetting.ScreenMode.LANDSCAPE_MODE == WMPOSApplication.getInstance().posProjectSetting.getScreenMode()) {
                tvTempChangePrice.setVisibility(View.GONE);
                tvPermanentPrice.setVisibility(View.GONE);
                tvPrePackage.setVisibility(View.GONE);
                tvBulkCommodities.setVisibility(View.GONE);
                clSelfHelpWeighing.setVisibility(View.VISIBLE);
            } else {
                clSelfHelpWeighing.setVisibility(View.VISIBLE);
                findViewById(R.id.cl_title_tare).setBackground(getDrawable(R.drawable.rect_10_tl_tr_br_black));
                findViewById(R.id.cl_title_total).setBackground(getDrawable(R.drawable.rect_10_tl_tr_bl_black));
            }
        }
    }

    private void initListener() {
        if (WMPOSApplication.getInstance().posProjectSetting.getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE) {
            findViewById(R.id.tv_keyboard_tare).setOnLongClickListener(this);
        }
        // Tapping the empty-list picture opens the single-image capture window. The field is
        // cleared again when its recognition listener fires.
        ivProductEmpty.setOnClickListener(v -> {
            singleImageAcquisitionPopWindow = new SingleImageAcquisitionPopWindow(this, main);
            singleImageAcquisitionPopWindow.setOnRecognitionListener(() -> singleImageAcquisitionPopWindow = null);
            singleImageAcquisitionPopWindow.showWindow();
        });
        // A product chosen in the search popup is shown as a one-item search result. Its lock
        // action selects the product, sets the presenter's lock flag and opens the pre-package
        // window.
        findViewById(R.id.ic_search).setOnClickListener(v -> new SearchProductPopWindow(this, main, new SearchProductCallback() {
            public void onSelect(StoreProductDTO product) { searchProductResult(Collections.singletonList(product)); }
            public void lockProduct(StoreProductDTO product) { presenter.selectDetectProduct(product); Weighing2Presenter.isLock = true; showLockedPopWindow(); }
        }).showWindow());
        // AI samples: several photos with the recognised model (long press on the empty-list picture), the
        // collection screen (the empty-list text), a product's picture (long press on the search icon)
        ivProductEmpty.setOnLongClickListener(v -> { new GetPhotoWindow(this, main, new GetPhotoWindow.OnRecognitionListener() {
            public void toRecognition() { recognition(1); }
            public void commit(AiProductApplyDTO dto, ArrayList<String> bitmapPaths) { }
            // Passes the models of the last detection to the photo window, or null when nothing
            // has been detected yet.
            public List<ProductModel> getProductModels() { return presenter.getLastDetectResult() == null ? null : presenter.getLastDetectResult().getModelResult().getModels(); }
            public void getDayCollectData() { }
            public void onDismiss() { }
        }).showWindow(); return true; });
        findViewById(R.id.tv_product_empty).setOnClickListener(v -> startActivity(new Intent(this, RecognitionPicActivity.class)));
        findViewById(R.id.ic_search).setOnLongClickListener(v -> { new ProductImagePopWindow(this, main).showWindow(); return true; });
        tvTareTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WMPOSApplication.getInstance().posProjectSetting.isEnterSettingPage()){
                    // Taps are counted only while the settings page is password protected. The
                    // eighth tap opens a confirmation, and confirming clears the stored
                    // change-price password. The counter returns to 0 on that eighth tap whether
                    // or not the dialog is confirmed.
                    resetPasswordClickCount++;
                    if (resetPasswordClickCount == 8){
                        MyDialogUtils.showTipDialog(Weighing2Activity.this, null,
                                WMPOSApplication.getInstance().getResources().getString(R.string.sure_reset_pwd_to_initial_pwd),
                                new MyDialogUtils.TipConfirmListener() {
                                    @Override
                                    public void confirm() {
                                        PreferencesManager.getInstance().setChangePricePermissionPassword(null);
                                        ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getResources().getString(R.string.pwd_reset_succeeded));
                                    }
                                });
                        resetPasswordClickCount = 0;
                    }
                }
            }
        });
    }

    /**
     * 刷新折扣按钮状态
     */
    private void setDiscountButton() {
        // A discount survives only while operateState is 6. Any other state reaching here with
        // mDiscount below 100 resets it to 100 and reprices every listed item at full price.
        // Example: pressing the discount button again in state 6 sets state 0, and the repaint
        // lands here.
        if (mDiscount < 100 && operateState != 6) {
            mDiscount = 100;
            notifyListDataRefresh();
        }
        if (mDiscount == 100) {
            tvDiscount.setText(getString(R.string.discount1));
            tvDiscount.setBackgroundResource(R.drawable.sel_rect_0_deep_blue_gray);
        } else {
            String discount = "";
            // Chinese systems show the value as a tenths rating. 80 gives 8.0 and divides by 10,
            // so it shows 8; 85 does not divide and, being at least 10, shows 85; 5 shows 0.5.
            // Other languages show the amount taken off, so 80 shows 20%.
            if (LanguageUtils.isSystemContainsZh()) {
                float v = mDiscount * 1.0f / 10;
                if ((mDiscount * 1.0f % 10) == 0)
                    discount = (int) (v) + "";
                else
                    discount = mDiscount < 10 ? v + "" : mDiscount + "";
            } else {
                discount = (100 - mDiscount) + "%";
            }
            tvDiscount.setText(String.format(getString(R.string.discount), discount));
            tvDiscount.setBackgroundResource(R.drawable.sel_rect_0_orange_gray);

            // The list is repriced after the label changes, so every row reflects the new
            // mDiscount through setTotalPrice.
            notifyListDataRefresh();
        }
    }

    /**
     * Shows the trial expiry date formatted from the timestamp. The manual activation button opens
     * POS registration and finishes this screen.
     */
    private void showActivationDialog(long trialExpiredDate) {
        MyDialogUtils.showTipDialog(this,
                getString(R.string.tips),
                String.format(getString(R.string.tips_activation), DateUtil.formatTimeStampToDate(trialExpiredDate)),
                getString(R.string.cancel),
                getString(R.string.manual_activation),
                0,
                () -> {
                    IntentStart.getInstance().startRegisterPosActivity(this);
                    finish();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动锁屏
        Thread oldLockScreenThread = lockScreenThread;
        // The field is cleared before the interrupt. The old thread, woken from its sleep, then
        // sees it is no longer current and ends instead of resuming. A new watcher starts only
        // when a lock mode is set and locking is enabled, with the idle timer reset to now.
        lockScreenThread = null;
        if (oldLockScreenThread != null) {
            oldLockScreenThread.interrupt();
        }
        if (WMPOSApplication.getInstance().posProjectSetting.getLockScreenMode() != 0 && WMPOSApplication.getInstance().posProjectSetting.isLockScreen()) {
            isAllowLockScreen = true;
            lastUpdatedTime = System.currentTimeMillis();
            lockScreenThread = new Thread(checkTask);
            lockScreenThread.start();
        }

        System.out.println("判断是否需要重启" + WMPOSApplication.getInstance().isNeedRestartApplication);
        // When settings changed in a way that needs a restart, products are converted between kg
        // and 500 g pricing first if a unit flag is set and the transfer agreement is not 2. The
        // conversion runs on a pool thread with progress type 1, and the restart prompt appears at
        // 100 percent. isKg is the kg flag, so a jin flag alone converts toward 500 g.
        if (WMPOSApplication.getInstance().isNeedRestartApplication) {
            if (PreferencesManager.getInstance().getPosProjectSetting().getTransmitAgreement() != 2
                    && (WMPOSApplication.getInstance().isErgodicProductUnitToKg || WMPOSApplication.getInstance().isErgodicProductUnitToJin)) {
                ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        convertProductUnit(WMPOSApplication.getInstance().isErgodicProductUnitToKg,
                                new OnProgressListener() {
                                    @Override
                                    public void setProgress(int progress) {
                                        setProgressDialog(1, progress);
                                        if (progress == 100) {
                                            showRestartDialog();
                                        }
                                    }
                                });
                    }
                });
            } else {
                showRestartDialog();
            }
        }
    }

    /**
     * 弹出重启提示框
     */
    private void showRestartDialog() {
        // Posted to the UI thread because the conversion path calls this from a pool thread.
        // Confirming restarts the application. Cancelling parses originalSettingJson back into
        // settings, saves it and reloads the in-memory copy, so the settings from before the
        // change apply again. A parse failure is only logged.
        runOnUiThread(() -> {
            MyDialogUtils.showCustomDialog(this, getResources().getString(R.string.tips),
                    getResources().getString(R.string.setting_save_msg), null, null, new MyDialogUtils.ButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            WMPOSApplication.getInstance().restartApplication();
                        }

                        @Override
                        public void onCancel() {
                            try {
                                String originalSettingJson = WMPOSApplication.getInstance().originalSettingJson;
                                PosProjectSetting posProjectSetting = new Gson().fromJson(originalSettingJson, PosProjectSetting.class);
                                PreferencesManager.getInstance().savePosProjectSetting(posProjectSetting);
                                WMPOSApplication.getInstance().posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
                                return;
                            } catch (Exception e) {
                                XLog.e("配置转换异常:" + e.toString());
                            }
                        }
                    });
        });
    }

    /**
     * Convert the sale unit and price of products to kg or 500g
     *
     * @param  isKg      true:kg     false:500g
     */
    private void convertProductUnit(boolean isKg, OnProgressListener onProgressListener) {
        // The sale unit list is passed to both repository queries. Reported progress starts at 0,
        // moves to 10 after the count, and stays between 10 and 99 until the final 100.
        onProgressListener.setProgress(0);
        List<String> saleUnitList = new ArrayList<>();
        if (isKg) {
            saleUnitList.add(StoreProductDTO.SaleUnitEnum.KG.name());
            saleUnitList.add(StoreProductDTO.SaleUnitEnum.KG_C.name());
        } else {
            saleUnitList.add(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G.name());
            saleUnitList.add(StoreProductDTO.SaleUnitEnum.JIN.name());
        }

        saleUnitList.add(StoreProductDTO.SaleUnitEnum.UNIT.name());
        saleUnitList.add(StoreProductDTO.SaleUnitEnum.G.name());
        saleUnitList.add(StoreProductDTO.SaleUnitEnum.G_C.name());
        saleUnitList.add(StoreProductDTO.SaleUnitEnum.FIFITY_G.name());

        int total = ProductRepository.getInstance().queryProductNeedConvertUnitCount(saleUnitList);
        onProgressListener.setProgress(10);
        int size = 1000;
        // Pages hold 1000 products, and a partial last page adds one. 2500 products give 2 + 1 = 3
        // pages. With 0 products no page runs, and progress goes 0, 10, 100 without dividing by
        // the total.
        int pageCount = total / size + (total % size != 0 ? 1 : 0);

        int completed = 0;
        for (int i = 0; i < pageCount; i++) {
            // The query takes no page index. completed adds the size of each returned batch and
            // drives the progress figure.
            List<PProduct> pProductList = ProductRepository.getInstance().queryProductNeedConvertUnitByPage(saleUnitList, size);
            completed += pProductList.size();
            for (PProduct product : pProductList) {
                // Converting to kg doubles per-500 g and per-jin prices, so 12.50 becomes 25.00.
                // Converting to 500 g halves per-kg prices to two decimals, rounding half up, so
                // 25.01 becomes 12.51. Sell price and original price are set to the same value,
                // and products in other units are written back as read.
                if (product.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G.name())
                        || product.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.JIN.name())) {
                    if (isKg) {
                        BigDecimal bigDecimal = new BigDecimal(product.getSellPrice());
                        String newPrice = bigDecimal.multiply(new BigDecimal(2)).toString();
                        product.setSellPrice(newPrice);
                        product.setOriginalPrice(newPrice);
                        product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG.name());
                    }
                } else if (product.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.KG.name())
                        || product.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.KG_C.name())) {
                    if (!isKg) {
                        BigDecimal bigDecimal = new BigDecimal(product.getSellPrice());
                        String newPrice = bigDecimal.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
                        product.setSellPrice(newPrice);
                        product.setOriginalPrice(newPrice);
                        product.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G.name());
                    }
                }
            }

            ProductRepository.getInstance().updatePriceAndUnit(pProductList);
            pProductList.clear();
            // 进度在10%-99%之间
            int progress = (int) (completed / (float) total * 90f);
            // Progress maps completed/total onto 10..99. With 2500 products, 1000 gives 36 + 10 =
            // 46 and 2000 gives 72 + 10 = 82. 2500 gives 90, which is capped to 89, so 99 is
            // reported; 100 is only sent after the loop.
            if (progress == 90) {
                progress = 89;
            }
            onProgressListener.setProgress(progress + 10);
        }
        onProgressListener.setProgress(100);
    }

    @Override
    public void setProgressDialog(int type, int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created lazily on the UI thread and then reused. Type 1 is sent by
                // the unit conversion and type 2 by the feature index write.
                if (sqlDataUpdaterDialog == null) {
                    sqlDataUpdaterDialog = new SqlDataUpdaterDialog(Weighing2Activity.this);
                }
                sqlDataUpdaterDialog.setProgress(type, count);
            }
        });
    }

    private void initAdapter() {
        boolean goneImage = WMPOSApplication.getInstance().posProjectSetting.isGoneImage();
        // The adapter is built on the presenter's detected product list.
        productWeightAdapter = new ProductWeightAdapter(this, presenter.getDetectProducts(), true, goneImage);
        //设置每行显示数量
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        XLog.i("屏幕宽度：" + screenWidth);
        XLog.i("屏幕高度：" + screenHeight);
        int rowNumber = WMPOSApplication.getInstance().posProjectSetting.getSingleLineProductsNumber();
        // A row count of -1 means none has been chosen yet, so it is derived from the screen. 1024
        // by 768 or 720 gives 3, 1920 by 1029 gives 6, other widths of 1280 or more give 5, and
        // anything else gives 4; portrait forces 3. The choice is saved, and originalSettingJson
        // is refreshed so a later cancelled restart does not bring back -1.
        if (rowNumber == -1) {
            if ((screenHeight == 768 || screenHeight == 720) && screenWidth == 1024) {
                rowNumber = 3;
            } else if (screenWidth == 1920 && screenHeight == 1029) {
                // 1920*1029分辨率
                rowNumber = 6;
            } else if (screenWidth >= 1280) {
                rowNumber = 5;
            } else {
                rowNumber = 4;
            }

            if (PosProjectSetting.ScreenMode.PORTRAIT_MODE == WMPOSApplication.getInstance().posProjectSetting.getScreenMode()) {
                rowNumber = 3;
            }

            gridLayoutManager = new WrapContentGridLayoutManager(this, rowNumber);
            rlvProduct.setLayoutManager(gridLayoutManager);

            WMPOSApplication.getInstance().posProjectSetting.setSingleLineProductsNumber(rowNumber);
            PreferencesManager.getInstance().savePosProjectSetting(WMPOSApplication.getInstance().posProjectSetting);
            WMPOSApplication.getInstance().originalSettingJson = new Gson().toJson(WMPOSApplication.getInstance().posProjectSetting);
        } else {
            // A stored count is used as is, except that portrait still forces 3 columns.
            // gridLayoutManager is kept so search and recognition results can switch back to it
            // after using a narrower grid.
            rowNumber = WMPOSApplication.getInstance().posProjectSetting.getSingleLineProductsNumber();
            if (PosProjectSetting.ScreenMode.PORTRAIT_MODE == WMPOSApplication.getInstance().posProjectSetting.getScreenMode()) {
                rowNumber = 3;
            }
            gridLayoutManager = new WrapContentGridLayoutManager(this, rowNumber);
            rlvProduct.setLayoutManager(gridLayoutManager);
        }
        rlvProduct.setAdapter(productWeightAdapter);
        // Glide pauses image loading while the grid scrolls and resumes it when scrolling settles.
        // Both calls are skipped once the activity is finishing or destroyed.
        rlvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isDestroy(Weighing2Activity.this)) {
                        GlideApp.with(Weighing2Activity.this).resumeRequests();
                    }
                } else {
                    if (!isDestroy(Weighing2Activity.this)) {
                        GlideApp.with(Weighing2Activity.this).pauseRequests();
                    }
                }
            }
        });
        // Tapping a product: fast double taps are dropped, and the item must have an id and a sale
        // unit. In state 0 or 6, a model feature is stored when the list came from a search, or
        // from recognition with more candidates than hitFilters. The product is then auto-marked
        // and priced. Other states run their own action. Every state except 6 then returns to 0,
        // so an operation applies to one product only.
        productWeightAdapter.setOnItemClickListener((adapter, view, position) -> {
            int size = adapter.getData().size();
            if (position <= size) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                StoreProductDTO mSelectStoreProduct = productWeightAdapter.getItem(position);
                if (mSelectStoreProduct == null) {
                    showErrorMessage(getString(R.string.products_info_null));
                    return;
                }
                if (StringUtils.isEmpty(mSelectStoreProduct.getId())) {
                    showMessage(getString(R.string.products_id_null));
                    return;
                }
                if (mSelectStoreProduct.getSaleUnit() == null) {
                    showMessage(getString(R.string.products_sale_unit_null));
                    return;
                }
                presenter.selectDetectProduct(mSelectStoreProduct);

                if (this.operateState == 0 || operateState == 6) {
                    // 搜索结果或识别结果数超过阈值时添加Feature
                    if (isShowHistorySearch) {
                        addModelFeature(mSelectStoreProduct);
                    } else {
                        if (size > WMPOSApplication.hitFilters) {
                            addModelFeature(mSelectStoreProduct);
                        }
                    }
                    presenter.autoMarking(mSelectStoreProduct);
                    updateWeightPrice();
                } else if (this.operateState == 1) {
                    // 改临时价格
                    isShowChangePrice = true;
                    updateWeightPrice();
                } else if (this.operateState == 2) {
                    // 跳弹价格修改窗口
                    permanentPrice(presenter.getSelectedProduct());
                } else if (this.operateState == 3) {
                    // 预包装
                    Weighing2Presenter.isLock = true;
                    showLockedPopWindow();
                } else if (this.operateState == 4) {
                    // 散货商品
                    showBulkCommodityPopWindow();
                } else if (this.operateState == 5) {
                    // 商品下架
                    offShelfProduct();
                }
                if (this.operateState != 6) {
                    // 操作结束后将操作状态置为正常状态
                    this.operateState = 0;
                    setOperateButtonState();
                }

                // 自助模式下收起键盘
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    keyboardViewEnglish.setVisibility(View.GONE);
                    keyboardViewNumber.setVisibility(View.GONE);
                    clSearchSetting.setVisibility(View.GONE);
                    clSearch2.setVisibility(View.VISIBLE);
                    // In self-help mode the keyboards fold away and the grid's bottom is
                    // re-anchored to the compact search bar. The search-bar click in OnClick
                    // reverses this.
                    ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) rlvProduct.getLayoutParams());
                    layoutParams.bottomToTop = R.id.cl_search_2;
                    rlvProduct.setLayoutParams(layoutParams);
                }
            }
        });
        if (!WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
            // Long press is only offered outside self-help mode. It opens the operation menu for
            // the product and leaves operateState at 0.
            productWeightAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                StoreProductDTO mSelectStoreProduct = productWeightAdapter.getItem(position);
                if (mSelectStoreProduct == null) {
                    showErrorMessage(getString(R.string.products_info_null));
                    return false;
                }

                if (mSelectStoreProduct.getSaleUnit() == null) {
                    showMessage(getString(R.string.products_sale_unit_null));
                    return false;
                }
                presenter.selectDetectProduct(mSelectStoreProduct);
                showLockProductPopWindow();
                this.operateState = 0;
                setOperateButtonState();
                return true;
            });
        }
    }

    /**
     * Stores the last detection's feature for the chosen product. Nothing happens when there is no
     * detection result or in self-help mode. On a pool thread the feature is added to the
     * repository, and the returned id goes to createVector with the post and store ids and to
     * addFeature. A type 3 SocketBean with the feature and product number is then sent as JSON
     * over UDP.
     */
    private void addModelFeature(StoreProductDTO item) {
        DetectProductResult lastDetectResult = presenter.getLastDetectResult();
        if (lastDetectResult != null) {
            if (!WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()){
                String feature = lastDetectResult.getModelFeature();
                ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        String id = ProductFeatureRepository.getInstance().addFeature(item.getId(), item.getProductNumber(), feature, false);

                        presenter.createVector(id, postId, storeId);
                        addFeature(feature, item.getProductNumber(), id);
                        SocketBean socketBean = new SocketBean();
                        socketBean.setType(3);
                        socketBean.setFeature(feature);
                        socketBean.setProductCode(item.getProductNumber());
                        UdpManager.getInstance().send(GsonJsonMapper.getInstance().toJson(socketBean));
                    }
                });
            }
        }
    }

    private void initKeyboard() {
        keyboardViewEnglish.setOnKeyBordClickListener(this);
        keyboardViewNumber.setOnKeyBordClickListener(this);
    }

    /**
     * Starts the product data transfer chosen by the transmit agreement setting. The FTP intent is
     * kept so onDestroy can stop that service. closeTransfer only has work to do for case 1.
     */
    private void initTransfer() {
        int state = WMPOSApplication.getInstance().posProjectSetting.getTransmitAgreement();
        switch (state) {
            case 0://称控
                String port = PreferencesManager.getInstance().getTuoLiDuoPort();
                ScaleTrancefer.getInstance().startLoadPluData(new ScaleTransfer(), Integer.valueOf(port));
                break;
            case 1://Aclas
                AclasScaleTrancefer.getInstance().setListener(new AclasScaleProductTrancefer());
                break;
            case 2://无
                break;
            case 3://ftp
                ftpIntent = new Intent(this, FtpService.class);
                startService(ftpIntent);
                break;
        }
    }

    private void closeTransfer() {
        int state = WMPOSApplication.getInstance().posProjectSetting.getTransmitAgreement();
        switch (state) {
            case 1:
                AclasScaleTrancefer.getInstance().close();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift anywhere on the screen restarts the idle timer that checkTask compares
        // against, so the lock time counts from the last touch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastUpdatedTime = System.currentTimeMillis();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Main-thread handler used to ask for USB permission again 2 s after a device has opened.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutView() {
        // At exactly 1024 by 552 the navigation bar is hidden in sticky immersive mode. Self-help
        // mode uses its own layout, and the views bound above are looked up in whichever layout is
        // returned.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth == 1024 && screenHeight == 552) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
            return R.layout.activity_self_help_weighing2;
        }
        return R.layout.activity_weighing2;
    }

    @Override
    public void showProgressDialog() {
        MyDialogUtils.showLoadingDialog(this, getResources().getString(R.string.loading));
    }

    /**
     * 更新结束
     */
    @Override
    public void updateFeatureFinish() {
        // Posted to the UI thread. Setting isUpdateFeature lets recognition run again.
        runOnUiThread(() -> {
            isUpdateFeature = true;
            ToastShowUtils.showToastMsg(getString(R.string.Data_update_completed));
        });
    }

    @Override
    public void setStableAndZeroVisible(boolean isShow, boolean isZero) {
        // Views change only when the stable or zero state differs from the last call, or on the
        // first call, so frequent weight callbacks do not redraw the same state.
        if (lastStableState != isShow || isFirstSetStableAndZeroState) {
            lastStableState = isShow;
            if (isShow) {
                tvStable.setText(getString(R.string.steady));
                tvStable.setTextColor(getResources().getColor(R.color.white));
                tvStable.setVisibility(View.VISIBLE);
            } else {
                tvStable.setVisibility(View.INVISIBLE);
            }
        }
        if ((lastZeroState != isZero) || isFirstSetStableAndZeroState) {
            lastZeroState = isZero;
            if (isZero) {
                tvZero.setVisibility(View.VISIBLE);
            } else {
                tvZero.setVisibility(View.INVISIBLE);
            }
        }
        isFirstSetStableAndZeroState = false;
    }

    @Override
    public void hideProgressDialog() {
        MyDialogUtils.closeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Null messages are ignored; the same holds for showErrorMessage.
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
    public void searchProductResult(List<StoreProductDTO> StoreProducts) {
        // A non-empty result replaces the grid and is marked as a search list, so a later tap
        // stores a feature and resetView keeps the list. Every item is priced at the current net,
        // and the grid is exactly as wide as the result when it fits in one row, with 2 as the
        // limit in portrait. An empty or null result clears the grid and shows the empty panel.
        runOnUiThread(() -> {
            if (StoreProducts != null && StoreProducts.size() > 0) {
                rlProductEmpty.setVisibility(View.GONE);
                rlvProduct.setVisibility(View.VISIBLE);
                isShowHistorySearch = true;
                productWeightAdapter.setOneIsTag(false);
                // Cleared so the following positive weight readings reprice these rows until one
                // is stable.
                isNotifyChanged = false;
                for (StoreProductDTO storeProductDTO : StoreProducts) {
                    setTotalPrice(mNet, storeProductDTO);
                }

                int rowNumber = WMPOSApplication.getInstance().posProjectSetting.getSingleLineProductsNumber();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    rowNumber = 2;
                }
                if (StoreProducts.size() <= rowNumber) {
                    rlvProduct.setLayoutManager(new WrapContentGridLayoutManager(this, StoreProducts.size()));
                } else {
                    rlvProduct.setLayoutManager(gridLayoutManager);
                }
                productWeightAdapter.replaceData(StoreProducts);
            } else {
                showMessage(getString(R.string.products_null_found));
                productWeightAdapter.setNewData(null);
                if (rlvProduct.getVisibility() == View.VISIBLE) {
                    rlvProduct.setVisibility(View.GONE);
                }
                if (rlProductEmpty.getVisibility() == View.GONE) {
                    rlProductEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Unit-sold products always count as 1. Others use the current net minus the product tare with
     * three decimal places, so net 1250 and tare 50 give 1200.000. The value is negative when the
     * tare exceeds the net.
     */
    private BigDecimal createProductNet(StoreProductDTO storeProductDTO) {
        BigDecimal net;
        switch (storeProductDTO.getSaleUnit()) {
            case UNIT:
                net = BigDecimal.ONE;
                break;
            default:
                net = new BigDecimal(mNet - storeProductDTO.getTare()).setScale(3, RoundingMode.FLOOR);
                break;
        }
        return net;
    }

    /**
     * 长按弹这个
     */
    private void showLockProductPopWindow() {
        // isLongClick is set on the presenter before the menu opens. Every menu action works on
        // the product selected at this moment, captured as mSelectStoreProduct.
        Weighing2Presenter.isLongClick = true;
        StoreProductDTO mSelectStoreProduct = presenter.getSelectedProduct();
        if (mSelectStoreProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }

        mLockProductWindow = new LockProductWindow(this, main, mSelectStoreProduct, new LockProductWindow.OnLockListener() {
            @Override
            public void toLock() {
                Weighing2Presenter.isLock = true;
                showLockedPopWindow();
            }

            @Override
            public void changePriceTemp() {
                isShowChangePrice = true;
                updateWeightPrice();
            }

            @Override
            public void changePriceLasting() {
                permanentPrice(mSelectStoreProduct);
            }

            @Override
            public void offShelf() {
                offShelfProduct();
            }

            @Override
            public void bulkCommodity() {
                showBulkCommodityPopWindow();
            }

            @Override
            public void takePreviewPhoto() {
                takePreview(mSelectStoreProduct.getProductNumber());
            }

            @Override
            public void deleteTakePhoto() {
                ProductRepository.getInstance().deleteProductImageUrl(mSelectStoreProduct.getProductNumber());
                ToastShowUtils.showToastMsg(getString(R.string.delete_product_url_success));
            }
        });
        mLockProductWindow.showWindow();
    }

    /**
     * Saves a preview photo for the product number. The clearest camera frame's crop is halved in
     * size, rotated by the configured angle, and written as a JPEG under the app's thumbnail_disk
     * directory with a random dash-free UUID name. With no frame, a camera message is shown and
     * nothing is saved. The path is stored as the product image only when saveBitmap returns 0.
     */
    private void takePreview(String plu) {
        int previewViewAngle = PreferencesManager.getInstance().getPosProjectSetting().getPreviewViewAngle();
        String filePath = WMPOSApplication.getInstance().getExternalFilesDir("thumbnail_disk").getAbsolutePath() + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";

        ScaleBitmap clearestScaleBitmap = getClearestScaleBitmap(1, true);
        if (clearestScaleBitmap == null) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.camera_not_open_please_check));
            return;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        matrix.postRotate(previewViewAngle);

        int result = FileUtils.saveBitmap(filePath, Bitmap.createBitmap(clearestScaleBitmap.getCropAgain(), 0, 0, clearestScaleBitmap.getCropAgain().getWidth(), clearestScaleBitmap.getCropAgain().getHeight(), matrix, true));
        if (result != 0) {
            XLog.e("拍摄预览图失败");
            ToastShowUtils.showToastMsg("");
            return;
        }
        ProductRepository.getInstance().updateProductImageUrl(plu, filePath, true);
        // 拍照成功
        ToastShowUtils.showToastMsg(getResources().getString(R.string.take_photo_success));
    }

    /**
     * Does nothing without a selected product; otherwise it asks for confirmation before calling
     * presenter.offShelf.
     */
    private void offShelfProduct() {
        StoreProductDTO offShelfSelectedProduct = presenter.getSelectedProduct();
        if (offShelfSelectedProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }
        MyDialogUtils.showTipDialog(this, getString(R.string.tips_sweet), getString(R.string.confirm_remove_product),
                new MyDialogUtils.TipConfirmListener() {
                    @Override
                    public void confirm() {
                        // This acts on the product selected when the dialog opened. The list and
                        // the search field are cleared afterwards.
                        presenter.offShelf(offShelfSelectedProduct.getId());
                        ToastShowUtils.showToastMsg(getString(R.string.success_removed_shelves));
                        productWeightAdapter.setNewData(null);
                        rlProductEmpty.setVisibility(View.VISIBLE);
                        rlvProduct.setVisibility(View.GONE);
                        etProductSearch.setText("");
                    }
                });
    }

    /**
     * Opens the pre-package window for the selected product. updateLockPopPrice runs first so the
     * product's net is set before the window reads it. The window is given productWeight minus the
     * product tare.
     */
    private void showLockedPopWindow() {
        StoreProductDTO mSelectStoreProduct = presenter.getSelectedProduct();
        if (mSelectStoreProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }
        updateLockPopPrice();

        mLockedProductWindow = new LockedProductWindow(this, main, mSelectStoreProduct, productWeight - mSelectStoreProduct.getTare(),
                new LockedProductWindow.OnPrintCodeListener() {
                    @Override
                    public void toPrint(StoreProductDTO mSelectStoreProduct) {
                        // Printing is refused when the scale is overloaded, underloaded or not
                        // stable, or when the total is missing or zero, checked in that order.
                        // Otherwise the product is auto-marked if a detection exists, then
                        // announced, beeped and printed, with print failures logged.
                        if (overWeight) {
                            ToastShowUtils.showToastMsg(getString(R.string.overloaded_not_sign));
                            return;
                        }
                        if (underWeight) {
                            ToastShowUtils.showToastMsg(getString(R.string.underloaded_not_sign));
                            return;
                        }

                        if (!mIsStable) {
                            ToastShowUtils.showToastMsg(getString(R.string.not_stable_not_sign));
                            return;
                        }
                        if (mSelectStoreProduct.getTotalPrice() == null || new BigDecimal(mSelectStoreProduct.getTotalPrice()).compareTo(BigDecimal.ZERO) == 0) {
                            ToastShowUtils.showToastMsg(getString(R.string.total_not_zero));
                            return;
                        }

                        if (presenter.getLastDetectResult() != null) {
                            presenter.autoMarking(mSelectStoreProduct);
                        }
                        if (chineseToSpeech != null) {
                            chineseToSpeech.speech(mSelectStoreProduct.getName().trim(), mSelectStoreProduct.getTotalPrice());
                        }
                        if (player != null) {
                            player.play(0);
                        }
                        try {
                            presenter.printBarCode(mSelectStoreProduct, false);
                        } catch (Exception e) {
                            XLog.i(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancelLock() {
                        // Unlocking clears the presenter flag, so weight changes go back to
                        // re-running recognition instead of repricing this product.
                        Weighing2Presenter.isLock = false;
                        mLockedProductWindow.dismissWindow();
                    }
                });
        mLockedProductWindow.showWindow();
    }

    /**
     * Permanent price change, refused when the product's permission flag is 0. On confirm the new
     * price is written locally and pushed to electronic labels when that option is on. It is then
     * copied into the first grid row with the same id, with a recomputed total, broadcast over UDP
     * when price sending is on, and finally sent through the presenter.
     */
    private void permanentPrice(StoreProductDTO mSelectStoreProduct) {

        if (mSelectStoreProduct.getPermissionPermanentChangePrice() == 0) {
            showMessage(R.string.product_not_allow_change_perminate_price);
            return;
        }

        new ChangeProductLastingPricePopWindow(this, main, mSelectStoreProduct, storeProduct -> {

            UpdateStoreProductPriceDTO priceDTO = ProductMapper.INSTANCE.updateStoreProductPrice(storeProduct);
            ProductRepository.getInstance().updateSellPrice(priceDTO);

            List<StoreProductDTO> productWeightAdapterData = productWeightAdapter.getData();
            boolean hanshowElectronicPriceTag = PreferencesManager.getInstance().getPosProjectSetting().getHanshowElectronicPriceTag();
            if (hanshowElectronicPriceTag) {
                uploadHanShowProduct(mSelectStoreProduct);
            }

            for (int i = 0; i < productWeightAdapterData.size(); i++) {
                StoreProductDTO item = productWeightAdapterData.get(i);
                if (item.getId().equals(storeProduct.getId())) {
                    item.setSellPrice(storeProduct.getSellPrice());
                    item.setOriginalPrice(storeProduct.getSellPrice());
                    item.setTotalPrice(setTotalPrice(mNet, item));
                    productWeightAdapter.notifyItemChanged(i);
                    break;
                }
            }

            // 发送改价消息
            PermanentPriceSocketBean permanentPriceSocketBean = new PermanentPriceSocketBean();
            permanentPriceSocketBean.setProductNumber(storeProduct.getProductNumber());
            permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice());
            if (storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.KG || storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.KG_C) {
                permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice());
            }
            if (storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.JIN || storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G) {
                permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice().multiply(new BigDecimal(2)));
            }
            if (storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.G_C || storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.G) {
                permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice().multiply(new BigDecimal(1000)));
            }
            if (storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.FIFITY_G) {
                permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice().multiply(new BigDecimal(20)));
            }
            if (storeProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
                permanentPriceSocketBean.setSellPrice(storeProduct.getSellPrice());
                permanentPriceSocketBean.setUnitProduct(true);
            }
            permanentPriceSocketBean.setCommand(1);

            if (WMPOSApplication.getInstance().posProjectSetting.isSendPrice()) {
                String msg = GsonJsonMapper.getInstance().toJson(permanentPriceSocketBean);
                XLog.i("发送改价:"+msg);
                UdpManager.getInstance().send(msg);
            }

            presenter.updateStoreProductPrice(priceDTO);

        }).showWindow();
    }

    private void uploadHanShowProduct(StoreProductDTO mSelectStoreProduct) {
        List<StoreProductDTO> list = new ArrayList<>();
        list.add(mSelectStoreProduct);
        DigitLabelFactory.getDigitLabel().uploadProducts(list);
    }

    /**
     * Prices and prints the selected product at the current weight. On an unstable reading it only
     * sets isProductWaitStableToPrint, and the weight callback calls this method again at the next
     * stable positive reading. An underload message also stops it here.
     */
    private void updateWeightPrice() {
        if (!mIsStable) {
            XLog.i("未稳重，等待稳重打印");
            isProductWaitStableToPrint = true;
            if (overWeight) {
                ToastShowUtils.showToastMsg(getString(R.string.overloaded_not_sign));
            }
            if (underWeight) {
                ToastShowUtils.showToastMsg(getString(R.string.underloaded_not_sign));
                return;
            }

        } else {
            // Stable path: the product's net is set from createProductNet. Unit products go to the
            // quantity popup after the temp-price permission check, and weighed products need a
            // weight above the product tare.
            StoreProductDTO storeProductDTO = presenter.getSelectedProduct();
            BigDecimal net = null;
            if (storeProductDTO != null) {
                if (storeProductDTO.getSaleUnit() != null) {
                    net = createProductNet(storeProductDTO);
                } else {
                    XLog.i("所选商品" + storeProductDTO.getName() + "(" + storeProductDTO.getId() + ")售卖单位为空");
                }
                if (net != null && storeProductDTO != null) {
                    storeProductDTO.setWeightGoodHasAdd(true);
                    storeProductDTO.setNet(net);

                    if (storeProductDTO.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
                        if (operateState == 1 && storeProductDTO.getPermissionTempChangePrice() == 0) {
                            showMessage(R.string.product_not_allow_change_temp_price);
                            return;
                        }
                        // 单品操作：弹出输入数量弹框
                        showSelectUnitProductPopWindow();
                    } else {
                        if ((productWeight - storeProductDTO.getTare()) > 0) {
                            if (operateState == 1 && storeProductDTO.getPermissionTempChangePrice() == 0) {
                                showMessage(R.string.product_not_allow_change_temp_price);
                                isShowChangePrice = false;
                                return;
                            }
                            if (isShowChangePrice) {
                                showSelectChangeProductPricePopWindow();
                            } else {
                                /**
                                 * 识别记录上报
                                 */
                                try {
                                    // The recognition report gets the net divided by 1000, so 1250
                                    // becomes 1.25. A failing report is logged and does not stop
                                    // the print.
                                    presenter.recognitionReport(storeProductDTO, new BigDecimal(mNet).divide(new BigDecimal("1000")));
                                } catch (Exception e) {
                                    XLog.e(e.toString());
                                }
                                try {
                                    // A stored total of zero is recomputed from sell price, net,
                                    // unit and discount. If it is still zero, or the stored total
                                    // cannot be parsed, nothing is printed.
                                    if (new BigDecimal(storeProductDTO.getTotalPrice()).compareTo(BigDecimal.ZERO) == 0) {
                                        String totalPrice = PriceUtil.calculateTotalPrice(storeProductDTO.getSellPrice(), storeProductDTO.getNet(), storeProductDTO.getSaleUnit(), mDiscount);
                                        if (new BigDecimal(totalPrice).compareTo(BigDecimal.ZERO) == 0) {
                                            showMessage(getString(R.string.total_not_zero));
                                            return;
                                        } else {
                                            storeProductDTO.setTotalPrice(totalPrice);
                                        }
                                    }
                                } catch (Exception e) {
                                    showMessage(getString(R.string.total_not_zero));
                                    XLog.e(e.toString());
                                    return;
                                }

                                if (chineseToSpeech != null) {
                                    chineseToSpeech.speech(storeProductDTO.getName().trim(), storeProductDTO.getTotalPrice());
                                }

                                // Once the sale goes ahead, the search and grid are cleared, and
                                // the price, total and unit title show the printed product.
                                etProductSearch.setText("");

                                rlProductEmpty.setVisibility(View.VISIBLE);
                                rlvProduct.setVisibility(View.GONE);

                                if (secondScreen != null) {
                                    secondScreen.showProduct(storeProductDTO);
                                }
                                if (player != null) {
                                    player.play(0);
                                }
                                presenter.printBarCode(storeProductDTO, true);
                                tvPrice.setText(PriceUtil.formatSellPrice(storeProductDTO.getSellPrice()).toString());
                                tvTotal.setText(storeProductDTO.getTotalPrice());
                                // The shown tare adds the scale tare and the product tare: 200 +
                                // 50 = 250 shows 0.250.
                                int tareSum = mTare + storeProductDTO.getTare();
                                tvTareWeight.setText("" + BigDecimalUtils.forMate(new BigDecimal(tareSum).divide(new BigDecimal("1000")), digits));
                                tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format),
                                        WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(), storeProductDTO.getSaleUnit().getCaption()));
                            }
                        } else {
                            showMessage(R.string.scale_no_products);
                        }
                    }
                }
            }
        }

    }

    /**
     * 散货商品
     */
    private void showBulkCommodityPopWindow() {
        // Bulk sale is refused for unit products. For weighed products the popup's print callback
        // announces the sale, shows it on the second display, clears the list and updates the
        // price display before printing.
        StoreProductDTO mSelectStoreProduct = presenter.getSelectedProduct();
        if (mSelectStoreProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }
        if (mSelectStoreProduct.getSaleUnit() == null) {
            XLog.i("所选商品" + mSelectStoreProduct.getName() + "(" + mSelectStoreProduct.getId() + ")售卖单位为空");
            return;
        }

        if (mSelectStoreProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
            ToastShowUtils.showToastMsg(getString(R.string.pcs_good_notallow));
        } else {
            mBulkCommodityPopWindow = new BulkCommodityPopWindow(this, main, mSelectStoreProduct, new BulkCommodityPopWindow.ClickListener() {
                @Override
                public void printPriceLabel(StoreProductDTO product) {
                    if (chineseToSpeech != null) {
                        XLog.d("语音播报，总价:" + product.getTotalPrice());
                        chineseToSpeech.speech(product.getName().trim(), product.getTotalPrice());
                    }
                    if (secondScreen != null) {
                        secondScreen.showProduct(mSelectStoreProduct);
                    }
                    if (player != null) {
                        player.play(0);
                    }
                    etProductSearch.setText("");

                    rlProductEmpty.setVisibility(View.VISIBLE);
                    rlvProduct.setVisibility(View.GONE);

                    tvPrice.setText(PriceUtil.formatSellPrice(product.getSellPrice()).toString());
                    tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format),
                            WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(), product.getSaleUnit().getCaption()));
                    tvTotal.setText(product.getTotalPrice());
                    presenter.printBarCode(product, false);
                }
            });
            mBulkCommodityPopWindow.showWindow();
        }
    }

    /**
     * 如果是改临时价格弹窗这个
     */
    private void showSelectChangeProductPricePopWindow() {
        // Sets the net on the product before the temporary price popup opens, the same way
        // updateLockPopPrice and updateWeightPrice do, so the popup prices from the current
        // weight.
        StoreProductDTO mSelectStoreProduct = presenter.getSelectedProduct();
        if (mSelectStoreProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }

        /**
         * 强制写入净重
         */
        BigDecimal net = null;
        if (mSelectStoreProduct.getSaleUnit() != null) {
            net = createProductNet(mSelectStoreProduct);
        } else {
            XLog.i("所选商品" + mSelectStoreProduct.getName() + "(" + mSelectStoreProduct.getId() + ")售卖单位为空");
        }

        if (net != null && mSelectStoreProduct != null) {
            mSelectStoreProduct.setWeightGoodHasAdd(true);
            mSelectStoreProduct.setNet(net);
        }

        mSelectChangeProductPricePopWindow = new SelectChangeProductPricePopWindow(this, main, mSelectStoreProduct, productWeight - mSelectStoreProduct.getTare(), new SelectChangeProductPricePopWindow.PriceListener() {
            @Override
            public void printPriceLabel(StoreProductDTO product, BigDecimal originalTotal) {
                // A print with a net under 5 is treated as an empty pan and refused.
                if (mNet < 5) {
                    showMessage(R.string.scale_no_products);
                    return;
                }
                product.setOriginalTotal(originalTotal);

                try {
                    presenter.recognitionReport(product, new BigDecimal(mNet).divide(new BigDecimal("1000")));
                } catch (Exception e) {
                    XLog.i(e);
                    e.printStackTrace();
                }
                XLog.i("总价：%s, 原总价：%s", product.getTotalPrice(), product.getOriginalTotal());
                if (chineseToSpeech != null) {
                    chineseToSpeech.speech(product.getName().trim(), product.getTotalPrice());
                }

                if (secondScreen != null) {
                    secondScreen.showProduct(mSelectStoreProduct);
                }

                if (player != null) {
                    player.play(0);
                }

                etProductSearch.setText("");
                rlProductEmpty.setVisibility(View.VISIBLE);
                rlvProduct.setVisibility(View.GONE);

                tvPrice.setText(PriceUtil.formatSellPrice(product.getSellPrice()).toString());
                tvTotal.setText(product.getTotalPrice());
                tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format), WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(), product.getSaleUnit().getCaption()));

                presenter.printBarCode(product, false);
            }
        });

        mSelectChangeProductPricePopWindow.showWindow();
    }

    /**
     * Refreshes the selected product's net and the open pre-package window's price, and runs on
     * every stable reading. When a locked product's weight changed by 30 or more, the callback
     * sets isCanStablePrintWhilePrePackage. This method consumes that flag once, to print
     * automatically when stable net printing is on.
     */
    private void updateLockPopPrice() {
        StoreProductDTO storeProductDTO = presenter.getSelectedProduct();
        if (storeProductDTO != null) {
            BigDecimal net = null;
            if (storeProductDTO.getSaleUnit() != null) {
                net = createProductNet(storeProductDTO);
            } else {
                XLog.i("所选商品" + storeProductDTO.getName() + "(" + storeProductDTO.getId() + ")售卖单位为空");
            }
            if (net != null && storeProductDTO != null) {
                storeProductDTO.setWeightGoodHasAdd(true);
                storeProductDTO.setNet(net);
                if (mLockedProductWindow != null) {
                    mLockedProductWindow.resetPrice(storeProductDTO, mNet - storeProductDTO.getTare());
                }
            }

            boolean stableNetPrint = WMPOSApplication.getInstance().posProjectSetting.isStableNetPrint();
            if (stableNetPrint && isCanStablePrintWhilePrePackage) {
                isCanStablePrintWhilePrePackage = false;
                // Unit products are never printed automatically; weighed ones print through the
                // open pre-package window.
                if (storeProductDTO.getSaleUnit() != StoreProductDTO.SaleUnitEnum.UNIT) {
                    XLog.d("预包装稳重打印");
                    mLockedProductWindow.print();
                }
            }
        }
    }

    /**
     * 这个是按数量的
     */
    @SuppressLint("SetTextI18n")
    private void showSelectUnitProductPopWindow() {
        if (mNet <= 0) {
            showMessage(R.string.scale_no_products);
        }

        // Opens the quantity popup for unit products, passing isShowChangePrice so the popup can
        // also offer a price change.
        StoreProductDTO mSelectStoreProduct = presenter.getSelectedProduct();
        if (mSelectStoreProduct == null) {
            XLog.w("当前没有选择识别的商品");
            return;
        }
        mSelectUnitProductPopWindow = new SelectUnitProductPopWindow(this, main, mSelectStoreProduct, isShowChangePrice,
                new SelectUnitProductPopWindow.PriceListener() {
                    @Override
                    public void printPriceLabel(StoreProductDTO product, BigDecimal originalTotal) {
                        try {
                            BigDecimal net = null;
                            // Unit products report their net as it is. Weighed ones divide by 1000
                            // to three decimals, rounding down, so 1234 becomes 1.234.
                            if (product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
                                net = product.getNet();
                            } else {
                                net = product.getNet().divide(new BigDecimal(1000), 3, RoundingMode.FLOOR);
                            }
                            presenter.recognitionReport(product, net);
                        } catch (Exception e) {
                            XLog.i(e);
                            e.printStackTrace();
                        }

                        if (secondScreen != null) {
                            secondScreen.showProduct(mSelectStoreProduct);
                        }

                        etProductSearch.setText("");

                        // The popup is dismissed here only on a normal sale; during a price change
                        // it stays open. The print call's second argument is the opposite of
                        // isShowChangePrice, and a SelectProductPopWindow with the current net
                        // follows the print.
                        if (!isShowChangePrice) {
                            mSelectUnitProductPopWindow.dismissWindow();
                        }
                        rlProductEmpty.setVisibility(View.VISIBLE);
                        rlvProduct.setVisibility(View.GONE);
                        if (chineseToSpeech != null) {
                            chineseToSpeech.speech(product.getName().trim(), product.getTotalPrice());
                        }

                        tvPrice.setText(PriceUtil.formatSellPrice(product.getSellPrice()).toString());
                        tvTotal.setText(product.getTotalPrice());
                        tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format), WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(), product.getSaleUnit().getCaption()));
                        if (player != null) {
                            player.play(0);
                        }
                        product.setOriginalTotal(originalTotal);
                        presenter.printBarCode(product, !isShowChangePrice);
                        new SelectProductPopWindow(Weighing2Activity.this, main, product, mNet).showWindow();

                    }
                });
        mSelectUnitProductPopWindow.showWindow();
    }

    @Override
    public void setPresenter(Weighing2Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPrintRevenueData(ReportStatistics reportStatistics) {
        // Runs on the main thread when a ReportStatistics event is posted, and prints the day's
        // revenue on the ticket printer.
        TicketPrinterFactory.getPrinter().printTodayRevenueData(reportStatistics);
    }

    /**
     * The range label is shown for scale modes 12, 15 and 19 and hidden for any other mode.
     */
    void showScaleRange() {
        if (tvScaleRange == null) {
            return;
        }
        Integer scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
        if (scaleMode == 12 || scaleMode == 15 || scaleMode == 19) {
            tvScaleRange.setVisibility(View.VISIBLE);
        } else {
            tvScaleRange.setVisibility(View.INVISIBLE);
        }
    }

    public void initScaleAndPrinter() {
        showScaleRange();
        // Scale mode 13 together with printer mode 11 takes the USB permission path, where both
        // devices open only after the user grants access. Every other combination opens the scale
        // and the printer directly.
        if ((WMPOSApplication.getInstance().posProjectSetting.getScaleMode() == 13) && (WMPOSApplication.getInstance().posProjectSetting.getPrinterMode() == 11)) {
            usbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    XLog.d("onReceive->" + action);
                    if (ACTION_USB_PERMISSION.equals(action)) {
                        synchronized (this) {
                            // A grant for the device with product id 0x3201 opens the scale, and
                            // one for 0x0075 starts the printer; anything else only logs. After a
                            // device opens, permission is asked again 2 s later, so the remaining
                            // device gets its own request.
                            UsbDevice mUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            XLog.d("vid:" + mUsbDevice.getVendorId());
                            XLog.d("pid:" + mUsbDevice.getProductId());
                            if ((mUsbDevice.getVendorId() == 4530) && (mUsbDevice.getProductId() == 0x3201)
                                    && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                XLog.d("准备打开0x3201 device");
                                XLog.d("准备initScale");
                                isOpenScale = true;
                                WeighingScaleFactory.getScale().initScale(Weighing2Activity.this, weightListener);
                                XLog.d("initScale完成");
                                mainHandler.postDelayed(() -> doAskUsbPermission(), 2000);
                            } else if ((mUsbDevice.getVendorId() == 4530) && (mUsbDevice.getProductId() == 0x0075)
                                    && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                XLog.d("准备打开0x0075 device");
                                XLog.d("准备initPrinter");
                                isOpenPrinter = true;
                                presenter.initPrinter(Weighing2Activity.this);
                                XLog.d("initPrinter完成");
                                mainHandler.postDelayed(() -> doAskUsbPermission(), 2000);
                            } else {
                                XLog.d("授权被拒绝");
                            }
                        }
                    }
                }
            };
            // The permission receiver, the attach receiver and the barcode scanner listener are
            // all registered only on this path.
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            registerReceiver(usbReceiver, filter);
            registerUsbAttachedBroadcast();
            doAskUsbPermission();
        } else {
            WeighingScaleFactory.getScale().initScale(this, weightListener);
            XLog.d("是否显示副屏：" + WMPOSApplication.getInstance().posProjectSetting.isShowSecondScreen());
            presenter.initPrinter(this);
        }
    }

    /**
     * 注册USB插入接收器
     */
    private void registerUsbAttachedBroadcast() {
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbBroadcastReceiver = new USBBroadcastReceiver();
        // A newly attached USB device re-runs the permission walk.
        usbBroadcastReceiver.setAttachedListener(new USBBroadcastReceiver.OnUsbDeviceAttached() {
            @Override
            public void onRequestPermission() {
                doAskUsbPermission();
            }
        });
        registerReceiver(usbBroadcastReceiver, filter);
        // 扫码枪（ScanService）读到的条码按条码查询
        ScanService.setUSBDataListener(data -> runOnUiThread(() -> {
            etProductSearch.setText(data.trim());
            KeyBordEvent barcodeKey = new KeyBordEvent();
            // The scanned code is handled exactly like pressing key 171, so the same fast-click,
            // self-help and operation-state rules apply.
            barcodeKey.setKeyCode(171);
            keyBordClick(barcodeKey);
        }));
    }

    /**
     * USB请求授权流程
     */
    private void doAskUsbPermission() {
        // Walks the attached devices and skips any already opened. A scale without permission
        // triggers a request and ends the walk, and a printer without permission also ends it.
        // Only one request is made per walk, so the second device is asked for in the walk started
        // 2 s after the first one opens. Devices that already have permission are opened at once.
        XLog.d("doAskUsbPermission");
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                ACTION_USB_PERMISSION), 0);
        // 获取当前所有连接的USB设备
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = usbDeviceList.values().iterator();
        UsbDevice usbDevice;
        //判断需要打开的USB口 Scale 0x3201 打印机0x0075
        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            if ((usbDevice.getVendorId() == 4530) && (usbDevice.getProductId() == 0x3201)
                    && (WMPOSApplication.getInstance().posProjectSetting.getScaleMode() == 13)) {
                if (isOpenScale) {
                    continue;
                }
                if (!usbManager.hasPermission(usbDevice)) {
                    // 没有权限，弹对话框申请权限
                    XLog.d("准备申请0x3201");
                    hasPermissionScale = false;
                    usbManager.requestPermission(usbDevice, mPermissionIntent);
                    return;
                } else {
                    XLog.d("准备initScale");
                    hasPermissionScale = true;
                    isOpenScale = true;
                    WeighingScaleFactory.getScale().initScale(Weighing2Activity.this, weightListener);
                }
            } else if ((usbDevice.getVendorId() == 4530) && (usbDevice.getProductId() == 0x0075)
                    && (WMPOSApplication.getInstance().posProjectSetting.getPrinterMode() == 11)) {
                if (isOpenPrinter) {
                    continue;
                }
                if (!usbManager.hasPermission(usbDevice)) {
                    // 没有权限，弹对话框申请权限
                    XLog.d("准备申请0x0075");
                    hasPermissionPrinter = false;
                    usbManager.requestPermission(usbDevice, mPermissionIntent);
                    break;
                } else {
                    // 已经持有了权限，直接做操作
                    XLog.d("准备initPrinter");
                    hasPermissionPrinter = true;
                    isOpenPrinter = true;
                    presenter.initPrinter(Weighing2Activity.this);
                }
            }
        }
    }


    private void showSecond() {
        XLog.d("是否显示副屏：" + WMPOSApplication.getInstance().posProjectSetting.isShowSecondScreen());
        // With the second screen enabled and a presentation display present, a SecondScreen is
        // shown on it. A failure is printed and secondScreen may stay null, which the print paths
        // check before use.
        if (WMPOSApplication.getInstance().posProjectSetting.isShowSecondScreen()) {
            Display secondDisplay = DisPlayUtils.getInstance().getPresentationDisplays(this);
            if (secondDisplay != null) {
                try {
                    secondScreen = new SecondScreen(Weighing2Activity.this, secondDisplay);
                    secondScreen.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 当前重量是否超重
     */
    private boolean overWeight = false;

    /**
     * 当前重量是否超轻
     */
    private boolean underWeight = false;

    /**
     * Receives scale readings and posts all view work to the main thread. Its own isFirst, isZero
     * and toEarlier fields are separate from the activity's fields with the same names.
     */
    private WeightListener weightListener = new WeightListener() {

        private boolean isFirst = true;
        private boolean isZero = false;
        private boolean toEarlier = false;

        @Override
        public void weightWithMoreState(int net, int tare, int state) {
            // Maps the extended state to stability: 0 is stable, 1 overload, 2 underload, and any
            // other value unstable. Both flags are reset on every reading before one of them may
            // be set again.
            overWeight = false;
            underWeight = false;

            if (state == 0) {
                weightForMoreState(net, tare, true, state);
            } else if (state == 1) {
                overWeight = true;
                weightForMoreState(net, tare, false, state);
            } else if (state == 2) {
                underWeight = true;
                weightForMoreState(net, tare, false, state);
            } else {
                weightForMoreState(net, tare, false, state);
            }
        }

        @Override
        public void weight(int net, int tare, boolean isStable) {

            // mIsStable, mNet and mTare are written before posting, so other code sees the newest
            // reading. Zero means a stable reading with no weight and no tare, or a net that
            // exactly cancels the tare, such as net -200 with tare 200.
            mIsStable = isStable;
            mNet = net;
            mTare = tare;
            if (isStable) {
                if (net == 0 && tare == 0) {
                    isZero = true;
                } else if (Math.abs(net) == tare) {
                    isZero = true;
                } else {
                    isZero = false;
                }
            } else {
                isZero = false;
            }

            runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    setStableAndZeroVisible(isStable, isZero);
                    if (isStable) {
                        tvRealTimeWeight.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvRealTimeWeight.setTextColor(getResources().getColor(R.color.wm_yellow));
                    }
                    if (isZero) {
                        tvPrice.setText("0.00");
                        tvTotal.setText("0.00");
                        tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format),
                                WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(),
                                WMPOSApplication.getInstance().posProjectSetting.getSaleUnitText()));
                    }
                    // The displayed net subtracts the selected product's tare, so net 1250 with
                    // product tare 50 shows 1.200. The tare line adds the manual preset, the scale
                    // tare and the product tare.
                    int tare_cur;
                    if (presenter.getSelectedProduct() != null) {
                        tare_cur = presenter.getSelectedProduct().getTare();
                    } else {
                        tare_cur = 0;
                    }
                    tvRealTimeWeight.setText(BigDecimalUtils.forMate(new BigDecimal(net - tare_cur).divide(new BigDecimal("1000")), digits).toString());
                    tvTareWeight.setText(String.format(getString(R.string.current_tare),
                            BigDecimalUtils.forMate(new BigDecimal((tareWithUnableGetTare + tare + tare_cur)).divide(new BigDecimal("1000")), digits).toString()));

                    // Below 10 the pan counts as empty, which re-arms the early recognition and
                    // the first-stable-change skip.
                    if (net < 10) {
                        currentWeight = 0;
                        toEarlier = false;
                        isFirst = true;
                    }

                    /**
                     * 重量大于30且是第一次放上去时 提前识别
                     */
                    if (net > 30 && !toEarlier && !isProductWaitStableToPrint) {
                        // Early recognition runs once per placement as soon as the weight passes
                        // 30, even before it settles, unless a print is waiting for stability.
                        toEarlier = true;
                        recognition(3);
                    }

                    // Until a stable positive reading arrives, each positive reading reprices
                    // every listed product at the new net. isNotifyChanged is set at that stable
                    // reading and cleared whenever a new list is shown.
                    if (!isNotifyChanged && net > 0) {
                        List<StoreProductDTO> dataList = productWeightAdapter.getData();
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                StoreProductDTO lockGoodItem = dataList.get(i);
                                try {
                                    String totalPrice = setTotalPrice(net, lockGoodItem);
                                    lockGoodItem.setTotalPrice(totalPrice);
                                    productWeightAdapter.notifyItemChanged(i, totalPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    XLog.e("错误", e);
                                }
                            }
                        }
                        if (isStable) {
                            isNotifyChanged = true;
                        }
                    }

                    // Any unstable reading arms one more repricing. The next stable positive
                    // reading reprices the list, or runs recognition(1) when the list is empty.
                    if (!isStable) {
                        isReCalTotal = true;
                    }

                    /**
                     * 重量由不稳定变为稳定时重新计算总价
                     */
                    if (isStable && isReCalTotal && net > 0) {
                        isReCalTotal = false;
                        List<StoreProductDTO> dataList = productWeightAdapter.getData();
                        if (dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                StoreProductDTO lockGoodItem = dataList.get(i);
                                try {
                                    String totalPrice = setTotalPrice(net, lockGoodItem);
                                    lockGoodItem.setTotalPrice(totalPrice);
                                    productWeightAdapter.notifyItemChanged(i, totalPrice);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    XLog.e("错误", e);
                                }
                            }
                        } else {
                            recognition(1);
                        }
                    }

                    // update lock screen price
                    if (isStable) {
                        updateLockPopPrice();

                        // A stable weight that moved 30 or more from currentWeight becomes the new
                        // baseline. Example: 500 placed on an empty pan. The first stable 500 sets
                        // the baseline, and since isFirst is still true the early recognition
                        // stands and the rest of this run is skipped. Adding 100 later gives 600,
                        // a change of 100, and recognition runs again; smaller changes do nothing.
                        if (currentWeight != net) {
                            if (Math.abs(currentWeight - net) >= 30 && net > 0) {
                                currentWeight = net;

                                if (isShowChangePrice && mSelectChangeProductPricePopWindow != null) {
                                    mSelectChangeProductPricePopWindow.setWeight(net);
                                }

                                // A locked product keeps its selection. The new weight updates its
                                // price and arms one automatic stable print instead of
                                // re-recognising.
                                if (Weighing2Presenter.isLock) {
                                    productWeight = net;

                                    XLog.d("isCanStablePrintWhilePrePackage = true");
                                    isCanStablePrintWhilePrePackage = true;

                                    updateLockPopPrice();
                                } else {
                                    if (isFirst) {
                                        isFirst = false;
                                        // Returning ends the whole run, so productWeight and any
                                        // waiting print are left as they are for this reading.
                                        return;
                                    }
                                    recognition(3);
                                }
                            }
                        }
                        // A stable, empty pan with nothing locked clears the detection and the
                        // waiting print and resets the list. This does not happen while a
                        // temporary price change is in progress.
                        if (net < 5 && !Weighing2Presenter.isLock) {
                            if (isShowChangePrice) {
                                return;
                            }
                            presenter.clearLastDetectResult();
                            isProductWaitStableToPrint = false;
                            resetView();
                        }
                    }
                    productWeight = net;
                    /**
                     * 稳重后打印等待中的商品
                     */
                    if (isStable && isProductWaitStableToPrint && net > 0) {
                        // A product chosen while the weight was unstable is repriced at this
                        // stable net and passed to updateWeightPrice, which now takes its stable
                        // path.
                        isProductWaitStableToPrint = false;
                        try {
                            if (presenter.getSelectedProduct() != null) {
                                XLog.i("稳重后打印" + presenter.getSelectedProduct().getName());
                            }
                            String totalPrice = setTotalPrice(net, presenter.getSelectedProduct());
                            presenter.getSelectedProduct().setTotalPrice(totalPrice);
                            updateWeightPrice();

                        } catch (Exception e) {
                            XLog.e("错误", e);
                        }
                    }
                }
            });
        }
    };

    /**
     * Handles readings from weightWithMoreState the same way weightListener.weight does, except
     * that the state code decides stability. The status label shows overload, underload, steady or
     * nothing. It reads and writes the activity's own isFirst, isZero and toEarlier fields.
     */
    public void weightForMoreState(int net, int tare, boolean isStable, int state) {
        mIsStable = isStable;
        mNet = net;
        mTare = tare;
        if (isStable) {
            if (net == 0 && tare == 0) {
                isZero = true;
            } else if (Math.abs(net) == tare) {
                isZero = true;
            } else {
                isZero = false;
            }
        } else {
            isZero = false;
        }
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                setStableAndZeroVisible(isStable, isZero);

                // The state text is applied after setStableAndZeroVisible, so an overload or
                // underload label replaces the steady label and hides the zero mark.
                if (state == 1) {
                    tvStable.setText(getString(R.string.over_load));
                    tvStable.setTextColor(getResources().getColor(R.color.wm_yellow));
                    tvStable.setVisibility(View.VISIBLE);
                    tvZero.setVisibility(View.INVISIBLE);
                } else if (state == 2) {
                    tvStable.setText(getString(R.string.under_load));
                    tvStable.setTextColor(getResources().getColor(R.color.wm_yellow));
                    tvStable.setVisibility(View.VISIBLE);
                    tvZero.setVisibility(View.INVISIBLE);
                } else if (state == 0) {
                    tvStable.setText(R.string.steady);
                    tvStable.setVisibility(View.VISIBLE);
                } else {
                    tvStable.setText("");
                    tvStable.setVisibility(View.VISIBLE);
                    tvZero.setVisibility(View.INVISIBLE);
                }

                if (isStable) {
                    tvRealTimeWeight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvRealTimeWeight.setTextColor(getResources().getColor(R.color.wm_yellow));
                }
                if (isZero) {
                    tvPrice.setText("0.00");
                    tvTotal.setText("0.00");
                    tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format),
                            WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(),
                            WMPOSApplication.getInstance().posProjectSetting.getSaleUnitText()));
                }
                int tare_cur;
                if (presenter.getSelectedProduct() != null) {
                    tare_cur = presenter.getSelectedProduct().getTare();
                } else {
                    tare_cur = 0;
                }
                tvRealTimeWeight.setText(BigDecimalUtils.forMate(new BigDecimal(net - tare_cur).divide(new BigDecimal("1000")), digits).toString());
                tvTareWeight.setText(String.format(getString(R.string.current_tare),
                        BigDecimalUtils.forMate(new BigDecimal((tareWithUnableGetTare + tare + tare_cur)).divide(new BigDecimal("1000")), digits).toString()));

                if (net < 10) {
                    currentWeight = 0;
                    toEarlier = false;
                    isFirst = true;
                }

                /**
                 * 重量大于30且是第一次放上去时 提前识别
                 */
                if (net > 30 && !toEarlier && !isProductWaitStableToPrint) {
                    toEarlier = true;
                    recognition(3);
                }

                if (!isNotifyChanged && net > 0) {
                    List<StoreProductDTO> dataList = productWeightAdapter.getData();
                    if (dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            StoreProductDTO lockGoodItem = dataList.get(i);
                            try {
                                String totalPrice = setTotalPrice(net, lockGoodItem);
                                lockGoodItem.setTotalPrice(totalPrice);
                                productWeightAdapter.notifyItemChanged(i, totalPrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("错误", e);
                            }
                        }
                    }
                    if (isStable) {
                        isNotifyChanged = true;
                    }
                }

                if (!isStable) {
                    isReCalTotal = true;
                }

                /**
                 * 重量由不稳定变为稳定时重新计算总价
                 */
                if (isStable && isReCalTotal && net > 0) {
                    isReCalTotal = false;
                    List<StoreProductDTO> dataList = productWeightAdapter.getData();
                    if (dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            StoreProductDTO lockGoodItem = dataList.get(i);
                            try {
                                String totalPrice = setTotalPrice(net, lockGoodItem);
                                lockGoodItem.setTotalPrice(totalPrice);
                                productWeightAdapter.notifyItemChanged(i, totalPrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("错误", e);
                            }
                        }
                    } else {
                        recognition(1);
                    }
                }

                // update lock screen price
                if (isStable) {
                    updateLockPopPrice();
                    if (currentWeight != net) {
                        if (Math.abs(currentWeight - net) >= 30 && net > 0) {
                            currentWeight = net;

                            if (isShowChangePrice && mSelectChangeProductPricePopWindow != null) {
                                mSelectChangeProductPricePopWindow.setWeight(net);
                            }

                            if (Weighing2Presenter.isLock) {
                                productWeight = net;

                                XLog.d("isCanStablePrintWhilePrePackage = true");
                                isCanStablePrintWhilePrePackage = true;

                                updateLockPopPrice();
                            } else {
                                if (isFirst) {
                                    isFirst = false;
                                    return;
                                }
                                recognition(3);
                            }
                        }
                    }

                    if (net < 5 && !Weighing2Presenter.isLock) {
                        if (isShowChangePrice) {
                            return;
                        }
                        presenter.clearLastDetectResult();
                        isProductWaitStableToPrint = false;
                        resetView();
                    }
                }
                productWeight = net;
                /**
                 * 稳重后打印等待中的商品
                 */
                if (isStable && isProductWaitStableToPrint && net > 0) {
                    isProductWaitStableToPrint = false;

                    try {
                        if (presenter.getSelectedProduct() != null) {
                            XLog.i("稳重后打印" + presenter.getSelectedProduct().getName());
                        }
                        String totalPrice = setTotalPrice(net, presenter.getSelectedProduct());
                        presenter.getSelectedProduct().setTotalPrice(totalPrice);
                        updateWeightPrice();
                    } catch (Exception e) {
                        XLog.e("错误", e);
                    }
                }
            }
        });
    }

    /**
     * Clears the screen after the pan empties, but leaves a search result list untouched. When
     * currentWeight is under 30 and there is no search text, only the panels switch and the
     * adapter keeps its data. Otherwise the data is dropped too.
     */
    private void resetView() {
        Editable text = etProductSearch.getText();
        if (currentWeight < 30 && text.length() == 0) {
            if (isShowHistorySearch) {
                return;
            } else {
                etProductSearch.setText("");
                rlProductEmpty.setVisibility(View.VISIBLE);
                rlvProduct.setVisibility(View.GONE);
            }

        } else {
            if (isShowHistorySearch) {
                return;
            } else {
                productWeightAdapter.setNewData(null);
                rlProductEmpty.setVisibility(View.VISIBLE);
                rlvProduct.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for a null activity or for one that is finishing or destroyed; used before calling
     * Glide.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * Stops the CommandService service
     */
    private void stopCommandService() {
        // Stops CommandService through the application context.
        Context instance = WMPOSApplication.getInstance();
        instance.stopService(new Intent(instance, CommandService.class));
    }

    @Override
    protected void onDestroy() {
        // The USB receivers are unregistered only for the mode combination that registered them.
        // The attach receiver is removed only when the package manager reports receivers for the
        // attach action.
        if ((WMPOSApplication.getInstance().posProjectSetting.getScaleMode() == 13) && (WMPOSApplication.getInstance().posProjectSetting.getPrinterMode() == 11)) {
            unregisterReceiver(usbReceiver);
            Intent intent = new Intent();
            intent.setAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> usbDevice = packageManager.queryBroadcastReceivers(intent, 0);
            // 判断是否注册
            if (usbDevice != null && !usbDevice.isEmpty()) {
                System.out.println("unregister ACTION_USB_DEVICE_ATTACHED");
                unregisterReceiver(usbBroadcastReceiver);
            }
        }
        // The FTP service is stopped only for transfer agreement 3 and only if it was started. A
        // failure to stop it is logged.
        if (WMPOSApplication.getInstance().posProjectSetting.getTransmitAgreement() == 3) {
            if (ftpIntent != null) {
                try {
                    stopService(ftpIntent);
                } catch (Exception e) {
                    XLog.e(String.format("关闭服务失败:%s", e.toString()));
                }
            }
        }
        // Teardown runs in this order: events, dialogs, command service, second display, speech,
        // lock watcher, presenter, and finally scale and transfer.
        EventBus.getDefault().unregister(this);
        hideProgressDialog();
        stopCommandService();
        if (secondScreen != null && secondScreen.isShowing()) {
            secondScreen.dismiss();
        }
        secondScreen = null;
        chineseToSpeech.destroy();
        // The lock-screen check ends at its next pass once it is no longer the current thread.
        lockScreenThread = null;
        presenter.unsubscribe();
        closeScale();
        closeTransfer();
        super.onDestroy();
    }

    private void closeScale() {
        WeighingScaleFactory.getScale().close();
    }

    /**
     * 识别称盘上的商品
     *
     * @param count
     */
    private void recognition(int count) {
        // Passes no session or connection; the count goes to autoDetect as asyncCatchCount. Button
        // and key presses and the empty-list case pass 1, which shows a toast when nothing is
        // found. Weight-driven detection passes 3.
        recognition(null, null, count);
    }

    /**
     * Gate for recognition: false while a detection is running, so overlapping requests from
     * weight changes and key presses are dropped.
     */
    private boolean isCanDetect = true;

    /**
     * 识别称盘上的商品
     */
    private void recognition(String sessionId, Long connectionId, int asyncCatchCount) {
        // Recognition is skipped without an open camera, before feature data is ready, or while a
        // detection is in flight. isCanDetect stays false until the result or an error arrives.
        if (!isCameraOpened() || !isUpdateFeature || !isCanDetect) {
            return;
        }
        isCanDetect = false;
        etProductSearch.getText().clear();

        presenter.clearLastDetectResult();
        // A locked product keeps its selection, so pre-package printing can continue after the new
        // detection.
        if (!Weighing2Presenter.isLock) {
            presenter.clearSelectedProduct();
        }

        tvPrice.setText("0.00");
        tvTotal.setText("0.00");
        tvTitlePrice.setText(String.format(getString(R.string.product_price_unit_format),
                WMPOSApplication.getInstance().posProjectSetting.getCurrencyText(),
                WMPOSApplication.getInstance().posProjectSetting.getSaleUnitText()));

        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DetectProductResult detectProductResult = null;

                    // autoDetect runs on the pool thread. The result is stored in the presenter,
                    // saved as a record and shown on the UI thread.
                    detectProductResult = autoDetect(sessionId, asyncCatchCount);
                    final DetectProductResult lastDetectResult = detectProductResult;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            presenter.setLastDetectResult(lastDetectResult);
                            isCanDetect = true;
                            // 保存识别记录
                            saveDetectRecord(lastDetectResult);
                            // No candidates and an unsuccessful detection both clear the grid.
                            // With no candidates the toast appears only for count 1, while an
                            // unsuccessful detection always shows it.
                            if (presenter.getDetectProducts().size() == 0) {
                                if (asyncCatchCount == 1) {
                                    ToastShowUtils.showToastMsg(getString(R.string.current_no_data));
                                }
                                productWeightAdapter.setNewData(null);
                                if (rlProductEmpty.getVisibility() == View.GONE) {
                                    rlProductEmpty.setVisibility(View.VISIBLE);
                                }
                                if (rlvProduct.getVisibility() == View.VISIBLE) {
                                    rlvProduct.setVisibility(View.GONE);
                                }
                            } else if (presenter.isLastDetectSuccess()) {
                                showRecognitionProduct();
                            } else {
                                ToastShowUtils.showToastMsg(getString(R.string.current_no_data));
                                productWeightAdapter.setNewData(null);
                                if (rlProductEmpty.getVisibility() == View.GONE) {
                                    rlProductEmpty.setVisibility(View.VISIBLE);
                                }
                                if (rlvProduct.getVisibility() == View.VISIBLE) {
                                    rlvProduct.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // An error also re-enables detection, and its message is shown as an error
                    // toast.
                    isCanDetect = true;
                    XLog.e(e);
                    runOnUiThread(() -> {
                        if ("相机异常".equals(e.getMessage())) {
                            ToastShowUtils.showToastErrorMsg("相机异常");
                        } else {
                            ToastShowUtils.showToastErrorMsg(e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * 直接显示在页面列表上
     */
    private void showRecognitionProduct() {
        // Shows detection candidates with the first item tagged. A repeated product number keeps
        // only its first occurrence, so numbers 001, 002, 001 give the first 001 and 002. A list
        // no longer than the configured row count gets a grid exactly that wide; a longer one uses
        // the shared grid. The list then scrolls to the top.
        isShowHistorySearch = false;
        if (rlProductEmpty.getVisibility() == View.VISIBLE) {
            rlProductEmpty.setVisibility(View.GONE);
        }
        if (rlvProduct.getVisibility() == View.GONE) {
            rlvProduct.setVisibility(View.VISIBLE);
        }
        productWeightAdapter.setOneIsTag(true);
        isNotifyChanged = false;
        List<StoreProductDTO> storeProductDTOList = presenter.getDetectProducts();
        Map<String, Boolean> initSampleMap = new HashMap<>();
        List<StoreProductDTO> distinctList = storeProductDTOList.stream().
                filter(storeProductDTO -> (initSampleMap.putIfAbsent((storeProductDTO.getProductNumber()), Boolean.TRUE) == null))
                .collect(Collectors.toList());

        int rowNumber = WMPOSApplication.getInstance().posProjectSetting.getSingleLineProductsNumber();
        if (distinctList.size() <= rowNumber) {
            rlvProduct.setLayoutManager(new WrapContentGridLayoutManager(this, distinctList.size()));
        } else {
            rlvProduct.setLayoutManager(gridLayoutManager);
        }

        productWeightAdapter.replaceData(distinctList);
        rlvProduct.scrollToPosition(0);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tv_number_re_detect_2, R.id.tv_number_back, R.id.tv_search_clear,
            R.id.tv_temp_change_price, R.id.tv_permanent_price, R.id.tv_pre_package, R.id.tv_bulk_commodities, R.id.tv_discount,
            R.id.tv_search_setting, R.id.tv_lock_screen, R.id.cl_search_key_2, R.id.iv_keyboard_2, R.id.tv_search_edit_2})
    public void OnClick(View view) {
        // Handles the bound buttons. Each operation button toggles operateState: pressing the
        // active one returns to 0, and pressing another switches to it. setOperateButtonState then
        // repaints. Most actions are refused in self-help mode.
        switch (view.getId()) {
            case R.id.tv_discount:
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                if (!WMPOSApplication.getInstance().posProjectSetting.isDiscountEnable()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable_discount));
                    return;
                }

                // In discount state a second press cancels the discount, and setOperateButtonState
                // then resets mDiscount to 100 and reprices the list. Otherwise the discount popup
                // opens.
                if (operateState == 6) {
                    operateState = 0;
                    setOperateButtonState();
                } else {
                    showDiscountPopupWindow();
                }
                break;

            case R.id.tv_lock_screen:
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                // Manual locking needs locking enabled and a lock mode other than 1.
                if (WMPOSApplication.getInstance().posProjectSetting.isLockScreen() && WMPOSApplication.getInstance().posProjectSetting.getLockScreenMode() != 1) {
                    startActivity(new Intent(this, LockScreenActivity.class));
                }
                break;

            case R.id.cl_search_key_2:
            case R.id.iv_keyboard_2:
            case R.id.tv_search_edit_2: {

                // Expands the search area: the grid is re-anchored above the full search bar, and
                // both keyboards are shown.
                clSearch2.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) rlvProduct.getLayoutParams());
                layoutParams.bottomToTop = R.id.cl_search;
                rlvProduct.setLayoutParams(layoutParams);

                keyboardViewEnglish.setVisibility(View.VISIBLE);
                keyboardViewNumber.setVisibility(View.VISIBLE);
                clSearchSetting.setVisibility(View.VISIBLE);

                break;
            }

            case R.id.tv_number_re_detect_2: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                recognition(1);
                break;
            }

            case R.id.tv_permanent_price: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                // 是否允许改价
                if (!WMPOSApplication.getInstance().posProjectSetting.isChangePriceEnable()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable_permanent_price));
                    return;
                }

                if (this.operateState == 2) {
                    this.operateState = 0;
                } else {
                    this.operateState = 2;
                }
                setOperateButtonState();
                break;
            }
            case R.id.tv_pre_package: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                if (this.operateState == 3) {
                    this.operateState = 0;
                } else {
                    this.operateState = 3;
                }
                setOperateButtonState();
                break;
            }
            case R.id.tv_bulk_commodities: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                if (this.operateState == 4) {
                    this.operateState = 0;
                } else {
                    this.operateState = 4;
                }
                setOperateButtonState();
                break;
            }
            case R.id.tv_temp_change_price: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }

                // 是否允许改临时价格
                if (!WMPOSApplication.getInstance().posProjectSetting.isTempPriceEnable()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable_temp_price));
                    return;
                }
                if (this.operateState == 1) {
                    this.operateState = 0;
                } else {
                    this.operateState = 1;
                }
                setOperateButtonState();
                break;
            }

            // Clears the search text and the list and shows the empty panel.
            case R.id.tv_number_back:
            case R.id.tv_search_clear: {
                etProductSearch.getText().clear();
                if (rlProductEmpty.getVisibility() == View.GONE) {
                    rlProductEmpty.setVisibility(View.VISIBLE);
                }
                if (rlvProduct.getVisibility() == View.VISIBLE) {
                    rlvProduct.setVisibility(View.GONE);
                }
                productWeightAdapter.setNewData(null);
                break;
            }

            case R.id.tv_search_setting: {
                if (ClickUtils.isFastDoubleClick()) {
                    break;
                }

                // Settings open directly when allowed, otherwise only after the password popup
                // reports success.
                if (WMPOSApplication.getInstance().posProjectSetting.isEnterSettingPage()) {
                    jumpToSettingPage();
                } else {
                    new PasswordInputPopWindow(this, main, new PasswordInputPopWindow.OnPasswordInputListener() {
                        @Override
                        public void onSuccess() {
                            jumpToSettingPage();
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).showWindow();
                }
                break;
            }

            case R.id.tv_keyboard_tare: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                // After a tare press, scale modes 0 and 3 drop the manual preset, so it is no
                // longer added to the shown tare.
                WeighingScaleFactory.getScale().tare();
                Integer scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
                if (null != scaleMode && (scaleMode == 0 || scaleMode == 3)) {
                    tareWithUnableGetTare = 0;
                }
                break;
            }

            case R.id.tv_keyboard_zero: {
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                WeighingScaleFactory.getScale().zero();
                break;
            }
        }
    }

    /**
     * 跳转到设置页面
     */
    private void jumpToSettingPage() {
        // Opens settings with the clearest raw camera frame, passed in the bundle through a
        // BitmapBinder. Without a frame it warns about the camera and opens settings without a
        // picture.
        ScaleBitmap clearestScaleBitmap = getClearestScaleBitmap(1, false);
        if (clearestScaleBitmap == null) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.camera_not_open_please_check));
            startActivity(new Intent(this, SettingsActivity.class));
            return;
        }
        Bitmap bitmap = clearestScaleBitmap.getRaw();
        if (bitmap != null) {
            //Bitmap通过Binder内存传递
            BitmapBinder bitmapBinder = new BitmapBinder(bitmap);
            Intent intent = new Intent(Weighing2Activity.this, SettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBinder("bitmap", bitmapBinder);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 刷新列表所有数据
     */
    private void notifyListDataRefresh() {
        // Reprices every listed product at the current mNet, or at 1 for unit products, and
        // refreshes each row with the new total as payload. An item that fails is logged and
        // skipped.
        List<StoreProductDTO> dataList = productWeightAdapter.getData();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                StoreProductDTO lockGoodItem = dataList.get(i);
                try {
                    String totalPrice = setTotalPrice(lockGoodItem.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? 1 : mNet, lockGoodItem);
                    lockGoodItem.setTotalPrice(totalPrice);
                    productWeightAdapter.notifyItemChanged(i, totalPrice);
                } catch (Exception e) {
                    XLog.e(e.toString());
                }
            }
        }
    }

    /**
     * Any previous popup is dismissed first. The listener stores the chosen value, and anything
     * other than 100 enters state 6. When the discount mode is not 0, the value is the amount
     * taken off, so 20 becomes 80 percent to pay. isShowChangePrice is cleared before the popup
     * shows.
     */
    private void showDiscountPopupWindow() {
        if (mDiscountPopWindow != null) {
            mDiscountPopWindow.dismiss();
            mDiscountPopWindow = null;
        }
        mDiscountPopWindow = new DiscountPopWindow(this);
        mDiscountPopWindow.setListener(discount -> {
            mDiscount = discount;
            if (mDiscount != 100) {
                operateState = 6;

                if (WMPOSApplication.getInstance().posProjectSetting.getDiscountMode() == 0) {
                    mDiscount = discount;
                } else {
                    mDiscount = 100 - discount;
                }
            }
            setOperateButtonState();
        });
        isShowChangePrice = false;
        mDiscountPopWindow.showAtLocation(main, Gravity.CENTER, 0, 0);
    }

    /**
     * 0正常 1改临时价格 2改永久价格 3弹出预包装 4 散货商品 5 商品下架 6 整单打折
     */
    public void setOperateButtonState() {
        // Highlights the button for the current state when it is 1 to 4 and resets the others;
        // states 0, 5 and 6 highlight none of these four. The discount button and mDiscount are
        // then updated through setDiscountButton.
        if (this.operateState == 1) {
            tvTempChangePrice.setTextColor(Color.WHITE);
            tvTempChangePrice.setBackground(getDrawable(R.drawable.rect_5_orange_orange));
        } else {
            tvTempChangePrice.setTextColor(getColor(R.color.wm_orange));
            tvTempChangePrice.setBackground(getDrawable(R.drawable.bg_main_title_light));
        }
        if (this.operateState == 2) {
            tvPermanentPrice.setTextColor(Color.WHITE);
            tvPermanentPrice.setBackground(getDrawable(R.drawable.rect_5_orange_orange));
        } else {
            tvPermanentPrice.setTextColor(getColor(R.color.wm_orange));
            tvPermanentPrice.setBackground(getDrawable(R.drawable.bg_main_title_light));
        }
        if (this.operateState == 3) {
            tvPrePackage.setTextColor(Color.WHITE);
            tvPrePackage.setBackground(getDrawable(R.drawable.rect_5_orange_orange));
        } else {
            tvPrePackage.setTextColor(getColor(R.color.wm_orange));
            tvPrePackage.setBackground(getDrawable(R.drawable.bg_main_title_light));
        }
        if (this.operateState == 4) {
            tvBulkCommodities.setTextColor(Color.WHITE);
            tvBulkCommodities.setBackground(getDrawable(R.drawable.rect_5_orange_orange));
        } else {
            tvBulkCommodities.setTextColor(getColor(R.color.wm_orange));
            tvBulkCommodities.setBackground(getDrawable(R.drawable.bg_main_title_light));
        }
        setDiscountButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckAppVersionEvent event) {
        // Main-thread event that asks the presenter to check for a new app version.
        if (presenter != null) {
            presenter.checkAppVersion();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(VectorNotUploadEvent event) {
        presenter.queryAllNotUploadedPosVector();
    }

    @Override
    public void showMessage(int resId) {
        ToastShowUtils.showToastMsg(getString(resId));
    }


    @Override
    public void keyBordClick(KeyBordEvent mKeyBordEvent) {
        // Handles keys from both on-screen keyboards and the synthetic barcode key. Special codes
        // act on the scale, the operation state, the printer or settings. Any other key appends
        // its value to the search text and searches.
        Editable text = etProductSearch.getText();
        switch (mKeyBordEvent.getKeyCode()) {
            // 删除
            case 67: {
                // Delete removes the last character. A field emptied this way clears the list;
                // otherwise the shorter text is searched again.
                int length = text.length();
                if (length > 0) {
                    text.delete(length - 1, length);
                    if (text.length() == 0) {
                        if (rlProductEmpty.getVisibility() == View.GONE) {
                            rlProductEmpty.setVisibility(View.VISIBLE);
                        }
                        if (rlvProduct.getVisibility() == View.VISIBLE) {
                            rlvProduct.setVisibility(View.GONE);
                        }
                        productWeightAdapter.setNewData(null);
                        return;
                    }
                    presenter.searchProduct(text.toString());
                } else {
                    if (rlProductEmpty.getVisibility() == View.GONE) {
                        rlProductEmpty.setVisibility(View.VISIBLE);
                    }
                    if (rlvProduct.getVisibility() == View.VISIBLE) {
                        rlvProduct.setVisibility(View.GONE);
                    }
                    productWeightAdapter.setNewData(null);
                    return;
                }
                break;
            }

            // 重新识别
            case 27: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                recognition(1);
                break;
            }

            // 置零
            case 168: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                WeighingScaleFactory.getScale().zero();
                break;
            }

            // 商品下架
            case 169: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                // Key 169 toggles state 5, so the next product tapped is taken off the shelf.
                if (this.operateState == 5) {
                    this.operateState = 0;
                } else {
                    this.operateState = 5;
                }
                setOperateButtonState();
                break;
            }

            // 去皮
            case 170: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }
                // 屏幕模式 自助称重
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                WeighingScaleFactory.getScale().tare();
                Integer scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
                if (null != scaleMode && (scaleMode == 0 || scaleMode == 3)) {
                    tareWithUnableGetTare = 0;
                }
                break;
            }

            // 条码查询
            case 171: {
                if (ClickUtils.isFastDoubleClick2()) {
                    break;
                }

                // 屏幕模式 自助秤 弹窗提示
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }

                // The search text is looked up as a barcode. The product found is priced at the
                // current net and selected, then handled by operateState like a grid tap. Every
                // state except 6 returns to 0.
                StoreProductDTO p = presenter.searchProductWithBarcode(text.toString());
                if (p == null) {
                    ToastShowUtils.showToastMsg(getString(R.string.enter_correct_barcode));
                    return;
                }

                if (p == null) {
                    showErrorMessage(getString(R.string.products_info_null));
                    return;
                }
                if (StringUtils.isEmpty(p.getId())) {
                    showMessage(getString(R.string.products_id_null));
                    return;
                }
                if (p.getSaleUnit() == null) {
                    showMessage(getString(R.string.products_sale_unit_null));
                    return;
                }
                String totalPrice = setTotalPrice(mNet, p);
                p.setTotalPrice(totalPrice);
                presenter.selectDetectProduct(p);

                if (this.operateState == 0) {
                    updateWeightPrice();
                    // 操作结束后将操作状态置为正常状态
                    this.operateState = 0;
                } else if (this.operateState == 1) {
                    // 改临时价格
                    isShowChangePrice = true;
                    updateWeightPrice();
                    // 操作结束后将操作状态置为正常状态
                    this.operateState = 0;
                } else if (this.operateState == 2) {
                    // 跳弹价格修改窗口
                    permanentPrice(presenter.getSelectedProduct());
                    this.operateState = 0;
                } else if (this.operateState == 3) {
                    // 预包装
                    Weighing2Presenter.isLock = true;
                    showLockedPopWindow();
                    this.operateState = 0;
                } else if (this.operateState == 4) {
                    // 散货商品
                    showBulkCommodityPopWindow();
                    this.operateState = 0;
                } else if (this.operateState == 5) {
                    // 商品下架
                    offShelfProduct();
                    this.operateState = 0;
                } else if (this.operateState == 6) {
                    // 计算总价
                    setTotalPrice(mNet, p);
                    // In discount state the product is priced with the current discount and sold
                    // normally, and state 6 is kept.
                    updateWeightPrice();
                }
                setOperateButtonState();
                break;
            }

            /**
             * 走纸
             */
            case 223: {
                // Feeds paper on the ticket printer, except in self-help mode.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                TicketPrinterFactory.getPrinter().printLineFeed();
                break;
            }

            /**
             * 进入设置页面
             */
            case 176: {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (WMPOSApplication.getInstance().posProjectSetting.isEnterSettingPage()) {
                    jumpToSettingPage();
                } else {
                    new PasswordInputPopWindow(this, main, new PasswordInputPopWindow.OnPasswordInputListener() {
                        @Override
                        public void onSuccess() {
                            jumpToSettingPage();
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).showWindow();
                }
                break;
            }

            // Typing shows the grid and searches on every key, so the results follow the text as
            // it grows.
            default: {
                if (rlProductEmpty.getVisibility() == View.VISIBLE) {
                    rlProductEmpty.setVisibility(View.GONE);
                }
                if (rlvProduct.getVisibility() == View.GONE) {
                    rlvProduct.setVisibility(View.VISIBLE);
                }
                text.append(mKeyBordEvent.getKeyValue());
                presenter.searchProduct(text.toString());
                break;
            }
        }
    }

    @Override
    public void keyBoradLongClick(int keyCode) {
        // Long-press key 0 opens the preset tare input. The grams entered go to the scale's
        // digital tare, are remembered for scale modes 0 and 3, and are shown as the current tare;
        // 150 shows as 0.150.
        switch (keyCode) {
            // 长按去皮键输入预置皮重
            case 0:
                if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                    ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                    return;
                }
                DigitalTareInputPopWindow inputPopWindow = new DigitalTareInputPopWindow(this, main, gram -> {
                    digitalTare2(gram);
                    Integer scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
                    if (null != scaleMode && (scaleMode == 0 || scaleMode == 3)) {
                        tareWithUnableGetTare = gram;
                    }
                    tvTareWeight.setVisibility(View.VISIBLE);
                    Weighing2Presenter.isTare = true;
                    tvTareWeight.setText(String.format(getString(R.string.current_tare),
                            BigDecimalUtils.forMate(new BigDecimal(gram).divide(new BigDecimal("1000")), digits).toString()));
                });
                inputPopWindow.showWindow();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void tareZero() {
        // Toggles between taring and clearing the tare, using the presenter's isTare flag. For
        // scale modes 0 and 3 the tare label is set here: the current net when taring, 0.000 when
        // clearing.
        if (!Weighing2Presenter.isTare) { //去皮
            tvTareWeight.setVisibility(View.VISIBLE);
            Weighing2Presenter.isTare = true;
            WeighingScaleFactory.getScale().tare();
            int scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
            if (scaleMode == 0 || scaleMode == 3) {
                tvTareWeight.setText(String.format(getString(R.string.current_tare), BigDecimalUtils.forMate(new BigDecimal(mNet).divide(new BigDecimal("1000")), digits).toString()));
            }
        } else { //清除皮重
            tvTareWeight.setVisibility(View.GONE);
            Weighing2Presenter.isTare = false;
            WeighingScaleFactory.getScale().clearTare();
            int scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
            if (scaleMode == 0 || scaleMode == 3) {
                tvTareWeight.setText(String.format(getString(R.string.current_tare), "0.000"));
            }
        }
    }

    /**
     * Zeroes the scale and shows 0.000 straight away, without waiting for the next reading.
     */
    private void onWeightCleared() {
        WeighingScaleFactory.getScale().zero();
        tvRealTimeWeight.setText("0.000");
        tvRealTimeWeight.invalidate();
    }

    public void digitalTare2(int gram) {
        // The scale reports whether it supports a preset tare; false shows a message.
        if (!WeighingScaleFactory.getScale().digitalTare(gram)) {
            ToastShowUtils.showToastMsg(getString(R.string.not_support_preset_tare_weight));
        }
    }

    /**
     * Computes and stores the item's total, sell price and original total for a net weight, and
     * returns the total. Unit products use 1; others use the net minus the product tare, so 1250 -
     * 50 = 1200. A zero or negative result is stored as 0.00.
     */
    public String setTotalPrice(int currentNet, StoreProductDTO mAdapterData) {
        int net = mAdapterData.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? 1 : currentNet - mAdapterData.getTare();
        if (mDiscount < 100) {
            // With a discount, the undiscounted price is saved to originalPrice only on the first
            // discounted pass, while the item's own discount is still 100. Later passes therefore
            // keep pricing from the true original. The shown sell price is derived back from the
            // discounted total. When that total is 0, it is the original price times the rate, so
            // 10.00 at 80 becomes 8.00.
            if (mAdapterData.getDiscount() == 100) {
                mAdapterData.setOriginalPrice(mAdapterData.getSellPrice());
            }
            mAdapterData.setDiscount(mDiscount);
            String calculateSellPrice =
                    PriceUtil.calculateTotalPrice(mAdapterData.getOriginalPrice(), new BigDecimal(net), mAdapterData.getSaleUnit(), mDiscount);
            if (new BigDecimal(calculateSellPrice).compareTo(BigDecimal.ZERO) <= 0) {
                mAdapterData.setTotalPrice("0.00");
            } else {
                mAdapterData.setTotalPrice(calculateSellPrice);
            }

            String calculateOriginalPrice =
                    PriceUtil.calculateTotalPrice(mAdapterData.getOriginalPrice(), new BigDecimal(net), mAdapterData.getSaleUnit());
            if (new BigDecimal(calculateOriginalPrice).compareTo(BigDecimal.ZERO) <= 0) {
                mAdapterData.setOriginalTotal(new BigDecimal("0.00"));
            } else {
                mAdapterData.setOriginalTotal(new BigDecimal(calculateOriginalPrice));
            }

            if (new BigDecimal(mAdapterData.getTotalPrice()).compareTo(BigDecimal.ZERO) > 0) {
                BigDecimal calculateUnitPrice = PriceUtil.calculateUnitPrice(new BigDecimal(mAdapterData.getTotalPrice()), new BigDecimal(net), mAdapterData.getSaleUnit());
                mAdapterData.setSellPrice(new BigDecimal(calculateUnitPrice.toString()));
            } else {
                mAdapterData.setSellPrice(mAdapterData.getOriginalPrice().multiply(new BigDecimal(mDiscount).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP));
            }
        } else {
            // Without a discount, the sell price is restored from originalPrice, which is filled
            // from the sell price when missing. The total uses that price, and the original total
            // then equals the total.
            mAdapterData.setDiscount(100);
            String calculateTotalPrice = null;
            if (mAdapterData.getOriginalPrice() == null) {
                mAdapterData.setOriginalPrice(mAdapterData.getSellPrice());
            }
            if (!mAdapterData.getOriginalPrice().equals(BigDecimal.ZERO)) {
                mAdapterData.setSellPrice(mAdapterData.getOriginalPrice());
            }
            calculateTotalPrice = PriceUtil.calculateTotalPrice(mAdapterData.getSellPrice(), new BigDecimal(net), mAdapterData.getSaleUnit());
            if (new BigDecimal(calculateTotalPrice).compareTo(BigDecimal.ZERO) <= 0) {
                mAdapterData.setTotalPrice("0.00");
            } else {
                mAdapterData.setTotalPrice(calculateTotalPrice);
            }

            // 无折扣时原总价即总价
            mAdapterData.setOriginalTotal(new BigDecimal(mAdapterData.getTotalPrice()));

        }
        return mAdapterData.getTotalPrice();
    }

    @Override
    public void onBackPressed() {
        // Exiting asks for confirmation first. Confirming finishes the activity and ends the
        // process with System.exit(0).
        MyDialogUtils.showTipDialog(this, getString(R.string.tips_sweet), getString(R.string.exit_progrm),
                new MyDialogUtils.TipConfirmListener() {
                    @Override
                    public void confirm() {
                        finish();
                        System.exit(0);
                    }
                });
    }

    @OnClick(R.id.tv_english_number_switch)
    public void switchKeyboardForPortrait(View view) {
        // Portrait only: alternates between the English and the number keyboard and updates the
        // search hint. The switch label names the keyboard that the next press will show.
        if (PosProjectSetting.ScreenMode.LANDSCAPE_MODE == WMPOSApplication.getInstance().posProjectSetting.getScreenMode()) {
            return;
        }

        // 竖屏 切换键盘
        TextView tvKeyboardTare = findViewById(R.id.tv_keyboard_tare);
        TextView tvKeyboardZero = findViewById(R.id.tv_keyboard_zero);
        String switchText;
        if (!isShowNumber) {
            // 显示英文键盘
            isShowNumber = true;
            keyboardViewEnglish.setVisibility(View.VISIBLE);
            keyboardViewNumber.setVisibility(View.GONE);
            switchText = "123";
            etProductSearch.setHint(getString(R.string.please_input_product_name_initial));
        } else {
            // 显示数字键盘
            isShowNumber = false;
            keyboardViewEnglish.setVisibility(View.GONE);
            keyboardViewNumber.setVisibility(View.VISIBLE);
            switchText = getString(R.string.abc);
            etProductSearch.setHint(getString(R.string.please_input_product_code));
        }
        ((TextView) findViewById(R.id.tv_english_number_switch)).setText(switchText);
    }

    @Override
    public boolean onLongClick(View view) {
        // The portrait tare key's long press opens the same preset tare input as long-press key 0.
        if (view.getId() == R.id.tv_keyboard_tare) {
            if (WMPOSApplication.getInstance().posProjectSetting.isSelfHelpMode()) {
                ToastShowUtils.showToastMsg(getResources().getString(R.string.permission_disable));
                return false;
            }
            DigitalTareInputPopWindow inputPopWindow = new DigitalTareInputPopWindow(this, main, gram -> {
                digitalTare2(gram);
                Integer scaleMode = WMPOSApplication.getInstance().posProjectSetting.getScaleMode();
                if (null != scaleMode && (scaleMode == 0 || scaleMode == 3)) {
                    tareWithUnableGetTare = gram;
                }
                tvTareWeight.setVisibility(View.VISIBLE);
                Weighing2Presenter.isTare = true;
                tvTareWeight.setText(String.format(getString(R.string.current_tare),
                        BigDecimalUtils.forMate(new BigDecimal(gram).divide(new BigDecimal("1000")), digits).toString()));
            });
            inputPopWindow.showWindow();
        }
        return false;
    }

    private void initLogo() {}

}
