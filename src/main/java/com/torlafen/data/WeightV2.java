/*
 * Holds one weight reading parsed from a comma-separated scale frame: tare, signed weight, unit,
 * and the zero, tared, stable, overload and underload flags. Instances come from a static pool:
 * obtain reuses a recycled object or makes a new one, initData fills it, and recycle returns it to
 * a linked list of at most 50 entries guarded by one lock. Parsing also stores the detected
 * decimal count in QHADScale, and the weight string is formatted with that shared count.
 */
package com.torlafen.data;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WeightV2 {
    private String tare;
    private String weight;

    private Boolean positive = false;
    private Boolean isStableFlag = false;
    private Boolean isTaredFlag = false;
    private Boolean isZeroFlag = false;
    private String weightUnit = "";//重量单位
    private Boolean isULFlag = false;
    private Boolean isOLFlag = false;

    /**
     * Private, so instances are created through obtain.
     */
    private WeightV2() {
    }

    /**
     * Expects at least five comma-separated fields in the order tare, weight, zero, tared, status.
     * A shorter frame or field throws from array indexing or substring; only the decimal-count
     * step catches its own error.
     */
    public void initData(String data) {
        String[] dataSequences = data.split(",");

        // Drops the first character of the field, then takes the next seven; e.g. "T+001.500"
        // yields "001.500", stored as "1.500".
        String tareString = dataSequences[0].substring(1);
        String tare1 = tareString.substring(1, 8);
        BigDecimal bgStr = new BigDecimal(tare1);
        this.tare = bgStr.toString();
        String weigtString = dataSequences[1];
        // Weight field layout: sign at index 0, seven value characters at 1 to 7, unit at 8 and 9;
        // e.g. "+002.350kg" is positive with unit "kg".
        positive = !weigtString.substring(0, 1).equals("-");
        weightUnit = weigtString.substring(8, 10);

        String zeroString = dataSequences[2];
        String taredString = dataSequences[3];
        String stautString = dataSequences[4];

        if (ProtocolAnalysis.INSTANCE.getDecimal() == 0) {
            QHADScale.INSTANCE.setDecimalCount(0);
        }
        else {
            try {
                // Counts the digits after the point in the seven value characters: "002.350" gives
                // 3. With no point the split has one element, the caught exception leaves the
                // previous count in place, and that count is still applied to the weight below.
                int decimalCount = weigtString.substring(1, 8).split("\\.")[1].length();
                QHADScale.INSTANCE.setDecimalCount(decimalCount);
            }
            catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        /*
         * 重量状态字符
         * S：重量稳定。
         * U：重量欠载。
         * O：重量过载。
         */
        isStableFlag = stautString.equals("S");
        isOLFlag = stautString.equals("O");
        isULFlag = stautString.equals("U");

        /*
         * 去皮标志字符：
         *  G:表示毛重状态，其他表示已去皮
         */

        isTaredFlag = !taredString.equals("G");

        //零位标志字符
        isZeroFlag = zeroString.equals("Z");

        // Overload is checked first, so its marker wins over underload; in both cases the numeric
        // value is not parsed.
        if (isOLFlag) {
            weight = "--OL--";
        }
        else if (isULFlag) {
            weight = "--UL--";
        }
        else {
            // Positive readings drop the sign, and negative ones keep it at index 0; e.g.
            // "-002.350" becomes "-2.350" at scale 3.
            if (positive) {
                weight = new BigDecimal(
                        weigtString.substring(1, 8)
                ).setScale(QHADScale.INSTANCE.getDecimalCount(), RoundingMode.HALF_UP).toString();
            }
            else {
                weight = new BigDecimal(weigtString
                        .substring(0, 8)
                ).setScale(QHADScale.INSTANCE.getDecimalCount(), RoundingMode.HALF_UP).toString();
            }
        }
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTare() {
        return tare;
    }

    public void setTare(String tare) {
        this.tare = tare;
    }

    public Boolean getIsULFlag() {
        return isULFlag;
    }

    public void setIsULFlag(Boolean ULFlag) {
        isULFlag = ULFlag;
    }

    public Boolean getIsOLFlag() {
        return isOLFlag;
    }

    public void setIsOLFlag(Boolean OLFlag) {
        isOLFlag = OLFlag;
    }

    public Boolean getStable() {
        return isStableFlag;
    }

    public void setStable(Boolean stableFlag) {
        isStableFlag = stableFlag;
    }

    public Boolean getTared() {
        return isTaredFlag;
    }

    public void setTared(Boolean taredFlag) {
        isTaredFlag = taredFlag;
    }

    public Boolean getZero() {
        return isZeroFlag;
    }

    public void setZeroFlag(Boolean zeroFlag) {
        isZeroFlag = zeroFlag;
    }

    private int spaceCount(String str) {
        return str.length();
    }

    /**
     * Resets nothing, so a recycled object keeps its old values until initData sets every field
     * again.
     */
    private void clear(){
    }

    /**
     * Takes the head of the pool under the lock and unlinks it, or allocates a new instance when
     * the pool is empty.
     */
    public static WeightV2 obtain() {
        synchronized (sPoolSync) {
            if (mPool != null) {
                WeightV2 Weight = mPool;
                mPool = Weight.next;
                Weight.next = null;
                --mPoolSize;
                return Weight;
            }
        }

        return new WeightV2();
    }

    private static final Object sPoolSync = new Object();
    private static final int MAX_POOL_SIZE = 50;
    private WeightV2 next; // 连接下一个元素
    private static WeightV2 mPool;  //指向连接池中第一个元素
    private static int mPoolSize = 0;  //连接池中元素个数

    /**
     * Pushes this object onto the head of the pool; once 50 are pooled, further objects are not
     * kept. Callers must stop using the object after this call, since obtain may hand it out
     * again.
     */
    public void recycle() {
        clear();
        synchronized (sPoolSync) {
            if (mPoolSize < MAX_POOL_SIZE) {
                this.next = mPool;
                mPool = this;
                ++mPoolSize;
            }
        }
    }
}
