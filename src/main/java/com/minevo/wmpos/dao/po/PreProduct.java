/*
 * Reads one seed product per row for greenDAO. createInDb = false means greenDAO neither creates
 * nor drops the table, so the table must already exist in the opened database. The primitive
 * fields (sellPrice, etNo and the two permission values) cannot hold null, while id and orgId can.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A product of the initial product list shipped in assets/PreProduct.db.
 */
@Entity(createInDb = false)
public class PreProduct {

    @Id
    private Long id;
    private String productNumber;
    private String name;
    /**
     * A double, so a price such as 0.1 is not exact in binary; round when showing or summing
     * prices.
     */
    private double sellPrice;
    private String saleUnit;
    /**
     * The barcode is kept as text, so leading zeros survive.
     */
    private String barCode;
    /**
     * An int, so a new PreProduct() holds 0 here until it is set.
     */
    private int etNo;
    private Long orgId;
    /**
     * Both permission values are plain ints, and no constants are defined for them here. Their
     * meaning is settled by the code that reads them, and a new PreProduct() starts with 0 in
     * each.
     */
    private int permissionTempChangePrice;
    private int permissionPermanentChangePrice;

    public PreProduct(Long id, String productNumber, String name, double sellPrice, String saleUnit, String barCode, int etNo, Long orgId, int permissionTempChangePrice, int permissionPermanentChangePrice) {
        this.id = id;
        this.productNumber = productNumber;
        this.name = name;
        this.sellPrice = sellPrice;
        this.saleUnit = saleUnit;
        this.barCode = barCode;
        this.etNo = etNo;
        this.orgId = orgId;
        this.permissionTempChangePrice = permissionTempChangePrice;
        this.permissionPermanentChangePrice = permissionPermanentChangePrice;
    }

    public PreProduct() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSellPrice() {
        return this.sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSaleUnit() {
        return this.saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getEtNo() {
        return this.etNo;
    }

    public void setEtNo(int etNo) {
        this.etNo = etNo;
    }

    public Long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public int getPermissionTempChangePrice() {
        return this.permissionTempChangePrice;
    }

    public void setPermissionTempChangePrice(int permissionTempChangePrice) {
        this.permissionTempChangePrice = permissionTempChangePrice;
    }

    public int getPermissionPermanentChangePrice() {
        return this.permissionPermanentChangePrice;
    }

    public void setPermissionPermanentChangePrice(int permissionPermanentChangePrice) {
        this.permissionPermanentChangePrice = permissionPermanentChangePrice;
    }

}
