/*
 * Stand-in for a PLU of Wintec's scale transfer SDK (the SDK is not served): one product an upper
 * computer sends to the scale's PLU server (see ScaleTrancefer).
 */
package com.wintec;

public class Plu {
    public static final int UNIT_KG = 0;
    public static final int UNIT_KG_COUNT = 1;
    public static final int UNIT_100G = 2;
    public static final int UNIT_PIECE = 3;

    /** PLU number */
    public String pluNo;
    /** barcode (item code); empty when the PLU number is the code */
    public String barcode;
    public String name;
    /** price in cents per unit */
    public int price;
    /** UNIT_KG, UNIT_KG_COUNT, UNIT_100G or UNIT_PIECE */
    public int unit;
}
