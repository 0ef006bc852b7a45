/*
 * Request body whose list reuses ResponseProductMatch.ProductMatch, so each request item fills
 * name and number while its match fields stay null.
 */
package com.minevo.wmpos.data.remote.bean;

import java.util.List;

/**
 * 自动配图请求
 */
public class RequestProductMatch {
    private List<ResponseProductMatch.ProductMatch> productList;

    public List<ResponseProductMatch.ProductMatch> getProductList() {
        return productList;
    }

    public void setProductList(List<ResponseProductMatch.ProductMatch> productList) {
        this.productList = productList;
    }
}
