/*
 * A return confirmation dialog that shows a refund amount and has confirm, cancel and close
 * buttons. Any of the three buttons dismisses it. Only confirm then passes the stored amount to
 * the registered listener. Touching outside does not close it.
 */
package com.minevo.wmpos.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.minevo.wmpos.R;

import java.math.BigDecimal;

/**
 * 退货确认对话框：显示退款金额，确定后回调 OnReturnClickListener，取消或关闭只关掉对话框
 */
public class ReturnDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final TextView txtOrderPrice;
    /**
     * Kept so that confirm hands back exactly the amount last shown by setContent.
     */
    private BigDecimal number;
    private OnReturnClickListener listener;

    /**
     * @param layoutResId 对话框布局（return_dialog）
     * @param title       标题，为空时用布局里的文字
     */
    public ReturnDialog(Context context, int layoutResId, String title) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        setContentView(layoutResId);
        txtOrderPrice = findViewById(R.id.txt_order_price);
        TextView top = findViewById(R.id.top);
        if (top != null && !TextUtils.isEmpty(title)) {
            top.setText(title);
        }
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        // Only outside touches are disabled. Cancelable is left unchanged, so the back key still
        // follows the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 退款金额
     */
    public void setContent(BigDecimal number) {
        this.number = number;
        // A null amount shows empty text and is also what confirm passes on. toPlainString avoids
        // exponent form, for example 12.50 stays "12.50".
        txtOrderPrice.setText(number == null ? "" : mContext.getString(R.string.money) + number.toPlainString());
    }

    /**
     * Registers the listener called on confirm. Without one, confirm only closes the dialog.
     */
    public void setOnReasonClickListener(OnReturnClickListener listener) {
        this.listener = listener;
    }

    public boolean isContextRelease() {
        return LoadingDialog.isReleased(mContext);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, so a callback that opens another dialog does
        // not stack it on this one.
        dismiss();
        if (v.getId() == R.id.confirm && listener != null) {
            listener.onReturn(number);
        }
    }

    public interface OnReturnClickListener {
        /**
         * 确认退货
         *
         * @param number 退款金额
         */
        void onReturn(BigDecimal number);
    }
}
