/*
 * Drives a settings screen that shows a grid of data-maintenance tiles and runs the action tied to
 * the tapped tile. Actions include downloading, importing, exporting or clearing learned features,
 * seeding or clearing product data, matching product images, and showing recognition and revenue
 * statistics. Tiles carry numeric ids, and onItemClick switches on the id stored in the tapped
 * entry of functions, so the grid order never decides which action runs. Many long actions share
 * the application-wide isWorkingBackground flag: they refuse to start while it is set, set it
 * before the work begins, and clear it when the work ends, whether on a pool thread, in a network
 * callback or in a finally block. Work on pool threads reports back through mainHandler, which
 * posts toasts, Glide memory clearing and the app restart onto the main thread.
 */
package com.minevo.wmpos.module.setting;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.ai.AiEngineFactory;
import com.minevo.wmpos.base.BaseSettingFragment;
import com.minevo.wmpos.dao.DaoMaster;
import com.minevo.wmpos.dao.DaoSession;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PreLearning;
import com.minevo.wmpos.dao.po.PreProduct;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ProductModelRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.record.DetectRecordManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.RequestProductMatch;
import com.minevo.wmpos.data.remote.bean.ResponseProductMatch;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.databinding.FragmentDataSettingBinding;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.DetectRecord;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.PageResultStoreProductDTO;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.module.setting.adapter.DataSystemFunctionsAdapter;
import com.minevo.wmpos.module.setting.bean.DataSystemFunction;
import com.minevo.wmpos.module.setting.impl.IDataSystemFunctions;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.GetKeyWordsUtils;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.TextUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.utils.Utils;
import com.minevo.wmpos.view.popwindow.DownloadFeatureBySnPopWindow;
import com.minevo.wmpos.view.popwindow.LemengConfigPopWindow;
import com.minevo.wmpos.view.popwindow.RemoteAssistancePopWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

/**
 * Also implements IDataSystemFunctions, whose overridden methods are action handlers; the switch
 * in onItemClick calls each of them.
 */
public class DataSettingFragment extends BaseSettingFragment implements BaseQuickAdapter.OnItemClickListener, IDataSystemFunctions {
    /**
     * Created in getRootView; initView and initData reach the grid through it, so both rely on
     * getRootView having run first.
     */
    private FragmentDataSettingBinding viewBinding;
    private DataSystemFunctionsAdapter adapter;

    /**
     * Built in initData and handed to the adapter; onItemClick indexes it by position, so it must
     * stay the same list, in the same order, that the adapter shows.
     */
    private List<DataSystemFunction> functions;
    /**
     * Taken from the application in initView; the weighed branch of initialProduct reads its sale
     * unit and price formatting, so initView must have run before that import.
     */
    private PosProjectSetting posProjectSetting;

    //操作锁--学习数据
    private final Object mSyncPreStudyLock = new Object();

    /**
     * Number of trailing characters initialProduct keeps from a preset barcode; for example the
     * 13-character code "1234567890123" keeps "7890123", while a shorter or empty code falls back
     * to the product number.
     */
    private static final int BarCodeLength = 7;

    //remote assistance
    private RemoteAssistancePopWindow remoteAssistancePopWindow;

    //下载特征模板
    private DownloadFeatureBySnPopWindow downloadFeatureBySnPopWindow;

    /**
     * Bound to the main looper so pool threads can post toasts, Glide memory clearing and the
     * application restart onto the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View getRootView() {
        viewBinding = FragmentDataSettingBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();// 获取当前分辨率
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // 判断是横屏还是竖屏
        int spanCount = 6;
        // Columns: 3 in portrait; otherwise 5 when the screen is at most 1280 pixels wide and 6
        // above that. For example a 1280-wide landscape screen gets 5 columns and a 1920-wide one
        // gets 6.
        PosProjectSetting.ScreenMode screenMode = getScreenMode();
        if (screenMode == PosProjectSetting.ScreenMode.PORTRAIT_MODE) {
            spanCount = 3;
        } else if (screenWidth <= 1280) {
            spanCount = 5;
        }

        viewBinding.rvFunctions.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        posProjectSetting = WMPOSApplication.getInstance().posProjectSetting;
    }

    @Override
    protected void initData() {
        // Ids are fixed per action; they need not be contiguous or equal to the tile's position,
        // since only the id is used to pick the action.
        functions = new ArrayList<>();
        functions.add(new DataSystemFunction(0, getString(R.string.download_cloud_learning_data), R.mipmap.icon_download_learning_data));
        functions.add(new DataSystemFunction(1, getString(R.string.delete_learning_data), R.mipmap.icon_clean_learning_data));
        functions.add(new DataSystemFunction(2, getString(R.string.Export_learning_data), R.mipmap.icon_export_learning_data));
        functions.add(new DataSystemFunction(3, getString(R.string.Import_learning_data), R.mipmap.icon_import_learning_data));
        functions.add(new DataSystemFunction(4, getString(R.string.delete_product_data), R.mipmap.icon_clean_product_information));
        functions.add(new DataSystemFunction(5, getString(R.string.Automatic_mapping), R.mipmap.icon_auto_match_numbnail));

        functions.add(new DataSystemFunction(7, getString(R.string.recognition_rate), R.mipmap.icon_data_statistics));
        functions.add(new DataSystemFunction(8, getString(R.string.reset_statistics), R.mipmap.icon_reset_statistics));

        functions.add(new DataSystemFunction(9, getString(R.string.initial_product), R.mipmap.icon_import_preset_product));

        functions.add(new DataSystemFunction(10, getString(R.string.Download_cloud_price_tag), R.mipmap.icon_download_price_tag_from_backstage));

        functions.add(new DataSystemFunction(11, getString(R.string.title_remote_assisstant), R.mipmap.icon_remote_assistance));
        functions.add(new DataSystemFunction(12, getString(R.string.local_auto_match_picture), R.mipmap.icon_local_auto_match_pic));

        //营收数据统计功能
        functions.add(new DataSystemFunction(13, getString(R.string.revenue_data), R.drawable.icon_today_revenue_data));
        functions.add(new DataSystemFunction(14, getString(R.string.export_revenue_data), R.drawable.icon_history_revenue_data));

        if (WMPOSApplication.getInstance().posProjectSetting.isLemengDataUpload()) { //如果支持乐萌功能，在数据设置界面展示乐萌平台账号配置项
            // Added last, so this conditional tile never shifts the position of any other tile.
            functions.add(new DataSystemFunction(15, getString(R.string.title_lemeng_config), R.drawable.icon_config_lemeng_account));
        }

        adapter = new DataSystemFunctionsAdapter();
        adapter.setNewData(functions);
        viewBinding.rvFunctions.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Uses the adapter that initData creates, so initData must run before this.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picks the action by the id stored in the tapped entry rather than by position, so a
        // conditional tile can be appended without changing how the other tiles map.
        int id = functions.get(position).getId();
        switch (id) {
            case 0://下载学习数据
                downloadLearningData();
                break;
            case 1://清空学习数据
                deleteLearningData();
                break;
            case 2://导出本地学习数据
                exportLearningData();
                break;
            case 3://导入本地学习数据
                importLearningData();
                break;
            case 4://清空商品数据
                deleteProductData();
                break;
            case 5://自动配图
                autoMatchThumbnail();
                break;
            case 6://下载云端预览图
                downloadCloudThumbnail();
                break;
            case 7://识别率统计
                showDetectRateStatistic();
                break;
            case 8://重置统计
                resetStatistics();
                break;
            case 9://初始化商品
                initialProduct();
                break;
            case 10://下载后台"电子价签模板"
                downloadBackStagePriceTag();
                break;
            case 11://远程协助
                showRemoteAssistancePopWindow();
                break;
            case 12://本地包配图
                localAutoMatchPicture();
                break;

            case 13:
                revenueDataStatistic(); //营收数据统计
                break;
            case 14:
                historyRevenueData(); //历史营收数据
                break;
            case 15:
                configLemeng(); //配置乐萌平台账户
                break;
            default:
                break;
        }
    }

    /**
     * 配置乐萌平台账户
     */
    private void configLemeng() {
        // A new window anchored to the fragment's root view is created on every tap.
        new LemengConfigPopWindow(getActivity(), getView()).showWindow();
    }

    /**
     * 营收数据统计
     */
    private void revenueDataStatistic() {
        //获取当前日期，计算今天销售数据、本月和年累计销售数据，并在弹窗上显示
        String today = DateUtil.getTodayDate();
        ReportStatistics totalStatistics;

        // Today's row comes from queryToday; the month and year figures are summed from range
        // queries that end today.
        ReportStatistics todayData = ReportStatisticsRepository.getInstance().queryToday();
        // Splits today's date on '-', so dateSplit[0] is the year and dateSplit[1] the month; with
        // today as Y-M-D the month range starts at Y-M-01 and the year range at Y-01-01.
        String[] dateSplit = today.split("-");

        //本月数据
        String minDate = String.format("%s-%s-01", dateSplit[0], dateSplit[1]);
        List<ReportStatistics> currentMonthDesc = ReportStatisticsRepository.getInstance().queryByDate(minDate, today);
        totalStatistics = calcTotalRevenueData(currentMonthDesc);
        // Labels the month total with the month part only; the year total gets no date set.
        totalStatistics.setCreateDate(dateSplit[1]);

        //今年数据
        String minYearDate = String.format("%s-01-01", dateSplit[0]);
        // Reusing the variable is possible because calcTotalRevenueData has already cleared the
        // month list it was given.
        currentMonthDesc = ReportStatisticsRepository.getInstance().queryByDate(minYearDate, today);
        ReportStatistics totalYearData = calcTotalRevenueData(currentMonthDesc);

        //展示数据
        List<ReportStatistics> list = new ArrayList<>();
        // The dialog receives three rows in this order: today, the month total, the year total.
        list.add(todayData);
        list.add(totalStatistics);
        list.add(totalYearData);


        // The confirm callback posts today's ReportStatistics object on the default EventBus,
        // where any subscriber to that type receives it.
        MyDialogUtils.showRevenueDataDialog(getActivity(), list, () -> {
            // 发送每日日结小票数据
            EventBus.getDefault().post(todayData);

        });
    }

    /**
     * 历史营收数据
     */
    private void historyRevenueData() {
        // Only asks for confirmation; once confirmed, exportOneWeekRevenueData runs on the calling
        // thread.
        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.whether_export_one_week_data), this::exportOneWeekRevenueData);
    }

    /**
     * 导出一周的报表数据
     */
    private void exportOneWeekRevenueData() {
        // Queries one stored row per date that DateUtil returns, and the file keeps that order.
        List<String> recentSevenDaysDate = DateUtil.getRecentSevenDaysDate();
        List<ReportStatistics> statisticsList = new ArrayList<>();
        for (String day : recentSevenDaysDate) {
            statisticsList.add(ReportStatisticsRepository.getInstance().queryByDate(day));
        }
        FileOutputStream fos = null;
        try {
            // The name fills the template with the first and last of the seven dates, dashes
            // turned into dots, so a range from Y-M-D to Y-M-D appears as Y.M.D and Y.M.D.
            String fileName = String.format(getString(R.string.sales_statistics_txt), recentSevenDaysDate.get(0).replace("-", "."), recentSevenDaysDate.get(recentSevenDaysDate.size() - 1).replace("-", "."));
            //文件路径
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileName;
            File file = new File(filePath);

            // An earlier export for the same range is replaced rather than appended to.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);

            // Each day writes four CRLF-ended lines: its date, the weighed count converted from
            // grams to kilograms with its amount, the piece count with its amount, and a blank
            // separator.
            for (ReportStatistics reportStatistics : statisticsList) {
                fos.write((reportStatistics.getCreateDate() + "\r\n").getBytes());
                fos.write(String.format(getString(R.string.sales_statistics_txt_line_1), PriceUtil.formatUnitGToKg(reportStatistics.getKgCount()), reportStatistics.getKgTotalAmount(), "\r\n").getBytes());
                fos.write(String.format(getString(R.string.sales_statistics_txt_line_2), reportStatistics.getPcsCount(), reportStatistics.getPcsTotalAmount(), "\r\n").getBytes());
                fos.write("\r\n".getBytes());
            }
            ToastShowUtils.showToastMsg(getString(R.string.export_revenue_data_success));

        } catch (Exception e) {
            // Any failure, a file error included, is logged and shown in a toast with the
            // exception text; the stream is still closed in finally, and an error while closing is
            // ignored.
            XLog.e(e.toString());
            ToastShowUtils.showToastMsg(getString(R.string.export_revenue_data_fail) + ", " + e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * 累计营收数据
     *
     * @param currentMonthDesc 需要累计的数据，计算后会被清空
     */
    private ReportStatistics calcTotalRevenueData(List<ReportStatistics> currentMonthDesc) {
        // Starts from a fresh ReportStatistics and adds the four counters of every row into it, so
        // an empty list yields the object's default values. Example: rows with pcsCount 3 and 5
        // give a total pcsCount of 8.
        ReportStatistics totalStatistics = new ReportStatistics();

        //计算累计金额
        for (ReportStatistics reportStatistics : currentMonthDesc) {
            totalStatistics.setPcsCount(totalStatistics.getPcsCount() + reportStatistics.getPcsCount());
            totalStatistics.setPcsTotalAmount(totalStatistics.getPcsTotalAmount() + reportStatistics.getPcsTotalAmount());
            totalStatistics.setKgCount(totalStatistics.getKgCount() + reportStatistics.getKgCount());
            totalStatistics.setKgTotalAmount(totalStatistics.getKgTotalAmount() + reportStatistics.getKgTotalAmount());
        }
        currentMonthDesc.clear();
        return totalStatistics;
    }

    private void localAutoMatchPicture() {
        // Checked before the dialog so a busy app shows a toast instead of asking;
        // autoMatchWithLocal checks again, since the flag can change while the dialog is open.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.wait_background_other_work));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.weather_start_local_auto_match_picture), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                autoMatchWithLocal();
            }
        });
    }

    /**
     * 本地包配图
     */
    private void autoMatchWithLocal() {
        // This second check happens at confirm time; here a busy app is only logged, with no
        // toast.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            XLog.i("后台正在处理耗时业务，不导入数据");
            return;
        }

        // Set on the calling thread before the job is queued, so no other guarded action can start
        // in between; the job's finally block clears it on every path.
        WMPOSApplication.getInstance().isWorkingBackground = true;
        //本地图片目录结构:  /wmLocalPic/pic.jpg(png,jpeg)
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //当前无商品数据
                    List<PProduct> currentLocalProduct = ProductRepository.getInstance().queryAllProductOnSale();
                    // With no on-sale products nothing could be matched, so only a toast is
                    // posted.
                    if (CollectionUtils.isEmpty(currentLocalProduct)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.local_product_not_exist));
                            }
                        });
                    } else {
                        String localPicFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wmLocalPic";
                        File file = new File(localPicFile);
                        // Creating a missing folder lets listFiles return an empty array, which
                        // leads to the no-pictures toast.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File[] listFiles = file.listFiles();

                        // listFiles returns null when the path is not a readable directory; that
                        // case is handled the same way as an empty folder.
                        if (listFiles == null || listFiles.length == 0) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.local_auto_match_picture_pic_not_exist));
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.back_local_auto_match_picture));
                                }
                            });
                            // Before any matching, every stored local image link is cleared, so a
                            // product whose file has left the folder loses its old link.
                            XLog.i("开始执行本地配图");

                            //清空本地图片链接
                            ProductRepository.getInstance().deleteAllLocalImageUrl();

                            //文件完整名称
                            String fileName = null;
                            String productNumber = null;
                            int fail = 0;
                            // Each file ends as either a success or a failure, which is why the
                            // success count is the file count minus fail.
                            for (File pic : listFiles) {
                                fileName = pic.getName();
                                // A file name without an extension counts as a failure.
                                if (fileName.lastIndexOf('.') < 0) {
                                    ++fail;
                                    continue;
                                }
                                //取文件前缀名称作为商品号
                                if (WMPOSApplication.getInstance().posProjectSetting.getTransmitAgreement() != 3) {
                                    // The product number is the part of the name before the last '.'.
                                    productNumber = fileName.substring(0, fileName.lastIndexOf('.')).replaceFirst("^0+(?!$)", "");
                                } else {
                                    // Under transmit agreement 3 the name before the extension is
                                    // used as is. Otherwise leading zeros are removed but one zero
                                    // is kept for an all-zero name: "000123.jpg" gives "123" and
                                    // "000.png" gives "0".
                                    productNumber = fileName.substring(0, fileName.lastIndexOf('.'));
                                }
                                // Links are stored as file: URIs to the absolute path; a return of
                                // -1 from updateProductImageUrl counts as a failure.
                                if (-1 == ProductRepository.getInstance().updateProductImageUrl(productNumber, "file:" + pic.getAbsolutePath(), true)) {
                                    ++fail;
                                }
                            }

                            // Example: 10 files, 2 of them without an extension and 1 update
                            // returning -1, give 7 successes and 3 failures.
                            int finalSuccess = listFiles.length - fail;
                            XLog.i(String.format(WMPOSApplication.getInstance().getString(R.string.local_auto_match_picture_end), finalSuccess, fail));
                            // Glide's disk cache is cleared here on the pool thread and its memory
                            // cache in the posted runnable, matching Glide's rule that the first
                            // runs off and the second on the main thread; this keeps cached copies
                            // from hiding the new local pictures.
                            GlideApp.get(WMPOSApplication.getInstance()).clearDiskCache();
                            int finalFail = fail;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    GlideApp.get(WMPOSApplication.getInstance()).clearMemory();
                                    ToastShowUtils.showToastMsg(String.format(WMPOSApplication.getInstance().getString(R.string.local_auto_match_picture_end), finalSuccess, finalFail));
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    // Errors are only logged; no toast reports them, and finally still clears the
                    // flag.
                    XLog.e("本地配图异常：" + e.toString());
                } finally {
                    WMPOSApplication.getInstance().isWorkingBackground = false;
                }
            }
        });
    }

    /**
     * 重置统计
     */
    private void resetStatistics() {
        // After confirmation the stored detection record is replaced by a new DetectRecord built
        // from three zeros and true; showDetectRateStatistic reads that record.
        MyDialogUtils.showTipDialog(getActivity(), getString(R.string.tips), getString(R.string.tip_confirm_reset_statistics), () -> {
            // 重置识别数量
            DetectRecordManager.getInstance().saveRecord(new DetectRecord(0, 0, 0, true));
        });
    }

    /**
     * 显示远程协助弹窗
     */
    private void showRemoteAssistancePopWindow() {
        // Dismisses and drops any window still showing, so this fragment keeps at most one
        // remote-assistance window open.
        if (remoteAssistancePopWindow != null) {
            remoteAssistancePopWindow.dismiss();
            remoteAssistancePopWindow = null;
        }
        remoteAssistancePopWindow = new RemoteAssistancePopWindow(requireActivity());
        // Shown as a drop-down from the fragment's root view, centered, with no offset.
        remoteAssistancePopWindow.showAsDropDown(getView(), Gravity.CENTER, 0, 0);

    }

    /**
     * 从后台下载"电子价签模板"
     */
    private void downloadBackStagePriceTag() {
        // This guard only checks; the flag is set later, at confirm.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.wait_background_other_work));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        MyDialogUtils.showTipDialog(getActivity(), getString(R.string.tips), getString(R.string.download_price_tag_from_backstage), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                // Set at confirm; each callback path below clears it again: onError, an
                // unsuccessful wrapper, and both the empty and the non-empty list branches.
                WMPOSApplication.getInstance().isWorkingBackground = true;

                XLog.d("下载多价签模板");
                // Templates are requested for the POS id stored in preferences.
                String posId = PreferencesManager.getInstance().getPostId();
                // ServerResponseFunction and HttpResponseFunc shape the result and its errors for
                // RxSubscriber, whose onError receives failures as ApiException; applySchedulers
                // sets the threads for the request and the callbacks.
                ApiService.getInstance().queryTagTemplateListByPosId(posId).map(new ServerResponseFunction<>()).onErrorResumeNext(new HttpResponseFunc()).compose(SwitchSchedulers.applySchedulers()).subscribe(new RxSubscriber<WrapperResponseEntity<List<PriceTagTemplateDTO>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        XLog.i(ex.message);
                        WMPOSApplication.getInstance().isWorkingBackground = false;
                    }

                    @Override
                    public void onNext(WrapperResponseEntity<List<PriceTagTemplateDTO>> wrapper) {
                        super.onNext(wrapper);

                        //如果查询失败
                        if (!wrapper.isSuccessful()) {
                            WMPOSApplication.getInstance().isWorkingBackground = false;
                            return;
                        }
                        List<PriceTagTemplateDTO> list = wrapper.getData();
                        // A null or empty list deletes every template with dataFrom 0. A non-empty
                        // list only saves each template with dataFrom 0 and deletes nothing. Null
                        // entries are skipped.
                        if (list == null || list.isEmpty()) {          //如果电子价签为空，就把后台的所有模板都删除掉
                            PriceTagRepository.getInstance().deleteAllPriceTagByDataFrom(0);
                            WMPOSApplication.getInstance().isWorkingBackground = false;
                        } else {
                            for (PriceTagTemplateDTO priceTagTemplateDTO : list) {
                                if (priceTagTemplateDTO == null) {
                                    System.out.println("价签为空");
                                } else {
                                    PriceTagRepository.getInstance().save(priceTagTemplateDTO, 0);
                                }
                            }
                            WMPOSApplication.getInstance().isWorkingBackground = false;
                        }

                    }
                });
            }
        });
    }

    /**
     * 初始化商品
     */
    @Override
    public void initialProduct() {
        // Refuses while another guarded job runs, and also when any product exists, so presets are
        // only loaded into an empty product table.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.wait_background_other_work));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        //判断本地是否存在商品数据,如果存在数据，给出提示不能初始化
        if (ProductRepository.getInstance().getProductCount() != 0) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.local_exist_product_data));
        } else {
            MyDialogUtils.showTipDialog(getActivity(), getString(R.string.tips), getString(R.string.import_initial_product_data), new MyDialogUtils.TipConfirmListener() {
                @Override
                public void confirm() {
                    // The flag is set, and the whole import runs, on the thread that invokes
                    // confirm; it is cleared at the end, or early when the asset copy fails.
                    WMPOSApplication.getInstance().isWorkingBackground = true;
                    //从PreProduct表中读取出数据，保存到PProduct中

                    //获取当前门店
                    StoreDTO store = PreferencesManager.getInstance().getStore();

                    try {
                        // The asset database is copied over any existing copy each time. A failed
                        // copy is printed and the import stops.
                        copyDataBase("PreProduct.db");
                    } catch (Exception e) {
                        System.out.println("拷贝文件==>" + e);
                        ToastShowUtils.showToastMsg(getString(R.string.data_import_notfound));
                        WMPOSApplication.getInstance().isWorkingBackground = false;
                        return;
                    }

                    // Opens the freshly copied file by the same name through greenDAO's
                    // DevOpenHelper and reads every PreProduct row. The helper is then closed and
                    // the session cleared before conversion, so no handle on the preset database
                    // stays open during the saves.
                    DaoMaster.DevOpenHelper pre_devOpenHelper = new DaoMaster.DevOpenHelper(WMPOSApplication.getInstance(), "PreProduct.db", null);
                    Database preDb = pre_devOpenHelper.getReadableDb();
                    DaoMaster pre_daoMaster = new DaoMaster(preDb);
                    DaoSession pre_daoSession = pre_daoMaster.newSession();

                    List<PreProduct> list = pre_daoSession.getPreProductDao().loadAll();
                    pre_devOpenHelper.close();
                    if (pre_daoSession != null) {
                        pre_daoSession.clear();
                    }

                    //添加商品数据
                    for (PreProduct preProduct : list) {
                        // Each preset row becomes a new on-shelf StoreProductDTO with normal
                        // status, a zero sold count, not uploaded and not hot, which
                        // ProductRepository then saves.
                        StoreProductDTO dto = new StoreProductDTO();
                        // Without a stored store, the DTO gets no store id.
                        if (store != null) {
                            dto.setStoreId(Long.valueOf(store.getId()));
                        }
                        // Parsing through Integer drops leading zeros, so a preset number "00123"
                        // is stored as "123".
                        dto.setProductNumber("" + Integer.valueOf(preProduct.getProductNumber()));
                        dto.setName(preProduct.getName());
                        dto.setUploaded(false);
                        dto.setKeywords(GetKeyWordsUtils.getKeyWords(dto.getName()));
                        dto.setHot(false);
                        // This first price is overwritten in every branch of the switch below.
                        dto.setSellPrice(new BigDecimal(preProduct.getSellPrice()));
                        dto.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);
                        // "UNIT" rows become single-piece items at the preset price. "KG" rows
                        // become weighed items priced through autoFormatPriceUnit, in the unit the
                        // setting picks: 0 for KG, 1 for FIVE_HUNDRED_G, any other value for LB.
                        // Any other value is stored as KG at the unchanged preset price, with no
                        // style set.
                        switch (preProduct.getSaleUnit()) {
                            case "UNIT": //每件
                                dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.UNIT);
                                dto.setStyle(StoreProductDTO.StyleEnum.SINGLE);
                                dto.setOriginalPrice(BigDecimalUtils.forMate(preProduct.getSellPrice()));
                                dto.setSellPrice(BigDecimalUtils.forMate(preProduct.getSellPrice()));
                                break;
                            case "KG":
                                BigDecimal autoFormatPriceUnit = PriceUtil.autoFormatPriceUnit(posProjectSetting, BigDecimalUtils.forMate(preProduct.getSellPrice()));
                                if (posProjectSetting.getSaleUnit() == 0) {
                                    dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
                                } else if (posProjectSetting.getSaleUnit() == 1) {
                                    dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G);
                                } else {
                                    dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.LB);
                                }
                                dto.setStyle(StoreProductDTO.StyleEnum.WEIGHT);
                                dto.setOriginalPrice(autoFormatPriceUnit);
                                dto.setSellPrice(autoFormatPriceUnit);
                                break;
                            default:
                                dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
                                dto.setOriginalPrice(BigDecimalUtils.forMate(preProduct.getSellPrice()));
                                dto.setSellPrice(BigDecimalUtils.forMate(preProduct.getSellPrice()));
                                break;
                        }

                        dto.setEtNo(preProduct.getEtNo()); // 电子价签
                        dto.setOrgId(preProduct.getOrgId() + "");
                        dto.setPermissionTempChangePrice(preProduct.getPermissionTempChangePrice());
                        dto.setPermissionPermanentChangePrice(preProduct.getPermissionPermanentChangePrice());

                        // Keeps the last BarCodeLength characters when the preset code has at
                        // least that many; otherwise the product number is used as the preset
                        // gives it, without the zero stripping done above.
                        String barCode = preProduct.getBarCode();
                        //从低位截取七位为条码
                        dto.setBarCode(StringUtils.isNotEmpty(barCode) && barCode.length() >= BarCodeLength ? barCode.substring(barCode.length() - BarCodeLength) : String.valueOf(preProduct.getProductNumber()));

                        dto.setStatus(StoreProductDTO.StatusEnum.NORMAL);
                        dto.setSoldCount(BigDecimal.ZERO);
                        ProductRepository.getInstance().save(dto);
                    }

                    // Cleared only after every row has been saved.
                    WMPOSApplication.getInstance().isWorkingBackground = false;
                }
            });
        }
    }

    /**
     * 下载学习数据
     */
    @Override
    public void downloadLearningData() {
        // This handler only checks the flag; the download itself is left to
        // DownloadFeatureBySnPopWindow.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.data_downloading));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        //本地学习数据过多时给出提示，先上传
        long pProductFeatureNum = ProductFeatureRepository.getInstance().getProductFeatureCount();
        System.out.println("查询学习个数==>" + pProductFeatureNum);
        // At 30000 or more local features the download window is not opened and only a toast is
        // shown.
        if (pProductFeatureNum >= 30000) {
            ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.pos_have_feature_not_upload));
        } else {
            // Only onSuccess reacts, with a toast; failure and dismissal do nothing here. A new
            // window replaces the field on each opening.
            downloadFeatureBySnPopWindow = new DownloadFeatureBySnPopWindow(getActivity(), getView(), new DownloadFeatureBySnPopWindow.OnChangeListener() {
                @Override
                public void onSuccess() {
                    ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.switch_back_download_learn));
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onDismiss() {

                }
            });
            downloadFeatureBySnPopWindow.showWindow();
        }
    }

    /**
     * 清空学习特征
     */
    @Override
    public void deleteLearningData() {
        // Runs entirely on the confirm thread with no flag check. It resets the pre-learn
        // preference, deletes stored features and models, deletes the engine index, and then
        // writes an empty feature list to the engine as page 1.
        MyDialogUtils.showTipDialog(getActivity(), null, getResources().getString(R.string.delete_allshibiedata_continue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {

                //重置预学习标记
                PreferencesManager.getInstance().saveIsPreLearn(false);

                //删除pos端学习的特征数据
                ProductFeatureRepository.getInstance().deleteAll();

                //删除模型学习模型
                ProductModelRepository.getInstance().deleteAll();

                //删除Aimodel中的特征信息
                AiEngineFactory.getInstance().deleteIndex();

                //空的特征数据
                List<PProductFeature> datas = new ArrayList<>();

                //写入空索引
                AiEngineFactory.getInstance().pagingWriteIndexFeature(datas, 1);

                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.delete_success));
            }
        });
    }

    /**
     * 导出学习数据
     */
    @Override
    public void exportLearningData() {
        // The toast appears as soon as exportLearnData returns, which is before the pool job
        // finishes, and also when exportLearnData skipped the work because the flag was set.
        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.data_exported_continue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                exportLearnData();
                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.back_export_data));
            }
        });
    }

    /**
     * 导入学习数据
     */
    @Override
    public void importLearningData() {
        // Same pattern as export: the toast shows as soon as the job is queued or skipped, and a
        // finished import restarts the application.
        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.data_import_continue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                importLearnData();
                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.back_import_data));
            }
        });
    }

    /**
     * 清空商品数据
     */
    @Override
    public void deleteProductData() {
        // Deletes products, additional texts and product properties, then writes 0 under the MMKV
        // key for the image-archive update time; none of this checks the busy flag.
        MyDialogUtils.showTipDialog(getActivity(), null, getResources().getString(R.string.delete_product_continue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                //删除商品信息
                ProductRepository.getInstance().deleteAll();

                //删除所有附加文本
                AdditionalTextRepository.getInstance().deleteAll();

                //删除商品扩展属性
                ProductRepository.getInstance().deleteAllProductProperties();

                //删除本地保存的图片压缩包更新时间
                MMKV.defaultMMKV().putLong("SFTP_IMAGE_ZIP_UPDATE_TIME", 0L);
                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.data_cleared_successfully));
            }
        });
    }

    /**
     * 自动配图
     */
    @Override
    public void autoMatchThumbnail() {
        // A busy app gets a toast here; the flag itself is only set after confirmation and after
        // the preset data has loaded.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.data_downloading));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.autoMap_contimue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                try {
                    // The preset learning database is copied from assets on each run; if that
                    // fails, the action stops before the busy flag is set.
                    copyDataBase("PreData.db");
                } catch (Exception e) {
                    System.out.println("拷贝文件==>" + e);
                    ToastShowUtils.showToastMsg(getString(R.string.data_import_notfound));
                    return;
                }

                DaoMaster.DevOpenHelper pre_devOpenHelper = new DaoMaster.DevOpenHelper(WMPOSApplication.getInstance(), "PreData.db", null);
                Database preDb = pre_devOpenHelper.getReadableDb();
                DaoMaster pre_daoMaster = new DaoMaster(preDb);
                DaoSession pre_daoSession = pre_daoMaster.newSession();
                // All PreLearning rows are loaded at once, then grouped by name into lists of
                // feature strings.
                List<PreLearning> list = pre_daoSession.getPreLearningDao().loadAll();

                //构造模型
                Map<String, List<String>> preLearningHashMap = list.stream().collect(Collectors.toMap(k -> k.getName(), k -> {
                    // Each row starts a one-element list holding its feature string.
                    List<String> values = new ArrayList<>();
                    values.add(k.getFeature());
                    return values;
                }, (left, right) -> {
                    // The merge keeps the left list and appends the right one, so rows (A, f1),
                    // (A, f2), (B, f3) give {A: [f1, f2], B: [f3]}.
                    left.addAll(right);
                    return left;
                }));
                // The helper is closed once the map holds everything needed, so no handle on the
                // preset database stays open during the requests.
                pre_devOpenHelper.close();
                if (pre_daoSession != null) {
                    pre_daoSession.clear();
                }

                // From here the flag is cleared either right away when there is nothing to send,
                // or when the last batch answers.
                WMPOSApplication.getInstance().isWorkingBackground = true;
                List<PProduct> allProductOnSale = ProductRepository.getInstance().queryAllProductOnSale();
                List<ResponseProductMatch.ProductMatch> productMatchList = new ArrayList<>();
                // Each on-sale product is sent as its name and product number.
                for (PProduct product : allProductOnSale) {
                    productMatchList.add(new ResponseProductMatch.ProductMatch(product.getName(), product.getProductNumber()));
                }
                int total = allProductOnSale.size();
                // With no products, len below is 0, so no request is made and no callback would
                // clear the flag; it has to be cleared here.
                if (total == 0) {
                    WMPOSApplication.getInstance().isWorkingBackground = false;
                }
                int subSize = 2000;
                // The batch count rounds up: 4500 products with subSize 2000 give ceil(2.25) = 3
                // batches, covering [0, 2000), [2000, 4000) and [4000, 4500); the last batch ends
                // at the list size.
                int len = Double.valueOf(Math.ceil((productMatchList.size() * 1.0f) / subSize)).intValue();
                // Counts the batches still waiting for an answer; the one that brings it to 0
                // clears the busy flag.
                final AtomicInteger pendingBatches = new AtomicInteger(len);
                for (int i = 0; i < len; i++) {
                    int start = i * subSize;
                    int end;
                    if (i == len - 1) {
                        end = productMatchList.size();
                    } else {
                        end = (i + 1) * subSize;
                    }
                    XLog.d("Index:" + start + "," + end);
                    // subList is a view over productMatchList, which is not modified after this
                    // point.
                    List<ResponseProductMatch.ProductMatch> subList = productMatchList.subList(start, end);
                    RequestProductMatch requestProductMatch = new RequestProductMatch();
                    requestProductMatch.setProductList(subList);
                    ApiService.getInstance().productMatch(requestProductMatch)
                            .map(new ServerResponseFunction<>())
                            .onErrorResumeNext(new HttpResponseFunc())
                            .compose(SwitchSchedulers.applySchedulerIO())
                            .subscribe(new RxSubscriber<WrapperResponseEntity<ResponseProductMatch>>() {
                                // Per-subscriber marker so that onNext and onError of the same
                                // batch decrement pendingBatches only once between them.
                                private boolean finished;

                                private void finishBatch() {
                                    if (!finished) {
                                        finished = true;
                                        // decrementAndGet is atomic, so batches answering on
                                        // different threads still reach 0 exactly once.
                                        if (pendingBatches.decrementAndGet() == 0) {
                                            WMPOSApplication.getInstance().isWorkingBackground = false;
                                        }
                                    }
                                }

                                @Override
                                public void onNext(WrapperResponseEntity<ResponseProductMatch> wrapper) {
                                    super.onNext(wrapper);
                                    // A response that is unsuccessful or has no data changes
                                    // nothing. The flag is cleared once every batch has answered.
                                    try {
                                        if (wrapper != null && wrapper.isSuccessful()) {
                                            ResponseProductMatch responseProductMatch = wrapper.getData();
                                            if (responseProductMatch != null) {
                                                List<ResponseProductMatch.ProductMatch> productList = responseProductMatch.getProductList();
                                                // For each match the product's image URL is set to
                                                // the matched URL, and preLearning may copy the
                                                // preset features stored under the matched name onto
                                                // that product number.
                                                for (ResponseProductMatch.ProductMatch product : productList) {
                                                    ProductRepository.getInstance().updateProductImageUrl(product.getProductNumber(), product.getMatchProductUrl(), false);

                                                    //预学习
                                                    preLearning(product.getMatchProductName(), product.getProductNumber(), preLearningHashMap);
                                                }
                                                // Set after any successful batch that carries data,
                                                // even when no feature was added.
                                                PreferencesManager.getInstance().saveIsPreLearn(true);
                                                XLog.i("配图保存完成");
                                            }
                                        }
                                    } finally {
                                        finishBatch();
                                    }
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                    // A failed batch still counts down, so one bad request cannot
                                    // keep the flag set.
                                    finishBatch();
                                }
                            });
                    System.out.println("自动配图===>");
                }

                // Shown as soon as the requests are issued; the matching itself continues in the
                // callbacks.
                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.switch_back_auto_picture));
            }
        });
    }

    //预学习
    private void preLearning(String productName, String productNumber, Map<String, List<String>> preLearningHashMap) {
        // The lock serializes callbacks from different batches, so the existence check and the
        // inserts for one product cannot interleave with another batch's.
        synchronized (mSyncPreStudyLock) {
            List<String> list = preLearningHashMap.get(productName);
            // Nothing is learned when the preset holds no features under the matched name,
            // including a name the map does not contain.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            //如果特征存在，不用学习
            long productFeatureCount = ProductFeatureRepository.getInstance().queryCountByProductCode(productNumber);
            // A product that already has any stored feature is left alone, so presets never add to
            // existing learning.
            if (productFeatureCount > 0) {
                return;
            }
            for (String feature : list) {
                // The last character of each preset feature string is dropped; the trimmed string
                // is stored with the product number passed as both of the first two arguments, and
                // the returned id ties the engine entry to that row.
                String productFeatures = feature.substring(0, feature.length() - 1);
                String featureId = ProductFeatureRepository.getInstance().addFeature(productNumber, productNumber, productFeatures, true);

                // The same trimmed string, converted to floats, is added to the engine index under
                // the product number.
                AiEngineFactory.getInstance().addFeature(Utils.convertStringToFloatArray(productFeatures), productNumber, featureId);
            }
        }
    }

    /**
     * 复制assets的数据库到系统database目录下
     *
     * @param dbname 数据库名称
     * @throws IOException
     */
    private void copyDataBase(String dbname) throws IOException {
        // The asset is opened first, so a missing asset throws before any existing database file
        // is touched.
        try (InputStream open = WMPOSApplication.getInstance().getAssets().open(dbname)) {
            File databasePath = WMPOSApplication.getInstance().getDatabasePath(dbname);
            // An existing copy is deleted, so each call starts again from the asset's bytes.
            if (databasePath.exists()) {
                databasePath.delete();
            }

            try (OutputStream os = new FileOutputStream(databasePath)) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read reports no more data; try-with-resources
                // closes both streams, even when a write fails.
                while ((length = open.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            }
        }
    }

    /**
     * 下载云端预览图
     */
    @Override
    public void downloadCloudThumbnail() {
        // Only checks the flag; downloadImageUrl sets and clears it itself once the pool thread
        // runs.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            ToastShowUtils.showToastMsg(getResources().getString(R.string.data_downloading));
            XLog.i("下载已经进行中，不重复下载");
            return;
        }

        MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getActivity().getString(R.string.Downloading_image_stuck_Continue), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                // The download runs on a pool thread because downloadImageUrl makes blocking
                // network calls; the toast below shows as soon as the job is queued.
                ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadImageUrl();
                    }
                });
                ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.switch_back_down));
            }
        });
    }

    /**
     * 显示统计
     */
    @Override
    public void showDetectRateStatistic() {
        DetectRecord detectRecord = DetectRecordManager.getInstance().getRecord();

        // All counts come from the stored detection record; the total used below is the sum of the
        // top-one, top-six and no-result counts.
        BigDecimal top1 = new BigDecimal(detectRecord.getNumDetectTopOne()); //一选次数
        BigDecimal top6 = new BigDecimal(detectRecord.getNumDetectTopSix());
        BigDecimal noResult = new BigDecimal(detectRecord.getNumDetectNoResult()); //无结果
        BigDecimal total = top1.add(top6).add(noResult); //总识别次数
        //单次识别率 = 一选次数 / 总识别次数
        BigDecimal percent = total.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : top1.divide(total, 4, RoundingMode.HALF_UP) //精确到4位小数四舍五入
                .multiply(new BigDecimal("100")) //乘以100
                .setScale(2, RoundingMode.HALF_UP); //取两位小数，四舍五入
        //无结果占比
        BigDecimal unOneResultPercent = total.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : noResult.divide(total, 4, RoundingMode.HALF_UP);
        //识别准确率 = （总识别次数 - 无结果次数） / 总识别次数
        BigDecimal accuracyRate = total.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : new BigDecimal(1).subtract(unOneResultPercent).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);

        //准确率：  * %
        String recognitionAccuracy = getResources().getString(R.string.recognition_accuracy_replace_text);

        // Example: top1 7, top6 2 and noResult 1 give total 10, percent 0.7000 × 100 = 70.00 and
        // accuracy (1 − 0.1000) × 100 = 90.00; a zero total skips the divisions and yields 0 for
        // both. When the record disables display, every shown number is set to zero instead.
        if (!detectRecord.isEnableShowRecord()) {
            // 重置所有数量为0
            total = BigDecimal.ZERO;
            percent = BigDecimal.ZERO;
            top1 = BigDecimal.ZERO;
            top6 = BigDecimal.ZERO;
            noResult = BigDecimal.ZERO;
            accuracyRate = BigDecimal.ZERO;
        }
        // Five lines in this order: total, top1 plus top6, top1, the accuracy with %, and the
        // top-one rate with %.
        String tipContent = total.toString() + "\n" + top1.add(top6).toString() + "\n" + top1.toString() + "\n" + accuracyRate.toString() + "%\n" + percent.toString() + "%";
        // The dialog title is a fixed string, and its confirm callback does nothing.
        MyDialogUtils.showRecognitionAccuracyTipDialog(getActivity(), "统计", recognitionAccuracy, tipContent, new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {

            }
        });
    }


    /**
     * 导入本地学习数据
     */
    private void importLearnData() {
        // If busy, the import is skipped with only a log entry.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            XLog.i("后台正在处理耗时业务，不导入数据");
            return;
        }

        // Set before queuing and cleared in the job's finally block.
        WMPOSApplication.getInstance().isWorkingBackground = true;
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //文件路径
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WmExportData.txt";
                // Reads the WmExportData.txt at the external-storage root that exportLearnData
                // writes, one JSON-encoded PProductFeature per line.
                File file = new File(filePath);

                BufferedReader bufferedReader = null;
                try {
                    if (!file.exists()) {
                        XLog.d("未找到需要导入的数据文件");
                        // A missing file changes nothing, since features are only deleted once the
                        // file is found.
                        mainHandler.post(() -> ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.data_import_notfound)));
                    } else {
                        bufferedReader = new BufferedReader(new FileReader(filePath));

                        String line = null;
                        int index = 0;

                        // All stored features are deleted before the first line is read, so the
                        // file replaces the table rather than merging into it; a file where every
                        // line fails to parse leaves the table empty.
                        ProductFeatureRepository.getInstance().deleteAll();
                        line = bufferedReader.readLine();

                        // Stops at end of file or after 50000 lines; index counts every line read,
                        // skipped ones included, so at most 50000 lines are tried.
                        while (line != null && index < 50000) {
                            try {

                                // Each line gets its own Gson; only the id, product number and
                                // feature string are carried into the vector DTO.
                                PProductFeature productFeature = new Gson().fromJson(line, PProductFeature.class);

                                //保存到本地
                                ProductPosVectorDTO vectorDTO = new ProductPosVectorDTO();
                                vectorDTO.setId(productFeature.getId());
                                vectorDTO.setProductId(productFeature.getProductNumber());
                                vectorDTO.setVector(productFeature.getFeaturesString());

                                //保存到本地
                                ProductFeatureRepository.getInstance().saveWithoutQuery(vectorDTO);

                                if (index % 100 == 0) {
                                    System.out.println("导入数据：" + index);
                                }
                            } catch (Exception e) {
                                // 跳过无法解析的行
                            } finally {
                                // Reading the next line in finally moves the loop past a bad line;
                                // an I/O error while reading leaves through the outer catch.
                                line = bufferedReader.readLine();
                            }


                            ++index;
                        }
                        // The restart is posted to the main thread, and the finally block below
                        // clears the flag and closes the reader on this thread.
                        mainHandler.post(() -> WMPOSApplication.getInstance().restartApplication());

                    }
                } catch (Exception e) {
                    XLog.e("数据导入异常：" + e.toString());
                } finally {
                    WMPOSApplication.getInstance().isWorkingBackground = false;
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载云端预览图
     */
    private void downloadImageUrl() {
        // Runs on a pool thread with blocking calls; the busy flag is set here, not by the caller.
        WMPOSApplication.getInstance().isWorkingBackground = true;

        XLog.i("开始下载预览图");
        String storeId = getStoreId();
        // Without a valid working-org id for the logged-in user, nothing is requested.
        if (storeId == null) {
            WMPOSApplication.getInstance().isWorkingBackground = false;
            return;
        }
        int pageNum = 1;
        // 每页100条数据
        int pageSize = 100;
        // 上次请求时间
        Long lastAccessTime = 0L;

        while (true) {
            // Each page asks, through a blocking execute() on this thread, for products in the ON,
            // OFF or DELETED state changed since lastAccessTime, which stays 0 for every page.
            XLog.i("准备下载第%s页的商品数据", pageNum);
            //每次请求都是用同一个时间搓
            WrapperResponseEntity<PageResultStoreProductDTO> wrapper;
            try {
                //当前请求出现问题时（这里是服务端把请求连接断开了），退出请求
                wrapper = ApiService.getInstance().queryStoreProductChange(pageNum, pageSize, storeId, "ON,OFF,DELETED", lastAccessTime).execute().body();
                // A missing body ends the paging with a toast; an exception from the request ends
                // it with only a log.
                if (wrapper == null) {
                    ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.server_return_exception));
                    break;
                }
            } catch (Exception e) {
                XLog.e("错误", e);
                break;
            }

            try {
                if (wrapper != null && wrapper.isSuccessful()) {
                    //只获取上下架的商品，现在不需要保存这些商品
                    if (wrapper != null && wrapper.getData() != null) {
                        List<StoreProductDTO> records = wrapper.getData().getRecords();
                        // Only the image links are updated from each record; the products
                        // themselves are not saved.
                        for (StoreProductDTO dto : records) {
                            //下载更新本地图片链接
                            ProductRepository.getInstance().updateProductImageUrl(dto.getProductNumber(), dto.getImageUrl(), false);
                        }
                        // The server timestamp from the first page is stored as the last query
                        // time, once per run.
                        if (pageNum == 1) {
                            long lastQueryTime = wrapper.getTimestamp();
                            PreferencesManager.getInstance().setLastQueryLongTime(lastQueryTime);
                        }

                        // Paging stops on an empty or short page: with 250 changed products, pages
                        // 1 and 2 hold 100 each and page 3 holds 50, so the loop ends after page
                        // 3.
                        if (CollectionUtils.isEmpty(records)) {
                            break;
                        }
                        if (records.size() < pageSize) {
                            break;
                        }
                    }
                    // A successful response without data still moves on to the next page.
                    pageNum++;
                } else {
                    // An unsuccessful response logs its message and ends the paging.
                    XLog.e(wrapper.getMessage());
                    break;
                }
            } catch (Exception e) {
                XLog.e("", e);
                break;
            }
        }
        // Every exit from the loop is a break, so execution reaches this line and the flag is
        // cleared however the loop ended.
        WMPOSApplication.getInstance().isWorkingBackground = false;
        XLog.i("预览图下载结束");
    }

    /**
     * 获取当前用户所在的公司门店ID
     *
     * @return String 门店ID
     */
    private String getStoreId() {
        // Returns the id of the user's working org only when TextUtil.isValid accepts it; a
        // missing user or org, or a rejected id, gives null, and downloadImageUrl then stops.
        if (getUser() != null && getUser().getWorkingOrg() != null) {
            if (TextUtil.isValid(getUser().getWorkingOrg().getId())) {
                return getUser().getWorkingOrg().getId();
            }
        }
        return null;
    }

    /**
     * 获取已经登录的用户信息
     *
     * @return LoginUser 用户信息的类
     */
    private LoginUser getUser() {
        // Read from preferences on every call; getStoreId calls it several times.
        return PreferencesManager.getInstance().getUser();
    }


    /**
     * 导出本地学习数据
     */
    private void exportLearnData() {
        // If busy, the export is skipped with only a log entry; otherwise the flag is set before
        // queuing and cleared in the job's finally block.
        if (WMPOSApplication.getInstance().isWorkingBackground) {
            XLog.i("后台正在处理耗时业务，不导出数据");
            return;
        }

        WMPOSApplication.getInstance().isWorkingBackground = true;
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //文件路径
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WmExportData.txt";
                File file = new File(filePath);

                FileOutputStream fos = null;
                try {
                    // Any earlier export at the same path is replaced.
                    if (file.exists()) {
                        file.delete();
                    }

                    file.createNewFile(); //创建文件
                    fos = new FileOutputStream(file);

                    // deleteProductFeatureByDelete runs before paging starts, so rows it removes
                    // are not exported.
                    ProductFeatureRepository.getInstance().deleteProductFeatureByDelete();

                    int page = 1;
                    int pageSize = 1000;
                    int total = 0;

                    // Pages of 1000 are read starting at page 1 and written one JSON object per
                    // CRLF-ended line, the format importLearnData reads back.
                    List<PProductFeature> currentFeatureList = ProductFeatureRepository.getInstance().pagingQueryProductFeature(page, pageSize);

                    while (true) {
                        //数据写入到流中
                        for (PProductFeature feature : currentFeatureList) {
                            fos.write((new Gson().toJson(feature) + "\r\n").getBytes());
                            ++total;
                        }

                        XLog.i("已导出页码：" + page);
                        ++page;

                        // A page shorter than pageSize ends the export: 2500 rows give pages of
                        // 1000, 1000 and 500, while exactly 2000 rows need a third, empty query
                        // before stopping.
                        if (currentFeatureList.size() < pageSize) {
                            XLog.i("导出本地学习数据数量：" + total);
                            break;
                        } else {
                            //清空list
                            currentFeatureList.clear();
                            currentFeatureList = ProductFeatureRepository.getInstance().pagingQueryProductFeature(page, pageSize);
                        }
                    }
                } catch (Exception e) {
                    // Errors are only logged, with no toast; the finally block still clears the
                    // flag and closes the stream.
                    XLog.e("学习数据导出" + e.toString());
                } finally {
                    WMPOSApplication.getInstance().isWorkingBackground = false;
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    @Override
    protected PosProjectSetting saveConfig() {
        // This screen builds no PosProjectSetting, so the base class receives null here.
        return null;
    }

}
