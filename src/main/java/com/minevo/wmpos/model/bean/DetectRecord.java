/*
 * Keeps three counters of how recognition results were chosen and a flag for showing them. It has
 * a no-argument constructor, an all-field constructor and a toString that prints all four fields.
 */
package com.minevo.wmpos.model.bean;

/**
 * 识别统计：选中第 1 个结果的次数、选中第 2-6 个结果的次数、没有选中识别结果的次数，以及是否显示统计
 */
public class DetectRecord {
    private int numDetectTopOne;
    private int numDetectTopSix;
    private int numDetectNoResult;
    private boolean enableShowRecord;

    /**
     * Leaves all counters at 0 and the flag false.
     */
    public DetectRecord() {
    }

    /**
     * Arguments go in field order: top-one count, top-six count, no-result count, then the flag.
     * Swapping the three ints still compiles, so check the order at call sites.
     */
    public DetectRecord(int numDetectTopOne, int numDetectTopSix, int numDetectNoResult, boolean enableShowRecord) {
        this.numDetectTopOne = numDetectTopOne;
        this.numDetectTopSix = numDetectTopSix;
        this.numDetectNoResult = numDetectNoResult;
        this.enableShowRecord = enableShowRecord;
    }

    public int getNumDetectTopOne() {
        return numDetectTopOne;
    }

    /**
     * The counters are plain ints with no overflow or sign check, so incrementing past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    public void setNumDetectTopOne(int numDetectTopOne) {
        this.numDetectTopOne = numDetectTopOne;
    }

    public int getNumDetectTopSix() {
        return numDetectTopSix;
    }

    public void setNumDetectTopSix(int numDetectTopSix) {
        this.numDetectTopSix = numDetectTopSix;
    }

    public int getNumDetectNoResult() {
        return numDetectNoResult;
    }

    public void setNumDetectNoResult(int numDetectNoResult) {
        this.numDetectNoResult = numDetectNoResult;
    }

    public boolean isEnableShowRecord() {
        return enableShowRecord;
    }

    public void setEnableShowRecord(boolean enableShowRecord) {
        this.enableShowRecord = enableShowRecord;
    }

    @Override
    public String toString() {
        // For counts 3, 1 and 0 and a true flag, this prints DetectRecord{numDetectTopOne=3,
        // numDetectTopSix=1, numDetectNoResult=0, enableShowRecord=true}.
        return "DetectRecord{" +
                "numDetectTopOne=" + numDetectTopOne +
                ", numDetectTopSix=" + numDetectTopSix +
                ", numDetectNoResult=" + numDetectNoResult +
                ", enableShowRecord=" + enableShowRecord +
                '}';
    }
}
