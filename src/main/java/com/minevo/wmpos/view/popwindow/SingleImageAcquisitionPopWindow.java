/*
 * Popup window for sending one product photo to an AI product application service. The operator
 * types a barcode or product number with on-screen digit keys and may look it up in the local
 * product repository. Pressing re-recognise runs the host activity's detector, which stores the
 * crop bitmap to a file and keeps the model list. Submitting uploads that image, posts an
 * AiProductApplyDTO with the returned URL and, when the switch is on and a product was found,
 * binds the identify code and updates the product image remotely and locally. The fields products,
 * path, product, searchType and chooseId are set by lookup and re-recognition, read by submit and
 * cleared by setUploadSuccess, so a photo must be taken before each submission.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.collect.Maps;
import com.minevo.wmpos.R;
import com.minevo.wmpos.ai.support.AiSupportActivity;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
import com.minevo.wmpos.converter.ProductMapper;
import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.repository.impl.ProductModelRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.DayCollectDataBean;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.aibean.ProductModel;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.OssDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.UpdateProductDTO;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.FileUtils;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.SaveBitmapUtils;
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.ToastShowUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 支持拍照的
 */
public class SingleImageAcquisitionPopWindow extends BasePopWindow {

    /**
     * Computed once, when the class is loaded, from the screen size; landscape uses 90% of width
     * and height, portrait uses full width and 70% height (windowHeight2).
     */
    private static final int windowWidth = (int) (0.9f * ScreenUtils.getRelWidth());
    private static final int windowHeight = (int) (0.9f * ScreenUtils.getRelHeight());
    private static final int windowHeight2 = (int) (0.7f * ScreenUtils.getRelHeight());
    private final PopupWindow window;
    private View parentView;
    private Camera2SupportActivity activity;
    private final EditText etShopCode, etShopName;
    private OnRecognitionListener onRecognitionListener;
    private final TextView tvUploadImage, tvRemake;
    private final ImageView ivProductImage;
    private Switch switch_Take_pictures;
    private List<ProductModel> products;
    private String path;
    /**
     * Model code sent as modelCode; resolved on each submit click, not at recognition time.
     */
    private String chooseId;//选中的id
    private StoreProductDTO product;//根据条码获取商品信息
    private Map<String, List<String>> aiIdentifyCodesMap=Maps.newHashMap();
    /**
     * Only the inquire button changes this value, so after a clear or a successful submit it still
     * holds the kind of match from the last lookup.
     */
    private int searchType = 0;//0 无规则 ,1根据条码,2根据商品编号
    private final ImageView ivDelete;
    private final TextView tvClear;
    private final TextView tvInquire;//查询
    private TextView tvProductCount;

    /**
     * Picks the landscape or portrait layout from getScreenMode() and builds a focusable
     * PopupWindow sized to match. Every clickable view routes to onClick on this object. The daily
     * product count request starts here, before the window is shown.
     */
    public SingleImageAcquisitionPopWindow(Camera2SupportActivity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        View layoutView ;
        if (getScreenMode().equals(PosProjectSetting.ScreenMode.LANDSCAPE_MODE)) {
            layoutView =  LayoutInflater.from(activity).inflate(R.layout.pop_layout_single_image_acquisition, null, false);
            window = new PopupWindow(layoutView, windowWidth, windowHeight, true);
        } else {
            layoutView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_single_image_acquisition_portrait, null, false);
            window = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight2, true);
        }
        // Touches outside the popup do not dismiss it; the delete icon closes it through
        // dismissWindow.
        window.setOutsideTouchable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        tvProductCount = layoutView.findViewById(R.id.tv_productCount);
        ivDelete = layoutView.findViewById(R.id.iv_delete);
        etShopCode = layoutView.findViewById(R.id.et_shop_code);
        etShopName = layoutView.findViewById(R.id.et_shop_name);
        tvClear = layoutView.findViewById(R.id.tv_clear);
        tvInquire = layoutView.findViewById(R.id.tv_Inquire);
        tvRemake = layoutView.findViewById(R.id.tv_Remake);
        ivProductImage = layoutView.findViewById(R.id.iv_product_image);
        tvUploadImage = layoutView.findViewById(R.id.tv_Upload_image);
        switch_Take_pictures = layoutView.findViewById(R.id.switch_Take_pictures);
        // Ten digit keys form the on-screen keypad; each one appends its digit to the code field
        // in onClick.
        TextView tvBarcode0 = layoutView.findViewById(R.id.btn_0);
        TextView tvBarcode1 = layoutView.findViewById(R.id.btn_1);
        TextView tvBarcode2 = layoutView.findViewById(R.id.btn_2);
        TextView tvBarcode3 = layoutView.findViewById(R.id.btn_3);
        TextView tvBarcode4 = layoutView.findViewById(R.id.btn_4);
        TextView tvBarcode5 = layoutView.findViewById(R.id.btn_5);
        TextView tvBarcode6 = layoutView.findViewById(R.id.btn_6);
        TextView tvBarcode7 = layoutView.findViewById(R.id.btn_7);
        TextView tvBarcode8 = layoutView.findViewById(R.id.btn_8);
        TextView tvBarcode9 = layoutView.findViewById(R.id.btn_9);
        tvBarcode0.setOnClickListener(this);
        tvBarcode1.setOnClickListener(this);
        tvBarcode2.setOnClickListener(this);
        tvBarcode3.setOnClickListener(this);
        tvBarcode4.setOnClickListener(this);
        tvBarcode5.setOnClickListener(this);
        tvBarcode6.setOnClickListener(this);
        tvBarcode7.setOnClickListener(this);
        tvBarcode8.setOnClickListener(this);
        tvBarcode9.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvInquire.setOnClickListener(this);
        tvRemake.setOnClickListener(this);
        ivProductImage.setOnClickListener(this);
        tvUploadImage.setOnClickListener(this);

        // Fills tvProductCount asynchronously; it is requested again after each successful submit.
        getDayCollectData();
    }

    public void setOnRecognitionListener(OnRecognitionListener onRecognitionListener) {
        this.onRecognitionListener = onRecognitionListener;
    }

    /**
     * Null messages are dropped, so a failure whose exception has no message shows no toast.
     */
    public void showMessage(String message) {
        if (message != null) {
            ToastShowUtils.showToastMsg(message);
        }
    }

    @Override
    public void showWindow() {
        // Centred over parentView; addShadow is the base class helper and is called after the
        // window is already showing.
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        // The isShowing guard makes a second call, for example after the delete icon, do nothing.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        // Gives the base class the host activity it needs, for example for addShadow.
        return activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears only the code field and the looked-up product; the name field and searchType
            // are left as they were.
            case R.id.tv_clear:
                etShopCode.setText(null);
                product = null;
                break;
            // Digit keys trim the current text before appending, so " 12" followed by key 3
            // becomes "123".
            case R.id.btn_1:
                etShopCode.setText(String.format("%s1", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_2:
                etShopCode.setText(String.format("%s2", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_3:
                etShopCode.setText(String.format("%s3", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_4:
                etShopCode.setText(String.format("%s4", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_5:
                etShopCode.setText(String.format("%s5", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_6:
                etShopCode.setText(String.format("%s6", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_7:
                etShopCode.setText(String.format("%s7", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_8:
                etShopCode.setText(String.format("%s8", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_9:
                etShopCode.setText(String.format("%s9", etShopCode.getText().toString().trim()));
                break;
            case R.id.btn_0:
                etShopCode.setText(String.format("%s0", etShopCode.getText().toString().trim()));
                break;
            // Checks run in this order: code, name, recognition result, then photo path; each
            // failure shows a toast and stops before any network call.
            case R.id.tv_Upload_image:
                String code = etShopCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastShowUtils.showToastMsg("请填写商品条码或商品编号");
                    return;
                }
                String name = etShopName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastShowUtils.showToastMsg("请填写商品名称");
                    return;
                }
                //如果没有与条码对应的识别结果,取默认的商品id
                if (CollectionUtils.isEmpty(products)) {
                    showMessage("请进行拍照");
                    return;
                }
                // With a looked-up product, its first locally stored identify code is used when
                // one exists; otherwise the first recognised model's code is used. Example: no
                // stored models and products [A, B] gives chooseId = A's code.
                if(product!=null){//如果有商品就获取id
                    List<PProductModel> productModelByProductId = ProductModelRepository.getInstance().getProductModelByProductId(product.getId());
                    if(CollectionUtils.isNotEmpty(productModelByProductId)){
                        chooseId = productModelByProductId.get(0).getIdentifyCode();
                    }else{
                        chooseId = products.get(0).getCode();
                    }
                }else{
                    chooseId = products.get(0).getCode();
                }

                if (path == null) {
                    showMessage("请进行拍照");
                    return;
                }
                AiProductApplyDTO aiProductApplyDTO = new AiProductApplyDTO();
                // With searchType 1 the text currently in the field is sent as the barcode; with 2
                // the looked-up product's barcode is sent; with 0 no barcode is set.
                switch (searchType) {
                    case 1:
                        aiProductApplyDTO.setBarCode(code);
                        break;
                    case 2:
                        if (product != null) {
                            aiProductApplyDTO.setBarCode(product.getBarCode());
                        }
                        break;
                }
                aiProductApplyDTO.setProductName(name);
                aiProductApplyDTO.setModelCode(chooseId);
                if (product != null) {
                    aiProductApplyDTO.setProductId(product.getId());
                }
                //获取重量值的位置
                ScaleSetting scaleSetting = PosConfigManager.getInstance().getScaleSetting();
                aiProductApplyDTO.setWeighX(scaleSetting.getLeft());
                aiProductApplyDTO.setWeighY(scaleSetting.getTop());
                aiProductApplyDTO.setWeighWidth(scaleSetting.getWidth());
                aiProductApplyDTO.setWeighHeight(scaleSetting.getHeight());
                // The loading dialog opened here is closed by hideProgressDialog in the upload,
                // submit and update callbacks.
                MyDialogUtils.showLoadingDialog(activity, activity.getResources().getString(R.string.loading));
                uploadAttachment(aiProductApplyDTO, path);
                break;
            case R.id.tv_Inquire:
                // Reuses the code variable declared in the submit case, since both cases share the
                // switch block's scope.
                code = etShopCode.getText().toString();
                // Barcode lookup runs first, so if the text matches both a barcode and a product
                // number, the barcode match wins and searchType becomes 1.
                StoreProductDTO productDTO = ProductRepository.getInstance().getByBarCode(code);
                if (productDTO != null) {//通过条码获取商品信息
                    searchType = 1;
                    etShopName.setText(productDTO.getName());
                    product = productDTO;
                    return;
                }
                productDTO = ProductRepository.getInstance().getByCode(code);
                if (productDTO != null) {//通过商品编号获取商品信息
                    searchType = 2;
                    etShopName.setText(productDTO.getName());
                    product = productDTO;
                    return;
                }
                // No match clears the product and name, so a later submit falls back to the first
                // recognised model code and sends no productId.
                product = null;
                etShopName.setText(null);
                ToastShowUtils.showToastMsg("暂无商品!");
                break;
            case R.id.tv_Remake:
                //重新识别
                toRecognition();
                break;
            case R.id.iv_delete:
                // Called without a null check, so setOnRecognitionListener must have been called
                // before the delete icon is pressed.
                onRecognitionListener.onDismiss();
                dismissWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 重新识别
     */
    private void toRecognition() {
        // Runs only when the host activity is an AiSupportActivity. autoDetect is called on the
        // click thread, and a null result leaves the previous photo and models unchanged.
        if (activity instanceof AiSupportActivity) {
            try {
                DetectProductResult detectProductResult = ((AiSupportActivity) activity).autoDetect();
                if (detectProductResult != null) {
                    List<ProductModel> data = detectProductResult.getModelResult().getModels();
                    // An empty model list shows a toast and keeps the previous products and path,
                    // so an earlier photo stays ready to submit.
                    if (CollectionUtils.isEmpty(data)) {
                        showMessage("识别结果为空！");
                        return;
                    }
                    products = data;
                    //进行拍照,将拍照的图片进行保存,获取路径
                    path = SaveBitmapUtils.savePhotoToSDCard(detectProductResult.getCropBitmap());
                    loadFile(path);//将图片赋予popwindow中
                }
            } catch (Exception e) {
                // Any exception from detection or saving becomes an error toast with the
                // exception's message and leaves earlier state in place.
                e.printStackTrace();
                //重新识别无法完成
                ToastShowUtils.showToastErrorMsg(e.getMessage());
            }
        }
    }


    /**
     * Shows the saved photo in the product image view with Glide; if the file is missing, nothing
     * is loaded and the view keeps its current image.
     */
    private void loadFile(String path) {
        //处理加载无图片问题
        File file = new File(path);
        if (file.exists()) {
            Glide.with(activity).load(file)
                    .placeholder(R.mipmap.placeholder_product)//加载中的图片
                    .error(R.mipmap.placeholder_product)//加载失败的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProductImage);
        }
    }

    /**
     * 上传图片
     */
    public void uploadAttachment(final AiProductApplyDTO aiProductApplyDTO, final String url) {
        // Uploads the file synchronously on an io thread as a multipart part named "file" with
        // type image/png. Every failure (exception, null body, non-zero code, or missing data or
        // URL) is emitted as the string "fail" rather than as an error. The main-thread consumer
        // treats "fail" or an empty string as failure and otherwise passes the URL to
        // commitContinue.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File file = new File(url);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                Call<WrapperResponseEntity<OssDTO>> call = ApiService.getInstance().uploadAttachment(body);
                WrapperResponseEntity<OssDTO> response = null;
                try {
                    // An exception from execute is printed and leaves response null, which the
                    // next check turns into "fail".
                    response = call.execute().body();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response == null) {
                    emitter.onNext("fail");
                    emitter.onComplete();
                    return;
                }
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
                    public void accept(String s) throws Exception {
                        if (TextUtils.isEmpty(s) || s.equals("fail")) {
                            hideProgressDialog();
                            showMessage("上传图片失败,请重新提交!");
                        } else {
                            commitContinue(aiProductApplyDTO, s);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Reached only for throwables raised outside the caught execute call, such as
                    // building the request body; it shows the same failure message as the "fail"
                    // string.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideProgressDialog();
                        showMessage("上传图片失败,请重新提交!");
                    }
                });
    }

    /**
     * 直接上传数据
     */
    public void commitContinue(final AiProductApplyDTO aiProductApplyDTO, final String s) {
        // Wraps the single uploaded URL in a list because the DTO takes a list of weigh image
        // URLs, then posts the application and handles the result on the main thread.
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(s);
        aiProductApplyDTO.setWeighImageUrls(imageUrls);
        ApiService.getInstance().saveAiProduct(aiProductApplyDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc<WrapperResponseEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> result) {
                        super.onNext(result);
                        // On success with the switch on and a looked-up product, the identify code
                        // is stored for the product id, the product's image URL is replaced with
                        // the uploaded one, and updateProduct finishes the flow. Otherwise the
                        // form is reset here and the dialog closed.
                        if (result.isSuccessful()) {
                            //如果绑定商品的话，需要将这个商品的识别码保存
                            if (switch_Take_pictures.isChecked()) {
                                if (product != null) {
                                    ProductModelRepository.getInstance().saveProductIdentifyCode(aiProductApplyDTO.getModelCode(), aiProductApplyDTO.getProductId());
                                    product.setImageUrl(s);
                                    // isEnableTransport picks which ProductMapper method builds
                                    // the UpdateProductDTO.
                                    if (isEnableTransport()) {
                                        UpdateProductDTO updateProductDTO = ProductMapper.INSTANCE.updateProduct(product);
                                        updateProduct(updateProductDTO);
                                    } else {
                                        UpdateProductDTO updateProductDTO = ProductMapper.INSTANCE.updateProduct2(product);
                                        updateProduct(updateProductDTO);
                                    }
                                } else {
                                    // setUploadSuccess runs before the dialog closes, so the form
                                    // is already cleared when the operator regains control.
                                    setUploadSuccess();
                                    hideProgressDialog();
                                }
                            } else {
                                setUploadSuccess();
                                hideProgressDialog();
                            }
                        } else {
                            hideProgressDialog();
                            showMessage("提交失败,请重新提交!");
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        hideProgressDialog();
                        showMessage("提交失败,请重新提交!" + ex.getMessage());
                    }
                });
    }


    /**
     * 存在商品时候的操作
     * 1.保存识别码
     * 2.保存对应的图片
     */
    public void updateProduct(final UpdateProductDTO productDTO) {
        // Sends the product update and, on a successful response, stores the new image URL in the
        // local product repository by product number before resetting the form.
        Observable<WrapperResponseEntity<String>> observable = ApiService.getInstance().updateProduct(productDTO);
        observable.map(new ServerResponseFunction<WrapperResponseEntity<String>>())
                .onErrorResumeNext(new HttpResponseFunc<WrapperResponseEntity<String>>())
                .compose(SwitchSchedulers.<WrapperResponseEntity<String>>applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> data) {
                        super.onNext(data);
                        if (data.isSuccessful()) {
                            ProductRepository.getInstance()
                                    .updateProductImageUrl(productDTO.getProductNumber(), productDTO.getImageUrl(), false);
                            setUploadSuccess();
                            hideProgressDialog();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // Closes the loading dialog and shows the error message, which showMessage
                        // skips when null.
                        hideProgressDialog();
                        showMessage(ex.getMessage());
                    }

                });
    }


    /**
     * 获取当日汇总数据
     */
    private void getDayCollectData() {
        // Requests the day's summary data; only a successful response updates the count, and
        // errors get just the base subscriber's handling.
        Observable<WrapperResponseEntity<DayCollectDataBean>> execute = ApiService.getInstance().getDayCollectData();
        execute.map(new ServerResponseFunction<WrapperResponseEntity<DayCollectDataBean>>())
                .onErrorResumeNext(new HttpResponseFunc<WrapperResponseEntity<DayCollectDataBean>>())
                .compose(SwitchSchedulers.<WrapperResponseEntity<DayCollectDataBean>>applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<DayCollectDataBean>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<DayCollectDataBean> result) {
                        super.onNext(result);
                        if (result.isSuccessful()) {
                            DayCollectDataBean data = result.getData();
                            updateDayCollectData(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }

                });
    }


    /**
     * 更新当天收银数据
     */
    public void updateDayCollectData(DayCollectDataBean data) {
        // Formats the product count with a "个" suffix, for example 12 becomes "12个"; the null
        // check guards the view, not data.
        if (tvProductCount != null) {
            tvProductCount.setText(String.format("%d个", data.getProductCount()));
        }
    }

    /**
     * 上传成功操作
     */
    private void setUploadSuccess() {
        // Clears the product, models, chosen code, both text fields and the image, so the next
        // submit needs a new recognition. searchType and the switch state are kept.
        ToastShowUtils.showToastMsg("提交成功!");
        product = null;
        products = null;
        chooseId=null;
        etShopCode.setText(null);
        etShopName.setText(null);
        ivProductImage.setImageResource(R.mipmap.placeholder_product);
        // Passes the saved photo path to FileUtils.delAllFile before forgetting it.
        if (path != null) {
            //删除之前的文件
            FileUtils.delAllFile(path);
        }
        path = null;
        // Refreshes the daily product count so the new submission shows up.
        getDayCollectData();
    }

    /**
     * Closes the loading dialog opened by the submit click.
     */
    private void hideProgressDialog() {
        MyDialogUtils.closeLoadingDialog();
    }

    /**
     * Callback fired from the delete icon just before the window is dismissed.
     */
    public interface OnRecognitionListener {
        void onDismiss();
    }

    /**
     * Returns true here; it is public and not final, so a subclass can override it to switch
     * commitContinue to the updateProduct2 mapping.
     */
    public boolean isEnableTransport() {
        return true;
    }
}
