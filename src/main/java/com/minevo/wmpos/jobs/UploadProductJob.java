/*
 * Uploads each product the repository reports as not yet uploaded, one request per product, and
 * records the id the cloud returns through updateUploadStatus. Products are handled in list order,
 * and each is marked right after its own upload. If an upload throws, the loop stops: earlier
 * products stay marked and the later ones stay unmarked.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传本地新增或改过的商品（未上传的），云端返回的商品 ID 替换本地 ID，并标记为已上传
 */
public class UploadProductJob extends CloudJob {

    public UploadProductJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected void run() throws Exception {
        // 仓库返回的列表下次查询时会被清空，先复制
        List<StoreProductDTO> products = new ArrayList<>(ProductRepository.getInstance().getAllNotUploadedStoreProduct());
        for (StoreProductDTO product : products) {
            String newId = execute(ApiService.getInstance().uploadStoreProduct(product));
            // product.getId() is still the local id at this point; the returned newId is what the
            // repository records for it.
            ProductRepository.getInstance().updateUploadStatus(product.getId(), newId);
        }
        // Counts every product in the copied list, and is logged only when none of the uploads
        // threw.
        XLog.i("已上传商品 %d 个", products.size());
    }
}
