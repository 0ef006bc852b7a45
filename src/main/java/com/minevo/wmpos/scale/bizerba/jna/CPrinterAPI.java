package com.minevo.wmpos.scale.bizerba.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The Bizerba label printer's native library (libbizprn.so) through JNA.
 */
public interface CPrinterAPI extends Library {
    CPrinterAPI INSTANCE = Native.load("bizprn", CPrinterAPI.class);

    /** Prints the monochrome bitmap file at the path; 0 when it was printed. */
    int bizprn_printbmp(String bmpPath);
}
