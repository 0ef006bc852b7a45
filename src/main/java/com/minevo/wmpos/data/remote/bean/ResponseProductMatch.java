/*
 * Result of automatic picture matching: a list of ProductMatch entries, the same type the request
 * sends, so one item can carry both what was asked and what was found.
 */
package com.minevo.wmpos.data.remote.bean;

import java.util.List;

/**
 * 自动配图结果：每个商品匹配到的图片和名称
 */
public class ResponseProductMatch {
    /**
     * Null until set, so an answer without a list leaves this null rather than empty.
     */
    private List<ProductMatch> productList;

    public List<ProductMatch> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductMatch> productList) {
        this.productList = productList;
    }

    /**
     * 请求时带商品名称和编号，返回时另带匹配到的名称和图片地址
     */
    public static class ProductMatch {
        private String productName;
        private String productNumber;
        private String matchProductName;
        private String matchProductUrl;

        /**
         * Leaves all four fields null; the item is then filled through its setters.
         */
        public ProductMatch() {
        }

        /**
         * Builds a request item; matchProductName and matchProductUrl stay null until an answer
         * fills them.
         */
        public ProductMatch(String productName, String productNumber) {
            this.productName = productName;
            this.productNumber = productNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public String getMatchProductName() {
            return matchProductName;
        }

        public void setMatchProductName(String matchProductName) {
            this.matchProductName = matchProductName;
        }

        public String getMatchProductUrl() {
            return matchProductUrl;
        }

        public void setMatchProductUrl(String matchProductUrl) {
            this.matchProductUrl = matchProductUrl;
        }
    }
}
