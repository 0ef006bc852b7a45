/*
 * Request body for one upload to the price-label platform: store and customer codes, a batch
 * number, and an array of product entries that HanshowDigitLabel builds from store products. The
 * batch values are set once through the constructor, and only the optional product fields have
 * setters.
 */
package com.minevo.wmpos.data.remote.bean;

import java.math.BigDecimal;

/**
 * 上传到汉硕电子价签平台的一批商品
 */
public class HanShowProduct {
    private String customerStoreCode;
    private String customerCode;
    /**
     * HanshowDigitLabel passes the current time in milliseconds as text, so each upload carries a
     * new batch number.
     */
    private String batchNo;
    private Product[] items;

    public HanShowProduct(String customerStoreCode, String customerCode, String batchNo, Product[] items) {
        this.customerStoreCode = customerStoreCode;
        this.customerCode = customerCode;
        this.batchNo = batchNo;
        // The array is kept by reference, not copied, so changes the caller makes to it later show
        // up in the body.
        this.items = items;
    }

    public String getCustomerStoreCode() {
        return customerStoreCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public Product[] getItems() {
        return items;
    }

    /**
     * 一个商品：编号、名称、价格、单位、产地、等级和四行附加文字
     */
    public static class Product {
        /**
         * HanshowDigitLabel fills this with the store product's product number.
         */
        private String sku;
        private String name;
        private BigDecimal price;
        private String unit;
        /**
         * HanshowDigitLabel first puts the barcode here, then replaces it with the value of a
         * property named 产地 when the product has one.
         */
        private String placeOfOrigin;
        private String grade;
        private String rsrvTxt1;
        private String rsrvTxt2;
        private String rsrvTxt3;
        private String rsrvTxt4;

        /**
         * Only the three required fields are taken here; unit, origin, grade and the four extra
         * text lines stay null until their setters run.
         */
        public Product(String sku, String name, BigDecimal price) {
            this.sku = sku;
            this.name = name;
            this.price = price;
        }

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getRsrvTxt1() {
            return rsrvTxt1;
        }

        public void setRsrvTxt1(String rsrvTxt1) {
            this.rsrvTxt1 = rsrvTxt1;
        }

        public String getRsrvTxt2() {
            return rsrvTxt2;
        }

        public void setRsrvTxt2(String rsrvTxt2) {
            this.rsrvTxt2 = rsrvTxt2;
        }

        public String getRsrvTxt3() {
            return rsrvTxt3;
        }

        public void setRsrvTxt3(String rsrvTxt3) {
            this.rsrvTxt3 = rsrvTxt3;
        }

        public String getRsrvTxt4() {
            return rsrvTxt4;
        }

        public void setRsrvTxt4(String rsrvTxt4) {
            this.rsrvTxt4 = rsrvTxt4;
        }
    }
}
