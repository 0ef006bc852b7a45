/*
 * Stand-in for the Aclas ETLA SDK's PluType (the SDK is not served): one PLU an upper computer
 * pushes to the scale.
 */
package com.ehe.etlasdk;

public class PluType {
    /** the scale's PLU (LF) code */
    public int lfCode;
    /** the item code, printed in the barcode */
    public String pluNum;
    public String name1;
    /** price in cents per unit */
    public int unitPrice;
    /** the unit the price is for */
    public PluUnit unit;
    /** the weighing unit (the stand-in sets it to unit) */
    public PluUnit weiUnit;
    /** shelf life in days */
    public int vaildDate;
    /** id of the extra text (ExtraMessage) printed with the PLU, 0 for none */
    public int message;
    /** label format number */
    public int mainLabel;
}
