package com.pelviza.module.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * One receipt line made of columns, each a text and its width in characters.
 */
public class RECIPT_PRINT_ITEMS {
    public final List<String> texts = new ArrayList<>();
    public final List<Integer> widths = new ArrayList<>();

    public RECIPT_PRINT_ITEMS add(String text, int width) {
        texts.add(text);
        widths.add(width);
        return this;
    }
}
