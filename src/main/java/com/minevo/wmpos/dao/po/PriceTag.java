/*
 * Stores one price-tag template in each greenDAO row. The dataFrom value groups rows, so
 * IPriceTagRepository can list or delete all templates of one source at once and mark a row
 * through updateDefault.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A price-tag template: size in mm as text, template JSON, the source it came from (dataFrom) and
 * whether it is the default one (Default = 1).
 */
@Entity
public class PriceTag {

    /**
     * A Long id, which greenDAO assigns on insert when it is left null.
     */
    @Id
    private Long id;
    private Long merchantId;
    private String merchantCode;
    private int dataFrom;
    /**
     * Width and height are strings, so layout code must parse them before computing sizes; a value
     * that is not a number fails there, not here.
     */
    private String width;
    private String height;
    private String templateJson;
    /**
     * default is a Java keyword, so a lowercase field with that name would not compile; the
     * accessors are getDefault and setDefault. A new PriceTag() starts with 0.
     */
    private int Default;

    public PriceTag(Long id, Long merchantId, String merchantCode, int dataFrom, String width, String height, String templateJson, int Default) {
        this.id = id;
        this.merchantId = merchantId;
        this.merchantCode = merchantCode;
        this.dataFrom = dataFrom;
        this.width = width;
        this.height = height;
        this.templateJson = templateJson;
        this.Default = Default;
    }

    public PriceTag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return this.merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public int getDataFrom() {
        return this.dataFrom;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTemplateJson() {
        return this.templateJson;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public int getDefault() {
        return this.Default;
    }

    public void setDefault(int Default) {
        this.Default = Default;
    }

}
