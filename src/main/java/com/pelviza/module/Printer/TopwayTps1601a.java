/*
 * Drives a serial thermal printer by opening a serial port, sending it fixed byte commands and
 * reading short replies. Callers set the port parameters and optional printer names, call open,
 * then initPrinter, and most commands return early while deviceEnabled is false. Every command
 * goes through writeBuffer into write, which holds outLock and sends the bytes in chunks. Replies
 * come back through readBuffer and read under inLock after a fixed sleep. printImage turns a
 * picture into a packed one-bit raster and sends it in pages, while checkPrinterStatus and
 * convertByteToStatus map the two status bytes to STATUS codes. A failed open or a
 * ScaleTimeoutException starts a background thread that closes and reopens the port, and it
 * repeats while the port stays closed and mbOpened is set.
 */
package com.pelviza.module.Printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;

import com.pelviza.common.Ascii;
import com.pelviza.common.BufferedImage;
import com.pelviza.common.Commands;
import com.pelviza.common.CommonFunctions;
import com.pelviza.common.Logger;
import com.pelviza.module.model.HardwareErrorList;
import com.pelviza.module.util.DateUtil;
import com.pelviza.module.util.HexString;
import com.pelviza.serialport.SerialPort;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class TopwayTps1601a implements IPrinter{
    private static String TAG = TopwayTps1601a.class.getCanonicalName();
    private static Logger logger = new Logger(TAG);

    public static final String SPEC_DENSITY = "DENSITY";
    public static final String SPEC_TEMPERATURE = "TEMPERATURE";
    public static final String SPEC_PAPER_TYPE = "PAPER_TYPE";
    public static final String SPEC_FEED_LINE = "FEED_LINE";
    public static final String SPEC_FEED_LINE_AFTER_PRINT = "FEED_LINE_AFTER_PRINT";
    public static final String SPEC_X_OFFSET_MM = "X_OFFSET_MM";
    public static final String SPEC_DOT_PER_MM = "DOT_PER_MM";
    public static final String SPEC_RCT_ROLLBACK = "RCT_ROLLBACK";
    public static final String SPEC_RCT_WIDTH = "RCT_WIDTH";
    public static final String SPEC_Y_OFFSET_MM = "Y_OFFSET_MM";

    private static final int DOT_LINES_PER_PAGE = 10000;

    /**
     * Marker IOException subtype: write and read react to it, and only to it, by scheduling
     * tryToReopenPrinter, while other IOExceptions just fail the call.
     */
    class ScaleTimeoutException extends IOException {
    }
    /**
     * Holds a done flag, a byte payload and a retry counter; resetAll returns all three to null,
     * false and zero together.
     */
    class ReadWriteSignal {
        boolean done;
        public void resetAll(){
            bytes = null;
            done = false;
            tryCount = 0;
        }
        byte[] bytes;
        int tryCount;
        public int getTryCount() {
            return tryCount;
        }
        public void setTryCount(int tryCount) {
            this.tryCount = tryCount;
        }
        public void incTryCount(){
            tryCount++;
        }
        public void resetTryCount(){
            tryCount = 0;
        }
        public boolean isDone() {
            return done;
        }
        public void setDone(boolean done) {
            this.done = done;
        }
        public byte[] getBytes() {
            return bytes;
        }
        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public static final int PAPER_TYPE_CONTINUE = 1;				//連續紙
    public static final int PAPER_TYPE_GAP = 2;					//間隔紙
    public static final int PAPER_TYPE_BLACKMARK = 3;				//黑標紙

    public int paper_type = PAPER_TYPE_GAP;
    private int baud_rate;
    private int data_bit;
    private int parity;
    private int stop_bit;
    private int comm_type;
    private String port_name = null;
    SerialPort digiSerialPort;
    private boolean mbUseRxTx = false;

    private InputStream  in;
    private OutputStream out;

    /**
     * Both queues are static, so every instance shares them; the output queue holds at most one
     * array and the input queue up to 1000, and the poll and offer helpers below wait only a
     * bounded time.
     */
    private static final BlockingQueue<byte[]> outDataQueue = new ArrayBlockingQueue<byte[]>(1);
    private static final BlockingQueue<byte[]> inDataQueue = new LinkedBlockingQueue<byte[]>(1000);

    private String printerName =  "";
    private String printerName2 = "";

    protected float mfPaperMargin = 0;
    protected float mfPaperTopMargin = 0;
    private boolean mbFactoryLeftMargin = false;
    protected boolean deviceEnabled = false;

    public static final String            HEAD_CHECK_STRTING = "";
    public static final byte[]            HEAD_CHECK_USER_DEFINED_DATA = new byte[] {};
    /**
     * Filled by the static block below from HEAD_CHECK_STRTING encoded as UTF-8, or null if that
     * encoding throws; checkHeadData compares the head reply's leading bytes against it.
     */
    public static byte[]                  HEAD_CHECK_DATA = null;

    static {
        try {
            HEAD_CHECK_DATA = HEAD_CHECK_STRTING.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            HEAD_CHECK_DATA = null;
        }
    }

    public static String DEVICE_NAME = "";
    public String getDeviceName(){
        return DEVICE_NAME;
    }

    /**
     * Only stores the values; they take effect at the next openPortNewly, so call this before
     * open.
     */
    @Override
    public void setPortParams(String port_name, int baud_rate,
                              int data_bit, int stop_bit, int parity) {
        this.port_name = port_name;
        this.baud_rate = baud_rate;
        this.data_bit  = data_bit;
        this.stop_bit  = stop_bit;
        this.parity    = parity;
    }

    public boolean getDeviceEnabled(){
        return deviceEnabled;
    }

    /**
     * Treats the call as a first open, which sets mbOpened and so allows the background reopen
     * loop.
     */
    @Override
    public void open() {
        open(true);
    }

    /**
     * Builds a 14-byte burst: the same two-byte pair five times in bytes 0 to 9, two marker bytes
     * at 10 and 11, and the pair once more at 12 and 13, all sent in one write.
     */
    protected void sendInitCommand() {
        byte[] bytARInit = new byte[14];

        for ( int i = 0; i < 5; i++ ){
            bytARInit[i*2] = (byte)0x1B;
            bytARInit[i*2+1] = (byte)0x40;
        }

        bytARInit[10]=(byte)0xAA;
        bytARInit[11]=(byte)0x55;
        bytARInit[12] = (byte)0x1B;
        bytARInit[13] = (byte)0x40;

        writeBuffer(bytARInit);
    }

    /**
     * Set by a first open and cleared only by close(true); open(false) from the reopen thread does
     * nothing once it is false, which is how an explicit close stops the retry loop.
     */
    boolean mbOpened = false;

    /**
     * Makes up to two openPortNewly attempts, sleeping 2 s after each failure, so a fully failed
     * pass takes about 4 s. If the port is still not enabled while mbOpened holds,
     * tryToReopenPrinter schedules another close-and-open pass, which calls this method again with
     * false, so the chain repeats until a port opens or close(true) clears mbOpened.
     */
    public void open(boolean bFirstTime){
        logger.debug((bFirstTime ? "forced open" : "reopen mode"));
        if (bFirstTime) mbOpened = true;
        if ( mbOpened || bFirstTime) {
            for (int i = 0; i < 2; i++) {
                if (!mbUseRxTx && openPortNewly()) break;
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
            }
            if ( !deviceEnabled && mbOpened ) {
                tryToReopenPrinter();
            }
        }
    }

    /**
     * Starts a process from an argument array ending in command, writes p1 and an exit line to its
     * input when p1 is not empty, waits for it to end, then collects its stdout and stderr lines.
     * Returns the two outputs joined with newlines as a pair, or null if any step throws; the
     * finally block closes the input stream and destroys the process in both cases.
     */
    public Pair<String, String> runCommand(String command, String p1, boolean b) {
        DataOutputStream os = null;
        Process         proc = null;
        try {
            List<String> stdout = new ArrayList<String>();
            List<String> stderr = new ArrayList<String>();

            proc = Runtime.getRuntime().exec(new String[]{
                    ( (b) ? "" : "" ),
                    "",
                    command
            });

            os = new DataOutputStream(proc.getOutputStream());
            if (!p1.isEmpty()) {
                os.writeBytes(p1 + "\n");
                os.writeBytes("exit\n");
                os.flush();
            }

            proc.waitFor();

            String line = "";
            BufferedReader out = new BufferedReader(
                    new InputStreamReader(proc.getInputStream()));
            while ((line = out.readLine()) != null) {
                stdout.add(line);
            }
            out.close();

            line = "";
            out = new BufferedReader(
                    new InputStreamReader(proc.getErrorStream()));
            while ((line = out.readLine()) != null) {
                stderr.add(line);
            }
            out.close();

            String stdErrString = TextUtils.join("\n", stderr);

            return(new Pair<String, String>(TextUtils.join("\n", stdout), TextUtils.join("\n", stderr)));
        } catch (Exception e) {
        }  finally {
            try {
                if (os != null) {
                    os.close();
                }
                proc.destroy();
            } catch (Exception e) {
            }
        }

        return(null);
    }

    /**
     * Picks the device path in order: the port looked up for printerName, then the one for
     * printerName2, and only if both lookups give nothing, the raw port_name. A looked-up name
     * gets a /dev/ prefix, so a result of ttyS1 opens /dev/ttyS1. On success it takes the port's
     * streams and sets deviceEnabled; an IOException leaves deviceEnabled unchanged and returns
     * false so open can retry.
     */
    private boolean openPortNewly() {
        try {
            String strPrinter = "";

            if (printerName != null && !printerName.isEmpty()) {
                strPrinter = Commands.getDevicePort(printerName);
            }

            if (strPrinter.isEmpty()) {
                if (printerName2 != null && !printerName2.isEmpty()) {
                    strPrinter = Commands.getDevicePort(printerName2);
                } else {
                    strPrinter = "";
                }
            }

            if (strPrinter.isEmpty()) {
                strPrinter = port_name;
            } else {
                strPrinter = "/dev/" + strPrinter;
            }

            digiSerialPort = new SerialPort(new File(strPrinter), baud_rate, data_bit, stop_bit, parity, 0);

            in = digiSerialPort.getInputStream();
            out = digiSerialPort.getOutputStream();
            deviceEnabled = true;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clearing digiSerialPort means a second call finds null and does nothing.
     */
    void closePortNewly() {
        if (digiSerialPort != null) {
            digiSerialPort.close();
        }
        digiSerialPort = null;
    }

    public void close(){
        close(true);
    }

    /**
     * deviceEnabled is cleared before the streams close so commands on other threads return early;
     * the streams are then set to null, which makes write return -4 and read return null. Passing
     * false, as the reopen thread does, keeps mbOpened so the following open(false) still runs.
     */
    public void close(boolean bClearOpenFlag){
        if (bClearOpenFlag) mbOpened = false;
        deviceEnabled = false;
        if ( in  != null ) {
            try {
                in.close() ;
            } catch (Exception e) { }
            in = null;
        }
        if ( out != null ) {
            try {
                out.close() ;
            } catch (Exception e) { }
            out = null;
        }
        if ( !mbUseRxTx ) {
            closePortNewly();
        }
    }

    /**
     * Sends the init burst, then action-on-error mode 1, speed 1 and the temperature mode from
     * getTemperature, with six 100 ms pauses in all, about 600 ms. Returns 0 once the device is
     * enabled even if a write fails, and -99 otherwise.
     */
    @Override
    public int initPrinter() {
        if (!deviceEnabled) return -99;

        sendInitCommand();

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }

        setActionOnError(1);

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }

        setSpeed(1);

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }

        setTemperatureMode(getTemperature());

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }

        try {
            Thread.sleep(100);
        } catch ( Exception e ){

        }
        return 0;
    }

    protected int getDensity(){
        return 100;
    }

    /**
     * Passed by initPrinter to setTemperatureMode, which sends only its low byte.
     */
    protected int getTemperature(){
        return 0x00;
    }

    protected int getPaperType(){
        return PAPER_TYPE_CONTINUE;
    }

    /**
     * Frames logo data behind a 6-byte header: DC2, 0x54, a zero byte, the low byte of SEQ_OFFSET,
     * then SEQ_NO low byte first, so SEQ_NO 300 gives 0x2C then 0x01. Null or empty data returns
     * -1 without writing; otherwise it returns writeBuffer's 0 or -4.
     */
    private int registerImageLogo(byte[] bitmapData, int SEQ_OFFSET, int SEQ_NO){
        int ret = -1;
        if(bitmapData == null || bitmapData.length == 0) {
            return ret;
        }

        byte[] setLogoCommand = new byte[6 + bitmapData.length];

        setLogoCommand[0] = Ascii.DC2;
        setLogoCommand[1] = (byte)0x54;
        setLogoCommand[2] = 0x00;
        setLogoCommand[3] = (byte)(SEQ_OFFSET & 0xFF);
        setLogoCommand[4] = (byte)(SEQ_NO & 0xFF);
        setLogoCommand[5] = (byte)((SEQ_NO >> 8) & 0xFF);
        for (int i = 0; i < bitmapData.length; i++){
            setLogoCommand[i + 6] = bitmapData[i];
        }

        ret = writeBuffer(setLogoCommand, "registerImageLogo");

        return ret;
    }

    /**
     * Returns -99 when disabled, otherwise writeBuffer's 0 or -4.
     */
    @Override
    public int clearRegisteredImageLogo(){
        if (!deviceEnabled) return -99;
        byte[] clearLogoCommand = new byte[]{Ascii.DC2,(byte)0x55,0x00};
        return writeBuffer(clearLogoCommand);
    }

    /**
     * Sends the print-logo command and then a separate two-byte command, in that order; both write
     * results are ignored, so it returns 0 whenever the device is enabled and -5 otherwise.
     */
    @Override
    public int printImageLogo() {
        if (!deviceEnabled) return -5;

        byte[] printLogoCommand = new byte[]{Ascii.DC2,(byte)0x53,0x00, 0x00};
        writeBuffer(printLogoCommand);
        byte[] reload = new byte[]{Ascii.DC2, (byte)0x56};
        writeBuffer(reload);
        return 0;
    }

    /**
     * Requires at least WIDTH_BYTE bytes per dot line: with the default 60, 100 lines need 6000
     * bytes, and shorter, null or zero-line input returns -99. The header is ESC, 0x56 and the
     * line count low byte first, so 300 lines become 0x2C, 0x01; all of bitmapData is sent, even
     * bytes past the required length, and the write result is not returned.
     */
    public int setBitImageData(int iLineCount, byte[] bitmapData){
        if(!deviceEnabled) return -99;
        if(iLineCount < 1) return -99;
        if(bitmapData == null || bitmapData.length < WIDTH_BYTE() * iLineCount) return -99;
        byte[] iot = new byte[bitmapData.length + 4];
        iot[0] = Ascii.ESC;
        iot[1] = (byte)0x56;
        iot[2] = (byte)(iLineCount & 0xff);
        iot[3] = (byte)((iLineCount>>8) & 0xff);
        for(int i = 0; i < bitmapData.length; i++){
            iot[i + 4] = bitmapData[i];
        }
        writeBuffer(iot, "setBitImageData");
        return 0;
    }

    /**
     * Clears the printer buffer before printing; cutPaper runs only if supportCutter returns true,
     * which this class's version does not. Returns printImage's result.
     */
    public int printImageLabel(BufferedImage image){
        clearBuffer();
        int r = printImage(image);
        if ( supportCutter() ) cutPaper();
        return r;
    }

    /**
     * Order is buffer clear, stored logo, the image, FEED_LINE_AFTER_PRINT line feeds, then the
     * optional cut; only printImage's result is returned.
     */
    public int printImageReceipt(BufferedImage image){
        clearBuffer();
        printImageLogo();
        int r =  printImage(image);
        feed(FEED_LINE_AFTER_PRINT());
        if ( supportCutter() ) cutPaper();
        return r;
    }

    /**
     * With the default 60 bytes this is 480 dots, matching getWidth; WIDTH_MM then gives 480 / 8 =
     * 60.
     */
    protected int WIDTH_DOT(){
        return WIDTH_BYTE() * 8;
    }

    protected int WIDTH_MM(){
        return WIDTH_DOT() / DOT_PER_MM();
    }

    /**
     * With the defaults this is 0 * 8 = 0 dots.
     */
    protected int X_OFFSET_DOT(){
        return X_OFFSET_MM() * DOT_PER_MM();
    }

    protected int X_OFFSET_MM(){return 0;}
    protected int DOT_PER_MM(){
        return 8;
    }
    protected int WIDTH_BYTE(){
        return 60;
    }

    /**
     * Serialises whole print jobs so the pages of two images never interleave; outLock alone
     * guards only a single write.
     */
    protected final Object printImageLock = new Object();

    /**
     * Draws the image onto a WIDTH_DOT-wide one-bit canvas, thresholds every pixel into a packed
     * raster with the leftmost dot in bit 7, then sends it as ESC 0x56 pages of at most
     * mPagingSize dot lines. Returns -5 when disabled, -99 for a null image, the first negative
     * write result, or 0 when every page is sent.
     */
    public int printImage(BufferedImage image){
        synchronized (printImageLock) {
            if (!deviceEnabled) return -5;
            if (null == image) return -99;
            int width = image.getWidth();
            int height = image.getHeight();
            // The top margin is added to the canvas height so the image, drawn that many dots
            // lower, keeps its bottom rows; a 300-line image with margin 20 gives 320 lines.
            height += (int) mfPaperTopMargin;

            setBitImageMSB(); // we want msb first

            // The canvas width comes from WIDTH_DOT, not from the source, so wider images are
            // clipped on the right and narrower ones leave blank dots.
            BufferedImage dotImage = new BufferedImage(WIDTH_DOT(), height,
                    BufferedImage.TYPE_BYTE_BINARY);
            Canvas canvas = dotImage.getCanvas();
            Paint paint = dotImage.getPaint();

            // Saturation 0 turns the paint into a grayscale filter, so colours are drawn as gray
            // before thresholding.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);

            ColorMatrixColorFilter grayFilter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(grayFilter);

            // 建立debug用點陣圖
            boolean isDebugDotBitmapOutput = CommonFunctions.isDebugDotBitmapOutput();
            BufferedImage debugImage = null;
            Canvas debugCanvas = null;
            Paint debugPaint = null;
            if (isDebugDotBitmapOutput) {
                debugImage = new BufferedImage(dotImage.getWidth(),
                        dotImage.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                debugCanvas = debugImage.getCanvas();
                debugPaint = debugImage.getPaint();
                debugPaint.setColor(Color.BLACK);
            }

            logger.debug("Printer Left Margin: " + Float.toString(mfPaperMargin));
            logger.debug("Printer Top Margin: " + Float.toString(mfPaperTopMargin));
            // Both margins act here as the drawing offset in dots.
            canvas.drawBitmap(image.getBitmap(), mfPaperMargin, mfPaperTopMargin, paint);

            // 轉成黑白(1-bit bitmap)
            int[] bindata = new int[dotImage.getWidth() * dotImage.getHeight()];
            dotImage.getBitmap().getPixels(bindata, 0, dotImage.getWidth(),
                    0, 0, dotImage.getWidth(), dotImage.getHeight());

            // Eight dots per byte: a 480-dot row packs into 60 bytes, so an image of height h
            // needs 60 * h bytes.
            byte[] bytedata = new byte[bindata.length / 8];
            for (int h = 0; h < dotImage.getHeight(); h++) {
                for (int w = 0; w < dotImage.getWidth(); w++) {
                    int px = bindata[h * dotImage.getWidth() + w]; // point
                    // Weights red, green and blue by 0.299, 0.587 and 0.114; a mid gray 0x808080
                    // gives 128.
                    int gray = (int) (((px & 0xff0000) >> 16) * 0.299
                            + ((px & 0xff00) >> 8) * 0.587
                            + (px & 0xff) * 0.114);
                    px = 0xff000000 | (gray << 16) | (gray << 8) | gray; // the gray pixel in sRGB

                    // Pixels darker than 192 become printed dots. Example: w = 10 on row h sets
                    // bit 1 << (7 - 2) = 0x20 in byte h * 60 + 1.
                    if ((px & 0xff) < 192) { // get the absolute lightness by only read one channel of the sRGB color
                        bytedata[h * dotImage.getWidth() / 8 + w / 8] |= (1 << (7 - (w % 8)));

                        if (isDebugDotBitmapOutput) debugCanvas.drawPoint(w, h, debugPaint);
                    }
                }
            }

            // When the debug flag is on, debugImage holds exactly the dots set above and is handed
            // to CommonFunctions.createDebugBmp.
            if (isDebugDotBitmapOutput) {
                CommonFunctions.createDebugBmp(debugImage.getBitmap(), 0, false);
            }
            // dot bitmap 輸出結束

            int paging_size = mPagingSize; // dot lines per page
            // Bytes per dot line: dot width divided by DOT_PER_MM, which with the defaults is 480
            // / 8 = 60, the same as WIDTH_BYTE.
            int bitmapWidth = dotImage.getWidth() / DOT_PER_MM();

            // paging
            int pagingCount = height / paging_size + ((height % paging_size == 0) ? 0 : 1);
            logger.debug("paging size: " + paging_size);
            logger.debug("paging count: " + pagingCount);
            logger.debug("iPaginationHeight: " + height);

            for (int iPg = 0; iPg < pagingCount; iPg++) {
                int iCurrHeight = iPg * paging_size;
                int iCurrentMaxHeight = Math.min(paging_size, (height - iCurrHeight));
                logger.debug("current paging height dots: " + iCurrentMaxHeight);
                // A 500-line page of 60-byte rows carries 30000 data bytes behind the 4-byte
                // header, copied from offset 60 * 500 * iPg.
                int iCurrentMaxLen = bitmapWidth * iCurrentMaxHeight;
                byte[] srcbuf = new byte[iCurrentMaxLen + 4];
                srcbuf[0] = Ascii.ESC;
                srcbuf[1] = (byte)0x56;
                srcbuf[2] = (byte)(iCurrentMaxHeight & 0xff);
                srcbuf[3] = (byte)((iCurrentMaxHeight >>8) & 0xff);

                System.arraycopy(bytedata, bitmapWidth * iCurrHeight, srcbuf, 4, iCurrentMaxLen);

                int rc = writeBuffer(srcbuf, "setBitImageData");
                // A failed page ends the job at once; pages already sent stay sent, so the printer
                // may hold a partial image.
                if (rc < 0) {
                    return rc;
                }
            }
        } // synchronize
        return 0;
    }

    public int printBitmap(Bitmap bitmap){
        return printImage(new BufferedImage(bitmap));
    }

    /**
     * Ignored once setIsFactoryLeftMargin has been called, and nothing in this class clears that
     * flag; printImage uses the value as its horizontal drawing offset.
     */
    public int setLeftMargin(float mgn){
        if (!mbFactoryLeftMargin)
            mfPaperMargin = mgn;
        return 0;
    }

    /**
     * printImage uses this both as the vertical drawing offset and as extra canvas height.
     */
    public int setTopMargin(float mgn){
        mfPaperTopMargin = mgn;
        return 0;
    }

    protected int printerStatus(byte[] status){
        return 0;
    }

    public void setPrinterName(String name){
        this.printerName = name;
    }

    public void setPrinterName2(String name){
        this.printerName2 = name;
    }

    public void setIsFactoryLeftMargin(){mbFactoryLeftMargin = true;}

    public boolean supportHighspeedImagePrinting(){return true;}
    public boolean supportLabel(){return true;}
    public boolean supportCutter(){return false;}
    public int getWidth(){return 480;}
    public int getDotPerMM(){return 8;}
    public int getAsciiWidth(){return 0;}
    public int printNormal(String text){return 0;}
    public int printLine(String text){return 0;}
    public int printLineEx(RECIPT_PRINT_ITEMS items){return 0;}
    public int registerImageLogo(BufferedImage image){return 0;}

    /**
     * Sent without a deviceEnabled check; with no output stream, write returns -4.
     */
    public int cutPaper(){
        byte[] cutPaperCommand = new byte[2];
        cutPaperCommand[0] = Ascii.ESC;
        cutPaperCommand[1] = (byte)0x69;
        int ret = writeBuffer(cutPaperCommand);
        return ret;
    }

    /**
     * Only the low byte of time is sent, so 300 becomes 0x2C.
     */
    public int setRollBackBeforePrinting(int time){
        byte[] rollBackCommand = new byte[]{Ascii.DC2, (byte)0x21, 0x01, 0x00, (byte)time};
        if(!deviceEnabled) return -99;
        return (writeBuffer(rollBackCommand));
    }

    public int resetToFactory(){
        byte[] resetCommand = new byte[]{};
        if(!deviceEnabled) return -99;
        return (writeBuffer(resetCommand));
    }

    public void feedPaper(){
        feedPaper(FEED_LINE());
    }

    /**
     * Feeds first, then cuts only when supportCutter is true.
     */
    public void feedPaper(int iFeedLine){
        feed(iFeedLine);
        if ( supportCutter() ) cutPaper();
    }

    public void setCommType(int mCommType){
        this.comm_type = mCommType;
    }

    public int getCommType(){
        return this.comm_type;
    }

    public int feedLabel(){
        feed(FEED_LINE());
        if ( supportCutter() ) cutPaper();
        return 0;
    }

    /**
     * Sends one single-byte 0x0A write per line, so 3 lines make three separate locked writes; a
     * disabled device or a count of zero or less sends nothing, and write failures are ignored.
     */
    public void feed(int iFeedLine){
        if (!deviceEnabled) return;
        if (iFeedLine <= 0) return;
        for (int i = 0; i < iFeedLine; i++) {
            byte[] feedLineCommand = new byte[1];
            feedLineCommand[0] = 0x0A;
            writeBuffer(feedLineCommand);
        }
    }

    /**
     * Both default to 0, so feedPaper(), feedLabel and the receipt tail feed nothing unless
     * overridden.
     */
    protected int FEED_LINE(){return 0;}
    protected int FEED_LINE_AFTER_PRINT(){return 0;}

    /**
     * retryCount starts at 1, so checkPrinterStatus is queried once; a missing or wrong-length
     * reply costs a 50 ms sleep and falls through. The reply, possibly null, goes to
     * convertByteToStatus, which maps null to 10; -1 means the device is disabled.
     */
    public int getPrinterStatus(){
        int r = -1;
        if (!deviceEnabled) return r;
        byte status[] = null;
        int retryCount = 1;
        while (retryCount-- > 0) {
            status = checkPrinterStatus();
            if (status != null && status.length == 2) {
                break;
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return convertByteToStatus(status);
    }

    /**
     * With 8 dots per mm, 66 mm gives LOGO_MAX_HEIGHT_DOT = 528.
     */
    protected int LOGO_MAX_HEIGHT_MM(){ return 66;}
    protected int LOGO_MAX_HEIGHT_DOT(){ return LOGO_MAX_HEIGHT_MM() * DOT_PER_MM();}

    /**
     * Sends the two status requests as two separate writes, where checkPrinterStatus packs them
     * into one six-byte write, and reads nothing back.
     */
    @Deprecated
    private void readPrinterStatus(){
        byte[] statusCommand = new byte[3];
        statusCommand[0] = Ascii.DC2;
        statusCommand[1] = (byte)0x65;
        statusCommand[2] = (byte)0x01;
        writeBuffer(statusCommand, "getPrinterStatus");

        statusCommand[0] = Ascii.DC2;
        statusCommand[1] = (byte)0x65;
        statusCommand[2] = (byte)0x00;
        writeBuffer(statusCommand, "getPrinterStatus");
    }

    /**
     * convertByteToStatus produces only STATUS_OK, STATUS_VP_VOL_HI_LO, STATUS_HEAD_TEMP_HI,
     * STATUS_LEVER_OPENED, STATUS_NO_PAPER, STATUS_CUTTER_LID_OPENED, or 10, which matches none of
     * these constants.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_VP_VOL_HI_LO = 1;
    public static final int STATUS_AUTO_CUTTER_OUT = 2;
    public static final int STATUS_HEAD_TEMP_HI = 3;
    public static final int STATUS_LEVER_OPENED = 4;
    public static final int STATUS_NO_PAPER = 5;
    public static final int STATUS_DRAWER_OPENED = 6;
    public static final int STATUS_CUTTER_LID_OPENED = 7;
    public static final int STATUS_PAPER_ON_PEEL_SENSOR = 8;
    public static final int STATUS_PAPER_NEAR_END = 9;
    public static final int STATUS_UNKNOWN_PRINTER_HEAD = 11;
    public static final int STATUS_CUTTER_NOT_READY = 12;
    public static final int STATUS_CUTTER_NEED_OIL = 13;
    public static final int STATUS_CUTTER_NEED_CHANGE = 14;
    public static final int STATUS_UNKNOWN_LABEL_PAPER = 15;

    /**
     * Blocks the caller for 3 s after sending, giving the printer time before the next command;
     * the write result is ignored.
     */
    public void zeroFeedPaper(){
        if (!deviceEnabled) return;
        byte[] command = new byte[2];
        command[0] = Ascii.DC2;
        command[1] = (byte)0x3E;
        writeBuffer(command);
        try {
            Thread.sleep(3000);
        } catch (Exception e) {

        }
    }

    public void clearOutputBufferQue() {
        outDataQueue.clear();
    }

    /**
     * Clamps to 65 through 135 before sending: 50 sends 65, 200 sends 135 and 100 is sent
     * unchanged. 135 exceeds a signed byte, but the cast keeps its bit pattern 0x87.
     */
    public int setDensity(int density){
        if (!deviceEnabled) return -99;
        byte[] command = new byte[3];
        command[0] = Ascii.DC2;
        command[1] = (byte)0x7E;
        if(density < 65){
            command[2] = (byte)65;
        }
        else if(density > 135){
            command[2] = (byte)135;
        }
        else{
            command[2] = (byte)density;
        }
        return writeBuffer(command);
    }

    /**
     * Waits up to 100 ms and returns null on timeout or interruption; pollInData below behaves the
     * same way.
     */
    private byte[] pollOutData() {
        byte[] buffer = null;
        try {
            buffer = outDataQueue.poll(100, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            buffer = null;
        }
        return buffer;
    }

    private byte[] pollInData() {
        byte[] buffer = null;
        try {
            buffer = inDataQueue.poll(100, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            buffer = null;
        }
        return buffer;
    }

    /**
     * The offer waits at most 1000 microseconds, that is 1 ms, and drops the array if the
     * single-slot queue stays full.
     */
    private void offserOutData(byte[] data) {
        try {
            outDataQueue.offer(data, 1000, TimeUnit.MICROSECONDS);
        } catch (Exception e) {
        }
    }

    /**
     * Drops data if the queue holds 1000 arrays for the whole 100 ms.
     */
    private void offserInData(byte[] data) {
        try {
            inDataQueue.offer(data, 100, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
    }

    private static final SimpleDateFormat stampFmt = new SimpleDateFormat("");

    /**
     * Times the plain writeBuffer call and logs the stamp with start, end and elapsed time; the
     * return value passes through unchanged. readBuffer below does the same for reads.
     */
    public int writeBuffer(byte[] bytes, String stamp) {
        String     msg;
        Date       dt1;
        int        ret;

        dt1 = new Date();
        ret = writeBuffer(bytes);
        Date       dt2  = new Date();

        msg = String.format("", stamp, TopwayTps1601a.stampFmt.format(dt1), TopwayTps1601a.stampFmt.format(dt2), TopwayTps1601a.stampFmt.format(DateUtil.getTimeDiff(dt1, dt2)));
        logger.debug(msg);
        return(ret);
    }

    public byte[] readBuffer(int iLengthToRead, String stamp) {
        String     msg;
        Date       dt1;
        byte[]     ret;

        dt1 = new Date();
        ret = readBuffer(iLengthToRead);
        Date       dt2  = new Date();

        msg = String.format("", stamp, TopwayTps1601a.stampFmt.format(dt1), TopwayTps1601a.stampFmt.format(dt2), TopwayTps1601a.stampFmt.format(DateUtil.getTimeDiff(dt1, dt2)));
        logger.debug(msg);
        return(ret);
    }

    /**
     * Integer.toHexString widens each byte to int first, so negative bytes print sign-extended,
     * for example (byte)0x80 as ffffff80.
     */
    private String getHexString(byte[] param) {
        String code = "";

        for (byte b : param) {
            code += Integer.toHexString(b);
            code += " ";
        }

        return code;
    } // getHexString

    public static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("", b));
        return sb.toString();
    }

    /**
     * Every command path ends here; returns 0 on success and -4 for any failure.
     */
    public int writeBuffer(byte[] bytes){
        return write(bytes);
    }

    public byte[] readBuffer(int iLengthToRead) {
        return read(iLengthToRead);
    }

    /**
     * Held for the whole chunked send so concurrent writers cannot interleave bytes inside one
     * command.
     */
    private ReentrantLock outLock = new ReentrantLock();
    /**
     * Returns -4 when there is no stream, when the lock is not gained within 500 ms, for null or
     * empty input, or on any exception; otherwise 0 after all chunks are written.
     */
    private int write(byte[] bytes){
        int result = -4;
        boolean bOutLocked = false;

        if (out == null ) {
            return -4;
        }

        try {
            bOutLocked = outLock.tryLock(500, TimeUnit.MILLISECONDS);
            if(!bOutLocked) return -4;

            if (bytes != null && bytes.length != 0) {
                int iPackageSize = 0x10000;    // 每次寫出的最大byte數
                // Chunks of 0x10000 bytes: 150000 bytes give (150000 + 65535) / 65536 = 3 chunks
                // of 65536, 65536 and 18928.
                int iPackageCount = ( bytes.length + iPackageSize - 1 ) / iPackageSize;
                for ( int iNowPackage = 0 ; iNowPackage < iPackageCount; iNowPackage++ ) {
                    int iOffset = iNowPackage * iPackageSize;
                    int iPackageLen = ((iOffset + iPackageSize) > bytes.length ) ? bytes.length - iOffset : iPackageSize;
                    sendOutput(bytes, iOffset, iPackageLen);
                }
            } else {
                return -4;
            }

            result = 0;
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            // Only the timeout subtype triggers a background reopen; the current call still fails
            // with -4.
            if (e instanceof ScaleTimeoutException) {
                tryToReopenPrinter();
            }
            return -4;
        } catch ( Exception e ){
            e.printStackTrace();
            return -4;
        } finally {
            // tryLock may have failed or thrown, so unlock runs only when this call actually holds
            // the lock.
            if(bOutLocked)
                outLock.unlock();
        }
    }

    private ReentrantLock inLock = new ReentrantLock();
    /**
     * Drains whatever the port already has available, without waiting for more, into a buffer of
     * iLengthToRead bytes, which is why callers sleep before reading. Returns null for a missing
     * stream, a non-positive length, a lock not gained in 500 ms, a timeout or when nothing was
     * read; otherwise a copy trimmed to the bytes received.
     */
    private byte[] read(int iLengthToRead) {
        boolean bInLocked = false;
        if (in == null) {
            return null;
        }

        if (iLengthToRead <= 0) return null;

        byte[] buffer = new byte[iLengthToRead];
        int iActulLen = 0;

        try {
            bInLocked = inLock.tryLock(500, TimeUnit.MILLISECONDS);
            if(!bInLocked) return null;
            // read what is available until nothing is left or the buffer is full
            while (true) {
                if (in.available() == 0) break;
                byte[] byteArray = readInput(in.available());
                if ( byteArray == null ) break;
                // Bytes of a chunk beyond iLengthToRead are dropped, not kept for the next read.
                for ( int i = 0; i < byteArray.length; i++ ) {
                    buffer[iActulLen++] = byteArray[i];
                    if (iActulLen >= iLengthToRead) break;
                }

                if (iActulLen >= iLengthToRead) break;
            } // while true
        } catch (IOException e) {
            e.printStackTrace();
            if (e instanceof ScaleTimeoutException) {
                tryToReopenPrinter();
                return null;
            }
        } catch ( Exception e ){
            e.printStackTrace();
        } finally {
            if(bInLocked)
                inLock.unlock();
        }

        if (iActulLen == 0) {
            return null;
        } else {
            byte[] realByteArray = new byte[iActulLen];
            for ( int i = 0; i < iActulLen; i++ ) {
                realByteArray[i] = buffer[i];
            }
            return realByteArray;
        }
    }

    /**
     * Values above 3 are sent as 0 and others as their low byte, so 5 sends 0 and 2 sends 2. The
     * debug log is written even when the device is disabled.
     */
    public int setSpeed(int iSpeed) {
        int r = 0;
        logger.debug("Set speed to be " + iSpeed);
        if (!deviceEnabled) return -99;

        byte printSpeed = (byte)(iSpeed > 3 ? 0 : iSpeed);
        byte[] command = new byte[3];
        command[0]=Ascii.DC2;
        command[1]=(byte)0x3C;
        command[2]=printSpeed;
        r = writeBuffer(command);
        return r;
    }

    /**
     * printImageLabel and printImageReceipt send this single byte before any image data.
     */
    public int clearBuffer(){
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[1];
        bytarray[0]=0x18;
        return writeBuffer(bytarray, "clearBuffer");
    }

    /**
     * X and Y are each cut to one byte, so 256 becomes 0.
     */
    @Deprecated
    public int selectPageMode(int X, int Y){
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[5];

        bytarray[0]=Ascii.DC2;
        bytarray[1]=(byte)0x7A;
        bytarray[2]=(byte)0x00;
        bytarray[3]=(byte)X;
        bytarray[4]=(byte)Y;
        return writeBuffer(bytarray, "selectPageMode");
    }

    @Deprecated
    public int printPage(){
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[4];
        bytarray[0]=Ascii.DC2;
        bytarray[1]=(byte)0x7A;
        bytarray[2]=(byte)0x01;
        bytarray[3]=(byte)0x00;
        return writeBuffer(bytarray, "printPage");
    }

    /**
     * printImage sends this before every job because its packing puts the leftmost dot in bit 7.
     */
    public int setBitImageMSB(){
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[3];
        bytarray[0]=Ascii.ESC;
        bytarray[1]=(byte)0x3D;
        bytarray[2]=(byte)0x01;
        return writeBuffer(bytarray, "setBitImageMSB");
    }

    /**
     * Shares the DC2, 0x6A, 0x00 prefix with the count and data queries; the last byte selects the
     * action, 0x01 here and 0x00 in saveCountDataToFlash.
     */
    public int clearCountDataFromFlash(){
        if (!deviceEnabled) return -99;
        byte[] reset = new byte[4];
        reset[0] = Ascii.DC2;
        reset[1] = (byte)0x6a;
        reset[2] = (byte)0x00;
        reset[3] = (byte)0x01;
        return writeBuffer(reset);
    }

    public int saveCountDataToFlash(){
        if (!deviceEnabled) return -99;
        byte[] save = new byte[4];
        save[0] = Ascii.DC2;
        save[1] = (byte)0x6a;
        save[2] = (byte)0x00;
        save[3] = (byte)0x00;
        return writeBuffer(save);
    }

    /**
     * Sends query 0x04, waits 500 ms, and takes the last four reply bytes through
     * HexString.reverseBytes and HexString.bytesToInt. A non-negative value is scaled by 10, so a
     * raw 1234 returns 12340; a negative value, a reply shorter than four bytes or a disabled
     * device returns 0.
     */
    public int getCutterCount(){
        if (!deviceEnabled) return 0;
        byte[] save = new byte[4];
        save[0] = Ascii.DC2;
        save[1] = (byte)0x6a;
        save[2] = (byte)0x00;
        save[3] = (byte)0x04;
        writeBuffer(save);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        logger.debug("printer cutter count:");
        byte[] data = readBuffer(1024);
        String strPrint = "";
        if (data != null && data.length >= 4) {
            for (int i = 0; i < data.length; i++) {
                strPrint = String.format("", data[i]);
                logger.debug(strPrint);
            }

            logger.debug("");

            byte[] realData = new byte[4];
            // Taking the tail ignores any bytes before the last four.
            System.arraycopy(data, data.length - 4, realData, 0, 4);
            HexString.reverseBytes(realData);
            int countData = HexString.bytesToInt(realData);
            if (countData >= 0) {
                countData *= 10;
                return countData;
            }
        }
        return 0;
    }

    /**
     * Same exchange as getCutterCount with query byte 0x03 but scaled by 100, so a raw 57 returns
     * 5700; -1 only when disabled, 0 for a short or negative reply.
     */
    public int getPrintDistance(){
        if (!deviceEnabled) return -1;
        byte[] save = new byte[4];
        save[0] = Ascii.DC2;
        save[1] = (byte)0x6a;
        save[2] = (byte)0x00;
        save[3] = (byte)0x03;
        writeBuffer(save);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        logger.debug("printer distance:");
        byte[] data = readBuffer(1024);
        String strPrint = "";
        if (data != null && data.length >= 4) {
            for (int i = 0; i < data.length; i++) {
                strPrint = String.format("", data[i]);
                logger.debug(strPrint);
            }

            logger.debug("");

            byte[] realData = new byte[4];
            System.arraycopy(data, data.length-4, realData, 0, 4);
            HexString.reverseBytes(realData);
            int countData = HexString.bytesToInt(realData);
            if (countData >= 0) {
                countData *= 100;
                return countData;
            }
        }
        return 0;
    }

    /**
     * Differs from enableSensorFunction only in its last byte, 0x03 here and 0x01 there.
     */
    public int disableSensorFunction(){
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[3];
        bytarray[0] = Ascii.DC2;
        bytarray[1] = (byte)0x70;
        bytarray[2] = (byte)0x03;
        return writeBuffer(bytarray);
    }

    public int enableSensorFunction() {
        if (!deviceEnabled) return -99;
        byte[] bytarray = new byte[3];
        bytarray[0] = Ascii.DC2;
        bytarray[1] = (byte)0x70;
        bytarray[2] = (byte)0x01;
        return writeBuffer(bytarray);
    }

    /**
     * Only the low byte is sent, so 260 dots becomes 4.
     */
    public void setYOffset(int yDots) {
        if (!deviceEnabled) return;
        byte[] Y_offset = new byte[3];
        Y_offset[0] = Ascii.DC2;
        Y_offset[1] = (byte)0x6F;
        Y_offset[2] = (byte)(yDots & 0xFF);
        writeBuffer(Y_offset);
    }

    public void setTemperatureMode(int iMode){
        if(!deviceEnabled) return;
        byte[] temperatureMode = new byte[3];
        temperatureMode[0] = Ascii.DC2;
        temperatureMode[1] = (byte)0x6C;
        temperatureMode[2] = (byte)(iMode & 0xff);
        writeBuffer(temperatureMode);
    }

    /**
     * Query 0x0A with the same 500 ms wait; returns the raw reply of up to 1024 bytes, or null
     * when disabled or nothing came back.
     */
    public byte[] getUserDefinedData() {
        if (!deviceEnabled) return null;
        byte[] get = new byte[4];
        get[0] = Ascii.DC2;
        get[1] = (byte)0x6A;
        get[2] = (byte)0x00;
        get[3] = (byte)0x0A;
        writeBuffer(get);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        byte[] data = readBuffer(1024);
        String strPrint = "";
        if (data == null || data.length == 0) {
            logger.error("get user defined data: error");
            return null;
        } else {
            strPrint = "get user defined data: ";
            for ( int i = 0; i < data.length; i++) {
                strPrint += String.format("", data[i]);
            }
            logger.debug(strPrint);
        }

        return data;
    }

    /**
     * Sends exactly the first four bytes of data behind a three-byte header; longer arrays are cut
     * to four, and shorter or null ones send nothing.
     */
    public void setUserDefinedData(byte[] data) {
        if (!deviceEnabled) return ;
        if (data != null && data.length >= 4) {
            byte[] get = new byte[7];
            get[0] = Ascii.DC2;
            get[1] = (byte)0x6B;
            get[2] = (byte)0x00;
            for (int i = 0; i < 4; i++) {
                get[i + 3] = data[i];
            }
            writeBuffer(get);
        } else {
            return;
        }
    }

    /**
     * Any non-zero mode is sent as 1, so only 0 and 1 reach the printer.
     */
    public void setActionOnError(int iMode){
        if(!deviceEnabled) return;
        if(iMode != 0) iMode = 1;
        byte[] actionOnError = new byte[3];
        actionOnError[0] = Ascii.DC2;
        actionOnError[1] = (byte)0x45;
        actionOnError[2] = (byte)(iMode & 0xff);
        writeBuffer(actionOnError);
    }

    public void openDrawer(){
        if(!deviceEnabled) return;
        byte[] bytarray = new byte[0];
        writeBuffer(bytarray);
    }

    /**
     * Query 0x09 with a 500 ms wait; a missing reply is logged at debug level, where
     * getUserDefinedData logs it as an error.
     */
    public byte[] getHeadData() {
        if (!deviceEnabled) return null;
        byte[] get = new byte[4];
        get[0] = Ascii.DC2;
        get[1] = (byte)0x6A;
        get[2] = (byte)0x00;
        get[3] = (byte)0x09;
        writeBuffer(get);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        byte[] data = readBuffer(1024);
        String strPrint = "";
        if (data == null || data.length == 0) {
            logger.debug("get head data: error");
            return null;
        } else {
            strPrint = "get head data: ";
            for ( int i = 0; i < data.length; i++) {
                strPrint += String.format("", data[i]);
            }
            logger.debug(strPrint);
        }

        return data;
    }

    /**
     * Compares the first HEAD_CHECK_DATA.length bytes of the head reply with HEAD_CHECK_DATA; a
     * null or empty reply, or one shorter than the reference, gives false.
     */
    public boolean checkHeadData() {
        byte[] data = getHeadData();
        if (data == null || data.length == 0) return false;
        if (data.length < HEAD_CHECK_DATA.length) return false;
        for ( int i = 0; i < HEAD_CHECK_DATA.length; i++) {
            if (HEAD_CHECK_DATA[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same prefix comparison as checkHeadData, against HEAD_CHECK_USER_DEFINED_DATA and the
     * user-defined data reply.
     */
    public boolean checkHeadUserDefinedData() {
        byte[] data = getUserDefinedData();
        if (data == null || data.length == 0) return false;
        if (data.length < HEAD_CHECK_USER_DEFINED_DATA.length) return false;
        for ( int i = 0; i < HEAD_CHECK_USER_DEFINED_DATA.length; i++) {
            if (HEAD_CHECK_USER_DEFINED_DATA[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps a status request and its read together so two callers cannot take each other's
     * replies.
     */
    final protected Object getStatusLock = new Object();

    /**
     * Sends both status requests in one write, waits 150 ms, reads up to 1024 bytes, and records a
     * data-transfer error in HardwareErrorList when nothing arrives or normal otherwise. It then
     * returns the last two-byte status pair found in the reply, or null.
     */
    public byte[] checkPrinterStatus(){
        synchronized (getStatusLock) {
            byte[] statusCommand = new byte[6];
            statusCommand[0] = Ascii.DC2;
            statusCommand[1] = (byte)0x65;
            statusCommand[2] = (byte)0x01;

            statusCommand[3] = Ascii.DC2;
            statusCommand[4] = (byte)0x65;
            statusCommand[5] = (byte)0x00;
            writeBuffer(statusCommand, "getPrinterStatus");
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            byte[] data = readBuffer(1024, "checkPrinterStatus");
            String strPrint = "";
            if (data == null || data.length == 0) {
                logger.error("printer status error");
                HardwareErrorList.recordError(HardwareErrorList.ERROR_CODE_PRINTER_DATA_TRANSFER, HardwareErrorList.ERROR);
                return null;
            } else {
                HardwareErrorList.recordError(HardwareErrorList.ERROR_CODE_PRINTER_DATA_TRANSFER, HardwareErrorList.NORMAL);
            }

            logger.debug("printer status:");
            for ( int i = 0; i < data.length; i++) {
                strPrint = String.format("", data[i]);
                logger.debug(strPrint);
            }
            logger.debug("");

            //find two response slice to get printer status.
            // search from the end for a byte with bits 7,6 = 1,1 preceded by a byte with bits 7,6 = 1,0
            int bytePos = -1;
            byte[] realData = new byte[2];
            // Example: reply 0x12, 0x81, 0xC4 matches at i = 2, since 0xC4 has top bits 11 and
            // 0x81 has 10, giving status 0x81, 0xC4. The shifts act on sign-extended bytes, but
            // masking with 0x01 still yields the right bit.
            for(int i = data.length - 1; i >= 0; i--){
                int responseByteH = (data[i] >> 7) & 0x01;
                int responseByteM = (data[i] >> 6) & 0x01;
                int prevByteH = -1, prevByteM = -1;
                if(i - 1 >= 0) {
                    prevByteH = (data[i - 1] >> 7) & 0x01;
                    prevByteM = (data[i - 1] >> 6) & 0x01;
                }
                if (prevByteH == 0x01 && prevByteM == 0x00 && responseByteH == 1 && responseByteM == 1) {
                    bytePos = i;
                    break;
                }
            }

            // Position 0 can never match because the first byte has no predecessor, so this
            // catches the no-match value -1.
            if(bytePos <= 0) {
                logger.error("response not correct!");
                return null;
            }

            System.arraycopy(data, bytePos - 1, realData, 0, 2);
            logger.debug("printer status sliced:");
            for (int i = 0; i < realData.length; i++) {
                String prInfo = String.format("", realData[i]);
                logger.debug(prInfo);
            }
            logger.debug("");
            return realData;
        }
    }

    /**
     * Waits 100 ms and decodes the whole reply as UTF-8; a reply shorter than four bytes, a
     * disabled device or a decoding error returns an empty string.
     */
    public String getVersion(){
        if (!deviceEnabled) return "";
        byte[] printCommand = new byte[2];
        printCommand[0] = Ascii.DC2;
        printCommand[1] = (byte)0x6E;
        writeBuffer(printCommand);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {

        }
        byte[] data = readBuffer(1024);
        if (data != null && data.length >= 4) {
            try {
                return new String(data, "utf-8");
            } catch ( Exception e ) {

            }
        }
        return "";
    }

    /**
     * Checks bits in a fixed priority and reports only the first one set: status[0] bit 5, bit 3,
     * bit 1, bit 0, then status[1] bit 4. For 0x81, 0xC4 only bit 0 of the first byte is among
     * these, giving STATUS_NO_PAPER. The head-temperature record is set to error on bit 3 and to
     * normal when neither bit 5 nor bit 3 is set; a bit-5 result leaves it unchanged.
     */
    protected int convertByteToStatus(byte[] status) {
        int r = STATUS_UNKNOWN_PRINTER_HEAD;

        if (status == null || status.length < 2) {
            r = 10;
        } else {
            if ((((status[0] >> 5) & 0x01) == 0x01)) {
                logger.error("printerStatus(): vp voltage too high or too low");
                r = STATUS_VP_VOL_HI_LO;
            } else if ((((status[0] >> 3) & 0x01) == 0x01)) {
                logger.error("printerStatus(): head temperature too high");
                HardwareErrorList.recordError(HardwareErrorList.ERROR_CODE_PRINTER_HEAT_ELEMENT_DAMAGE, HardwareErrorList.ERROR);
                r = STATUS_HEAD_TEMP_HI;
            } else {
                HardwareErrorList.recordError(HardwareErrorList.ERROR_CODE_PRINTER_HEAT_ELEMENT_DAMAGE, HardwareErrorList.NORMAL);

                if ((((status[0] >> 1) & 0x01) == 0x01)) {
                    logger.error("printerStatus(): lever opened");
                    r = STATUS_LEVER_OPENED;
                } else if ((((status[0] >> 0) & 0x01) == 0x01)) {
                    logger.error("printerStatus(): out of paper");
                    r = STATUS_NO_PAPER;
                } else if ((((status[1] >> 4) & 0x01) == 0x01)) {
                    logger.error("printerStatus(): cutter lid opened");
                    r = STATUS_CUTTER_LID_OPENED;
                } else {
                    logger.debug("printerStatus(): ok");
                    r = STATUS_OK;
                }
            }
        }
        return r;
    }

    public int rollBack(){
        byte[] rollbackCommand = new byte[0];
        return writeBuffer(rollbackCommand);
    }

    /**
     * Allocates bytes_num bytes and fills them with one read; an IOException is logged and turned
     * into null, which ends the loop in read.
     */
    byte[] readInput(int bytes_num) throws ScaleTimeoutException, IOException {
        byte[] ret = new byte[bytes_num];

        try {
            in.read(ret);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    /**
     * Rethrows after logging so write can tell a ScaleTimeoutException apart and return -4.
     */
    private boolean sendOutput(byte[] bytes, int offset, int length) throws ScaleTimeoutException, IOException {
        try {
            out.write(bytes, offset, length);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        return true;
    }


    /**
     * Allows one reopen pass at a time: a thread that cannot take this lock within 500 ms gives
     * up, and each pass holds it for over 1 s because of the sleep between close and open.
     */
    private ReentrantLock reopenLock = new ReentrantLock();
    /**
     * Runs the reopen on a new thread so the failing write or read returns at once. close(false)
     * keeps mbOpened, so open(false) still runs and, on failure, schedules the next pass.
     */
    private void tryToReopenPrinter(){
        logger.debug("try to reopen printer");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean bLocked = reopenLock.tryLock(500, TimeUnit.MILLISECONDS);
                    if (!bLocked) return;
                    try {
                        close(false);

                        Thread.sleep(1000);

                        open(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        reopenLock.unlock();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sets the dot lines per page that printImage uses; the default is 500, and the value must be
     * positive.
     */
    @Override
    public void setPagingSize(int paging_size) {
        this.mPagingSize = paging_size;
    }
    private int mPagingSize = 500;
}
