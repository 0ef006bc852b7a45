/*
 * Shows the long-press menu for one product, with its name, price and image, and routes each item
 * click to a listener method. Both price-change items are checked against the current project
 * settings when clicked. If the matching permission is off, a toast shows and the menu stays open;
 * otherwise the menu closes before the callback. The delete icon and any view with no matching
 * branch only close the menu.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.databinding.PopLayoutLockproductBinding;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;

/**
 * 长按商品弹出的操作菜单：预包装（锁定）、临时改价、长期改价、下架、散货、拍预览图、删除预览图。
 * 点一项先关闭菜单再回调；改价按设置里的改价权限放行
 */
public class LockProductWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final OnLockListener listener;

    public LockProductWindow(Activity activity, View parentView, StoreProductDTO product, OnLockListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        PopLayoutLockproductBinding binding = PopLayoutLockproductBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        binding.tvProductName.setText(product.getName());
        // The slash is added only when a sale unit exists, so a product without one shows the
        // price with no unit suffix.
        String unit = product.getSaleUnit() == null ? "" : "/" + product.getSaleUnit().getCaption();
        // The price line is currency text followed by the formatted sell price and the optional
        // unit.
        binding.tvProductPrice.setText(WMPOSApplication.getInstance().posProjectSetting.getCurrencyText()
                + PriceUtil.formatSellPrice(product.getSellPrice()) + unit);
        GlideApp.with(activity).load(product.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivProduct);

        // Every view here goes through onClick. The delete icon has no branch below, so clicking
        // it only closes the menu.
        View[] items = {binding.clPrePackage, binding.clTempChangePrice, binding.clPermanentChangePrice,
                binding.clOffShelf, binding.clBulkCommodity, binding.clPreview, binding.clDeleteTakePhoto, binding.ivDelete};
        for (View item : items) {
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Settings are read at click time, so a permission change made while the menu is open
        // applies to the next click.
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        // These checks come before dismissWindow so a refused item leaves the menu open. The other
        // items have no permission check.
        if (id == R.id.cl_temp_change_price && !setting.isTempPriceEnable()) {
            ToastShowUtils.showToastMsg(activity.getString(R.string.permission_disable_temp_price));
            return;
        }
        if (id == R.id.cl_permanent_change_price && !setting.isChangePriceEnable()) {
            ToastShowUtils.showToastMsg(activity.getString(R.string.permission_disable_permanent_price));
            return;
        }
        // Closing first means the listener's next popup, such as a price-change window, is not
        // covered by this menu.
        dismissWindow();
        if (id == R.id.cl_pre_package) {
            listener.toLock();
        } else if (id == R.id.cl_temp_change_price) {
            listener.changePriceTemp();
        } else if (id == R.id.cl_permanent_change_price) {
            listener.changePriceLasting();
        } else if (id == R.id.cl_off_shelf) {
            listener.offShelf();
        } else if (id == R.id.cl_bulk_commodity) {
            listener.bulkCommodity();
        } else if (id == R.id.cl_preview) {
            listener.takePreviewPhoto();
        } else if (id == R.id.cl_delete_take_photo) {
            listener.deleteTakePhoto();
        }
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    public interface OnLockListener {
        /** 预包装（锁定商品） */
        void toLock();

        /** 临时改价 */
        void changePriceTemp();

        /** 长期改价 */
        void changePriceLasting();

        /** 下架 */
        void offShelf();

        /** 散货 */
        void bulkCommodity();

        /** 拍商品预览图 */
        void takePreviewPhoto();

        /** 删除商品预览图 */
        void deleteTakePhoto();
    }
}
