/*
 * Drives a receipt printer over USB HID through a HidBridge, sending raw command bytes and reading
 * status replies. open() creates the bridge and sets deviceEnabled, which the status, drawer, feed
 * and image methods check before they send anything; close() releases the bridge and clears it.
 * writeBuffer and readBuffer are the only paths to the bridge, and each returns an error value
 * when no bridge exists. printImage turns a bitmap into 1-bit rows 576 dots wide and sends them in
 * slices of mPagingSize rows. Many interface methods only return a constant.
 */
package com.pelviza.module.Printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.pelviza.common.BufferedImage;
import com.pelviza.module.util.HidBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Wsg347f2 implements IPrinter {
	

	public static final int STATUS_OK = 0;
	public static final int STATUS_VP_VOL_HI_LO = 1; // voltage is too high or too low
	public static final int STATUS_AUTO_CUTTER_OUT = 2; // auto cutter error
	public static final int STATUS_HEAD_TEMP_HI = 3; // head temperature too high
	public static final int STATUS_LEVER_OPENED = 4; // lever opened
	public static final int STATUS_NO_PAPER = 5; // no paper
	public static final int STATUS_DRAWER_OPENED = 6; // drawer opened
	public static final int STATUS_CUTTER_LID_OPENED = 7; // cutter lid opened
	public static final int STATUS_PAPER_ON_PEEL_SENSOR = 8; // label peel sensor detects the paper
	public static final int STATUS_PAPER_NEAR_END = 9; // paper is near the end
	public static final int STATUS_UNKNOWN = 10; // can't get printer status
	public static final int STATUS_UNKNOWN_PRINTER_HEAD = 11; // can't identify the head settings
	public static final int STATUS_CUTTER_NOT_READY = 12;
	public static final int STATUS_CUTTER_NEED_OIL = 13;
	public static final int STATUS_CUTTER_NEED_CHANGE = 14;
	public static final int STATUS_UNKNOWN_LABEL_PAPER = 15;
	
	private static String TAG = "Wsg347f";

	private Context mContext;
	
	private HidBridge mPrinterBridge;

	private String port_name;
	/**
	 * Rows of dots sent per raster command in printImage; the default is 50 and it must stay
	 * positive, because printImage divides by it.
	 */
	private int mPagingSize; //in dots

	private boolean deviceEnabled = false;
	/**
	 * True once a forced open has happened and no forced close since; open(false) reconnects only
	 * while this is set.
	 */
	private boolean mbOpened = false;
	/**
	 * Serializes printImage so slices from two images cannot interleave on the bridge.
	 */
	private Object printImageLock;
	
	/**
	 * Once setIsFactoryLeftMargin sets this, setLeftMargin no longer changes mfPaperMargin, and no
	 * code here clears it again.
	 */
	private boolean mbFactoryLeftMargin;
	protected float mfPaperMargin; //left margin of printed images

	public Wsg347f2(Context context) {
		mPrinterBridge = null;
		mContext = context;
		
		port_name = null;
		printImageLock = new Object();
		mPagingSize = 50;
		
		mbFactoryLeftMargin = false;
		mfPaperMargin = 0;
	}
	
	@Override
	public boolean getDeviceEnabled() { return deviceEnabled; }
	
	@Override
	public void setPortParams(String parityParameter, int baudRateParameter, int dataBitsParameter, int stopBitsParameter, int exchangeBitParameter) {
		port_name = parityParameter;
	}
	
	private void disconnectByUsb() {
		if (mPrinterBridge != null) {
			mPrinterBridge.CloseTheDevice();
			mPrinterBridge = null;
		}
	}
	
	/**
	 * An existing bridge counts as success without being reopened, so callers must disconnect
	 * first to force a new connection; the device is chosen by the product and vendor ids, not by
	 * commName.
	 */
	private int connectByUsb(String commName) {
		if (mPrinterBridge != null)
			return 0;

		mPrinterBridge = new HidBridge(mContext, getCorrectProductId(), getCorrectVendorId());
		if (mPrinterBridge.OpenDevice())
			return 0;
		mPrinterBridge = null;
		return -1;
	}
	
	@Override
	public void open() {
		open(true);
	}

	/**
	 * A forced open records the opened state and always tries to connect; a non-forced open
	 * reconnects only after a forced open that has not been forced-closed since.
	 */
	public void open(boolean bForced) {
		Log.d(TAG, bForced ? "forced open" : "reopen mode");
		if (bForced) {
			mbOpened = true;
		}
		if (!mbOpened && !bForced) {
			return;
		}

		//--- 1. connect to the port ---
		int res = 0;
		res = connectByUsb(port_name);
		//----

		if(res==0){
			deviceEnabled = true;
		} else {
			deviceEnabled = false;
		}
	}

	@Override
	public void close() {
		close(true);
	}

	/**
	 * Always drops the bridge and disables the device; only a forced close also clears mbOpened,
	 * so a later open(false) stays a no-op.
	 */
	private void close(boolean bForce) {
		if (bForce) {
			mbOpened = false;
		}
		disconnectByUsb();
		deviceEnabled = false;
	}

	@Override
	public int getPrinterStatus() {
		if(deviceEnabled == false) {
			return -1;
		}

		byte[] bytes = null;
		// This loop runs exactly once: a short or missing reply waits 50 ms and then falls through
		// to the conversion with that reply.
		for(int i=1;i>0;i--){
			bytes = checkPrinterStatus();
			if((null != bytes)&&(bytes.length>=4)){
				break;
			} else {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// an invalid result is reported as STATUS_UNKNOWN by convertByteToStatus
		return convertByteToStatus(bytes);
	}

	/**
	 * Checks run in a fixed priority, so only the first match is reported; for bytes {0x08, 0x04,
	 * 0x00, 0x60} the offline bit is only logged and STATUS_LEVER_OPENED is returned even though
	 * the no-paper bits are also set.
	 */
	public int convertByteToStatus(byte[] status) {
		if (status == null || status.length < 4) {
			Log.e(TAG, "buffer length error");
			return STATUS_UNKNOWN;
		}
		int b1 = status[0];
		int b2 = status[1];
		int b3 = status[2];
		int b4 = status[3];

		if((b1 & 0x08) != 0){
			Log.e(TAG, "printerStatus(): offline");
		}
		if ((b2 & 0x04) != 0){ // lever opened, first
			Log.e(TAG, "printerStatus(): level opened");
			return STATUS_LEVER_OPENED;
		}
		if ((b4 & 0x60) != 0) { // no paper
			Log.e(TAG, "printerStatus(): no paper");
			return STATUS_NO_PAPER;
		}
		if ((b3 & 0x40) != 0) {
			Log.e(TAG, "printerStatus(): head temperature too high");
			return STATUS_HEAD_TEMP_HI;
		}
		Log.d(TAG, "printerStatus(): ok");
		return STATUS_OK;
	}
	
	/**
	 * Sends the three-byte DLE EOT query for one status number and reads one reply with a timeout
	 * argument of 1; null means nothing came back.
	 */
	byte[] checkOneStatus( int number ){
		byte[] header = new byte[]{16, 4, (byte)(number & 0xFF)}; // DLE EOT n
		writeBuffer(header, "checkOneStatus");
		byte[] data = readBuffer(1, "checkPrinterStatus");
		if ((data == null) || (data.length == 0)) {
			Log.d(TAG, "printer status error");
			return null;
		}
		return data;
	}
	
	@Override
	public byte[] checkPrinterStatus() { // 4 bytes

		// The four queries run in order 1 to 4, and any reply that does not arrive aborts the
		// whole read with null.
		byte[] bytes1 = checkOneStatus(1);
		if(null==bytes1){
			Log.e(TAG, "null bytes" );
			return null;
		}

		byte[] bytes2 = checkOneStatus(2);
		if(null==bytes2){
			Log.e(TAG, "null bytes");
			return null;			
		}

		byte[] bytes3 = checkOneStatus(3);
		if(null==bytes3){
			Log.e(TAG, "null bytes");
			return null;			
		}

		byte[] bytes4 = checkOneStatus(4);
		if(null==bytes4){
			Log.e(TAG, "null bytes");
			return null;			
		}

		// The replies are concatenated in query order, so byte 0 is the reply to query 1, and the
		// result is longer than 4 if any reply has more than one byte.
		if((bytes1.length > 0) && (bytes2.length > 0)&& (bytes3.length > 0)&& (bytes4.length > 0)){
			Log.d(TAG, String.format("bytes data: %02X %02X %02X %02X", bytes1[0], bytes2[0], bytes3[0], bytes4[0]));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				out.write(bytes1);
				out.write(bytes2);
				out.write(bytes3);
				out.write(bytes4);
				bytes1 = out.toByteArray();
				return bytes1;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "zero bytes length" );
		}
		
		return null;
	}

	public int writeBuffer(byte[] bud, String timeoutType) {
		return writeBuffer(bud);
	}

	public byte[] readBuffer(int timeout, String timeoutType) {
		return readBuffer(timeout);
	}

	@Override
	public int writeBuffer(byte[] buf) {
		if (mPrinterBridge == null)
			return -1;
		// Returns the full length on success, so callers treat any negative value as failure.
		return (mPrinterBridge.WriteData( buf ) == false) ? -1 : buf.length;
	}

	@Override
	public byte[] readBuffer(int timeout) {
		if (mPrinterBridge == null)
			return null;
		return mPrinterBridge.ReadData(timeout);
	}

	@Override
	public void openDrawer() {
		if ( !deviceEnabled ) {
			return;
		}

		//--- should check the status of printer and its print queue before opening drawer ---

		byte[] cmd = new byte[]{ 0x1B, 0x70, 0x00, (byte)0x80, 0}; //ESC p m t1 t2
		writeBuffer(cmd);
	}

	@Override
	public void clearOutputBufferQue() {
		return;
	}

	@Override
	public int cutPaper() {
		// No deviceEnabled check: with no bridge writeBuffer returns -1 and this reports -4.
		byte[] cmd = new byte[]{ 0x1D, 0x56, 0x31}; //GS V 1
		int rc = writeBuffer( cmd );
		if (rc <= 0)
			return -4;
		return 0;
	}

	@Override
	public int printImageLogo() {
		return 0;
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public void zeroFeedPaper() {
		return;
	}

	@Override
	public void feedPaper() {
		return;
	}

	@Override
	public int disableSensorFunction() {
		return 0;
	}

	@Override
	public int enableSensorFunction() {
		return 0;
	}

	@Override
	public int feedLabel() {
		return 0;
	}

	/**
	 * Sends one line-feed byte per count, as separate writes; zero or negative counts and a
	 * disabled device send nothing.
	 */
	public void feed(int index) {
		if (!deviceEnabled)
			return;
		if (index <= 0)
			return;

		for (int i = 0; i < index; i++) {
			byte[] buffer = new byte[] { 10 };
			writeBuffer(buffer);
		}
	}
	
	@Override
	public void feedPaper(int index) {
		feed(index);
	}

	@Override
	public int getCutterCount() {
		return 0;
	}

	@Override
	public int getDotPerMM() {
		return 8;
	}

	@Override
	public int getPrintDistance() {
		return 0;
	}

	@Override
	public int getWidth() {
		return 576; 
	}

	@Override
	public int initPrinter() {
		return 0;
	}

	@Override
	public int printImage(BufferedImage bmpInput) {
		synchronized (printImageLock) {
			if (!deviceEnabled)
				return -5;
			if (bmpInput == null) {
				return -99;
			}

			// Only the input height is used; the input is drawn into a fixed 576-dot-wide canvas,
			// so content past the right edge after the margin offset is clipped.
			bmpInput.getWidth();
			int imageHeight = bmpInput.getHeight();
			setBitImageMSB();

			BufferedImage bufferedImage = new BufferedImage(WIDTH_DOT(), imageHeight, BufferedImage.TYPE_BYTE_BINARY);

			Canvas canvas = bufferedImage.getCanvas();
			Paint paint = bufferedImage.getPaint();

			Log.d(TAG, "Printer Left Margin: " + Float.toString( mfPaperMargin ));
			canvas.drawBitmap(bmpInput.getBitmap(), mfPaperMargin, 0, paint);

			int size = bufferedImage.getWidth() * bufferedImage.getHeight();
			int[] pixels = new int[size];
			bufferedImage.getBitmap().getPixels(pixels, 0, bufferedImage.getWidth(), 0, 0, bufferedImage.getWidth(),
					bufferedImage.getHeight());
			// One bit per dot, 8 dots per byte, so each 576-dot row takes 72 bytes and an image of
			// h rows takes 72*h bytes.
			byte[] data = new byte[size / 8];

			for (int j = 0; j < bufferedImage.getHeight(); j++) {
				for (int i = 0; i < bufferedImage.getWidth(); i++) {

					int pixel = pixels[j * bufferedImage.getWidth() + i];// (j, i)

					// Weighted luminance 0.3R + 0.59G + 0.11B; a result below 128 marks the dot
					// black.
					int grayPixel = (int) ((float) ((pixel & 0x00ff0000) >> 16)
							* 0.3 + (float) ((pixel & 0x0000ff00) >> 8) * 0.59 + (float) (pixel & 0x000000ff) * 0.11);

					grayPixel = grayPixel | (grayPixel << 16) | (grayPixel << 8) | 0xff000000;// ARGB

					if ((grayPixel & 0x000000ff) < 128) {
						// Bits are packed most significant first; for row j=2, column i=10 this
						// sets bit 1<<5 of byte 576*2/8 + 10/8 = 145.
						data[bufferedImage.getWidth() * j / 8 + i / 8] |= 1 << (7 - (i % 8));
					}

				}
			}

			int PAGING_HEIGHT = mPagingSize;
			
			// 576 / 8 gives 72, the same as the bytes per row, because dots per mm and bits per
			// byte are both 8.
			int dataWidth = bufferedImage.getWidth() / DOT_PER_MM();
			// Rounds up; for a 120-row image with slices of 50 this gives 3 slices of 50, 50 and
			// 20 rows.
			int pagingSize = imageHeight / PAGING_HEIGHT;
			if(imageHeight % PAGING_HEIGHT != 0){
				pagingSize += 1;
			}
			Log.d(TAG, "paging size: " + PAGING_HEIGHT);
			Log.d(TAG, "paging count: " + pagingSize);
			Log.d(TAG, "Page Height: " + imageHeight);
			Log.d(TAG, "Total Bytes: " + imageHeight * dataWidth);

			for (int i = 0; i < pagingSize; i++) {
				// dataHeight is in DOT
				int dataHeight = Math.min(PAGING_HEIGHT, imageHeight - PAGING_HEIGHT * i);
				Log.d(TAG, "current index: " + i);
				Log.d(TAG, "current paging height dots: " + dataHeight);

				Log.d(TAG,"current bytes count: " + (dataHeight * dataWidth));
				byte[] buffer = new byte[8 + dataHeight * dataWidth];

				// GS v 0 raster header: mode 0, then width in bytes and height in dots, each as
				// low byte then high byte.
				buffer[0] = 0x1D;
				buffer[1] = 0x76; // 'v'
				buffer[2] = 0x30;
				buffer[3] = 0;
				buffer[4] = (byte) (dataWidth % 256);
				buffer[5] = (byte) (dataWidth / 256);
				buffer[6] = (byte)(dataHeight % 256);
				buffer[7] = (byte)(dataHeight / 256);

				// Slice i starts at 72*50*i bytes with the default slice height, so the third
				// slice of the 120-row example copies 20*72 = 1440 bytes from offset 7200.
				System.arraycopy(data, dataWidth * PAGING_HEIGHT * i, buffer, 8, dataHeight * dataWidth);

				Log.d(TAG, "writeBuffer length: " + buffer.length);
				Log.d(TAG, String.format("current bytes : %02x %02x %02x %02x %02x %02x %02x %02x",
						buffer[0], buffer[1], buffer[2], buffer[3], buffer[4], buffer[5], buffer[6], buffer[7]));

				int rc = writeBuffer(buffer, "setBitImageData");
				Log.d(TAG, "writeBuffer done");
				// The first failed write stops the remaining slices and its result is returned.
				if (rc < 0) {
					return rc;
				}
			}
			return 0;
		}
	}

	@Override
	public int printBitmap(Bitmap bmp) {
		// Wraps the bitmap and shares printImage's return codes: -5 when not enabled, -99 for
		// null, else the write result.
		return printImage(new BufferedImage(bmp));
	}
	
	@Override
	public int printLine(String paramString) {
		return 0;
	}

	@Override
	public int printLineEx(RECIPT_PRINT_ITEMS items) {
		return 0;
	}

	@Override
	public int printNormal(String paramString) {
		return 0;
	}

	@Override
	public int setSpeed(int paramInt) {
		return 0;
	}

	@Override
	public int setDensity(int paramInt) {
		return 0;
	}

	@Override
	public int setRollBackBeforePrinting(int paramInt) {
		return 0;
	}
	
	@Override
	public void setPagingSize(int size){
		mPagingSize = size;
	}

	@Override
	public int clearCountDataFromFlash() {
		return 0;
	}

	@Override
	public int resetToFactory() {
		return 0;
	}

	@Override
	public void setPrinterName(String name) {
		return;
	}

	@Override
	public void setPrinterName2(String name) {
		return;
	}

	@Override
	public int getAsciiWidth() {
		return 0;
	}

	@Override
	public int setTopMargin(float margin) {
		return 0;
	}

	@Override
	public int setLeftMargin(float margin) {
		// A factory margin, once flagged, wins over later calls, which still return 0.
		if (!mbFactoryLeftMargin) {
			mfPaperMargin = margin;
		}
		return 0;
	}

	@Override
	public void setIsFactoryLeftMargin() {
		mbFactoryLeftMargin = true;
	}

	@Override
	public int getCommType() {
		return 0;
	}

	@Override
	public void setCommType(int Type) {
		return;
	}

	@Override
	public boolean supportLabel() {
		return false;
	}

	@Override
	public boolean supportCutter() {
		return false;
	}

	protected int DOT_PER_MM() {
		return 8;
	}

	protected int WIDTH_DOT() {
		// 72 bytes times 8 gives 576 dots, the same width getWidth reports.
		return WIDTH_BYTE() * 8;
	}

	protected int WIDTH_BYTE() {
		return 72; //effective print area in bytes
	}
	
	/**
	 * Read by connectByUsb to pick the device; subclasses can override this and the vendor id for
	 * other models.
	 */
	protected int getCorrectProductId() {
		return 0x5812;
	}

	protected int getCorrectVendorId() {
		return 0x28e9;
	}

	protected boolean isCorrectVidPid( int vid, int pid ) {
		// Accepts one of three vendor ids and does not compare the product id.
		return (vid == 0x28e9 || vid == 0x22b8 || vid== 0x1fc9 ) ? true : false;
	}

	@Override
	public int registerImageLogo(BufferedImage logo) {
		return 0;
	}

	@Override
	public int clearRegisteredImageLogo() {
		return 0;
	}
	
	@Override
	public boolean supportHighspeedImagePrinting() {
		return true;
	}
	
	public int setBitImageMSB() {
		return 0;
	}
}
