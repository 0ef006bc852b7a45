/*
 * Plain holder for one set of barcode rule settings, with a getter and setter per field and no
 * checks or conversions between the fields.
 */
package com.minevo.wmpos.data.remote.bean;

/**
 * 条码规则：位数、条码类型、校验方式、计数倍数和前缀
 */
public class BarCodeOptions {
    /**
     * A primitive, so it reads 0 rather than null until it is set; nothing here compares it with
     * the length of a real code.
     */
    private int codeLength;
    /**
     * The string settings are kept as the text given and are null until set; this class checks
     * them against no list of allowed values.
     */
    private String codeType;
    private String digitCalcType;
    private String countCodeType;
    private String prefixValueWeight;
    private String prefixValueUnit;

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getDigitCalcType() {
        return digitCalcType;
    }

    public void setDigitCalcType(String digitCalcType) {
        this.digitCalcType = digitCalcType;
    }

    public String getCountCodeType() {
        return countCodeType;
    }

    public void setCountCodeType(String countCodeType) {
        this.countCodeType = countCodeType;
    }

    public String getPrefixValueWeight() {
        return prefixValueWeight;
    }

    public void setPrefixValueWeight(String prefixValueWeight) {
        this.prefixValueWeight = prefixValueWeight;
    }

    public String getPrefixValueUnit() {
        return prefixValueUnit;
    }

    public void setPrefixValueUnit(String prefixValueUnit) {
        this.prefixValueUnit = prefixValueUnit;
    }
}
