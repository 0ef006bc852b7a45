/*
 * Lets the user search on-shelf products by keyword, pick one of up to five matches, capture a
 * square product photo from the hosting camera activity, and upload it as that product's new
 * image. A search runs on a worker thread and fills the horizontal result list, and tapping a
 * result makes it the selected productDTO and shows its current image. The capture step needs a
 * chosen result and stores the saved file in path. The upload step needs path: it posts the file,
 * then sends the returned URL to the product update call. On success the local product record is
 * updated, and search, selection, path and preview are reset so the next product starts blank.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
import com.minevo.wmpos.converter.ProductMapper;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.aibean.ScaleBitmap;
import com.minevo.wmpos.model.swagger.OssDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.UpdateProductDTO;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.SaveBitmapUtils;
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.TextUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.adapter.ProductResultAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 更新商品图片
 */
public class ProductImagePopWindow extends BasePopWindow {
    /**
     * Camera activity that supplies the captured frames and runs the search worker's result
     * callback on the UI thread.
     */
    private final Camera2SupportActivity activity;

    /**
     * Computed once when the class loads, as 90% of the screen's height and width, and used only
     * for the landscape layout; e.g. a 1080-pixel-high screen gives a 972-pixel window.
     */
    private static final int windowHeight = (int) (ScreenUtils.getRelHeight() * 0.9f);
    private static final int windowWidth = (int) (ScreenUtils.getRelWidth() * 0.9f);

    private PopupWindow window;
    private View parentView;

    private ImageView ivDelete;
    private EditText etProductSearch;
    private TextView tvProductSearchButton;
    private RecyclerView rv_product;
    private ImageView ivProductImage;
    private TextView tvRemake;
    private final TextView tvScalePicture;
    private TextView tvUploadImage;

    /**
     * File path of the last saved square crop; null means nothing is ready to upload. It is
     * cleared when a new result is tapped, when a new search returns matches and after a
     * successful update, so an old photo is not carried over to another product.
     */
    private String path;

    private final ProductResultAdapter resultAdapter;
    /**
     * The result the user last tapped; after an upload its image URL is overwritten with the
     * uploaded one and it is mapped into the update request.
     */
    private StoreProductDTO productDTO;

    public ProductImagePopWindow(Camera2SupportActivity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        View popupView;
        // Landscape uses a centered window at 90% of the screen; any other mode uses a full-screen
        // portrait layout.
        if (getScreenMode().equals(PosProjectSetting.ScreenMode.LANDSCAPE_MODE)) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_product_image, null, false);
            window = new PopupWindow(popupView, windowWidth, windowHeight, true);
        } else {
            popupView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_update_product_image_portrait, null, false);
            window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        // 设置背景
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置触摸关闭事件
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        // Dismissal is reported back to this object through its own listener implementation.
        window.setOnDismissListener(this);

        ivDelete = popupView.findViewById(R.id.iv_delete);
        etProductSearch = popupView.findViewById(R.id.et_product_search);
        tvProductSearchButton = popupView.findViewById(R.id.tv_product_searchButton);
        rv_product = popupView.findViewById(R.id.rv_product);
        // Horizontal list so the up-to-five matches sit in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rv_product.setLayoutManager(linearLayoutManager);
        resultAdapter = new ProductResultAdapter();
        rv_product.setAdapter(resultAdapter);

        ivProductImage = popupView.findViewById(R.id.iv_product_image);
        tvRemake = popupView.findViewById(R.id.tv_Remake);
        tvScalePicture = popupView.findViewById(R.id.tv_ScalePicture);
        tvUploadImage = popupView.findViewById(R.id.tv_Upload_image);

        ivDelete.setOnClickListener(this);
        tvProductSearchButton.setOnClickListener(this);
        tvRemake.setOnClickListener(this);
        tvUploadImage.setOnClickListener(this);
        tvScalePicture.setOnClickListener(this);

        // The keyboard's search action runs the same search as the search button; other editor
        // actions return false so their default handling still applies.
        etProductSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 在这里处理回车事件
                    searchProduct();
                    return true; // 表示已经处理了该事件
                } else
                    return false;
            }
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's flag first so only the tapped result is marked chosen; the
                // capture step looks for this flag.
                List<StoreProductDTO> list = resultAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                productDTO = list.get(position);
                productDTO.setChoose(true);
                resultAdapter.notifyDataSetChanged();
                loadUrl(productDTO.getImageUrl());
                // Drops any crop taken for the previously selected product so it is not uploaded
                // for this one.
                path = null;
            }
        });

    }

    /**
     * Checks the keyword and the store, shows the loading dialog, queries the local product
     * repository for on-shelf matches off the main thread, then on the UI thread shows at most
     * five of them.
     */
    private void searchProduct() {
        String keywordLikes = etProductSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keywordLikes)) {
            showMessage(activity.getString(R.string.a_main_product_hint));
            return;
        }

        // Without a working organisation id the search stops with no message and no loading
        // dialog.
        if (TextUtils.isEmpty(getStoreId()))
            return;

        MyDialogUtils.showLoadingDialog(activity, activity.getResources().getString(R.string.loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread so the repository query does not block the UI.
                List<StoreProductDTO> list = ProductRepository.getInstance().searchForKeywords(keywordLikes, StoreProductDTO.ShelvesStatusEnum.ON);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed on both outcomes before the list or the message is
                        // updated.
                        MyDialogUtils.closeLoadingDialog();
                        // A non-empty result set discards the previous selection, photo path and
                        // preview, since the old selected item may not be in the new list. When
                        // nothing is found, the current list stays as it was and only a message is
                        // shown.
                        if (list != null && list.size() > 0) {
                            path = null;
                            productDTO = null;
                            ivProductImage.setImageResource(R.mipmap.placeholder_product);
                            int TOP_COUNT = 5;
                            // E.g. 12 matches give limit 5 and items 0 to 4; 3 matches give limit
                            // 3. subList is a view backed by the list the repository returned.
                            int limit = Math.min(TOP_COUNT, list.size()); // 防止越界
                            List<StoreProductDTO> subList = list.subList(0, limit);
                            resultAdapter.setNewData(subList);
                            resultAdapter.notifyDataSetChanged();
                        } else
                            showMessage(activity.getString(R.string.null_product));
                    }
                });
            }
        }).start();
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

    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the soft keyboard using the activity window's token before searching, so it
            // does not cover the results.
            case R.id.tv_product_searchButton -> {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                searchProduct();
            }
            case R.id.tv_ScalePicture -> {
                // Looks for the chosen result; the first one found triggers a capture and the
                // method returns whether or not a bitmap came back. The prompt to select a product
                // appears only when no result is chosen.
                List<StoreProductDTO> list = resultAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        // 获取截取后的位图，后续用于展示在界面上。
                        ScaleBitmap scaleBitmap = activity.getClearestScaleBitmap(3, true);
                        if (scaleBitmap != null) {
                            try {
                                Bitmap bitmap = scaleBitmap.getCrop();
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                // Crops a centered square whose side is the bitmap height,
                                // starting at the top edge. E.g. a 1280×720 crop gives x = (1280 −
                                // 720) / 2 = 280 and a 720×720 square spanning columns 280 to 999.
                                // A bitmap taller than it is wide gives a negative x, which
                                // createBitmap rejects, and the catch below then shows the failure
                                // message.
                                int maxlength = height;

                                // 计算裁剪区域的左和上坐标
                                int x = (width - maxlength) / 2;
                                int y = 0; // 从顶部开始

                                // 执行裁剪操作
                                Bitmap squareBitmap = Bitmap.createBitmap(bitmap, x, y, maxlength, maxlength);
                                // The preview shows the in-memory square at once; loadFile then
                                // reloads the same image from the saved file.
                                ivProductImage.setImageBitmap(squareBitmap);
                                path = null;
                                // The saved path becomes the source file for the upload button.
                                path = SaveBitmapUtils.savePhotoToSDCard(squareBitmap);
                                loadFile(path);
                                ToastShowUtils.showToastMsg(activity.getString(R.string.product_image_taken));
                            } catch (Exception e) {
                                XLog.i(e.getMessage());
                                e.printStackTrace();
                                showMessage(activity.getString(R.string.upload_picture_failed));
                            }
                        }
                        return;
                    }
                }
                showMessage(activity.getString(R.string.select_product_take_photo));
            }
            case R.id.tv_Upload_image -> {
                // Upload is refused until a capture has produced a saved file.
                if (StringUtils.isEmpty(path)) {
                    showMessage(activity.getString(R.string.product_scale));
                    return;
                }
                uploadAttachment(path);
            }
            case R.id.iv_delete -> dismissWindow();
            default -> {
            }
        }
    }

    /**
     * Null messages are ignored instead of showing an empty toast.
     */
    public void showMessage(String msg) {
        if (msg != null) {
            ToastShowUtils.showToastMsg(msg);
        }
    }

    /**
     * Reads the logged-in user's working organisation id from preferences; returns null if the
     * user or organisation is missing or TextUtil.isValid rejects the id.
     */
    private String getStoreId() {
        if (PreferencesManager.getInstance().getUser() != null
                && PreferencesManager.getInstance().getUser().getWorkingOrg() != null
                && TextUtil.isValid(PreferencesManager.getInstance().getUser().getWorkingOrg().getId())) {
            return PreferencesManager.getInstance().getUser().getWorkingOrg().getId();
        }

        return null;
    }

    /**
     * A null or empty URL shows the placeholder without starting a Glide request; a failed load
     * also falls back to the placeholder.
     */
    private void loadUrl(String picUrl) {
        if (StringUtils.isNotEmpty(picUrl))
            Glide.with(activity)
                    .load(picUrl)
                    .placeholder(R.mipmap.placeholder_product)
                    .error(R.mipmap.placeholder_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 使用磁盘缓存
                    .into(ivProductImage);
        else
            ivProductImage.setImageResource(R.mipmap.placeholder_product);
    }

    /**
     * Nothing is loaded if the file does not exist, so the image view keeps what it already shows.
     */
    private void loadFile(String Url) {
        File file = new File(Url);
        // 确保文件存在
        if (file.exists()) {
            Glide.with(activity)
                    .load(file)
                    .placeholder(R.mipmap.placeholder_product)
                    .error(R.mipmap.placeholder_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 使用磁盘缓存
                    .into(ivProductImage);
        }
    }

    /**
     * Uploads the saved image on the IO scheduler and reduces the outcome to one string: the
     * uploaded URL, or "fail" when the call throws, returns no body, has a non-zero code or lacks
     * a URL. On the main thread a URL is written into the selected product and passed to
     * updateProduct, while "fail" or an error shows the upload failure message.
     */
    public void uploadAttachment(String url) {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        File file = new File(url);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        // The file is sent as a multipart part under the form field name "file",
                        // with the file's own name.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        Call<WrapperResponseEntity<OssDTO>> call = ApiService.getInstance().uploadAttachment(part);
                        WrapperResponseEntity<OssDTO> response = null;
                        try {
                            // execute is a blocking call, which runs here on the IO scheduler; a
                            // thrown exception is only printed and leaves response null, which the
                            // next check reports as "fail".
                            response = call.execute().body();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response == null) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                            return;
                        }

                        // Any non-zero code counts as a failed upload.
                        if (response.getCode() != 0) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                            return;
                        }

                        if (response.getData() == null || response.getData().getUrl() == null) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                            return;
                        }

                        emitter.onNext(response.getData().getUrl());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // "fail" is a sentinel string, and any other non-empty value is taken as
                        // the uploaded image URL.
                        if (!TextUtils.isEmpty(result) && !result.equals("fail")) {
                            // The selected product is changed before mapping so the update request
                            // carries the new URL.
                            ProductImagePopWindow.this.productDTO.setImageUrl(result);
                            UpdateProductDTO updateProductDTO = ProductMapper.INSTANCE.updateProduct(ProductImagePopWindow.this.productDTO);
                            updateProduct(updateProductDTO);
                        } else {
                            // 处理失败情况
                            MyDialogUtils.closeLoadingDialog();
                            showMessage(activity.getString(R.string.upload_picture_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyDialogUtils.closeLoadingDialog();
                        showMessage(activity.getString(R.string.upload_picture_failed));
                    }
                });
    }

    /**
     * Sends the update through the shared response mapping and error conversion. The loading
     * dialog is closed on both paths; errors show the ApiException's message.
     */
    public void updateProduct(UpdateProductDTO updateProductDTO) {
        ApiService.getInstance()
                .updateProduct(updateProductDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> wrapperResponseEntity) {
                        super.onNext(wrapperResponseEntity);
                        MyDialogUtils.closeLoadingDialog();
                        // The local record is changed, by product number, and the screen reset
                        // only when the server reports success; otherwise the dialog closes with
                        // no message.
                        if (wrapperResponseEntity.isSuccessful()) {
                            ProductRepository.getInstance().updateProductImageUrl(updateProductDTO.getProductNumber(), updateProductDTO.getImageUrl(), false);
                            setUpdateSuccess();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        MyDialogUtils.closeLoadingDialog();
                        showMessage(ex.message);
                    }
                });
    }

    /**
     * Resets selection, path, result list, preview and keyword so the popup is ready for the next
     * product; the list is emptied in place through the adapter's own data list.
     */
    private void setUpdateSuccess() {
        showMessage(activity.getString(R.string.picture_updated_successfully));
        productDTO = null;
        path = null;
        resultAdapter.getData().clear();
        resultAdapter.notifyDataSetChanged();
        ivProductImage.setImageResource(R.mipmap.placeholder_product);
        etProductSearch.setText("");
    }

    /**
     * convert Bitmap to byte array
     */
    public byte[] getBitmapByte(Bitmap b) {
        // Encodes as JPEG at quality 100; flush and close do not affect a ByteArrayOutputStream's
        // contents, so toByteArray after close still returns every byte.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream.toByteArray();
    }

    public Bitmap getBitmap(String icon) {
        //将字符串转换成Bitmap类型
        byte[] bitmapArray;
        // Decodes the Base64 text with DEFAULT flags and then the image bytes; invalid Base64
        // throws IllegalArgumentException, and bytes that are not a decodable image make
        // BitmapFactory return null.
        bitmapArray = Base64.decode(icon, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        return bitmap;
    }
}
