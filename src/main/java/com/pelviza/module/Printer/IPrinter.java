package com.pelviza.module.Printer;

import android.graphics.Bitmap;

import com.pelviza.common.BufferedImage;

/**
 * A label or receipt printer driver. Commands return 0 (or the count written) on success and a
 * negative value on failure; getPrinterStatus returns one of the STATUS_ codes of the models
 * (0 ready, 5 no paper, 10 unknown).
 */
public interface IPrinter {
    void setPortParams(String portName, int baudRate, int dataBits, int stopBits, int parity);

    void setCommType(int type);

    int getCommType();

    void setPrinterName(String name);

    void setPrinterName2(String name);

    void open();

    void close();

    boolean getDeviceEnabled();

    int initPrinter();

    int getPrinterStatus();

    byte[] checkPrinterStatus();

    int writeBuffer(byte[] buffer);

    byte[] readBuffer(int length);

    void clearOutputBufferQue();

    int printImage(BufferedImage image);

    int printBitmap(Bitmap bitmap);

    int printLine(String text);

    int printLineEx(RECIPT_PRINT_ITEMS items);

    int printNormal(String text);

    int registerImageLogo(BufferedImage logo);

    int clearRegisteredImageLogo();

    int printImageLogo();

    void feedPaper();

    void feedPaper(int lines);

    void zeroFeedPaper();

    int feedLabel();

    int cutPaper();

    void openDrawer();

    int setSpeed(int speed);

    int setDensity(int density);

    int setRollBackBeforePrinting(int time);

    void setPagingSize(int size);

    int setLeftMargin(float margin);

    int setTopMargin(float margin);

    /** The left margin set next is the factory one; later changes are ignored. */
    void setIsFactoryLeftMargin();

    int enableSensorFunction();

    int disableSensorFunction();

    int clearCountDataFromFlash();

    int resetToFactory();

    int getCutterCount();

    int getPrintDistance();

    String getVersion();

    int getWidth();

    int getDotPerMM();

    int getAsciiWidth();

    boolean supportLabel();

    boolean supportCutter();

    boolean supportHighspeedImagePrinting();
}
