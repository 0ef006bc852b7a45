package com.pelviza.module.Printer;

/**
 * A printer that takes label paper as well as receipt paper.
 */
public interface ILabelPrinter extends IPrinter {
    /** 1 continuous (receipt) paper, 2 gap labels, 3 black-mark labels. */
    void setPaperType(int paperType);
}
