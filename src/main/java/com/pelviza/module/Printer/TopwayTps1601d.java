package com.pelviza.module.Printer;

/**
 * Topway TPS1601D printer module that takes labels or receipt paper.
 */
public class TopwayTps1601d extends TopwayTps1601a implements ILabelPrinter {

    @Override
    public void setPaperType(int paperType) {
        paper_type = paperType;
    }

    @Override
    protected int getPaperType() {
        return paper_type;
    }
}
