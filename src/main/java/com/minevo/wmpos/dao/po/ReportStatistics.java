/*
 * Holds the totals for one createDate in each greenDAO row. Weighed goods and unit goods are kept
 * in separate counters, so each kind can be summed on its own.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Revenue of sold items on a day (createDate yyyy-MM-dd): weight in g and amount of weighed goods,
 * count and amount of unit goods.
 */
@Entity
public class ReportStatistics {

    @Id
    private Long id;
    /**
     * Text in yyyy-MM-dd form sorts as strings in date order, so range queries can compare it
     * directly, as long as every writer zero-pads months and days.
     */
    private String createDate;
    /**
     * An int holds at most 2,147,483,647 g, about 2,147 tonnes, before it overflows.
     */
    private int kgCount;
    /**
     * Amounts are floats, which keep about 7 significant digits, so adding many small sums can
     * drift by cents; round before display.
     */
    private float kgTotalAmount;
    private int pcsCount;
    private float pcsTotalAmount;

    public ReportStatistics(Long id, String createDate, int kgCount, float kgTotalAmount, int pcsCount, float pcsTotalAmount) {
        this.id = id;
        this.createDate = createDate;
        this.kgCount = kgCount;
        this.kgTotalAmount = kgTotalAmount;
        this.pcsCount = pcsCount;
        this.pcsTotalAmount = pcsTotalAmount;
    }

    public ReportStatistics() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getKgCount() {
        return this.kgCount;
    }

    public void setKgCount(int kgCount) {
        this.kgCount = kgCount;
    }

    public float getKgTotalAmount() {
        return this.kgTotalAmount;
    }

    public void setKgTotalAmount(float kgTotalAmount) {
        this.kgTotalAmount = kgTotalAmount;
    }

    public int getPcsCount() {
        return this.pcsCount;
    }

    public void setPcsCount(int pcsCount) {
        this.pcsCount = pcsCount;
    }

    public float getPcsTotalAmount() {
        return this.pcsTotalAmount;
    }

    public void setPcsTotalAmount(float pcsTotalAmount) {
        this.pcsTotalAmount = pcsTotalAmount;
    }

}
