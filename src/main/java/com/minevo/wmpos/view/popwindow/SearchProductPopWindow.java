/*
 * Shows a centred, focusable product-search popup whose grid first lists the products from the
 * saved search history, refreshed from the local product store, and then the on-shelf matches for
 * a typed keyword. Searches run on a worker thread and post their results back to the UI thread.
 * Each result path clears and refills the one list the adapter also holds. Tapping a product
 * closes the popup, records it in the history and hands it to the caller's callback; a long press
 * closes the popup and passes it to the callback's lock action.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.HistorySearchProduct;
import com.minevo.wmpos.model.swagger.PageResultStoreProductDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.main.SearchProductCallback;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.TextUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.adapter.SearchProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchProductPopWindow extends BasePopWindow implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sizes come from the screen size once, when the class loads, so on an 800-wide screen the
     * popup is 640 wide.
     */
    private static final int windowWidth = (int) (ScreenUtils.getRelWidth() * 0.8f);
    private static final int windowHeight = (int) (ScreenUtils.getRelHeight() * 0.8f);
    private Activity activity;
    private View parentView;
    private PopupWindow window;
    /**
     * The adapter is given this same list instance, so clearing and refilling it and then calling
     * setNewData with it is how every result reaches the grid.
     */
    List<StoreProductDTO> mProductList = new ArrayList<>();
    private int page = 1;
    /**
     * 商品搜索
     */
    EditText editText;
    RecyclerView recycler_view_search_product;
    private SearchProductAdapter searchProductAdapter;

    public SearchProductPopWindow(Activity activity, View parentView, final SearchProductCallback select) {
        this.activity = activity;
        this.parentView = parentView;
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.pop_layout_search_product, null, false);
        // The final true makes the popup focusable, so the search field can get the keyboard and a
        // touch outside closes the popup.
        window = new PopupWindow(view, windowWidth, windowHeight, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        editText = view.findViewById(R.id.a_main_product_search);
        //初始化商品列表
        recycler_view_search_product = view.findViewById(R.id.recycler_view_search_product);
        //      控制软键盘的搜索键
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search key runs the same search as the search button.
                    searchProduct(false);
                    return true;
                } else {
                    return false;
                }
            }
        });
        HistorySearchProduct historySearchProduct = PreferencesManager.getInstance().getHistorySearchProduct();
        if (historySearchProduct != null && historySearchProduct.getHistorySearchProductList() != null) {
            //初始化历史搜索商品数据
            mProductList.addAll(historySearchProduct.getHistorySearchProductList());
            // The ids keep the history's order, and the network path below uses that order to sort
            // its results.
            List<String> productIdIn = new ArrayList<>();
            for (StoreProductDTO productVo : mProductList) {
                productIdIn.add(productVo.getId());
            }
            if (productIdIn.size() > 0) {
                // isEnableTransport returns true here, so the local repository branch is the one
                // taken unless a subclass overrides it.
                if(!isEnableTransport()){
                    queryStoreProductByIds(productIdIn);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Only products with the ON shelves status are read back, so history
                            // items now off the shelf drop out of the list.
                            List<StoreProductDTO> addList = ProductRepository.getInstance().getByProductId(productIdIn, StoreProductDTO.ShelvesStatusEnum.ON);
                            // The result is posted through the main-thread queue, so when the
                            // constructor runs on the main thread the adapter created below
                            // already exists by the time this runs.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProductList.clear();
                                    mProductList.addAll(addList);
                                    searchProductAdapter.setNewData(mProductList);
                                }
                            });
                        }
                    }).start();
                }
            }

        }
        searchProductAdapter = new SearchProductAdapter(mProductList);
        recycler_view_search_product.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler_view_search_product.setAdapter(searchProductAdapter);

        searchProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The popup is dismissed before the selection is recorded and handed to the
                // callback.
                dismissWindow();
                StoreProductDTO addProduct = mProductList.get(position);
                PreferencesManager.getInstance().addHistorySearchProduct(addProduct);
                select.onSelect(addProduct);
            }
        });
        searchProductAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                dismissWindow();
                StoreProductDTO addProduct = mProductList.get(i);
                select.lockProduct(addProduct);
                return true;
            }
        });
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.no_data, null);
        searchProductAdapter.setEmptyView(inflate);
        // Load-more stays off, so onLoadMoreRequested is reached only if a caller turns it back
        // on.
        searchProductAdapter.setEnableLoadMore(false);
        //绑定监听
        view.findViewById(R.id.img_cancel).setOnClickListener(this);
        view.findViewById(R.id.a_main_product_searchButton).setOnClickListener(this);
    }

    /**
     * 搜索商品
     */
    private void searchProduct(final boolean isLoadMore) {
        final String keywordLikes = editText.getText().toString().trim();

        if (StringUtils.isEmpty(keywordLikes)) {
            //展示提示信息
            showMessage(activity.getString(R.string.a_main_product_hint));
            return;
        }
        String storeId = getStoreId(null);
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        MyDialogUtils.showLoadingDialog(activity, activity.getResources().getString(R.string.loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the UI thread, and the loading dialog shown above is closed on the
                // UI thread whatever the result.
                final List<StoreProductDTO> addProductList = ProductRepository.getInstance().searchForKeywords(keywordLikes, StoreProductDTO.ShelvesStatusEnum.ON);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyDialogUtils.closeLoadingDialog();
                        // An empty or null result keeps the grid as it was and only shows a toast.
                        if (addProductList != null && addProductList.size() > 0) {
                            if (mProductList != null && searchProductAdapter != null) {
                                mProductList.clear();
                                mProductList.addAll(addProductList);
                                searchProductAdapter.setNewData(mProductList);
                            }
                        } else {
                            showMessage("暂无此商品");
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * 根据商品ID获取商品列表
     */
    private void queryStoreProductByIds(final List<String> productIdIn) {
        String storeId = getStoreId(null);
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        MyDialogUtils.showLoadingDialog(activity, activity.getResources().getString(R.string.loading));
        ApiService.getInstance().getStoreProductById(1, 100, storeId, productIdIn)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc()).compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<PageResultStoreProductDTO>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<PageResultStoreProductDTO> pageResultStoreProductDTO) {
                        super.onNext(pageResultStoreProductDTO);
                        MyDialogUtils.closeLoadingDialog();
                        List<StoreProductDTO> addList = new ArrayList<>();
                        if (pageResultStoreProductDTO != null && pageResultStoreProductDTO.isSuccessful()
                                && pageResultStoreProductDTO.getData() != null && !CollectionUtils.isEmpty(pageResultStoreProductDTO.getData().getRecords())) {
                            //保证商品按顺序排列
                            for (int i = 0; i < productIdIn.size(); i++) {
                                for (StoreProductDTO productVo : pageResultStoreProductDTO.getData().getRecords()) {
                                    if (productIdIn.get(i).equals(productVo.getId())) {
                                        addList.add(productVo.getAddProduct());
                                        break;
                                    }
                                }
                            }
                        }
                        // A failed or empty response reaches this point with an empty list, so the
                        // grid is cleared.
                        mProductList.clear();
                        mProductList.addAll(addList);
                        searchProductAdapter.setNewData(mProductList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        MyDialogUtils.closeLoadingDialog();
                    }
                });
    }

    /**
     * Returns the working organisation's id when a user, an organisation and a valid id all exist,
     * and otherwise returns defaultValue, which every caller here passes as null.
     */
    private String getStoreId(String defaultValue) {
        String storeId = defaultValue;
        if (PreferencesManager.getInstance().getUser() != null
                && PreferencesManager.getInstance().getUser().getWorkingOrg() != null
                && TextUtil.isValid(PreferencesManager.getInstance().getUser().getWorkingOrg().getId())) {
            storeId = PreferencesManager.getInstance().getUser().getWorkingOrg().getId();
        }
        return storeId;
    }

    public void showMessage(String msg) {
        if (msg == null) return;
        ToastShowUtils.showToastMsg(msg);
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // The shadow comes from the base class and is added after the popup is on screen.
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        // The check makes a second dismiss call harmless; a real dismiss also triggers this
        // object's dismiss listener.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                dismissWindow();
                break;
            case R.id.a_main_product_searchButton:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        activity.getWindow().getDecorView().getWindowToken(), 0);
                searchProduct(false);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchProduct(true);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Returning true sends the history refresh to the local ProductRepository instead of the
     * server query.
     */
    public boolean isEnableTransport(){
        return true;
    }
}
