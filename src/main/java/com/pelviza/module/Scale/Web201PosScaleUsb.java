/*
 * Drives a USB-attached scale over one of three transports picked by the static mConnectMethod: 0
 * uses the D2XX FT_Device, 1 uses UsbSerialDevice, and 2 uses raw bulk transfers. open finds a USB
 * device whose product name contains the configured port name, asks for permission if needed, and
 * blocks until the permission receiver has finished the connection. startScale sends XON and
 * starts a reader thread that cuts STX…ETX frames out of the byte stream and parses them into the
 * shared scaleDataEx, CURRENT_COMMAND_RESULT and READ_RESULT. It can also start a watchdog that
 * reopens the port after 6 s of silence. Each command goes out as STX, 0x57 or 0x52, command byte,
 * optional data, ETX, BCC, wrapped in XOFF/XON, and the sender then polls CURRENT_COMMAND_RESULT
 * until the reader publishes the reply.
 */
package com.pelviza.module.Scale;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.pelviza.common.Ascii;
import com.pelviza.common.Logger;
import com.pelviza.common.ScaleData;
import com.pelviza.common.ScaleSpanData;
import com.pelviza.felhr.usbserial.UsbSerialDevice;
import com.pelviza.j2xx.D2xxManager;
import com.pelviza.j2xx.FT_Device;
import com.pelviza.module.util.FormatterUtil;
import com.pelviza.serialport.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Connection handles are per instance, but the command/result fields, scaleDataEx and the
 * reader-run flag are static, so every instance shares them.
 */
public class Web201PosScaleUsb implements IScale {
	/**
	 * Marks "no reply yet" in CURRENT_COMMAND_RESULT and is also the failure value the send
	 * methods return.
	 */
	private static final int NON_RESULT = -1;
	private static String TAG = Web201PosScale.class.getCanonicalName();
    /**
     * tryToReopenScale counts mReopenCount down from this value before firing onScaleReconnecting.
     * The watchdog refills the counter whenever data arrives.
     */
    private static int REOPENTRYCOUNT = 3;
    private int  mReopenCount = REOPENTRYCOUNT;
    /**
     * Matched as a substring of the USB product name in connectByUsb. It is set only through
     * setSerialPortParams, because setPortName ignores its argument.
     */
    private String port_name = null;
    /**
     * Zeroed by initZeroReset; getAccumulatedRezeroWgt reports it divided by 1000.
     */
    long accumulatedRezeroWgt = 0;  // 累计置零重量
    /**
     * Holds the span-switch flag from the most recently parsed frame; getSpanSwFg returns it.
     */
    private int m_SpanSwFg = 0;
    
    
	/**
	 * 置零命令 STX 0x57 'Z' ETX BCC
	 */
	private static byte[] CMD_ZERO_RESET = new byte[] { Ascii.STX, 0x57, (byte)'Z', 
		Ascii.ETX, (byte) (Ascii.ETX ^ 0x0D), };

	/**
	 * 初始置零命令 STX 0x57 'z' ETX BCC
	 */
	private static byte[] CMD_INIT_ZERO_RESET = new byte[] { Ascii.STX, 0x57,
			(byte)'z', Ascii.ETX, (byte) (Ascii.ETX ^ 0x2D), };

	/**
	 * 内部计数模式命令 STX 0x57 'I' ETX BCC
	 */
	private static byte[] CMD_INTERNAL_COUNT_MODE = new byte[] { Ascii.STX, 0x57,
			(byte)'I', Ascii.ETX, (byte) (Ascii.ETX ^ 0x1E), };

	/**
	 * 日志记录器
	 */
	private static Logger logger = new Logger(
			TAG);

	private InputStream in;

	private OutputStream out;

	/**
	 * Set by startScale and cleared by stopScale. close only calls stopScale while this is true.
	 */
	public boolean isStarted;

	/**
	 * Outcome of the last connect attempt. The reopen thread restarts reading only when this is
	 * true.
	 */
	private boolean deviceEnabled;

	private static int throttle = 10;

	private static boolean startRangeCheck = true;
	/**
	 * When false, startScale skips the watchdog, so a silent scale is never reopened
	 * automatically.
	 */
	private boolean mReopenFlag = true;

	/**
	 * Joined by close, so close waits until the reader loop has seen READ_SCALE_DATA_FLG turn
	 * false.
	 */
	private Thread ReaderThread; // read thread to read data from scale

	/**
	 * Set to the command byte before a frame is sent and reset to 0 once the reply wait ends.
	 */
	private static byte CURRENT_COMMAND = 0x0; // Save current read command

	/**
	 * Volatile because the sending thread polls it while the reader thread writes it. A reply byte
	 * '0' arrives here as 0, which the callers treat as success.
	 */
	private static volatile int CURRENT_COMMAND_RESULT = NON_RESULT; // Save the result of
															// current scale
															// command

	protected static byte[] READ_RESULT = null; // Save current read result

	/**
	 * Last READ_RESULT array returned by a successful 'C' read. A failed read leaves the previous
	 * value in place.
	 */
	protected static byte[] specData = null;

	/**
	 * Static and volatile: both the reader loop and the watchdog loop run only while this is true,
	 * and stopScale clears it to end both.
	 */
	protected static volatile boolean READ_SCALE_DATA_FLG = false; // 读取采集数据线程运行标志

	/**
	 * Monitor that startScale waits on for up to 3 s until the reader thread signals that it is
	 * running.
	 */
	Object threadStarted = new Object();
	/**
	 * Minimum gap in milliseconds that sendOutput keeps between two consecutive writes.
	 */
	private static int SEND_INTERVAL = 10;
	/**
	 * Replaced by a new object whenever a frame carries data tags, rather than updated in place.
	 * getScaleData clones it under its own monitor.
	 */
	public static volatile ScaleData scaleDataEx = new ScaleData();
	private ScaleData scaleData;
	private IScalePortInfo mScalePortInfo;
	private SerialPort digiSerialPort;
	private int baud_rate;
	private int data_bit;
	private int stop_bit;
	private int parity;
	/**
	 * Passed to checkSumVerifyAD after each automatic reopen.
	 */
	protected String checkSumSaved = "";
	private Runnable callbackRestart = null;
	/**
	 * Becomes true after an explicit open and false after an explicit close. Automatic reopens
	 * connect only while it is true, so a close(true) stops the retry chain.
	 */
	private boolean mbOpened = false;
	/**
	 * Timestamp of the last byte the reader processed; the value 0 means the reader has never run.
	 * The watchdog compares it against the clock.
	 */
	protected long currentReadTime = 0;
	/**
	 * Stops reopen threads from overlapping. A thread that cannot get the lock within 2 s gives up
	 * without reopening.
	 */
	private ReentrantLock reopenLock = new ReentrantLock();
	/**
	 * Time of the last write. A value of 0 means nothing has been sent yet, so the first write is
	 * not delayed.
	 */
	private long lastSentTime = 0;
	private int filterCnt = 1;
	
	// 连接方式：0为 D2XX  1 为java serial接口， 2为Android接口
	private static int mConnectMethod = 1;

	// usb-to-serial driver variables
	private final String ACTION_USB_PERMISSION = "com.pelviza.scale.USB_PERMISSION";

	/**
	 * Broadcast intent passed to requestPermission; MyUsbReceiver receives the user's answer
	 * through it.
	 */
	private PendingIntent mPendingIntent = null;

	private IntentFilter mPermissionFilter = null;

	private UsbInterface mUsbInterface;
	private UsbSerialDevice mUsbSerial;
	private UsbEndpoint mUsbEndpointIn;
	private UsbEndpoint mUsbEndpointOut;
	private UsbManager mUsbManager;
	private UsbDeviceConnection mUsbDeviceConn;
	private D2xxManager d2xxManager = null;
	private FT_Device mFtDevice = null;
	private UsbDevice mUsbDevice = null;
	private Context mContext;
	/**
	 * Written by funUsbConnecting when it is called from the receiver, and read by connectByUsb
	 * after that receiver wakes it.
	 */
	private boolean mRequestResult = false;
	private IDeviceEventListener mDeviceEventListener;

	private MyUsbReceiver mUsbDevicePermissions = new MyUsbReceiver();

	/**
	 * The context supplies the USB service and the application context used to register the
	 * permission receiver.
	 */
	public Web201PosScaleUsb(Context cxt) {
		mContext = cxt;
	}

	/**
	 * Paces writes and routes them to the active transport. The method returns true only when that
	 * transport reports at least one byte written; when the needed handle is missing or closed it
	 * returns false without writing.
	 */
	boolean sendOutput(byte[] data)throws Web201PosScaleUsb.ScaleTimeoutException, IOException {
		// Sleeps off the rest of the interval, then rechecks. Example: last write at t=1000, call
		// at t=1004 gives a 6 ms sleep (10 - 1004 + 1000), and the next pass breaks.
		while (lastSentTime != 0){
			if(System.currentTimeMillis() - lastSentTime >= SEND_INTERVAL){
				break;
			} else {
				// wait for ports to be ready
				try {
					Thread.sleep((long)SEND_INTERVAL - System.currentTimeMillis() + lastSentTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Stamped before the write, so the interval is measured from the start of this write.
		lastSentTime = System.currentTimeMillis();
		
		if(mConnectMethod == 1){
			if (mUsbSerial != null) {
				// Blocking write with a 1000 ms timeout; count is the number of bytes the driver
				// accepted.
				int count = mUsbSerial.syncWrite(data, 1000);
				
				return count > 0;

			}
		}else if(mConnectMethod == 0){
			if(mFtDevice != null && mFtDevice.isOpen()){
				// Uses the same monitor as the FT read in readBytes, so a read and a write never
				// hit the device at once.
				synchronized (this){
				    int count = mFtDevice.write(data);
				    logger.debug("written count: " + count);
					return count > 0;
				}
			}
		}else if(mConnectMethod == 2){
			synchronized (this){
			          int writeno;
			          // Bulk OUT transfer with a 5000 ms timeout, holding the monitor that the
			          // single-byte bulk reads also take.
			          writeno = mUsbDeviceConn.bulkTransfer(mUsbEndpointOut, data, data.length, 5000);
			          logger.info("Amount of data transferred : "+ writeno);
			          return writeno > 0;
			}
		}
		
		// Reached when the transport selected by mConnectMethod has no usable handle.
		return false;
	}

	@Override
	public void setReopenFlag(boolean flag) {
		mReopenFlag = flag;
	}

	/**
	 * Runs the reconnect sequence on a separate thread: close without clearing mbOpened, wait 1 s,
	 * reopen, and restart reading if the connect worked. The caller returns at once, which lets
	 * the watchdog exit before close joins it.
	 */
	private void tryToReopenScale() {

		logger.debug("Restarting Thread");
		// Lets the owner refresh port name and line settings before the reopen uses them.
		if(mScalePortInfo != null){
			mScalePortInfo.onUpdatePortParameters();
		}
		
		if(mDeviceEventListener != null){
			// Post-decrement starting at 3 checks 3, 2, 1 and then 0, so the listener fires on
			// every fourth call that happens without data arriving in between, and the counter is
			// then refilled.
			if(mReopenCount-- <= 0) {
				mReopenCount = REOPENTRYCOUNT;
				mDeviceEventListener.onScaleReconnecting();
			}
		}
		
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					// try to acquire the reopen lock
					if (reopenLock.tryLock(2000, TimeUnit.MILLISECONDS)) {
						try {
						// false keeps mbOpened set, so the open(false) below still connects. close
						// also joins the old reader and watchdog threads.
						close(false);
						// wait for the port to close before reopening
						Thread.sleep(1000);
						// On failure open(false) schedules another tryToReopenScale, so retries
						// continue about every second until one succeeds or close(true) clears
						// mbOpened.
						open(false);
						
						
						// A failed connect leaves reading stopped; only a successful one restarts
						// the reader and watchdog.
						if(getDeviceEnabled()){
							startScale();
							checkSumVerifyAD(checkSumSaved);
						} 

						} finally {
							// release the lock
							reopenLock.unlock();
						}
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		
	}

	@Override
	public int setRestartCallback(Runnable callback) {
		callbackRestart = callback;
		return 0;
	}

	Thread daemonThread;

	/**
	 * Starts a watchdog that polls once per second while the reader flag is set.
	 */
	private void startDaemonThread() {
		// Snapshot taken when the watchdog starts. startScale waits for the reader's start signal
		// first, so this is normally the reader's own start stamp, and a later value proves that a
		// byte was processed.
		final long startReadTime = currentReadTime;
		daemonThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Also exits within about 1 s of stopScale clearing the flag, which bounds how
				// long close waits in its join.
				while (READ_SCALE_DATA_FLG) {
					// currentReadTime stays 0 until the reader starts. After that, 6 s with no
					// byte processed triggers one reopen and this watchdog exits; startScale in
					// the reopen starts a new one. The reconnect counter is reset once data has
					// arrived since this daemon started.
					if (currentReadTime > 0
							&& System.currentTimeMillis() - currentReadTime >= 6000) {
						tryToReopenScale();
						return;
					}
					if (currentReadTime > startReadTime)
						mReopenCount = REOPENTRYCOUNT;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});

		daemonThread.start();

	}

	/**
	 * An explicit open marks the scale as opened, so a failed attempt starts the automatic retry
	 * chain.
	 */
	@Override
	public void open() {
		open(true);
	};

	/**
	 * explicit=true records the caller's wish to keep the port open. Internal reopens pass false,
	 * and they connect only while that wish still stands, so a reopen that races an explicit close
	 * does nothing.
	 */
	public void open(boolean explicit){
		if(explicit){
			mbOpened = true;
		}
		
		if(mbOpened || explicit){
			if (connectByUsb(port_name) == 0) {
				deviceEnabled = true;
			}else{
				deviceEnabled = false;
				
				// Retries only while the scale is meant to be open; tryToReopenScale eventually
				// calls back into open(false).
				if(mbOpened){
					tryToReopenScale();
				}
			}
		}
	}

	/**
	 * Factory for the reader loop. Subclasses can override it to parse frames differently.
	 */
	protected Runnable getReaderThread(){
		return new ScaleDataReader();
	}
	
	/**
	 * 开启读取数据线程
	 */
	public int startReadThread() {

		logger.debug("Start scale read thread");
		// Set before the thread starts so the new loop does not exit on its first check. A stale
		// false here would also stop the watchdog immediately.
		READ_SCALE_DATA_FLG = true;

		ReaderThread = new Thread(getReaderThread());

		ReaderThread.start();

		return 0;
	}

	/**
	 * Frame parser: an STX starts a frame, bytes up to ETX collect in buffer, and a non-empty
	 * frame goes to loadScaleDataEx under the scaleDataEx lock. Bytes outside a frame are dropped,
	 * and neither STX nor ETX is stored.
	 */
	public class ScaleDataReader implements Runnable {
		private byte[] lastReadBuffer = new byte[28];
		@Override
		public void run() {

			// Holds one frame body. A body longer than 200 bytes raises an index exception, which
			// the catch below turns into the reader thread ending.
			byte[] buffer = new byte[200];

			byte[] readBuff = null;
			byte cur;
			int buffLen = 0;
			boolean state = false;
			boolean readWeightFlg = false;
			// Stamped on start so the watchdog sees a non-zero time and measures silence from
			// here.
			currentReadTime = System.currentTimeMillis();

			// Wakes startScale, which is waiting on this monitor for up to 3 s.
			synchronized (threadStarted) {
				threadStarted.notifyAll();
			}
			while (Web201PosScaleUsb.READ_SCALE_DATA_FLG) {
				
				// While the selected transport has no usable handle, the loop sleeps 100 ms per
				// pass. These passes do not update currentReadTime, so the watchdog can still
				// trigger a reopen.
				if(((mConnectMethod == 0 && (mFtDevice == null || !mFtDevice.isOpen())) || (mConnectMethod == 1 && mUsbSerial == null) || (mConnectMethod == 2 && (mUsbDeviceConn == null || mUsbEndpointIn == null)))){
					try {
						Thread.sleep(100);
						continue;
					} catch (InterruptedException e2) {
						e2.printStackTrace();
						continue;
					}
				}
				
				readBuff = readBytes();
				
				// readBytes returns null when nothing was read; len -1 skips the loop.
				int len = readBuff == null ? -1 : readBuff.length; 
				
				for (int n = 0; n < len; n++) {
					cur = readBuff[n];
					
					try {
						// Every byte counts as activity for the watchdog, including bytes outside
						// a frame.
						currentReadTime = System.currentTimeMillis();

						// An STX restarts framing and throws away any partial frame, so a lost ETX
						// costs only one frame.
						if (cur == Ascii.STX) {// 读到STX 看成一条指令的开头
							state = true;
							buffLen = 0;
							continue;
						}

						if (state == true) {

							// STX followed directly by ETX is an empty frame and is ignored. Any
							// other ETX sets readWeightFlg so control falls through to parsing.
							if (cur == Ascii.ETX) { // STX与ETX之间不存在数据，
								if (buffLen == 0) {
									state = false; // 复位状态，忽略无效数据
									continue;

								} else {
									readWeightFlg = true;
								}
							}

							if (readWeightFlg != true) { // 没有读到结束符前，把当前字节存入buffer
								buffer[buffLen++] = cur;

								continue;
							}

							// Locks the current scaleDataEx object, which is the same monitor
							// getScaleData takes while cloning.
							synchronized (scaleDataEx) {
								loadScaleDataEx(buffer, buffLen, scaleDataEx);
							}
							
							// Clears framing state so the next frame starts clean.
							state = false;
							readWeightFlg = false;
							buffLen = 0;

							continue;
						}
					} catch (Exception ex) {
						// Any exception ends the reader thread. Bytes then stop updating
						// currentReadTime, so a running watchdog reopens the port after 6 s.
						ex.printStackTrace();
						return;
					}

				}
            }
			logger.error("Scale reader thread exit!");
		}

		private boolean isInternalCountFlg(byte b) {
			return b == 0x61;
		}

		private boolean isWeightDataFlg(byte b) {
			return b == 0x30;
		}

	}

	/**
	 * Returns the next chunk from the active transport, or null when nothing arrived. Each branch
	 * blocks for a bounded time, so the reader loop rechecks its run flag regularly.
	 */
	protected byte[] readBytes(){
		if(mConnectMethod == 1){
			// Only the bytes syncRead received are returned; a read that gets nothing returns
			// null.
			byte[] ret = new byte[mUsbEndpointIn.getMaxPacketSize()];
			
			// Waits up to 200 ms for up to one packet.
			int count = mUsbSerial.syncRead(ret, 200);
			
			return count > 0 ? Arrays.copyOf(ret, count) : null;
		}else if(mConnectMethod == 2){
			synchronized(this){
				       // The bulk path reads a single byte per call with a 2000 ms timeout,
				       // holding the monitor shared with sendOutput.
				       byte[] ret = new byte[1];
				       int n = mUsbDeviceConn.bulkTransfer(mUsbEndpointIn, ret, 1, 2000);
			    	   
				       return n > 0 ? ret : null;
			}
		}else if(mConnectMethod == 0){
			byte[] readBuff = new byte[256];
			// Asks how many bytes are queued. When none are, the method sleeps 100 ms and returns
			// null instead of blocking in read.
			int available = mFtDevice.getQueueStatus();
			logger.debug("available: " + available);
			if (available <= 0) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}
			
			// Shares the monitor with the FT write in sendOutput; it reads exactly the number of
			// queued bytes reported above.
			synchronized (this) {
				int n = mFtDevice.read(readBuff, available);
				return n > 0 ? Arrays.copyOf(readBuff, n) : null;
			}
		}
		
		return null;
	}

	/**
	 * Reports true only for a 26- or 46-byte body whose byte at index buffLen is not ETX. The
	 * array must be longer than buffLen.
	 */
	private boolean invalidScaleData(byte[] buffer, int buffLen) {
		if (buffLen == 26 && buffer[26] != Ascii.ETX) { // 帧结束符错误
			return true;
		} else if (buffLen == 46 && buffer[46] != Ascii.ETX) { // 帧结束符错误
			return true;
		}

		return false;
	}

	// 连接USB Serial 模块

	private boolean findUsbManger() {
		// Looked up once through the application context and cached; false means no context or no
		// USB service.
		if (mUsbManager == null
				&& mContext != null) {
			mUsbManager = (UsbManager) mContext.getApplicationContext().getSystemService(
					Context.USB_SERVICE);
		}

		return mUsbManager != null;
	}

	/**
	 * Opens mUsbDevice and claims the last interface, taking its IN/OUT endpoints, then sets up
	 * the transport for mConnectMethod. When notify_caller is true (the receiver path), it stores
	 * the outcome in mRequestResult and wakes connectByUsb. It returns success: mode 1 needs
	 * mUsbSerial, mode 0 needs mFtDevice, and mode 2 always reports success once it gets this far.
	 */
	private boolean funUsbConnecting(boolean notify_caller) {

		if(mContext == null || mUsbDevice == null){
			return false;
		}

		 // Clears the previous handles so a failed attempt leaves nothing from an earlier
		 // connection behind.
		 mUsbInterface = null;
	        mUsbDeviceConn = null;
	        mUsbEndpointIn = null;
	        mUsbEndpointOut = null;
	        mUsbSerial = null;
	        
	        mUsbDeviceConn = mUsbManager.openDevice(mUsbDevice);
	        
	        // 使用设备的最后一个接口
	        for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++){
	        	mUsbInterface = mUsbDevice.getInterface(i);
	        }
	        
	        // If an interface has several endpoints in one direction, the last one found is kept.
	        for(int i = 0; i< mUsbInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = mUsbInterface.getEndpoint(i);
            
          if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
          	mUsbEndpointOut = ep;
            } else if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
            	mUsbEndpointIn = ep;
            }
	        }
	        
	        // force=true asks Android to detach a kernel driver from the interface. Only mode 1
	        // uses result afterwards, replacing it with syncOpen's outcome.
	        boolean result = mUsbDeviceConn.claimInterface(mUsbInterface, true);
	    	if(mConnectMethod == 1){ //serial
	    		mUsbSerial = UsbSerialDevice.createUsbSerialDevice(mUsbDevice,
						mUsbDeviceConn);
	    		
	            result = mUsbSerial.syncOpen();
	            
	            if (result) {
	            	
	    				// Applies the line settings stored by setSerialPortParams; they take
	    				// effect only here, at connect time.
	    				mUsbSerial.setBaudRate(baud_rate);
	    				mUsbSerial.setDataBits(data_bit);
	    				mUsbSerial.setStopBits(stop_bit);
	    				mUsbSerial.setParity(parity);
	            } else {
					mUsbSerial = null;

	            }
	            
	            if(notify_caller)
	    			mRequestResult = result;
	    	}else if(mConnectMethod == 0){ 
	    		mFtDevice = d2xxManager.openByUsbDevice(
						mContext.getApplicationContext(), mUsbDevice);

				if (mFtDevice != null) {
					mFtDevice.setBaudRate(baud_rate);
	                        // A configured stop bit of 1 is passed to the D2XX call as 0. The
	                        // field itself is overwritten, so later connects also see 0.
	                        if (stop_bit == 1)
	                            stop_bit = 0;

					mFtDevice.setDataCharacteristics((byte)data_bit,(byte) stop_bit,
							(byte)parity);

					// Configures bit mode, flow control and latency, then purges the device before
					// first use.
					mFtDevice.setBitMode((byte) 0, (byte) 0);
					mFtDevice.setFlowControl((short) 0,
							(byte) 0, (byte) 0);
					mFtDevice.setLatencyTimer((byte) 0x20);
					mFtDevice.purge((byte) 3);

					if(notify_caller)
						mRequestResult = true;
				}

	    	}else if(mConnectMethod == 2){
	    		if(notify_caller)
        			mRequestResult = true;
	    	}
	    	
	    	// notify needs mUsbManager's monitor, the same object connectByUsb waits on.
	    	if(notify_caller){
	    		synchronized (mUsbManager){
					mUsbManager.notify();                     
	    		}
	    	}
	    	
	    	// Mode 2 passes both tests, so it reports success whenever the device opened and was
	    	// claimed above.
	    	return (mConnectMethod != 1 || mUsbSerial != null) && (mConnectMethod != 0 || mFtDevice != null);
	}

	/**
	 * Returns 0 on success, -1 when no product name contains name, and -99 when D2XX setup fails,
	 * the USB service is unavailable, permission is refused or the transport does not open.
	 * Example: name "Scale" matches product "USB Scale A". A null name or a null product name
	 * never matches.
	 */
	private int connectByUsb(String name) {
		int result = -99;

		if(mConnectMethod == 0){
			try {
				d2xxManager = D2xxManager.getInstance(mContext
						.getApplicationContext());
				// Permission is requested through UsbManager below rather than by D2XX itself.
				d2xxManager.setRequestPermission(false);
			} catch (D2xxManager.D2xxException ex) {
				ex.printStackTrace();
				return -99;
			}
		}
		
		
		// The broadcast comes back to MyUsbReceiver, which is registered against the same action.
		mPendingIntent = PendingIntent.getBroadcast(mContext
				.getApplicationContext(), 0, new Intent(ACTION_USB_PERMISSION),
				PendingIntent.FLAG_UPDATE_CURRENT);

		mPermissionFilter = new IntentFilter(ACTION_USB_PERMISSION);
		
		if(mContext != null && mPendingIntent != null){
			// Registered on every connect; disconnectByUsb unregisters it.
			mContext.getApplicationContext().registerReceiver(
					mUsbDevicePermissions, mPermissionFilter);
		}

		if (!findUsbManger()) {
			return -99;
		}
		
		// Cleared before the search so a device from an earlier connect is never reused.
		mUsbDevice = null;
		mRequestResult = false;
		
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

		Iterator<Map.Entry<String, UsbDevice>> iterator = deviceList.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry<String, UsbDevice> entry = iterator.next();

			String productName = entry.getValue().getProductName();
			// The first match in HashMap iteration order wins, and that order is unspecified when
			// several devices match.
			if (productName == null || name == null || !productName.contains(name))
				continue;
			
			if(mConnectMethod == 0){
				// set VID，PID，d2xx模式下使用
				d2xxManager.setVIDPID(entry.getValue().getVendorId(), entry
						.getValue().getProductId());
			}
			
			mUsbDevice = entry.getValue();
			break;
		}

		if(mConnectMethod == 0){
			int devCount = 0;
			// Builds the D2XX device info list into a local array before the device is opened.
			devCount = d2xxManager.createDeviceInfoList(mContext.getApplicationContext());
			
			D2xxManager.FtDeviceInfoListNode[] deviceList1 = new D2xxManager.FtDeviceInfoListNode[devCount];
			d2xxManager.getDeviceInfoList(devCount, deviceList1);
		}
		
		if(mUsbDevice == null)
			return -1;
		
		// Without permission the connection is made on the receiver's thread, not here.
		if (mUsbManager.hasPermission(mUsbDevice) == false) {
			mUsbManager.requestPermission(mUsbDevice, mPendingIntent);
	    	        
			//wait for permission dialog
			synchronized (mUsbManager) {
				try {
					// Waits with no timeout until the receiver calls notify, after a grant or a
					// denial.
					mUsbManager.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	
			// mRequestResult is set only by funUsbConnecting(true), so a denial leaves it false
			// and the method returns -99.
			return mRequestResult ? 0 : result;
		}
		
		// Permission is already held, so the device is connected directly on this thread and no
		// one needs waking.
		return funUsbConnecting(false) ? 0 : -99;
	}

	/**
	 * Unregisters the permission receiver, then closes whichever transport handles exist and
	 * releases the claimed interface.
	 */
	private void disconnectByUsb() {
		if(mContext != null) {
			try {
				mContext.getApplicationContext().unregisterReceiver(mUsbDevicePermissions);
			} catch (IllegalArgumentException e) {
				// 接收器未注册
			}
		}
		
		if(mFtDevice != null && mFtDevice.isOpen()){
			mFtDevice.close();
		}
		
		if (mUsbSerial != null) {
			mUsbSerial.syncClose();
		}
		if (mUsbDeviceConn != null) {
			mUsbDeviceConn.releaseInterface(mUsbInterface);
			mUsbDeviceConn.close();
		}
		mUsbDeviceConn = null;
	}

	/**
	 * 接收USB权限申请的授权结果
	 * 
	 */
	private class MyUsbReceiver extends BroadcastReceiver {
		/**
		 * On a grant it connects, and funUsbConnecting(true) wakes the waiting connectByUsb. On a
		 * denial it wakes that thread directly so connectByUsb returns -99 instead of waiting
		 * forever.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				synchronized (this) {
					UsbDevice device = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						funUsbConnecting(true);
					} else if (mUsbManager != null) {
						// 未获授权时唤醒等待授权结果的连接线程
						synchronized (mUsbManager) {
							mUsbManager.notify();
						}
					}
				}
			}
		}
	}

	/**
	 * 解析从秤返回的数据
	 * 
	 * @param scaleBuf
	 *            接收收到的数据
	 * @param buffLen
	 *            数据实际长度
	 * @param scaleData
	 *            不为空时才解析，结果保存到 scaleDataEx
	 */
	public void loadScaleDataEx(byte[] scaleBuf, int buffLen,
			ScaleData scaleData) {
		// The object passed in only gates parsing; results are written to a fresh ScaleData that
		// replaces scaleDataEx.
		if (scaleData == null) {
			return;
		}
		try {
			ScaleData transScaleData = null;
			byte cur;
			// Walks the body by tag byte. Each data tag is followed by a fixed-length field, and
			// any untagged byte is skipped one at a time.
			for (int m = 0; m < buffLen;) {
				cur = scaleBuf[m];
				// Write reply: the next byte minus '0' becomes the command result, for example '0'
				// gives 0 and '3' gives 3, which wakes the polling sender.
				if (cur == (byte) 0x57) {
					cur = scaleBuf[++m];
					CURRENT_COMMAND_RESULT = cur - 0x30;
					break;
				} else if (cur == (byte) 0x52) {
					cur = scaleBuf[++m];
					int resultTemp = cur - 0x30;
					byte[] readTemp = new byte[60];
					// READ_RESULT is filled before CURRENT_COMMAND_RESULT is published, so a
					// sender that sees the result also finds the data.
					READ_RESULT = readTemp;
					// Copies everything from index 2 to the end of the body into a 60-byte array;
					// the rest stays zero. A body longer than 62 bytes throws the caught index
					// exception, and no result is published.
					System.arraycopy(scaleBuf, 2, readTemp, 0, buffLen - 2);
					
					CURRENT_COMMAND_RESULT = resultTemp;
					break;
				}

				switch (cur) {
				// Six status characters follow the tag; each is an ASCII digit minus 0x30, read as
				// 4-bit flags. Example: '9' (0x39) gives 9 = 1001b, so overflowFg = 1, underflowFg
				// = 0, printFg = 0, stabilizeFg = 1.
				case 0x0A: {
					if (transScaleData == null)
						transScaleData = new ScaleData();

					byte cur1 = scaleBuf[m + 1];
					byte cur2 = scaleBuf[m + 2];
					byte cur3 = scaleBuf[m + 3];
					byte cur4 = scaleBuf[m + 4];
					byte cur5 = scaleBuf[m + 5];
					byte cur6 = scaleBuf[m + 6];

					transScaleData.overflowFg = (0x08 & (cur1 - 0x30)) >> 3;
					transScaleData.underflowFg = (0x04 & (cur1 - 0x30)) >> 2;
					transScaleData.printFg = (0x02 & (cur1 - 0x30)) >> 1;
					transScaleData.stabilizeFg = 0x01 & (cur1 - 0x30);

					transScaleData.zeroPointFg = (0x08 & (cur2 - 0x30)) >> 3;
					transScaleData.netFg = 0x01 & (cur2 - 0x30);

					transScaleData.spanSwFg = (0x08 & (cur4 - 0x30)) >> 3;

					transScaleData.weightUnitLbFg = (0x08 & (cur3 - 0x30)) >> 3;

					transScaleData.percentTareFg = (0x08 & (cur6 - 0x30)) >> 3;
					transScaleData.presetTareFg = (0x04 & (cur6 - 0x30)) >> 2;
					transScaleData.digitalTareFg = (0x02 & (cur6 - 0x30)) >> 1;
					transScaleData.oneTouchTareFg = 0x01 & (cur6 - 0x30);

					// Skips the tag plus its six status characters.
					m = m + 7;
					continue;
				}
				// Weight field: the eight characters after the tag. Anything before a '-' is cut,
				// so "  -12.34" becomes "-12.34", while an unsigned value keeps its leading
				// padding.
				case 0x30: {

					if (transScaleData == null)
						transScaleData = new ScaleData();

					String data = new String(scaleBuf, m + 1, 8);

					int index = data.indexOf("-");
					if (index >= 0) {
						data = data.substring(index);
					}

					transScaleData.weight_g = data;

					// Skips the tag, the eight characters and one more byte that follows the
					// field.
					m = m + 10;
					continue;
				}
				case 0x34: {

					if (transScaleData == null)
						transScaleData = new ScaleData();

					String data = new String(scaleBuf, m + 1, 8);

					int index = data.indexOf("-");
					if (index >= 0) {
						data = data.substring(index);
					}

					transScaleData.tare_g = data;

					m = m + 10;
					continue;
				}

				case 0x61: // 'a'
				{

					if (transScaleData == null)
						transScaleData = new ScaleData();

					String data = new String(scaleBuf, m + 1, 8);

					int index = data.indexOf("-");
					if (index >= 0) {
						data = data.substring(index);
					} 
					

					// Float.valueOf trims surrounding whitespace, so "  123.6 " rounds to 124. A
					// non-numeric field throws NumberFormatException, which neither catch below
					// handles, so it reaches the reader loop's handler.
					transScaleData.adCount = Math
							.round(Float.valueOf(data));

					m = m + 10;
					continue;
				}

				case 0x69: // 'i'
				{
					// 内部计数数据

					if (transScaleData == null)
						transScaleData = new ScaleData();

					String data = new String(scaleBuf, m + 1, 8);

					int index = data.indexOf("-");
					if (index >= 0) {
						data = data.substring(index);
					}

					transScaleData.irCount = Math.round(Float.valueOf(data));

					m = m + 10;

					continue;
				}
				default:
					break;
				}

				// Any byte that is not a recognised tag advances the scan by one.
				m++;
			}

			// Only frames with at least one data tag replace scaleDataEx, so command replies never
			// clear the live weight. Fields missing from the frame take ScaleData defaults, not
			// their previous values.
			if (transScaleData != null) {

				scaleDataEx = transScaleData;
				m_SpanSwFg = transScaleData.spanSwFg;

			}

		} catch (StringIndexOutOfBoundsException ex) {
			ex.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 解析从电子秤返回的 重量，皮重，状态数据
	 * 
	 * @param scaleBuf，电子秤返回的数据
	 * @param buffLen，数据长度
	 * @return 返回重量对象
	 */
	public ScaleData loadScaleData(byte[] scaleBuf, int buffLen) {
		// Fixed-layout parse: weight in bytes 0–7 and tare in 10–17, with status bytes at 20–25
		// for 26-byte bodies, 40–45 for 46-byte bodies, otherwise 0–5. Weight is cut at a '-' but
		// tare is kept as received.
		ScaleData data = new ScaleData();

		// Runs outside the try, so a buffer shorter than 18 bytes throws out of the method instead
		// of returning null.
		String weight = new String(scaleBuf, 0, 8);

		int index = weight.indexOf("-");
		if (index >= 0) {
			weight = weight.substring(index);
		}

		String tare = new String(scaleBuf, 10, 8);

		byte cur1 = 0;
		byte cur2 = 0;
		byte cur3 = 0;
		byte cur5 = 0;
		byte cur4 = 0;
		byte cur6 = 0;

		if (buffLen == 26) {
			cur1 = scaleBuf[20];
			cur2 = scaleBuf[21];
			cur3 = scaleBuf[22];
			cur4 = scaleBuf[23];
			cur5 = scaleBuf[24];
			cur6 = scaleBuf[25];
		} else if (buffLen == 46) // gcs 模式
		{
			cur1 = scaleBuf[40];
			cur2 = scaleBuf[41];
			cur3 = scaleBuf[42];
			cur4 = scaleBuf[43];
			cur5 = scaleBuf[44];
			cur6 = scaleBuf[45];
		} else {
			cur1 = scaleBuf[0];
			cur2 = scaleBuf[1];
			cur3 = scaleBuf[2];
			cur4 = scaleBuf[3];
			cur5 = scaleBuf[4];
			cur6 = scaleBuf[5];
		}

		try {
			data.weight_g = weight;

			data.tare_g = tare;

			data.overflowFg = (0x08 & (cur1 - 0x30)) >> 3;
			data.underflowFg = (0x04 & (cur1 - 0x30)) >> 2;
			data.printFg = (0x02 & (cur1 - 0x30)) >> 1;
			data.stabilizeFg = 0x01 & (cur1 - 0x30);

			data.zeroPointFg = (0x08 & (cur2 - 0x30)) >> 3;
			data.netFg = 0x01 & (cur2 - 0x30);

			data.spanSwFg = (0x08 & (cur4 - 0x30)) >> 3;
			m_SpanSwFg = data.spanSwFg;
			data.weightUnitLbFg = (0x08 & (cur3 - 0x30)) >> 3;

		} catch (Exception ex) {
			// On any error inside the try the method returns null instead of a half-filled object.
			logger.error("loadScaleData Exception:" + ex.getMessage());
			data = null;
		}

		return data;
	}

	public void loadScaleData(byte[] scaleBuf, int buffLen,
			ScaleData transScaleData) {
		// Same layout as the version above, but fills the caller's object. A null target makes it
		// return without parsing anything.
		if (transScaleData == null)
			return;

		String weight = new String(scaleBuf, 0, 8);

		int index = weight.indexOf("-");
		if (index >= 0) {
			weight = weight.substring(index);
		}

		String tare = new String(scaleBuf, 10, 8);

		byte cur1 = 0;
		byte cur2 = 0;
		byte cur3 = 0;
		byte cur5 = 0;
		byte cur4 = 0;
		byte cur6 = 0;

		if (buffLen == 26) {
			cur1 = scaleBuf[20];
			cur2 = scaleBuf[21];
			cur3 = scaleBuf[22];
			cur4 = scaleBuf[23];
			cur5 = scaleBuf[24];
			cur6 = scaleBuf[25];
		} else if (buffLen == 46) // gcs 模式
		{
			cur1 = scaleBuf[40];
			cur2 = scaleBuf[41];
			cur3 = scaleBuf[42];
			cur4 = scaleBuf[43];
			cur5 = scaleBuf[44];
			cur6 = scaleBuf[45];
		} else {
			cur1 = scaleBuf[0];
			cur2 = scaleBuf[1];
			cur3 = scaleBuf[2];
			cur4 = scaleBuf[3];
			cur5 = scaleBuf[4];
			cur6 = scaleBuf[5];
		}

		try {
			transScaleData.weight_g = weight;

			transScaleData.tare_g = tare;

			transScaleData.overflowFg = (0x08 & (cur1 - 0x30)) >> 3;
			transScaleData.underflowFg = (0x04 & (cur1 - 0x30)) >> 2;
			transScaleData.printFg = (0x02 & (cur1 - 0x30)) >> 1;
			transScaleData.stabilizeFg = 0x01 & (cur1 - 0x30);

			transScaleData.zeroPointFg = (0x08 & (cur2 - 0x30)) >> 3;
			transScaleData.netFg = 0x01 & (cur2 - 0x30);

			transScaleData.spanSwFg = (0x08 & (cur4 - 0x30)) >> 3;
			m_SpanSwFg = transScaleData.spanSwFg;

			transScaleData.weightUnitLbFg = (0x08 & (cur3 - 0x30)) >> 3;

		} catch (Exception ex) {
			logger.error("loadScaleData Exception:" + ex.getMessage());
		}

		return;
	}

	/**
	 * 解析从电子秤返回的 AD ，IR，状态数据
	 * @param scaleBuf，电子秤返回的数据
	 * @param buffLen，数据长度
	 * @return 返回数据对象
	 */
	public ScaleData loadInternalCountScaleData(byte[] scaleBuf, int buffLen) {
		// Same layout as loadScaleData, but bytes 0–7 and 10–17 are the AD and internal counts.
		ScaleData data = new ScaleData();

		String ad = new String(scaleBuf, 0, 8);
		String ir = new String(scaleBuf, 10, 8);

		byte cur1 = 0;
		byte cur2 = 0;
		byte cur3 = 0;
		byte cur5 = 0;
		byte cur4 = 0;
		byte cur6 = 0;

		if (buffLen == 26) {
			cur1 = scaleBuf[20];
			cur2 = scaleBuf[21];
			cur3 = scaleBuf[22];
			cur4 = scaleBuf[23];
			cur5 = scaleBuf[24];
			cur6 = scaleBuf[25];
		} else if (buffLen == 46) // gcs 模式
		{
			cur1 = scaleBuf[40];
			cur2 = scaleBuf[41];
			cur3 = scaleBuf[42];
			cur4 = scaleBuf[43];
			cur5 = scaleBuf[44];
			cur6 = scaleBuf[45];
		} else {
			cur1 = scaleBuf[0];
			cur2 = scaleBuf[1];
			cur3 = scaleBuf[2];
			cur4 = scaleBuf[3];
			cur5 = scaleBuf[4];
			cur6 = scaleBuf[5];
		}

		try {
			// Long.valueOf accepts only an optional sign and digits: "00012345" gives 12345, while
			// a space-padded field throws and the method returns null.
			data.adCount = Long.valueOf(ad);

			data.irCount = Long.valueOf(ir);

			data.overflowFg = (0x08 & (cur1 - 0x30)) >> 3;
			data.underflowFg = (0x04 & (cur1 - 0x30)) >> 2;
			data.printFg = (0x02 & (cur1 - 0x30)) >> 1;
			data.stabilizeFg = 0x01 & (cur1 - 0x30);

			data.zeroPointFg = (0x08 & (cur2 - 0x30)) >> 3;
			data.netFg = 0x01 & (cur2 - 0x30);

			data.spanSwFg = (0x08 & (cur4 - 0x30)) >> 3;
			m_SpanSwFg = data.spanSwFg;
			data.weightUnitLbFg = (0x08 & (cur3 - 0x30)) >> 3;

		} catch (Exception ex) {
			logger.error("loadInternalCountScaleData Exception:"
					+ ex.getMessage());
			data = null;
		}

		return data;
	}

	public void loadInternalCountScaleData(byte[] scaleBuf, int buffLen,
			ScaleData data) {
		// In-place version. Parse failures are logged and leave the earlier fields set; a null
		// data object fails inside the try and is logged too.
		String ad = new String(scaleBuf, 0, 8);
		String ir = new String(scaleBuf, 10, 8);

		byte cur1 = 0;
		byte cur2 = 0;
		byte cur3 = 0;
		byte cur5 = 0;
		byte cur4 = 0;
		byte cur6 = 0;

		if (buffLen == 26) {
			cur1 = scaleBuf[20];
			cur2 = scaleBuf[21];
			cur3 = scaleBuf[22];
			cur4 = scaleBuf[23];
			cur5 = scaleBuf[24];
			cur6 = scaleBuf[25];
		} else if (buffLen == 46) // gcs 模式
		{
			cur1 = scaleBuf[40];
			cur2 = scaleBuf[41];
			cur3 = scaleBuf[42];
			cur4 = scaleBuf[43];
			cur5 = scaleBuf[44];
			cur6 = scaleBuf[45];
		} else {
			cur1 = scaleBuf[0];
			cur2 = scaleBuf[1];
			cur3 = scaleBuf[2];
			cur4 = scaleBuf[3];
			cur5 = scaleBuf[4];
			cur6 = scaleBuf[5];
		}

		try {
			data.adCount = Long.valueOf(ad);

			data.irCount = Long.valueOf(ir);

			data.overflowFg = (0x08 & (cur1 - 0x30)) >> 3;
			data.underflowFg = (0x04 & (cur1 - 0x30)) >> 2;
			data.printFg = (0x02 & (cur1 - 0x30)) >> 1;
			data.stabilizeFg = 0x01 & (cur1 - 0x30);

			data.zeroPointFg = (0x08 & (cur2 - 0x30)) >> 3;
			data.netFg = 0x01 & (cur2 - 0x30);

			data.spanSwFg = (0x08 & (cur4 - 0x30)) >> 3;
			m_SpanSwFg = data.spanSwFg;
			data.weightUnitLbFg = (0x08 & (cur3 - 0x30)) >> 3;

		} catch (Exception ex) {
			logger.error("loadInternalCountScaleData Exception:"
					+ ex.getMessage());
		}
	}

	/**
	 * 设置串口参数
	 * @param port_name
	 * @param baud_rate
	 * @param data_bit
	 * @param stop_bit
	 * @param parity
	 */
	@Override
	public void setSerialPortParams(String port_name, int baud_rate,
			int data_bit, int stop_bit, int parity) {
		// Only stored here; the values reach the hardware on the next connectByUsb.
		this.port_name = port_name;
		this.baud_rate = baud_rate;
		this.data_bit = data_bit;
		this.stop_bit = stop_bit;
		this.parity = parity;
	}

	/**
	 * 通过发送 STX 0x57 0x5A ETX BCC 进行置零
	 */
	@Override
	public int zeroReset() {
		// Sends 'Z' up to three times, pausing 100 ms after each failure, and returns the last
		// result. The XOFF/XON pair around it is sent however the tries end.
		logger.debug("ZeroReset");
		xoff();
		int result = 0;
		for (int i = 0; i < 3; i++) {
			result = sendWriteCmd('Z');
			if (result == 0) {
				logger.debug("ZeroReset success");
				break;
			} else {
				logger.error("ZeroReset failed:" + result);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		xon();

		return result;
	}
	
	/**
	 * 进入AD计数模式
	 * @return 0 执行成功
	 */
	public int adCountMode() {
		// Sends 'I', the same command setInternalCountMode sends, without retrying.
		logger.debug("adCountMode");
		xoff();
		int result = 0;
		result = sendWriteCmd('I');
		if(result == 0){
			logger.debug("to adCountMode success");
		}

		xon();

		return result;
	}
	
	/**
	 * 进入称量模式
	 * @return  0 为执行成功
	 */
	public int weightMode(){
		// Sends 'N', the same command setNormalMode sends, without retrying.
		logger.debug("weightMode");
		xoff();
		int result = 0;
		result = sendWriteCmd('N');
		if(result == 0){
			logger.debug("to weightMode success");
		}

		xon();

		return result;
	}
	

	/**
	 * 通过发送 STX 0x57 0x7A ETX BCC 进行置零
	 */
	@Override
	public int initZeroReset() {
		// A single try. The accumulated re-zero weight is cleared even when the scale reports
		// failure.
		logger.debug("InitZeroReset");
		xoff();
		int result = sendWriteCmd('z');
		if (result == 0) {
			logger.debug("InitZeroReset success");
		} else {
			logger.error("InitZeroReset failed:" + result);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		accumulatedRezeroWgt = 0;
		xon();
		return result;
	}

	// 切换重量单位
	@Override
	public int switchWeightUnit() {
		// Sends 'B' once, pausing 100 ms on failure, and returns the reply code.
		xoff();
		int result = sendWriteCmd('B');

		if (result == 0) {
			logger.debug("switchWeightUnit success");
		} else {
			logger.error("switchWeightUnit failed:" + result);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		xon();
		return result;
	}

	// 校准第一量程
	@Override
	public int calibrateSPAN1() {
		xoff();

		int result = sendWriteCmd('p');
		xon();
		return result;
	}

	// 校准第二量程
	@Override
	public int calibrateSPAN2() {
		xoff();

		int result = sendWriteCmd('P');
		xon();
		return result;
	}

	// 零位校准
	@Override
	public int zeroAdjust() {

		// Sends 'X' with the same three-try, 100 ms back-off pattern as zeroReset.
		logger.debug("Zero adjust");
		xoff();
		
		int result = 0;
		for (int i = 0; i < 3; i++) {
			result = sendWriteCmd('X');
			if (result == 0) {
				logger.debug("Zero adjust success");
				break;
			} else {
				logger.error("Zero adjust failed:" + result);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		xon();

		return result;
	}

	/**
	 * 向秤发送写命令
	 * 
	 * @param cmd
	 *            ，秤的专用命令
	 */
	protected int sendWriteCmd(char cmd) {
		// Builds a five-byte frame, writes it, then polls for the reader to publish the reply. It
		// returns the reply code, or -1 when the write fails, a timeout exception occurs, or no
		// reply comes within the wait.
		logger.debug("Send write command " + cmd);
		byte cmdb = (byte) cmd;

		int result = NON_RESULT;
		try {
			byte[] sendBuff = null;

			// Both fields are static, so two commands sent at once from different threads would
			// overwrite each other's state.
			CURRENT_COMMAND = cmdb;
			// Cleared before sending so a reply left over from an earlier command cannot be taken
			// as this one's.
			CURRENT_COMMAND_RESULT = NON_RESULT;

			sendBuff = new byte[] { Ascii.STX, 0x57, cmdb, Ascii.ETX, 0x00 };
			// For 'Z' (0x5A) the BCC is 0x57 ^ 0x5A ^ ETX = 0x0D ^ ETX, the same value spelled out
			// in CMD_ZERO_RESET.
			sendBuff[sendBuff.length - 1] = getBcc(sendBuff);

			// A false return means the transport took no bytes, so the method gives up without
			// waiting.
			boolean success = sendOutput(sendBuff);
			if(!success){
				return NON_RESULT;
			}
		} catch (IOException e) {
			logger.error(e.getMessage());
		    if (e instanceof ScaleTimeoutException) {
		    	return NON_RESULT;
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 100 polls of 50 ms wait up to about 5 s. An interrupted sleep does not decrement i, so
		// interrupts lengthen the wait.
		int i = 100;
		// 等待信息返回
		while (CURRENT_COMMAND_RESULT == NON_RESULT && i > 0) {
			try {
				Thread.sleep(50);
				i--;
			} catch (InterruptedException e) {
				logger.error(e.getMessage());
			}
		}

		// A timeout keeps result at NON_RESULT.
		result = CURRENT_COMMAND_RESULT == NON_RESULT ? result
				: CURRENT_COMMAND_RESULT;
		CURRENT_COMMAND = 0x0;

		return result;
	}

	/**
	 * 向秤发送读命令
	 * 
	 * @param cmd
	 *            ，秤的专用命令
	 * 
	 * @return 命令处理的结果
	 */
	protected int sendReadCmd(char cmd) {
		// Same send-and-poll pattern, but with 0x52 in the frame, and the reply data lands in
		// READ_RESULT.
		logger.debug("Send read command " + cmd);
		byte cmdb = (byte) cmd;
		int result = NON_RESULT;
		try {
			byte[] sendBuff = null;
			CURRENT_COMMAND = cmdb;
			CURRENT_COMMAND_RESULT = NON_RESULT;
			// Cleared so that callers never read data left from an earlier read.
			READ_RESULT = null;
			sendBuff = new byte[] { Ascii.STX, 0x52, cmdb, Ascii.ETX, 0x00 };
			sendBuff[sendBuff.length - 1] = getBcc(sendBuff);

			// The write's return value is not checked, so a failed write still waits the full 5 s
			// before returning -1.
			sendOutput(sendBuff);
			
		} catch (IOException e) {
			logger.error(e.getMessage());
		    if (e instanceof ScaleTimeoutException) {
		    	return NON_RESULT;
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}

		int i = 100;
		// 等待信息返回
		while (CURRENT_COMMAND_RESULT == NON_RESULT && i > 0) {
			try {
				Thread.sleep(50);
				i--;
			} catch (InterruptedException e) {
				logger.error(e.getMessage());
			}
		}

		result = CURRENT_COMMAND_RESULT == NON_RESULT ? result
				: CURRENT_COMMAND_RESULT;
		CURRENT_COMMAND = 0x0;
		return result;
	}

	/**
	 * 向秤发送写数据命令
	 * 
	 * @param cmd
	 *            ，秤的专用命令
	 * @param data
	 *            ,根据命令需要发送的数据
	 */
	protected int sendWriteCmd(char cmd, byte[] data) {

		logger.debug("Send write command " + cmd);

		int result = NON_RESULT;
		// Null or empty data returns -1 without touching the port.
		if (data == null || data.length < 1) {
			logger.debug("Data is empty for command " + cmd);
			return result;
		}

		byte cmdb = (byte) cmd;

		try {
			byte[] sendBuff = null;

			CURRENT_COMMAND = cmdb;
			CURRENT_COMMAND_RESULT = -1;

			// The frame is STX, 0x57, cmd, data, ETX, BCC. A 40-byte config payload makes a
			// 45-byte frame, with ETX at index 43 and BCC at 44.
			sendBuff = new byte[5 + data.length];
			sendBuff[0] = Ascii.STX;
			sendBuff[1] = 0x57;
			sendBuff[2] = cmdb;
			for (int i = 3; i < data.length + 3; i++) {
				sendBuff[i] = data[i - 3];
			}
			sendBuff[sendBuff.length - 2] = Ascii.ETX;
			sendBuff[sendBuff.length - 1] = getBcc(sendBuff);
			
			boolean success = sendOutput(sendBuff);
			
			if(!success){
				return -1;
			}
		
		} catch (IOException e) {
			logger.error(e.getMessage());
		    if (e instanceof ScaleTimeoutException) {
		    	return -1;
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}

		int i = 100;
		// 等待信息返回
		while (CURRENT_COMMAND_RESULT == NON_RESULT && i > 0) {
			try {
				Thread.sleep(50);
				i--;
			} catch (InterruptedException e) {
				logger.error(e.getMessage());
			}
		}

		result = CURRENT_COMMAND_RESULT == NON_RESULT ? result
				: CURRENT_COMMAND_RESULT;
		CURRENT_COMMAND = 0x0;
		return result;
	}

	/**
	 * Returns 0 without contacting the scale.
	 */
	@Override
	public int checkSumVerifyAD(String hashText) {
		return 0;
	}
	
	@Override
	public int writeCheckSumToAD(String hashText) {
		return 0;
	}
	

	/**
	 * 开始称重 发送 XON 让秤开始工作
	 * 
	 */
	@Override
	public int startScale() {
		// Order matters: XON resumes the scale's output, the reader starts, startScale waits for
		// the reader's signal, and only then does the watchdog start, so it sees a non-zero
		// currentReadTime. If the reader signals before this wait begins, the wait runs its full 3
		// s. It always returns 0.
		logger.debug("Scale starting...");
		xon();
		isStarted = true;
		startReadThread();

		synchronized (threadStarted) {
			try {
				threadStarted.wait(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (mReopenFlag)
			startDaemonThread();
		
		logger.debug("Scale started");
		return 0;
	}

	/**
	 * 通过发送 XON 继续读取数据
	 */
	public void xon() {
		// Sends the single XON byte; write errors are only printed, never reported to the caller.
		logger.debug("Xon");

		byte[] xons = { Ascii.Xon };

		try {
			sendOutput(xons);
		} catch (IOException e) {
			e.printStackTrace();
		    if (e instanceof ScaleTimeoutException) {
		    	
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过发送 XOFF 停止读取数据
	 */
	public void xoff() {
		// Sends the single XOFF byte; errors are only printed.
		logger.debug("Xoff");
		byte[] xoff = { Ascii.Xoff };

		try {
			sendOutput(xoff);
		} catch (IOException e) {
			e.printStackTrace();
		    if (e instanceof ScaleTimeoutException) {
		    	
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止称重
	 */
	@Override
	public int stopScale() {
		// Cleared first so the reader and watchdog loops stop before XOFF goes out.
		READ_SCALE_DATA_FLG = false;

		xoff();

		isStarted = false;

		return 0;
	}

	@Override
	public void close() {
		close(true);
	}

	/**
	 * explicit=true clears mbOpened so any pending reopen will not connect again. Teardown order:
	 * stop reading, give in-flight I/O 200 ms, join the reader and then the watchdog, and only
	 * then release USB.
	 */
	public void close(boolean explicit) {
		if(explicit){
			mbOpened = false;
		}
		
		logger.debug("Web201PosScale is closing");
		if (isStarted)
			stopScale();

		try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
        try {
			if (ReaderThread != null) {
				// Returns once the reader's current readBytes call ends, which is bounded by that
				// transport's timeout.
				ReaderThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        
        try {
			if (daemonThread != null) {
				// The watchdog sleeps in 1 s steps, so this join can take up to about a second.
				daemonThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
        
        disconnectByUsb();
        deviceEnabled = false;
		logger.debug("Scale closed");
	}

	/**
	 * 获取秤的AD版本
	 */
	@Override
	public int readAdVersion() {

		// Reads 'F' and parses the first three bytes of the reply as a decimal number, for example
		// bytes '1','0','2' give 102. Any failure, a short reply or a non-numeric value gives 0.
		xoff();

		int iAdVer = 0;
		int result = sendReadCmd('F');

		xon();

		if (result == 0) {
			try {
				byte[] ad_ver = new byte[] { 0x0, 0x0, 0x0 };
				String hex = "";
				
				if(READ_RESULT != null && READ_RESULT.length >= ad_ver.length){
					for (int i = 0; i < ad_ver.length; i++) {
						ad_ver[i] = READ_RESULT[i];
						hex += String.format("0x%02X ", READ_RESULT[i]);
					}

					logger.debug("get scale AD ver: " + hex);
				}

				String strAdVer = new String(ad_ver, "UTF-8");

				iAdVer = new Integer(strAdVer);
			} catch (Exception ex) {
				return iAdVer;
			}
		}

		return iAdVer;
	}

	@Override
	public boolean getDeviceEnabled() {
		return deviceEnabled;
	}

	/**
	 * Cached span settings shared by the getters below; getSpanData refills it only when it is
	 * empty or failed.
	 */
	public ScaleSpanData spanData;

	/**
	 * Each range getter goes through the cache, so the scale is queried only until one read
	 * succeeds. When the read fails the getter returns zero.
	 */
	@Override
	public BigDecimal getE1() {
		spanData = getSpanData(false);

		if (spanData == null || spanData.result != 0) {
			return BigDecimal.ZERO;
		}

		return BigDecimal.valueOf(spanData.e1);
	}

	@Override
	public BigDecimal getE2() {
		spanData = getSpanData(false);

		if (spanData == null || spanData.result != 0) {
			return BigDecimal.ZERO;
		}

		return BigDecimal.valueOf(spanData.e2);
	}

	@Override
	public BigDecimal getFirstRange() {
		spanData = getSpanData(false);

		if (spanData == null || spanData.result != 0) {
			return BigDecimal.ZERO;
		}

		// Both this getter and getFullRange derive from fullRange, scaled by 1/1000.
		return BigDecimal.valueOf((spanData.fullRange / 1000));
	}

	@Override
	public BigDecimal getSecondRange() {
		spanData = getSpanData(false);

		if (spanData == null || spanData.result != 0) {
			return BigDecimal.ZERO;
		}

		return BigDecimal.valueOf((spanData.secondRange / 1000));
	}

	@Override
	public BigDecimal getFullRange() {
		spanData = getSpanData(false);

		if (spanData == null || spanData.result != 0) {
			return BigDecimal.ZERO;
		}

		return BigDecimal.valueOf((spanData.fullRange / 1000));
	}

	/**
	 * Returns 20 times e1, for example e1 = 2 gives 40, and zero when span data is unavailable.
	 */
	public BigDecimal getStartRange() {
		int x = 20;
		return getE1().multiply(BigDecimal.valueOf(x));
	}

	/**
	 * Example taking the first branch: fullRange 15000 and e1 5 give 15 / 2 − 5 = 2.5. Dividing by
	 * 2 always terminates, so the exact BigDecimal divide cannot throw here.
	 */
	@Override
	public BigDecimal getTareRange() {
		if (getFirstRange().compareTo(getFullRange()) == 0) {
			return getFullRange().divide(BigDecimal.valueOf(2)).subtract(
					getE1());
		} else {
			return getFirstRange().subtract(getE1());
		}
	}

	/**
	 * Builds a 28-character ASCII payload (fullRange 8, calibrateValue 8, secondRange 8, e2 2, e1
	 * 2) using padLeft with '0'. The offsets 0, 8, 16, 24 and 26 are the ones readSpanData parses.
	 * On success the sent values are cached without reading them back.
	 */
	@Override
	public int setSpanData(int fullRange, int calibrateValue, int secondRange, int e2, int e1) {

		StringBuilder sb = new StringBuilder();

		sb.append(FormatterUtil.padLeft(
				new Integer(fullRange).toString(), 8, '0'));
		sb.append(FormatterUtil.padLeft(
				new Integer(calibrateValue)
						.toString(), 8, '0'));

		sb.append(FormatterUtil.padLeft(new Integer(secondRange)
				.toString(), 8, '0'));

		sb.append(FormatterUtil.padLeft(new Integer(e2).toString(), 2, '0'));
		sb.append(FormatterUtil.padLeft(new Integer(e1).toString(), 2, '0'));

		logger.debug("Set span data:" + sb.toString());
		byte[] data = sb.toString().getBytes();

		xoff();
		int result = sendWriteCmd('D', data);
		if (result == 0) {
			logger.debug("Set span data success");
			
			ScaleSpanData spanData = new ScaleSpanData();
			spanData.fullRange = fullRange;
			spanData.secondRange = secondRange;
			spanData.calibrateValue = calibrateValue;
			spanData.e2 = e2;
			spanData.e1 = e1;
			updateSpanData(spanData);
			
		} else {
			logger.debug("Set span data failed:" + result);
		}

		xon();
		return result;
	}

	/**
	 * 向秤发送设置配置数据指令
	 * 
	 * @param data
	 *            ，配置数据
	 * @return 执行结果()
	 */
	public int setConfigData(byte[] data) {
		// Sends the first 40 bytes when data holds at least 40. Shorter data returns -1 without
		// sending.
		int result = -1;
		if (data.length >= 40) {
			byte[] gdata = new byte[40];
			System.arraycopy(data, 0, gdata, 0, 40);
			xoff();
			result = sendWriteCmd('C', gdata);
			if (result == 0) {
				logger.debug("Set config data success");
			} else {
				logger.error("Set config data failed:" + result);
			}
			xon();
		}
		return result;
	}

	public int setConfigData(String data) {
		byte[] gdata = data.getBytes();
		int result = -1;
		// The string must encode to exactly 40 bytes in the platform default charset; otherwise
		// the method returns -1 without sending.
		if (gdata.length == 40) {
			xoff();
			result = sendWriteCmd('C', gdata);
			if (result == 0) {
				logger.debug("Set config data success");
			} else {
				logger.error("Set config data failed:" + result);
			}
			xon();
		}

		return result;
	}

	/**
	 * 向秤发送进入连续内部计数指令
	 * */
	@Override
	public int setInternalCountMode() {
		// Sends 'I' once, wrapped in XOFF/XON, and returns the reply code.
		logger.debug("Set internal count mode.");
		xoff();
		int result = sendWriteCmd('I');
		if (result == 0) {
			logger.debug("Set internal count mode success");

		} else {
			logger.error("Set internal count mode failed:" + result);
		}
		xon();
		return result;
	}

	/**
	 * 向秤发送进入连续称重指令
	 */
	@Override
	public int setNormalMode() {
		// Sends 'N' once and returns the reply code.
		logger.debug("Set normal mode.");
		xoff();
		int result = sendWriteCmd('N');
		if (result == 0) {
			logger.debug("Set normal mode success");
		} else {
			logger.error("Set normal mode failed:" + result);
		}
		xon();
		return result;
	}

	/**
	 * 向秤发送进入称重模式并内部连续自动计数的指令
	 * */
	@Override
	public int setNormalAndInternalMode() {
		// Sends 'J' once and returns the reply code.
		logger.debug("Set normal and internal mode.");
		xoff();
		int result = sendWriteCmd('J');
		if (result == 0) {
			logger.debug("Set normal and internal mode success");
		} else {
			logger.error("Set normal and internal mode failed:" + result);
		}
		xon();
		return result;
	}

	/**
	 * 向秤发送校准第一量程重量指令
	 */
	public int calibrateFirstRange() {
		// Sends 'q'; calibrateSecondRange sends 'Q' the same way.
		logger.debug("Calibrate first range.");
		xoff();
		int result = sendWriteCmd('q');
		if (result == 0) {
			logger.debug("Calibrate first range success");
		} else {
			logger.error("Calibrate first range failed:" + result);
		}
		xon();
		return result;
	}

	/**
	 * 向秤发送校准第二量程重量指令
	 */
	public int calibrateSecondRange() {
		logger.debug("Calibrate second range.");
		xoff();
		int result = sendWriteCmd('Q');
		if (result == 0) {
			logger.debug("Calibrate second range success");
		} else {
			logger.error("Calibrate second range failed:" + result);
		}
		xon();
		return result;
	}

	@Override
	public ScaleSpanData getSpanData(boolean refresh) {
		if (refresh)
			spanData = null;

		// A failed read stores null or a non-zero result, so the next call asks the scale again.
		if (spanData == null || spanData.result != 0) {
			spanData = readSpanData();
		}

		return spanData;
	}

	/**
	 * On success specData points at the whole 60-byte READ_RESULT, zero-filled beyond the reply.
	 */
	public void readSPECData() {
		xoff();
		int result = sendReadCmd('C');
		if (result == 0) {
			logger.debug("Read SPEC data success:" + new String(READ_RESULT));
			specData = READ_RESULT;
		}
		xon();
	}

	/**
	 * Parses the 'D' reply by the offsets setSpanData writes. Bad range fields make it return
	 * null; bad e1 or e2 fields fall back to 0. XON is sent on every return path.
	 */
	public ScaleSpanData readSpanData() {
		ScaleSpanData data = new ScaleSpanData();
		xoff();

		int result = sendReadCmd('D');

		data.result = result;

		if (result == 0) {
			logger.debug("Read span data success:" + new String(READ_RESULT));

			try {
				data.fullRange = new Integer(new String(READ_RESULT, 0, 8));
				data.calibrateValue = new Integer(new String(READ_RESULT, 8, 8));
				data.secondRange = new Integer(new String(READ_RESULT, 16, 8));
			} catch (NumberFormatException e) {
				logger.error("Read span data failed:" + e.getMessage());
				xon();
				return null;
			}

			try {
				data.e2 = new Integer(new String(READ_RESULT, 24, 2));
			} catch (Exception ex) {
				data.e2 = 0;
			}
			try {
				data.e1 = new Integer(new String(READ_RESULT, 26, 2));
			} catch (Exception ex) {
				data.e1 = 0;
			}

			updateSpanData(data);
		} else {
			logger.error("Read span data failed:" + result);
			data = null;
		}

		xon();
		return data;
	}

	private void updateSpanData(ScaleSpanData data){
		spanData = data;
	}
	
	/**
	 * 生成BCC校验码
	 * 
	 * @param data
	 *            分配校验码的数据
	 * @return byte 校验码
	 */
	public byte getBcc(byte[] data) {
		// XORs every byte except the first and the last, so STX is skipped, ETX is included, and
		// the final slot the caller reserves is left out. For 'I' (0x49) this gives 0x57 ^ 0x49 ^
		// ETX = 0x1E ^ ETX, matching CMD_INTERNAL_COUNT_MODE.
		int res = 0;
		if (data == null || data.length < 1) {
			return (byte) res;
		}
		for (int i = 1; i < data.length - 1; i++) {
			res ^= data[i];
		}

		return (byte) res;
	}

	/**
	 * Clones under the lock that the reader holds while parsing, so callers get a snapshot that
	 * later frames will not change.
	 */
	@Override
	public ScaleData getScaleData() {
		synchronized (scaleDataEx) {
			return scaleDataEx.cloneMe();
		}
	}

	@Override
	public BigDecimal getAccumulatedRezeroWgt() {
		// Example: 2500 gives 2.5. Division by 1000 always terminates, so the exact divide cannot
		// throw.
		return BigDecimal.valueOf(accumulatedRezeroWgt).divide(BigDecimal.valueOf(1000));
	}

	@Override
	public int digitalTare(BigDecimal tareWgt) {
		// intValue drops the fraction, so 123.9 becomes 123 and is sent as "00000123" with 'U'. A
		// value longer than 8 characters returns 1 without sending; a negative value such as -5
		// becomes "000000-5".
		long tare_g = tareWgt.intValue();
		
		String v = ""+tare_g;
		
		byte[] d = v.getBytes();
		
		byte[] data = new byte[8];
		
		if(v.length() > 8  || v.length() == 0){
			return 1;
		}
		
		int z = 8-v.length();
		
		for(int i=0;i<8;i++){
			if(i < z){
				data[i] = '0';
				continue;
			}
			data[i] = d[i-z];
		}
		
		xoff();
		int result = sendWriteCmd('U', data);
		if (result == 0) {
			logger.debug("Set config data success");
		} else {
			logger.error("Set config data failed:" + result);
		}
		xon();
		
		return result;
	}

	/**
	 * Sends 'T' once, wrapped in XOFF/XON, and returns the reply code.
	 */
	@Override
	public int oneTouchTare() {
		xoff();
		
		int result = 0;
		result = sendWriteCmd('T');
		if(result == 0){
			logger.debug("oneTouchTare  success");
		}else{
			logger.error("oneTouchTare failed:" + result);
		}
		
		xon();
		
		return result;
	}

	/**
	 * Same 8-character zero-padded encoding as digitalTare, sent with 'u'.
	 */
	@Override
	public int presetTare(BigDecimal tareWgt) {
		long tare_g = tareWgt.intValue();
		
		String v = ""+tare_g;
		
		byte[] d = v.getBytes();
		
		byte[] data = new byte[8];
		
		if(v.length() > 8  || v.length() == 0){
			return 1;
		}
		
		int z = 8-v.length();
		
		for(int i=0;i<8;i++){
			if(i < z){
				data[i] = '0';
				continue;
			}
			data[i] = d[i-z];
		}
		
		xoff();
		int result = sendWriteCmd('u', data);
		if (result == 0) {
			logger.debug("Set config data success");
		} else {
			logger.error("Set config data failed:" + result);
		}
		xon();
		
		return result;
	}

	/**
	 * Always queries the scale first. On failure it returns the last successful data, or null if
	 * no read has ever succeeded.
	 */
	@Override
	public byte[] getSPECData() {
        readSPECData();
        return specData;
	}

	@Override
	public boolean setSPECData(byte[] data) {
		
		// True only when the scale replied 0; payloads shorter than 40 bytes give -1 and so false.
		int result = setConfigData(data);
		
		return result == 0;
	}

	@Override
	public void setDeviceEventListener(IDeviceEventListener listener) {
		mDeviceEventListener = listener;
	}

	@Override
	public void setScalePortInfoUpdating(IScalePortInfo portInfo) {
	      mScalePortInfo = portInfo;
	}

	/**
	 * Reflects the most recent frame parsed by any load method.
	 */
	@Override
	public int getSpanSwFg() {
		return m_SpanSwFg;
	}

	@Override
	public int correctGravity(int gravity) {
		return 0;
	}
	
	/**
	 * Delegates to calibrateSecondRange, which sends 'Q'.
	 */
	@Override
	public int calibrateWithGravity() {
		return calibrateSecondRange();
	}

	@Override
	public int switchScale(int index) {
		return 0;
	}
	
	private void purgeInputStream(InputStream in) {
	}

	/**
	 * The send methods test for this type to return -1 at once instead of polling for a reply.
	 */
	class ScaleTimeoutException extends IOException {
	}

	@Override
	public void setPortName(String name) {
		
	}
	
	@Override
	public boolean isGpioSpanSwitch() {
		return false;
	}

	@Override
	public int send_g(BigDecimal weight) {
		return 0;
	}

	@Override
	public byte[] getDefaultSPEC() {
		// Builds a new 10-byte array on every call, so callers may modify it freely.
		byte[] defaultSpec = new byte[]{'1','3','2','2','6','1','1','0','8','0'};
		return defaultSpec;
	}
}
