/*
 * Builds and shows the app's modal dialogs from static methods: a shared loading spinner and
 * return dialog, tip and confirm prompts, a revenue summary, a price tag image preview, a plain
 * message box and a restart countdown. The loading and return dialogs live in static fields.
 * Repeated show calls reuse the visible instance, and the matching close call dismisses and
 * forgets it. Every other dialog is built fresh on each call and is reachable only through its own
 * click listeners. Short overloads fill in defaults and delegate to the full versions. Results
 * come back through TipConfirmListener or ButtonClickListener, which run after the dialog is
 * dismissed everywhere except the revenue summary.
 */
package com.minevo.wmpos.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gomore.gomorelibrary.utils.DensityUtil;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.base.Constant;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.module.setting.adapter.DataPriceTagAdapter;
import com.minevo.wmpos.view.dialog.LoadingDialog;
import com.minevo.wmpos.view.dialog.ReturnDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyDialogUtils {


    private static final String  SYMBOL_DIVIDE = "-";


    // sn code length of part 1 ~ part 5
    private static final int LENGTH_SN_CODE_PART_1 = 8;

    private static final int LENGTH_SN_CODE_PART_2 = 4;

    private static final int LENGTH_SN_CODE_PART_3 = 4;

    private static final int LENGTH_SN_CODE_PART_4 = 4;

    private static final int LENGTH_SN_CODE_PART_5 = 12;

    /**
     * The single loading dialog shared across all calls and activities; set by showLoadingDialog,
     * cleared by closeLoadingDialog, and replaced when found hidden.
     */
    private static LoadingDialog mLoadingDialog;
    /**
     * The single return dialog, kept under the same rules as mLoadingDialog.
     */
    private static ReturnDialog returnDialog;
    /**
     * Handler and timer of the most recent CountdownRestart call; each call overwrites both, and
     * the handler reads mOffTime when the count reaches zero.
     */
    private static Handler mOffHandler;
    private static Timer mOffTime;

    /**
     * Shows the shared loading dialog with the given message. A stored dialog that is no longer
     * showing is discarded first, so a dismissed instance is never reshown. If one is already
     * visible, it is kept and the new message is ignored, unless isContextRelease() returns true,
     * in which case a new one is built for this activity.
     */
    public static void showLoadingDialog(Activity context, String strMessageID) {
        if ( mLoadingDialog != null && !mLoadingDialog.isShowing() ) {
            mLoadingDialog = null;
        }
        if ( mLoadingDialog == null || mLoadingDialog.isContextRelease() ) {
            mLoadingDialog = new LoadingDialog(context, R.layout.dialog_loading, strMessageID, null, false);
        }
        if ( !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Same reuse rules as the message overload, but a newly built dialog gets a null message and
     * has it hidden through setHideMessage(); an already visible dialog keeps whatever message it
     * has.
     */
    public static void showLoadingDialog(Activity context) {
        if ( mLoadingDialog != null && !mLoadingDialog.isShowing() ) {
            mLoadingDialog = null;
        }
        if ( mLoadingDialog == null || mLoadingDialog.isContextRelease() ) {
            mLoadingDialog = new LoadingDialog(context, R.layout.dialog_loading, null, null, false);
            mLoadingDialog.setHideMessage();
        }
        if ( !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Only a visible dialog is dismissed and forgotten; a stored hidden instance is left for the
     * next show call to discard.
     */
    public static void closeLoadingDialog(){
        if ( mLoadingDialog != null && mLoadingDialog.isShowing() ) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

    }

    /**
     * The amount and listener are applied only when a new dialog is built, so calling again while
     * one is visible leaves the shown amount and the old listener in place.
     */
    public static void showReturnDailog(Activity context, BigDecimal number, ReturnDialog.OnReturnClickListener onReasonClickListener){
        if ( returnDialog != null && !returnDialog.isShowing() ) {
            returnDialog = null;
        }
        if ( returnDialog == null || returnDialog.isContextRelease() ) {
            returnDialog = new ReturnDialog(context, R.layout.return_dialog, null);
            returnDialog.setContent(number);
            returnDialog.setOnReasonClickListener(onReasonClickListener);
        }
        if ( !returnDialog.isShowing()) {
            returnDialog.show();
        }
    }

    /**
     * Mirrors closeLoadingDialog: only a visible return dialog is dismissed and cleared.
     */
    public static void closeReturnDailog(){
        if ( returnDialog != null && returnDialog.isShowing() ) {
            returnDialog.dismiss();
            returnDialog = null;
        }

    }


    /**
     * 提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param confirm 回调事件
     */
    public static void showTipDialog(Activity context, String title, String msg, int txtColor, final TipConfirmListener confirm) {
        // Passes null button labels, so both buttons keep the text from the tip_confirm_dialog
        // layout.
        showTipDialog(context, title, msg, null, null, txtColor, confirm);
    }

    /**
     * 提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param confirm 回调事件
     */
    public static void showTipDialog(Activity context, String title, String msg, final TipConfirmListener confirm) {
        // Same as the overload above, with R.color.black as the colour argument.
        showTipDialog(context, title, msg, null, null, R.color.black, confirm);
    }

    /**
     * 准确识别提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param confirm 回调事件
     */
    public static void showRecognitionAccuracyTipDialog(Activity context, String title, String msg, String accurateText, final TipConfirmListener confirm) {
        // Delegates with null button labels and R.color.black, so the layout's button text is
        // kept.
        showRecognitionAccuracyTipDialog(context, title, msg, accurateText,null, null, R.color.black, confirm);
    }


    /**
     * 显示今日、本月、本年的营业数据
     *
     * @param context 上下文
     */
    public static void showRevenueDataDialog(Activity context, List<ReportStatistics> list, final TipConfirmListener confirmListener) {
        // Inflated with no root, so the layout's own root view becomes the dialog content.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_revenue_data, null);
        // Detaches the view from any parent before setContentView, because a view can have only
        // one parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);

        // The three sections are filled before the click listeners are wired and the dialog is
        // shown.
        initRevenueDataViews(contentView, list, context);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Print-today runs the callback but leaves the dialog open; only cancel or an outside
        // touch closes it.
        contentView.findViewById(R.id.tv_print_today).setOnClickListener(v -> {
            confirmListener.confirm();
        });
        dialog.show();
    }

    /**
     * 初始化数据视图
     */
    private static void initRevenueDataViews(View view, List<ReportStatistics> list, Activity context) {

        // The list must hold at least three entries, in the order today, this month, this year; a
        // shorter list throws IndexOutOfBoundsException at the first missing get. Each section is
        // a ConstraintLayout that reuses the same child ids, so every lookup is scoped to its
        // section container; searching from view would only ever find today's views.
        ConstraintLayout cl_today = view.findViewById(R.id.cl_today);

        ReportStatistics statistics = list.get(0);

        TextView tv_title = cl_today.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.today));

        TextView tv_total_weight = cl_today.findViewById(R.id.tv_total_weight);
        // The weight text is the label followed by PriceUtil.formatUnitGToKg applied to
        // getKgCount().
        tv_total_weight.setText(context.getString(R.string.total_weight) + PriceUtil.formatUnitGToKg(statistics.getKgCount()));

        TextView tv_total_weight_price = cl_today.findViewById(R.id.tv_total_weight_price);
        // %.2f rounds to two decimals; for example, a total of 12.5 shows as the label followed by
        // 12.50. The decimal separator follows the default locale, and a value type that %f cannot
        // format throws IllegalFormatConversionException.
        tv_total_weight_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),statistics.getKgTotalAmount()));

        TextView tv_total_package = cl_today.findViewById(R.id.tv_total_package);
        // The package count is appended by string concatenation, with no formatting.
        tv_total_package.setText(context.getString(R.string.total_package) + statistics.getPcsCount());

        TextView tv_package_price = cl_today.findViewById(R.id.tv_package_price);
        tv_package_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),statistics.getPcsTotalAmount()));


        // The same five fields for this month, read from list index 1.
        ConstraintLayout cl_this_month = view.findViewById(R.id.cl_this_month);

        ReportStatistics monthStatistics = list.get(1);

         tv_title = cl_this_month.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.this_month));

        tv_total_weight = cl_this_month.findViewById(R.id.tv_total_weight);
        tv_total_weight.setText(context.getString(R.string.total_weight) + PriceUtil.formatUnitGToKg(monthStatistics.getKgCount()));

        tv_total_weight_price = cl_this_month.findViewById(R.id.tv_total_weight_price);
        tv_total_weight_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),monthStatistics.getKgTotalAmount()));

        tv_total_package = cl_this_month.findViewById(R.id.tv_total_package);
        tv_total_package.setText(context.getString(R.string.total_package) + monthStatistics.getPcsCount());

        tv_package_price = cl_this_month.findViewById(R.id.tv_package_price);
        tv_package_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),monthStatistics.getPcsTotalAmount()));


        // The same five fields for this year, read from list index 2.
        ConstraintLayout cl_this_year = view.findViewById(R.id.cl_this_year);

        ReportStatistics yearStatistics = list.get(2);

        tv_title = cl_this_year.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.this_year));

        tv_total_weight = cl_this_year.findViewById(R.id.tv_total_weight);
        tv_total_weight.setText(context.getString(R.string.total_weight) + PriceUtil.formatUnitGToKg(yearStatistics.getKgCount()));

        tv_total_weight_price = cl_this_year.findViewById(R.id.tv_total_weight_price);
        tv_total_weight_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),yearStatistics.getKgTotalAmount()));

        tv_total_package = cl_this_year.findViewById(R.id.tv_total_package);
        tv_total_package.setText(context.getString(R.string.total_package) + yearStatistics.getPcsCount());

        tv_package_price = cl_this_year.findViewById(R.id.tv_package_price);
        tv_package_price.setText(String.format("%s%.2f",context.getString(R.string.total_price_statistics),yearStatistics.getPcsTotalAmount()));

    }



    /**
     * 显示价格标签图片
     *
     * @param context 上下文
     */
    public static void showImageDialog(Activity context, PriceTag priceTag) {
        // The price tag is rendered into a bitmap on the calling thread before the dialog is
        // built.
        Bitmap bitmap = DataPriceTagAdapter.CreatePriceTagBitmap(priceTag);
        // Uses the default dialog theme, unlike the other dialogs here, which all use
        // R.style.AlertDialogStyle.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.item_price_tag_picture);
        ImageView iv_price_tag = dialog.findViewById(R.id.iv_price_tag);
        iv_price_tag.setImageBitmap(bitmap);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sizes the window to 80% of each screen dimension using integer division; for example, a
        // 1024 by 552 screen gives 819 by 441.
        layoutParams.width = ( com.gomore.gomorelibrary.utils.DensityUtil.getScreenW(context) * 8 ) / 10;
        layoutParams.height = ( com.gomore.gomorelibrary.utils.DensityUtil.getScreenH(context) * 8 ) / 10;
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param left 左边按钮
     * @param right 右边按钮
     * @param confirm 回调事件
     */
    public static void showTipDialog(Activity context, String title, String msg, String left, String right, int txtColor, final TipConfirmListener confirm) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.tip_confirm_dialog, null);

        final TextView txt_title = (TextView)contentView.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)contentView.findViewById(R.id.txt_msg);
        final TextView txt_left = (TextView)contentView.findViewById(R.id.txt_left);
        final TextView txt_right = (TextView)contentView.findViewById(R.id.txt_right);
        // Null or empty texts leave the layout's default text in place, so callers can pass null
        // to keep the default title, message or button label.
        if (StringUtils.isNotEmpty(title)) {
            txt_title.setText(title);
        }
        if (StringUtils.isNotEmpty(msg)) {
            txt_msg.setText(msg);
        }
        if (StringUtils.isNotEmpty(left)) {
            txt_left.setText(left);
        }
        if (StringUtils.isNotEmpty(right)) {
            txt_right.setText(right);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        final Dialog menuDialog = new Dialog(context, R.style.AlertDialogStyle);
        menuDialog.setContentView(contentView);

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int windowWidth = com.gomore.gomorelibrary.utils.DensityUtil.getScreenW(context);
        // The narrower 3/5 width applies only when the stored Constant screen size is exactly 1024
        // by 552, while the width itself is taken from DensityUtil; for example, 1024 wide gives
        // 614 here, and the 4/5 case for a 1280 screen gives 1024.
        if(Constant.screenWidth == 1024 && Constant.screenHeight == 552){
            layoutParams.width = (windowWidth * 3) / 5;
        }else {
            layoutParams.width = (windowWidth * 4) / 5;
        }

        window.setGravity(Gravity.CENTER);
        // Outside touches do not close this dialog, so the user has to pick one of the two
        // buttons.
        menuDialog.setCanceledOnTouchOutside(false);
        menuDialog.show();

        // The left button only dismisses; nothing reports the cancel to the caller.
        txt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
            }
        });

        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                // confirm runs after dismissal and must not be null, or this click throws
                // NullPointerException.
                confirm.confirm();
            }
        });
    }

    /**
     * 提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param left 左边按钮
     * @param right 右边按钮
     * @param listener 回调事件
     */
    public static void showCustomDialog(Activity context, String title, String msg, String left, String right, final ButtonClickListener listener) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.tip_confirm_dialog, null);

        final TextView txt_title = (TextView)contentView.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)contentView.findViewById(R.id.txt_msg);
        final TextView txt_left = (TextView)contentView.findViewById(R.id.txt_left);
        final TextView txt_right = (TextView)contentView.findViewById(R.id.txt_right);
        if (StringUtils.isNotEmpty(title)) {
            txt_title.setText(title);
        }
        if (StringUtils.isNotEmpty(msg)) {
            // msg is parsed with Html.fromHtml, so callers can pass markup; plain text containing
            // angle brackets or ampersands is also interpreted as HTML.
            txt_msg.setText(Html.fromHtml(msg));
        }
        if (StringUtils.isNotEmpty(left)) {
            txt_left.setText(left);
        }
        if (StringUtils.isNotEmpty(right)) {
            txt_right.setText(right);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        final Dialog menuDialog = new Dialog(context, R.style.AlertDialogStyle);
        menuDialog.setContentView(contentView);

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is always 4/5 of the screen. Height is 3/5 on the exact 1024 by 552 configuration
        // and 2/5 elsewhere; for example, 552 high gives 331.
        layoutParams.width = (DensityUtil.getScreenW(context) * 4) / 5;
        if(Constant.screenWidth == 1024 && Constant.screenHeight == 552){
            layoutParams.height = (DensityUtil.getScreenH(context) * 3) / 5;
        }else {
            layoutParams.height = (DensityUtil.getScreenH(context) * 2) / 5;
        }
        window.setGravity(Gravity.CENTER);
        // Not closable by an outside touch, so one of onCancel or onConfirm fires unless the
        // dialog is closed by other means.
        menuDialog.setCanceledOnTouchOutside(false);
        menuDialog.show();

        txt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                // listener is required; both buttons call it after dismissing.
                listener.onCancel();
            }
        });

        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                listener.onConfirm();
            }
        });
    }

    /**
     * 准确识别提示框，可显示自定义的文字，用于确认要不要取消或继续等操作
     *
     * @param context 上下文
     * @param title 标签
     * @param msg  提示信息
     * @param left 左边按钮
     * @param right 右边按钮
     * @param confirm 回调事件
     */
    public static void showRecognitionAccuracyTipDialog(Activity context, String title, String msg, String accurateText, String left, String right, int txtColor, final TipConfirmListener confirm) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.tip_accuracy_dialog, null);

        final TextView txt_title = (TextView)contentView.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)contentView.findViewById(R.id.txt_msg);
        final TextView txt_accurate = (TextView)contentView.findViewById(R.id.txt_accurate);
        final TextView txt_left = (TextView)contentView.findViewById(R.id.txt_left);
        final TextView txt_right = (TextView)contentView.findViewById(R.id.txt_right);
        if (StringUtils.isNotEmpty(title)) {
            txt_title.setText(title);
        }
        if (StringUtils.isNotEmpty(msg)) {
            txt_msg.setText(msg);
        }
        // txt_accurate is the extra line this layout adds over tip_confirm_dialog; empty text
        // keeps the layout default.
        if (StringUtils.isNotEmpty(accurateText)) {
            txt_accurate.setText(accurateText);
        }
        if (StringUtils.isNotEmpty(left)) {
            txt_left.setText(left);
        }
        if (StringUtils.isNotEmpty(right)) {
            txt_right.setText(right);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        final Dialog menuDialog = new Dialog(context, R.style.AlertDialogStyle);
        menuDialog.setContentView(contentView);

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int windowWidth = com.gomore.gomorelibrary.utils.DensityUtil.getScreenW(context);
        // On 1024 by 552 the dialog is narrower and taller (3/5 wide, 4/5 high) than elsewhere
        // (4/5 wide, 3/5 high).
        if(Constant.screenWidth == 1024 && Constant.screenHeight == 552){
            layoutParams.width = (windowWidth * 3) / 5;
            layoutParams.height = (DensityUtil.getScreenH(context) * 4) / 5;
        }else {
            layoutParams.width = (windowWidth * 4) / 5;
            layoutParams.height = (DensityUtil.getScreenH(context) * 3) / 5;
        }

        window.setGravity(Gravity.CENTER);
        // Unlike showTipDialog, an outside touch closes this dialog without calling confirm.
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();

        txt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
            }
        });

        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                confirm.confirm();
            }
        });
    }

    /**
     * Shows a restart prompt whose left button counts down and whose right button restarts at
     * once; either path dismisses the dialog and calls confirm, which must not be null. It must be
     * called on a thread with a Looper, normally the main thread, because the no-argument Handler
     * binds to the calling thread's Looper.
     */
    public static void CountdownRestart(Activity context, String title, String msg, final TipConfirmListener confirm) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.tip_confirm_dialog, null);

        final TextView txt_title = (TextView)contentView.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)contentView.findViewById(R.id.txt_msg);
        final TextView txt_left = (TextView)contentView.findViewById(R.id.txt_left);
        final TextView txt_right = (TextView)contentView.findViewById(R.id.txt_right);
        if (StringUtils.isNotEmpty(title)) {
            txt_title.setText(title);
        }
        if (StringUtils.isNotEmpty(msg)) {
            // As in showCustomDialog, msg is rendered as HTML.
            txt_msg.setText(Html.fromHtml(msg));
        }

        // The right button gets a fixed label. No left label is set here because the countdown
        // handler overwrites it on its first tick.
        txt_right.setText("立即重启");

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        final Dialog menuDialog = new Dialog(context, R.style.AlertDialogStyle);
        menuDialog.setContentView(contentView);

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (DensityUtil.getScreenW(context) * 4) / 5;
        if(Constant.screenWidth == 1024 && Constant.screenHeight == 552){
            layoutParams.height = (DensityUtil.getScreenH(context) * 3) / 5;
        }else {
            layoutParams.height = (DensityUtil.getScreenH(context) * 2) / 5;
        }
        window.setGravity(Gravity.CENTER);
        // An outside touch closes the dialog but does not stop the timer, so the countdown still
        // reaches zero and calls confirm.
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();

        // Runs on the creating thread and turns each tick into UI. A positive value becomes the
        // left button's countdown text; zero dismisses the dialog, cancels the timer stored in
        // mOffTime and calls confirm.
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what>0){
                    txt_left.setText(msg.what + "秒后重启");
                }else {
                    if (menuDialog != null) {
                        menuDialog.dismiss();
                    }
                    // Cancelling stops the timer, which would otherwise keep sending zero every
                    // second.
                    mOffTime.cancel();
                    confirm.confirm();
                }
                super.handleMessage(msg);
            }
        };

        // A daemon timer, so its thread does not keep the process alive.
        mOffTime = new Timer(true);
        // Ticks run on the timer thread and only post messages. countTime is decremented before
        // each send and stays at zero once reached. With an immediate first run and a one-second
        // period, the left button shows 4, 3, 2 and 1 at 0 to 3 seconds, and the restart fires at
        // about 4 seconds.
        TimerTask task = new TimerTask() {
            // 倒计时秒数，每秒减一
            int countTime = 5;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                {
                    Message message = new Message();
                    message.what = countTime;
                    mOffHandler.sendMessage(message);
                }
            }
        };
        mOffTime.schedule(task, 0, 1000);
        // Local copies let the right button stop this call's own timer and handler even if a later
        // call overwrites the static fields.
        final Timer offTime = mOffTime;
        final Handler offHandler = mOffHandler;

        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                offTime.cancel();
                // Drops any tick already queued, so the handler cannot call confirm a second time
                // after the manual restart.
                offHandler.removeCallbacksAndMessages(null);
                confirm.confirm();
            }
        });
    }

    /**
     * 信息提示框，可显示自定义的文字
     *
     * @param context 上下文
     * @param title 标签
     * @param msg 提示信息
     */
    public static void showMsgDialog(Activity context, String title, String msg) {
        // No callback; the confirm button only closes the dialog.
        showMsgDialog(context, title, msg, null);
    }

    /**
     * 信息提示框，可显示自定义的文字
     *
     * @param context 上下文
     * @param title 标签
     * @param msg 提示信息
     * @param confirm 回调接口
     */
    public static void showMsgDialog(Activity context, String title, String msg, final TipConfirmListener confirm) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.tip_msg_dialog, null);

        final TextView txt_title = (TextView)contentView.findViewById(R.id.txt_title);
        final TextView txt_msg = (TextView)contentView.findViewById(R.id.txt_msg);
        if (StringUtils.isNotEmpty(title)) {
            txt_title.setText(title);
        }
        if (StringUtils.isNotEmpty(msg)) {
            txt_msg.setText(msg);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        final Dialog menuDialog = new Dialog(context, R.style.AlertDialogStyle);
        menuDialog.setContentView(contentView);

        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (DensityUtil.getScreenW(context) * 4) / 5;
        // Height is a third of the screen using integer division, so 552 gives 184; width is 4/5.
        layoutParams.height = DensityUtil.getScreenH(context) / 3;
        window.setGravity(Gravity.CENTER);
        // This is the only dialog here that sets MenuDialogAnimation as its window animation.
        window.setWindowAnimations(R.style.MenuDialogAnimation);
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();

        TextView txt_confirm = (TextView)contentView.findViewById(R.id.txt_confirm);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuDialog != null && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                // confirm is optional here, unlike in the tip dialogs.
                if (confirm != null) {
                    confirm.confirm();
                }
            }
        });
    }

    /**
     * Single-action callback for the tip, accuracy, message, countdown and revenue dialogs; except
     * in the revenue dialog, it is invoked after the dialog is dismissed.
     */
    public interface TipConfirmListener {
        public void confirm();
    }

    /**
     * Two-button callback used by showCustomDialog; each method runs after the dialog is
     * dismissed.
     */
    public interface  ButtonClickListener{
        void onCancel();

        void onConfirm();
    }

}
