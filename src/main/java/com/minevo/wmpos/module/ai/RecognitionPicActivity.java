/*
 * Lets an operator photograph an item on the scale, run on-device AI recognition, pick one
 * suggested model or mark the item as having no match, enter its barcode and name, and submit all
 * of it as an AI product application. Captured crops are saved to local files, and their paths
 * drive the thumbnail strip and the counter label. A weight listener field can press the capture
 * button again when a new load goes on the scale, but only after the first manual capture. On
 * submit, each photo is uploaded on an IO thread and the returned URLs are collected in shared
 * fields; once all have arrived, the application is posted, and success resets the form.
 */
package com.minevo.wmpos.module.ai;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.ai.support.AiSupportActivity;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.ProductData;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.aibean.ProductModel;
import com.minevo.wmpos.model.aibean.ScaleBitmap;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.OssDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.SaveBitmapUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RecognitionPicActivity extends AiSupportActivity {
    @BindView(R.id.img_back_weight_category)
    TextView imgBackWeightCategory;
    @BindView(R.id.tv_shibie)
    TextView tvShibie;
    @BindView(R.id.tv_getphpto)
    TextView tvGetphpto;
    @BindView(R.id.tv_nokey)
    TextView tvNokey;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.recycler_view_recognition)
    RecyclerView recyclerViewRecognition;
    @BindView(R.id.iv_bigBitmap)
    ImageView iv_bigBitmap;
    @BindView(R.id.et_shopcode)
    EditText etShopcode;
    @BindView(R.id.et_shopname)
    EditText etShopname;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;

    private boolean isfirst = true;

    /**
     * True after the no-match button is pressed: submitting then needs no chosen model, and the
     * photo minimum rises from 5 to 10; picking a result or a successful submit sets it back to
     * false.
     */
    private boolean getNo = false;
    private boolean isOpenStable = false;

    private UploadImageAdapter uploadImageAdapter;
    /**
     * Local file paths of captured photos, newest first. The same list instance is handed to
     * uploadImageAdapter, so every change here must be followed by a notify call for the strip to
     * update.
     */
    private ArrayList<String> bitmapArrayList;

    private PosProjectSetting posProjectSetting;

    private boolean toEarlier;//是否已执行监控
    private String productId = null;
    /**
     * Set by the first manual capture; until then the weight listener never auto-captures.
     */
    private boolean isClick = false;

    /**
     * Works as a one-shot trigger with hysteresis: a net value above 30 fires once and latches
     * toEarlier, and only a value below 10 re-arms it. For example, net 0 → 35 fires, 35 → 20 does
     * nothing, 20 → 5 re-arms, and 5 → 40 fires again; values from 10 to 30 neither fire nor
     * re-arm.
     */
    private WeightListener weightListener = new WeightListener() {
        @Override
        public void weight(int net, int tare, boolean isStable) {
            if (net < 10) {
                toEarlier = false;
            }

            if (net > 30 && !toEarlier) {
                toEarlier = true;
                // The click handler reads and changes views, so the capture is posted to the UI
                // thread whatever thread calls weight.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isClick) {
                            tvGetphpto.performClick();
                        }

                    }
                });

            }
        }

        // Maps states 1 and 2 to unstable and states 0 and 3 to stable, then reuses weight; any
        // other state is ignored. weight never reads isStable, so in practice only net matters.
        @Override
        public void weightWithMoreState(int net, int tare, int state) {
            if (state == 1 || state == 2) {
                weight(net, tare, false);
            } else if (state == 0 || state == 3) {
                weight(net, tare, true);
            }
        }
    };
    private RecognitionResultAdapter adapter;
    /**
     * Recognition results, shared by reference with adapter; the choose flag on each entry marks
     * the user's pick.
     */
    private ArrayList<ProductData> productsList;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initializeViews() {
        posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        productsList = new ArrayList<>();
        bitmapArrayList = new ArrayList<String>();

        adapter = new RecognitionResultAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRecognition.setLayoutManager(linearLayoutManager);
        recyclerViewRecognition.setAdapter(adapter);
        adapter.setNewData(productsList);
        // Keeps selection single: it clears every flag before setting the tapped one, and leaves
        // no-match mode, restoring that button's gray border.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                for (int i = 0; i < productsList.size(); i++) {
                    productsList.get(i).setChoose(false);
                }
                productsList.get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                getNo = false;
                tvNokey.setBackgroundResource(R.drawable.gray_border_bg);
            }
        });


        uploadImageAdapter = new UploadImageAdapter();
        LinearLayoutManager uploadImageManager = new LinearLayoutManager(this);
        uploadImageManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPhoto.setLayoutManager(uploadImageManager);
        recyclerViewPhoto.setAdapter(uploadImageAdapter);
        uploadImageAdapter.setNewData(bitmapArrayList);
        // Deleting a thumbnail removes its path by position and refreshes the counter text, so the
        // count shown always equals the list size.
        uploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_dele) {
                    bitmapArrayList.remove(position);
                    uploadImageAdapter.notifyDataSetChanged();
                    tvGetphpto.setText("图像采集(" + bitmapArrayList.size() + ")");
                }
            }
        });
        uploadImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The file is decoded at full size into the overlay only while the overlay is
                // hidden; tapping the overlay hides it again through onViewClicked.
                if (iv_bigBitmap.getVisibility() == View.GONE) {
                    iv_bigBitmap.setImageBitmap(BitmapFactory.decodeFile(bitmapArrayList.get(position)));
                    iv_bigBitmap.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void recognition() {
        recognition(null, null);
    }

    /**
     * Needs an open camera and asks the base class for detection with code and 3. Any exception
     * shows its message and returns early, leaving the previous results on screen. Otherwise the
     * models are copied into ProductData entries with code, name and score, with no entry chosen;
     * a null or empty model list gives an empty result row.
     */
    private void recognition(String code, Long hasCode) {
        if (!isCameraOpened()) {
            ToastShowUtils.showToastMsg("相机未启动");
            return;
        }

        // 计算AI识别结果
        List<ProductModel> models = null;
        try {
            // 执行计算
            models = autoDetect(code, 3).getModelResult().getModels();

        } catch (Exception ex) {
            XLog.e("", ex);
            ToastShowUtils.showToastErrorMsg(ex.getMessage());
            return;
        }

        // Cleared in place rather than replaced, because the adapter holds this same list
        // instance.
        productsList.clear();
        if (CollectionUtils.isNotEmpty(models)) {
            models.forEach((productModel) -> {
                ProductData data = new ProductData();
                data.setCode(productModel.getCode());
                data.setName(productModel.getName());
                data.setScore(productModel.getScore());
                productsList.add(data);
            });
        }
        adapter.setNewData(productsList);
        adapter.notifyDataSetChanged();
        // Brings the first returned model into view after a fresh result set.
        recyclerViewRecognition.scrollToPosition(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.img_back_weight_category, R.id.iv_bigBitmap,R.id.tv_commit, R.id.tv_getphpto, R.id.tv_nokey,R.id.tv_shibie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_weight_category:
                finish();
                break;
            case R.id.tv_getphpto:
                if (!isCameraOpened()) {
                    ToastShowUtils.showToastMsg("相机未启动");
                    return;
                }
                // Takes the clearest crop from the base activity. If it is null, or saving returns
                // no path, nothing is added, but the counter is still refreshed. Exceptions while
                // saving are logged and swallowed.
                ScaleBitmap clearestScaleBitmap = getClearestScaleBitmap(1, true);
                String photoPath = null;
                try {
                    photoPath = clearestScaleBitmap != null ? SaveBitmapUtils.savePhotoToSDCard(clearestScaleBitmap.getCrop()) : null;
                    if (photoPath != null) {
                        // Inserting at index 0 keeps the newest photo at the start of the strip.
                        bitmapArrayList.add(0, photoPath);
                    }
                    uploadImageAdapter.notifyDataSetChanged();
                    tvGetphpto.setText("图像采集(" + bitmapArrayList.size() + ")");
                } catch (Exception exception) {
                    XLog.i(exception.getMessage());
                    exception.printStackTrace();
                }

                // Set even when the capture failed, so from now on the weight trigger can press
                // this button.
                isClick = true;
                break;
            case R.id.iv_bigBitmap:
                iv_bigBitmap.setVisibility(View.GONE);
                break;
            case R.id.tv_nokey:
                // Enters no-match mode: the button shows the theme border, and every result is
                // unchosen, so commit skips the model check.
                tvNokey.setBackgroundResource(R.drawable.border_theme);
                getNo = true;
                for (ProductData data : productsList) {
                    data.setChoose(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_shibie:
                XLog.e("camera", "开始识别");
                recognition();
                break;
        }
    }


    /**
     * The digit keys append one character to the barcode field. Query looks the current text up in
     * the local product repository and, on a hit, fills the name and remembers the product id. On
     * a miss it clears the id but keeps any typed name. Clear empties only the barcode, not the
     * name or the id.
     */
    @OnClick({R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.tv_inquire, R.id.tv_clear})
    public void onButtonClick(View v) {
        // Read once before the switch, so each digit key appends to the text as it was at the
        // moment of the click.
        String barCode = etShopcode.getText().toString();
        switch (v.getId()) {
            case R.id.btn_0:
                etShopcode.setText(barCode + "0");
                break;
            case R.id.btn_1:
                etShopcode.setText(barCode + "1");
                break;
            case R.id.btn_2:
                etShopcode.setText(barCode + "2");
                break;
            case R.id.btn_3:
                etShopcode.setText(barCode + "3");
                break;
            case R.id.btn_4:
                etShopcode.setText(barCode + "4");
                break;
            case R.id.btn_5:
                etShopcode.setText(barCode + "5");
                break;
            case R.id.btn_6:
                etShopcode.setText(barCode + "6");
                break;
            case R.id.btn_7:
                etShopcode.setText(barCode + "7");
                break;
            case R.id.btn_8:
                etShopcode.setText(barCode + "8");
                break;
            case R.id.btn_9:
                etShopcode.setText(barCode + "9");
                break;
            case R.id.tv_inquire:
                StoreProductDTO byBarCode = ProductRepository.getInstance().getByBarCode(barCode);
                if (byBarCode != null) {
                    String id = byBarCode.getId();
                    String name = byBarCode.getName();
                    productId = id;
                    etShopname.setText(name);
                } else {
                    ToastShowUtils.showToastMsg("查询商品为空");
                    productId = null;
                }
                break;
            case R.id.tv_clear:
                etShopcode.setText(null);
                break;
        }

    }


    /**
     * Validates in a fixed order: chosen model (only when not in no-match mode and results exist),
     * barcode, name, then photo count, and stops at the first failure with a toast. For example, 7
     * photos pass with getNo false but fail with getNo true, which needs 10. When there are no
     * results and getNo is false, no model is needed and modeCode goes out as null.
     */
    private void commit() {
        String modeCode = null;
        if (!getNo && productsList.size() > 0) {
            // Keeps the last chosen entry; single selection in the item click handler means at
            // most one is flagged.
            for (ProductData data : productsList) {
                if (data.isChoose()) {
                    modeCode = data.getCode();
                }
            }
            if (modeCode == null) {
                ToastShowUtils.showToastMsg("请选择模型");
                return;
            }
        }

        if (TextUtils.isEmpty(etShopcode.getText().toString())) {
            ToastShowUtils.showToastMsg("请填写商品条码");
            return;
        }
        if (TextUtils.isEmpty(etShopname.getText().toString())) {
            ToastShowUtils.showToastMsg("请填写商品名称");
            return;
        }

        if (getNo) {
            if (bitmapArrayList.size() < 10) {
                ToastShowUtils.showToastMsg("至少采集10张图片");
                return;
            }
        }else{
            if (bitmapArrayList.size() < 5) {
                ToastShowUtils.showToastMsg("至少采集5张图片");
                return;
            }
        }
        AiProductApplyDTO aiProductApplyDTO = new AiProductApplyDTO();
        aiProductApplyDTO.setBarCode(etShopcode.getText().toString());
        aiProductApplyDTO.setProductName(etShopname.getText().toString());
        if (!getNo) {
            aiProductApplyDTO.setModelCode(modeCode);
        }
        if (!TextUtils.isEmpty(productId)) {
            aiProductApplyDTO.setProductId(productId);
        }
        // Copies the scale's configured weighing region (left, top, width, height) into the
        // application alongside the photos.
        ScaleSetting scaleSetting = PosConfigManager.getInstance().getScaleSetting();
        aiProductApplyDTO.setWeighX(scaleSetting.getLeft());
        aiProductApplyDTO.setWeighY(scaleSetting.getTop());
        aiProductApplyDTO.setWeighWidth(scaleSetting.getWidth());
        aiProductApplyDTO.setWeighHeight(scaleSetting.getHeight());
        commit(aiProductApplyDTO, bitmapArrayList);

    }


    /**
     * Upload state shared by the commit call and every upload callback; it is reset at the start
     * of each batch.
     */
    private ArrayList<String> neturls;
    private int bitmapsize;
    private int failcount;
    private AiProductApplyDTO uploadingDto;

    /**
     * Starts one upload per path at once and records the batch size, so the callbacks know when
     * every URL has arrived. uploadingDto marks the current batch, so callbacks still pending from
     * an earlier batch are ignored. With no paths, it goes straight to the final post with
     * whatever neturls currently holds.
     */
    public void commit(AiProductApplyDTO aiProductApplyDTO, ArrayList<String> bitmapArrayList) {
        if (bitmapArrayList.size() > 0) {
            neturls = new ArrayList<String>();
            failcount = 0;
            uploadingDto = aiProductApplyDTO;
            bitmapsize = bitmapArrayList.size();
            for (String url : bitmapArrayList) {
                uploadAttachment(aiProductApplyDTO, url);
            }
        } else {
            commitContinue(aiProductApplyDTO, neturls);
        }
    }

    /**
     * Sends the file as a multipart part named file, typed image/png, with a blocking call on an
     * IO thread. A null body, a nonzero response code, or a missing data or URL each become the
     * literal string fail, so every outcome reaches the main thread as one emitted string.
     */
    public void uploadAttachment(AiProductApplyDTO aiProductApplyDTO, final String url) {
        //上传本地图片,获取网络地址
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File fileSourcePath = new File(url);
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), fileSourcePath);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileSourcePath.getName(), body);
                Call<WrapperResponseEntity<OssDTO>> call = ApiService.getInstance().uploadAttachment(part);
                WrapperResponseEntity<OssDTO> ossDTOWrapperResponseEntity = null;
                try {
                    ossDTOWrapperResponseEntity = call.execute().body();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ossDTOWrapperResponseEntity == null) {
                    emitter.onNext("fail");
                    emitter.onComplete();
                } else {
                    if (ossDTOWrapperResponseEntity.getCode() != 0) {
                        emitter.onNext("fail");
                        emitter.onComplete();
                    } else {
                        if (ossDTOWrapperResponseEntity.getData() != null && ossDTOWrapperResponseEntity.getData().getUrl() != null) {
                            emitter.onNext(ossDTOWrapperResponseEntity.getData().getUrl());
                            emitter.onComplete();
                        } else {
                            emitter.onNext("fail");
                            emitter.onComplete();
                        }
                    }
                }


            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String netUrl) throws Exception {
                        // Drops results that belong to a batch superseded by a newer commit.
                        if (aiProductApplyDTO != uploadingDto) {
                            return;
                        }
                        // A failure bumps the shared counter and re-uploads the same path; a
                        // success resets it to 0. The counter is shared by all photos in the
                        // batch, so failures of different photos add up until one succeeds. For
                        // example, with no success in between, failures 1–3 retry, and the fourth
                        // shows the toast and stops that path.
                        if (TextUtils.isEmpty(netUrl) || netUrl.equals("fail")) {
                            failcount++;
                            if (failcount < 4) {
                                uploadAttachment(aiProductApplyDTO, url);
                            } else {
                                ToastShowUtils.showToastMsg("上传图片失败,请重新提交!");
                            }
                        } else {
                            failcount = 0;
                            neturls.add(netUrl);
                            // URLs are stored in completion order, not capture order; the post
                            // fires only when the count reaches the batch size, so one path that
                            // gives up keeps the batch from ever being posted.
                            if (neturls.size() == bitmapsize) {
                                commitContinue(aiProductApplyDTO, neturls);
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors follow the same retry rule and shared counter as a fail
                        // result.
                        if (aiProductApplyDTO != uploadingDto) {
                            return;
                        }
                        failcount++;
                        if (failcount < 4) {
                            uploadAttachment(aiProductApplyDTO, url);
                        } else {
                            ToastShowUtils.showToastMsg("上传图片失败,请重新提交!");
                        }
                    }
                });

    }

    /**
     * Attaches the collected URLs and posts the application off the main thread. Responses pass
     * through ServerResponseFunction, and errors are resumed through HttpResponseFunc before the
     * subscriber sees them. Both an unsuccessful response and an error show the same resubmit
     * toast and leave the form unchanged.
     */
    private void commitContinue(AiProductApplyDTO aiProductApplyDTO, List<String> neturls) {
        aiProductApplyDTO.setWeighImageUrls(neturls);
        ApiService.getInstance()
                .saveAiProduct(aiProductApplyDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> model) {
                        super.onNext(model);
                        if (model.isSuccessful()) {
                            showRecognitionSuccess();
                        } else {
                            ToastShowUtils.showToastMsg("提交失败,请重新提交!");
                        }
                    }


                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        ToastShowUtils.showToastMsg("提交失败,请重新提交!");
                    }

                });
    }

    /**
     * Resets the form for the next item. The photo list is cleared in place, because
     * uploadImageAdapter shares it. The results list and its chosen flags are only redrawn, not
     * cleared.
     */
    private void showRecognitionSuccess() {
        ToastShowUtils.showToastMsg("提交成功!");
        tvGetphpto.setText("图像采集(0)");
        adapter.notifyDataSetChanged();
        productId = null;
        failcount = 0;
        getNo = false;
        etShopname.setText(null);
        etShopcode.setText(null);
        bitmapArrayList.clear();
        uploadImageAdapter.notifyDataSetChanged();
        tvNokey.setBackgroundResource(R.drawable.border_99);
    }


    /**
     * Has an empty body, so calling it does nothing.
     */
    public void refreshData() {

    }
}
