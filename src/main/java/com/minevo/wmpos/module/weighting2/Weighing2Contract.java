/*
 * Declares the contract between the weighing screen and the object that drives it. The View side
 * only displays things: progress dialogs, messages, update progress, the stable and zero
 * indicators and product search results. The Presenter side carries the work: printer and label
 * setup, records, product numbers, shelving, app upgrades, price tags, feature vectors, price
 * updates, recognition reports and barcode printing. It also lets the screen read and change
 * recognition state: the last detection result, its candidate products and the product the user
 * picked.
 */
package com.minevo.wmpos.module.weighting2;

import android.content.Context;

import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * The weighing screen and its presenter.
 */
public interface Weighing2Contract {

    interface View {
        void setPresenter(Presenter presenter);

        void showProgressDialog();

        void hideProgressDialog();

        void showMessage(String message);

        void showMessage(int resId);

        void showErrorMessage(String message);

        /**
         * Progress of a long update: type 0 product numbers, 1 unit conversion, 2 feature index.
         */
        void setProgressDialog(int type, int count);

        void updateFeatureFinish();

        void setStableAndZeroVisible(boolean isShow, boolean isZero);

        void searchProductResult(List<StoreProductDTO> storeProducts);
    }

    interface Presenter {
        void subscribe();

        void unsubscribe();

        void initPrinter(Context context);

        void initDigitLabel();

        void resetData();

        void getWeighingRecord();

        void queryProductNumber();

        void offShelf(String productId);

        /**
         * Unlike searchProduct, which returns nothing, this gives the matching product straight
         * back to the caller.
         */
        StoreProductDTO searchProductWithBarcode(String barCode);

        void checkAppVersion();

        void checkAppUpgradeVersionWithoutNotice();

        void getPriceTagTemplateByPosId(String posId);

        int getTotalPriceType();

        PosProjectSetting getPosProjectSetting();

        void createVector(String featureId, String posId, String storeId);

        void clearAiProduct(String productId);

        void autoMarking(StoreProductDTO product);

        void deleteProductPosVector();

        void queryAllNotUploadedPosVector();

        void refreshToken();

        void updateStoreProductPrice(UpdateStoreProductPriceDTO productPriceDTO);

        StoreProductDTO getTop1();

        List<StoreProductDTO> getDetectProducts();

        /**
         * The last detection result has a setter, a getter, a success check and a clear, so the
         * screen can keep and drop one result at a time.
         */
        void setLastDetectResult(DetectProductResult result);

        DetectProductResult getLastDetectResult();

        boolean isLastDetectSuccess();

        /**
         * Picks a candidate by its position in the detected list and returns it; the overload
         * below takes the product itself.
         */
        StoreProductDTO selectDetectProduct(int index);

        void selectDetectProduct(StoreProductDTO product);

        StoreProductDTO getSelectedProduct();

        void clearSelectedProduct();

        void clearLastDetectResult();

        void recognitionReport(StoreProductDTO product, BigDecimal weightValue);

        void printBarCode(StoreProductDTO product, boolean isResetState);

        void searchProduct(String keywordLikes);

        void commitAiProductApply(AiProductApplyDTO aiProductApplyDTO);
    }
}
