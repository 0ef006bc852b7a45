package com.minevo.wmpos.scale.bizerba.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding of the label printer's native library (libbizprn): it prints a monochrome bitmap
 * file.
 */
public interface CPrinterAPI extends Library {

    CPrinterAPI INSTANCE = Native.load("bizprn", CPrinterAPI.class);

    /**
     * Prints the bitmap file at the path; 0 when it was sent.
     */
    int bizprn_printbmp(String path);
}
