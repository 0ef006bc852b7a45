/*
 * A popup shown over a camera activity that gathers training data for one product: cropped photos,
 * a barcode typed on an on-screen keypad, a product name, and optionally one AI recognition result
 * chosen as its model. Photos come from the activity's clearest crop and are saved to storage as
 * file paths. The recognize button fills a result list, and a barcode lookup can pre-select the
 * results whose model codes map to the found product id. Submit checks the inputs, builds an
 * AiProductApplyDTO, uploads every photo in parallel to collect URLs, then posts the DTO. The
 * fields getNo, isClick and productid are shared between these handlers and decide which buttons
 * and list taps are active.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.common.collect.Lists;
import com.minevo.wmpos.R;
import com.minevo.wmpos.ai.support.AiSupportActivity;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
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
import com.minevo.wmpos.model.ProductData;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.aibean.ProductModel;
import com.minevo.wmpos.model.aibean.ScaleBitmap;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.OssDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.RecognitionResultAdapter;
import com.minevo.wmpos.module.ai.UploadImageAdapter;
import com.minevo.wmpos.utils.CollectionUtils;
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
 * Serves as the click listener for the recognition-result list through onItemClick, and for the
 * recognize, existing-product and no-suggestion buttons through onClick.
 */
public class GetPhotoWindow extends BasePopWindow implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Window width and height are 90% of the screen's dimensions, worked out once when the class
     * loads.
     */
    private static final int windowWidth = (int) (0.9f * ScreenUtils.getRelWidth());
    private static final int windowHeight = (int) (0.9f * ScreenUtils.getRelHeight());

    private PopupWindow window;
    private View parentView;
    private Camera2SupportActivity activity;//拍照activity

    private RecognitionResultAdapter recognitionResultAdapter;
    /**
     * This list is handed to recognitionResultAdapter. The code changes it in place with clear,
     * add and setChoose, then calls notifyDataSetChanged to redraw.
     */
    private List<ProductData> productsList = Lists.newArrayList();

    private final EditText et_shopcode;
    private final EditText et_shopname;
    private TextView tvShibie;
    private TextView tvNokey;
    private final TextView tv_getphpto;
    private final TextView tv_productCount;

    private final UploadImageAdapter photoadapter;//拍照图片

    /**
     * True after "no suggestion" is picked. Submit then needs at least 10 photos instead of 5,
     * skips the model-selection check and leaves the model code off the DTO.
     */
    private boolean getNo = false;

    /**
     * Starts as "", is set by a barcode lookup, and becomes null on clear, on a failed lookup or
     * after a successful submit. While it is null, recognition results are never pre-selected.
     */
    private String productid = "";

    /**
     * Paths of the saved crops, newest first, because scaleBitmap inserts at index 0.
     */
    private ArrayList<String> bitmapArrayList;//图片

    /**
     * Loaded from ProductModelRepository each time recognition runs. setProductDetail and the
     * result-building loops read it to match model codes to product ids.
     */
    private Map<String, List<String>> aiIdentifyCodesMap;//模型编码对应的商品id列表

    private List<String> neturls = null;//图片上传后的url

    /**
     * The DTO of the submission in progress. Upload callbacks compare their own DTO to this one by
     * reference, so results from an earlier submit attempt are dropped.
     */
    private AiProductApplyDTO uploadingDto;

    /**
     * Photo count captured at submit time. The final post runs once neturls grows to exactly this
     * size, so deleting a photo during an upload does not change the target.
     */
    private int bitmapsize;

    /**
     * Whether tapping a recognition result changes the selection. isChose sets it to false once
     * any result is chosen, so a match found from the barcode stays fixed until the clear key is
     * pressed.
     */
    private boolean isClick;

    OnRecognitionListener onRecognitionListener;

    /**
     * Builds the popup and its two horizontal lists, and wires every button. It ends by requesting
     * the daily statistics, so the product count is filled in while the window is being built.
     */
    public GetPhotoWindow(Camera2SupportActivity activity, View parentView
            , OnRecognitionListener onRecognitionListener) {
        super();
        this.activity = activity;
        this.parentView = parentView;
        this.onRecognitionListener = onRecognitionListener;

        View root = LayoutInflater.from(activity).inflate(R.layout.pop_layout_getphoto, null, false);
        // The last argument makes the popup focusable, which the barcode and name EditTexts need
        // in order to take input.
        window = new PopupWindow(root, windowWidth, windowHeight, true);
        window.setOutsideTouchable(false);// 点击外部不会自动消失
        window.setTouchable(true);
        window.setOnDismissListener(this);

        bitmapArrayList = new ArrayList<>();
        RecyclerView recyclerPhoto = root.findViewById(R.id.recycler_view_photo);
        et_shopcode = root.findViewById(R.id.et_shopcode);
        et_shopname = root.findViewById(R.id.et_shopname);
        tvShibie = root.findViewById(R.id.tv_shibie);
        TextView tvIshave = root.findViewById(R.id.tv_ishave);
        RecyclerView recyclerRecognition = root.findViewById(R.id.recycler_view_recognition);
        tvNokey = root.findViewById(R.id.tv_nokey);
        tv_getphpto = root.findViewById(R.id.tv_getphpto);
        tv_productCount = root.findViewById(R.id.tv_productCount);
        TextView tvCommit = root.findViewById(R.id.tv_commit);
        ImageView ivDele = root.findViewById(R.id.iv_dele);
        ImageView iv_bigbitmap = root.findViewById(R.id.iv_bigbitmap);
        //拍的图片
        photoadapter = new UploadImageAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPhoto.setLayoutManager(manager);
        recyclerPhoto.setAdapter(photoadapter);
        photoadapter.setNewData(bitmapArrayList);

        // The delete icon removes the photo's path by adapter position and updates the counter
        // label. Nothing here deletes the saved file.
        photoadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (view.getId() == R.id.iv_dele) {
                    bitmapArrayList.remove(i);
                    photoadapter.notifyDataSetChanged();
                    tv_getphpto.setText("图像采集(" + bitmapArrayList.size() + ")");
                }
            }
        });
        photoadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping a thumbnail decodes its file at full size into the large preview. While
                // the preview is visible, further thumbnail taps do nothing until the preview is
                // tapped to hide it.
                if (iv_bigbitmap.getVisibility() == View.GONE) {
                    iv_bigbitmap.setImageBitmap(BitmapFactory.decodeFile(bitmapArrayList.get(i)));
                    iv_bigbitmap.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_bigbitmap.setOnClickListener(v -> iv_bigbitmap.setVisibility(View.GONE));
        //识别结果
        recognitionResultAdapter = new RecognitionResultAdapter();
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRecognition.setLayoutManager(manager1);
        recyclerRecognition.setAdapter(recognitionResultAdapter);
        recognitionResultAdapter.setNewData(productsList);
        recognitionResultAdapter.setOnItemClickListener(this);
        isClick = true;

        // The host is told through onDismiss before the popup closes.
        ivDele.setOnClickListener(v -> {
            onRecognitionListener.onDismiss();
            dismissWindow();
        });

        //提交
        tvCommit.setOnClickListener(v -> {
            //先判断是否有模型
            String modelCode = null;
            // A model must be chosen only when "no suggestion" is off and recognition returned at
            // least one result. With an empty result list, submit goes ahead without a model code.
            // If more than one result were marked, the last marked one wins.
            if (!getNo && productsList.size() > 0) {
                for (ProductData productModel : productsList) {
                    if (productModel.isChoose()) {
                        modelCode = productModel.getCode();
                    }
                }
                if (modelCode == null) {
                    ToastShowUtils.showToastMsg("请选择模型");
                    return;
                }
            }
            //判断条码是否为空
            if (TextUtils.isEmpty(et_shopcode.getText().toString())) {
                ToastShowUtils.showToastMsg("请填写商品条码");
                return;
            }
            //判断商品名称是否为空
            if (TextUtils.isEmpty(et_shopname.getText().toString())) {
                ToastShowUtils.showToastMsg("请填写商品名称");
                return;
            }
            // Minimum photo counts differ by mode: 10 when no suggestion is chosen, otherwise 5.
            // For example, 7 photos pass in normal mode but are rejected in no-suggestion mode.
            if (getNo) {
                if (bitmapArrayList.size() < 10) {
                    ToastShowUtils.showToastMsg("至少采集10张图片");
                    return;
                }
            } else {
                if (bitmapArrayList.size() < 5) {
                    ToastShowUtils.showToastMsg("至少采集5张图片");
                    return;
                }
            }
            //组装aiproduct提交对象
            AiProductApplyDTO dto = new AiProductApplyDTO();
            dto.setBarCode(et_shopcode.getText().toString());
            dto.setProductName(et_shopname.getText().toString());
            if (!getNo) {
                dto.setModelCode(modelCode);
            }
            // An empty or null productid is left off the DTO, so a product found through the
            // barcode lookup is linked only when one was actually found.
            if (!TextUtils.isEmpty(productid)) {
                dto.setProductId(productid);
            }

            // The weighing area's rectangle from the POS scale settings is sent with the photos.
            ScaleSetting scaleSetting = PosConfigManager.getInstance().getScaleSetting();
            dto.setWeighX(scaleSetting.getLeft());
            dto.setWeighY(scaleSetting.getTop());
            dto.setWeighWidth(scaleSetting.getWidth());
            dto.setWeighHeight(scaleSetting.getHeight());
            //先上传图片
            MyDialogUtils.showLoadingDialog(activity, activity.getResources().getString(R.string.loading));
            if (bitmapArrayList.size() > 0) {
                // Clears the per-submission state and then starts one upload per photo at the same
                // time. For example, with 6 photos, bitmapsize is 6 and the post runs when the
                // sixth URL arrives. URLs are stored in the order the uploads complete, not in
                // list order.
                neturls = new ArrayList<>();
                failcount = 0;
                uploadingDto = dto;
                bitmapsize = bitmapArrayList.size();

                for (String bitmapurl : bitmapArrayList) {
                    uploadAttachment(dto, bitmapurl);
                }
            } else {
                commitContinue(dto);
            }

        });
        tvShibie.setOnClickListener(this);
        tvIshave.setOnClickListener(this);
        tvNokey.setOnClickListener(this);
        // The capture label works as a button and saves one more crop each time it is tapped.
        tv_getphpto.setOnClickListener(v -> scaleBitmap());

        //条码输入
        root.findViewById(R.id.btn_1).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "1"));
        root.findViewById(R.id.btn_2).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "2"));
        root.findViewById(R.id.btn_3).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "3"));
        root.findViewById(R.id.btn_4).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "4"));
        root.findViewById(R.id.btn_5).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "5"));
        root.findViewById(R.id.btn_6).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "6"));
        root.findViewById(R.id.btn_7).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "7"));
        root.findViewById(R.id.btn_8).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "8"));
        root.findViewById(R.id.btn_9).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "9"));
        root.findViewById(R.id.btn_0).setOnClickListener(v -> et_shopcode.setText(et_shopcode.getText().toString() + "0"));
        // Clears the barcode and productid, then turns list selection and the two buttons back on
        // that isChose may have switched off. The name field and the current selections are kept.
        root.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            et_shopcode.setText(null);
            productid = null;
            isClick = true;
            tvNokey.setOnClickListener(this);
            tvShibie.setOnClickListener(this);
        });

        //获取统计数据
        getDayCollectData();
    }

    //保存清晰度最高的图片
    private void scaleBitmap() {
        // Asks the camera activity for its clearest crop and saves it to storage. Nothing is added
        // when there is no bitmap or the save returns no path.
        ScaleBitmap clearestScaleBitmap = activity.getClearestScaleBitmap(3, true);
        try {
            String photopath = null;
            if (clearestScaleBitmap != null) {
                photopath = SaveBitmapUtils.savePhotoToSDCard(clearestScaleBitmap.getCrop());
            }
            if (photopath == null) {
                return;
            }
            bitmapArrayList.add(0, photopath);
            photoadapter.notifyDataSetChanged();
            tv_getphpto.setText("图像采集(" + bitmapArrayList.size() + ")");
        } catch (Exception e) {
            XLog.i(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called with the lookup result. The name "fail" marks a lookup with no product. Otherwise
     * each recognition result is marked chosen only if its model code's id list contains the id.
     * For example, with the map {A:[p1,p2], B:[p3]} and id p3, A is unmarked and B is chosen.
     * isChose then locks the selection. A null id skips the marking loop.
     */
    public void setProductDetail(String name, String id) {

        if ("fail".equals(name)) {
            ToastShowUtils.showToastMsg("暂无商品!");
            productid = null;
        } else {
            this.productid = id;
            et_shopname.setText(name);
            if (CollectionUtils.isNotEmpty(productsList)) {
                for (int i = 0; null != productid && i < productsList.size(); i++) {
                    ProductData productReturn = productsList.get(i);
                    List<String> productcodelist = aiIdentifyCodesMap.get(productReturn.getCode());
                    if (CollectionUtils.isNotEmpty(productcodelist)) {
                        if (productcodelist.contains(productid)) {
                            productReturn.setChoose(true);
                        } else {
                            productReturn.setChoose(false);
                        }
                    } else {
                        productReturn.setChoose(false);
                    }
                }
                recognitionResultAdapter.notifyDataSetChanged();
                isChose();
            }
        }
    }

    /**
     * If any result is chosen, this detaches the no-suggestion and recognize buttons, blocks list
     * taps and turns "no suggestion" off. If none is chosen, it turns all three back on.
     */
    public void isChose() {
        boolean isChose = false;
        for (ProductData mProductReturn : productsList) {
            if (mProductReturn.isChoose()) {
                isChose = true;
            }
        }
        if (isChose) {
            tvNokey.setOnClickListener(null);
            tvShibie.setOnClickListener(null);
            isClick = false;
            if (getNo) {
                getNo = false;
                tvNokey.setBackgroundResource(R.drawable.border_99);
            }

        } else {
            isClick = true;
            tvNokey.setOnClickListener(this);
            tvShibie.setOnClickListener(this);
        }
    }

    /**
     * Resets the form for the next product: photos, barcode, name, product id and results are
     * cleared, and the daily count is fetched again. getNo is reset here.
     */
    public void setUploadSuccess() {
        ToastShowUtils.showToastMsg("提交成功!");
        tv_getphpto.setText("图像采集(0)");
        recognitionResultAdapter.getData().clear();
        recognitionResultAdapter.notifyDataSetChanged();
        isChose();
        productid = null;
        et_shopname.setText(null);
        et_shopcode.setText(null);
        bitmapArrayList.clear();
        photoadapter.notifyDataSetChanged();
        tvNokey.setBackgroundResource(R.drawable.border_99);
        getNo = false;
        //重新获取统计数据
        getDayCollectData();
    }

    /**
     * Fetches the daily statistics on a background scheduler. A successful response updates the
     * product count. Errors are left to RxSubscriber's default handling, so the label keeps its
     * old value.
     */
    private void getDayCollectData() {
        ApiService.getInstance().getDayCollectData()
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<DayCollectDataBean>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<DayCollectDataBean> result) {
                        super.onNext(result);
                        if (result.isSuccessful()) {
                            DayCollectDataBean dayCollectDataBean = result.getData();
                            // 更新统计数据显示
                            updateDayCollectData(dayCollectDataBean);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }


    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void showWindow() {
        // Shows the popup centered over parentView and then applies the base class's shadow to the
        // activity.
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        // The isShowing guard makes a second dismiss call do nothing.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void refreshData() {

    }

    /**
     * A public way in for the host to capture a photo, the same as tapping the capture label.
     */
    public void getPhoto() {//采集图片
        scaleBitmap();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Turns "no suggestion" on: every result is unmarked and the button is highlighted.
            // This takes effect only while the button is attached, which isChose prevents while a
            // result is chosen.
            case R.id.tv_nokey: //无建议
                tvNokey.setBackgroundResource(R.drawable.border_theme);
                getNo = true;
                for (int i = 0; i < productsList.size(); i++) {
                    ProductData productdata = productsList.get(i);
                    productdata.setChoose(false);
                }
                recognitionResultAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shibie://识别
                // The code-to-id map is reloaded on every recognition run, so matching uses the
                // repository's contents at that moment.
                aiIdentifyCodesMap = ProductModelRepository.getInstance().getProductIdentifyCodeMap();
                toRecognition();
                break;
            case R.id.tv_ishave://已有商品库
                // Looks up the typed barcode in the local product repository. A miss calls
                // setProductDetail with "fail".
                String code = et_shopcode.getText().toString();
                StoreProductDTO storeProduct = ProductRepository.getInstance().getByBarCode(code);
                if (null != storeProduct) {
                    setProductDetail(storeProduct.getName(), storeProduct.getId());
                } else {
                    // 没有该条码的商品时提示暂无商品
                    setProductDetail("fail", "fail");
                }
                break;
        }
    }

    /**
     * Runs only when the host activity is an AiSupportActivity. A non-null detection result
     * replaces the whole list. A null result leaves the old results in place. If detection throws,
     * the error message is shown as a toast and the list keeps whatever was added before the
     * throw. Either way the adapter is refreshed and isChose runs, which locks the selection when
     * productid matched a model.
     */
    private void toRecognition() {

        if (activity instanceof AiSupportActivity) {
            try {
                DetectProductResult detectProductResult = ((AiSupportActivity) activity).autoDetect();
                if (detectProductResult != null) {
                    List<ProductModel> products = detectProductResult.getModelResult().getModels();
                    productsList.clear();
                    if (CollectionUtils.isNotEmpty(products)) {
                        products.forEach(model -> {
                            ProductData bean = new ProductData();
                            bean.setCode(model.getCode());
                            if (null != productid) {//商品已选

                                // Only results whose model code maps to the already-chosen product
                                // id start out chosen. The others keep ProductData's default
                                // choice state.
                                List<String> productcodelist = aiIdentifyCodesMap.get(model.getCode());
                                if (CollectionUtils.isNotEmpty(productcodelist)) {
                                    if (productcodelist.contains(productid)) {
                                        bean.setChoose(true);
                                    }
                                }
                            }
                            // The model's image comes from the local model repository, and no
                            // image is set when the code is not stored there.
                            PProductModel productModelByCode = ProductModelRepository.getInstance().getProductModelByCode(model.getCode());
                            if (null != productModelByCode) {
                                bean.setImage(productModelByCode.getImage());
                            }
                            bean.setName(model.getName());
                            bean.setScore(model.getScore());
                            productsList.add(bean);
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastShowUtils.showToastErrorMsg(e.getMessage());
            }
            recognitionResultAdapter.notifyDataSetChanged();
            isChose();
        }
    }

    /**
     * Rebuilds the result list from the host's getProductModels, using the same matching as
     * toRecognition. It neither refreshes the adapter nor calls isChose, and it uses
     * aiIdentifyCodesMap as last loaded.
     */
    private void fetchData() {
        productsList.clear();
        List<ProductModel> products = onRecognitionListener.getProductModels();
        if (CollectionUtils.isNotEmpty(products)) {
            products.forEach(model -> {
                ProductData bean = new ProductData();
                bean.setCode(model.getCode());
                if (null != productid) {//商品已选
                    List<String> productcodelist = aiIdentifyCodesMap.get(model.getCode());
                    if (CollectionUtils.isNotEmpty(productcodelist)) {
                        if (productcodelist.contains(productid)) {
                            bean.setChoose(true);
                        }
                    }
                }
                PProductModel productModelByCode = ProductModelRepository.getInstance().getProductModelByCode(model.getCode());
                if (null != productModelByCode) {
                    bean.setImage(productModelByCode.getImage());
                }
                bean.setName(model.getName());
                bean.setScore(model.getScore());
                productsList.add(bean);
            });
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isClick) {
            for (int i = 0; i < productsList.size(); i++) {
                ProductData productData = productsList.get(i);
                productData.setChoose(false);
            }
            ProductData productData = productsList.get(position);
            productData.setChoose(true);
            recognitionResultAdapter.notifyDataSetChanged();
            getNo = false;
            tvNokey.setBackgroundResource(R.drawable.border_99);
        }
    }

    /**
     * Adds the collected URLs to the DTO and posts it. On success the form is reset before the
     * dialog closes. On failure the form is kept, so the user can submit again.
     */
    public void commitContinue(AiProductApplyDTO aiProductApplyDTO) {
        aiProductApplyDTO.setWeighImageUrls(neturls);
        ApiService.getInstance().saveAiProduct(aiProductApplyDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> result) {
                        super.onNext(result);
                        if (result.isSuccessful()) {
                            setUploadSuccess();
                            GetPhotoWindow.this.hideProgressDialog();
                        } else {
                            GetPhotoWindow.this.hideProgressDialog();
                            GetPhotoWindow.this.showMessage("提交失败,请重新提交!");
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        GetPhotoWindow.this.hideProgressDialog();
                        GetPhotoWindow.this.showMessage("提交失败,请重新提交!" + ex.getMessage());
                    }
                });
    }

    /**
     * Counts upload failures across all photos of one submission, and every success resets it to
     * 0. So this counts failures since the last success, not failures per photo. The fourth one
     * stops retrying, and uploads already in flight still report back afterwards.
     */
    private long failcount;

    //上传图片
    public void uploadAttachment(AiProductApplyDTO aiProductApplyDTO, String url) {
        // The Retrofit call runs synchronously on the io scheduler. An exception, a null body, a
        // non-zero code or a missing URL all come out as the string "fail", which the first
        // consumer handles. The error consumer gets only exceptions thrown elsewhere in subscribe.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        WrapperResponseEntity<OssDTO> result = null;
                        File file = new File(url);
                        // Each file is sent as an image/png multipart part named "file", whatever
                        // its real format is.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        Call<WrapperResponseEntity<OssDTO>> call = ApiService.getInstance().uploadAttachment(part);
                        try {
                            result = call.execute().body();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (null == result) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                        } else if (result.getCode() != 0) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                        } else if (null == result.getData() || null == result.getData().getUrl()) {
                            emitter.onNext("fail");
                            emitter.onComplete();
                        } else {//上传成功，发送网络图片url
                            emitter.onNext(result.getData().getUrl());
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {//主线程
                               @Override
                               public void accept(String netUrl) throws Exception {
                                   if (aiProductApplyDTO != uploadingDto) {
                                       return;
                                   }
                                   if (TextUtils.isEmpty(netUrl) || netUrl.equals("fail")) {
                                       failcount++;
                                       // Retries the same path. After three failures in a row this
                                       // triggers another attempt, and the fourth gives up and
                                       // shows the error.
                                       if (failcount < 4) {
                                           uploadAttachment(aiProductApplyDTO, url);
                                       } else {//失败达到四次，停止上传
                                           hideProgressDialog();
                                           showMessage("上传图片失败,请重新提交!");
                                       }

                                   } else {
                                       failcount = 0;
                                       neturls.add(netUrl);
                                       // Once the number of URLs matches the count captured at
                                       // submit, the DTO is posted.
                                       if (neturls.size() == bitmapsize) {
                                           commitContinue(aiProductApplyDTO);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {//主线程
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (aiProductApplyDTO != uploadingDto) {
                                    return;
                                }
                                failcount++;
                                if (failcount < 4) {
                                    uploadAttachment(aiProductApplyDTO, url);
                                } else {//失败达到四次，停止上传
                                    hideProgressDialog();
                                    showMessage("上传图片失败,请重新提交!");
                                }
                            }
                        });
    }

    private void showMessage(String message) {
        ToastShowUtils.showToastMsg(message);
    }

    private void hideProgressDialog() {
        MyDialogUtils.closeLoadingDialog();
    }

    // 天相关的统计数据
    public void updateDayCollectData(DayCollectDataBean dataBean) {
        if (tv_productCount != null) {
            // Shows the product count followed by the unit suffix. The null check covers the
            // label, not dataBean.
            tv_productCount.setText(String.format("%d个", dataBean.getProductCount()));
        }
    }

    /**
     * Callbacks to the host screen. This window calls onDismiss when the close icon is tapped and
     * calls getProductModels from fetchData.
     */
    public interface OnRecognitionListener {
        void toRecognition();

        void commit(AiProductApplyDTO aiProductApplyDTO, ArrayList<String> bitmapPaths);

        List<ProductModel> getProductModels();

        void getDayCollectData();

        void onDismiss();

    }

}
