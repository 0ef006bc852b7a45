package com.pelviza.module.Printer;

/**
 * Topway TPS1602B printer module that takes labels or receipt paper (Device opens one object for its label and receipt pair).
 */
public class TopwayTps1602b extends TopwayTps1601a implements ILabelPrinter {

    @Override
    public void setPaperType(int paperType) {
        paper_type = paperType;
    }

    @Override
    protected int getPaperType() {
        return paper_type;
    }
}
