/*
 * Drives a scale controller over a serial port: it opens the port, runs a reader thread that cuts
 * the incoming byte stream into STX…ETX frames, and parses each frame into a shared ScaleData
 * snapshot or a command reply. Commands go out as STX, 'W' (write) or 'R' (read), a command
 * letter, optional data, ETX and an XOR check byte. The sender then polls static fields until the
 * reader posts the reply digit. A watchdog thread reopens the port when no byte has arrived for 6
 * s. The expected order is setSerialPortParams and setPortName, then open and startScale, with
 * each command wrapped in xoff and xon; stopScale and close tear this down.
 */
package com.pelviza.module.Scale;

import com.pelviza.common.Ascii;
import com.pelviza.common.Commands;
import com.pelviza.common.Logger;
import com.pelviza.common.ScaleData;
import com.pelviza.common.ScaleSpanData;
import com.pelviza.module.util.FormatterUtil;
import com.pelviza.serialport.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the port streams, the reader and watchdog threads, and cached span data. Reply and read
 * state are static, so they are shared by every instance in the process.
 */
public class  Web201PosScale implements IScale {
	/**
	 * Sentinel for "no reply yet"; command senders poll until CURRENT_COMMAND_RESULT differs from
	 * it.
	 */
	private final static int NON_RESULT = -1;
	private final static String TAG = Web201PosScale.class.getName();
	/**
	 * Frame layout is STX, 'W', command letter, ETX, then the XOR of every byte between STX and
	 * the check byte, the same value getBcc computes.
	 */
	private static final byte[] CMD_ZERO_RESET = new byte[]{Ascii.STX, 
		                                                    0x57,  //"W"
		                                                    0x5A,  //'Z'
		                                                    Ascii.ETX, 
		                                                    (byte)(0x57^0x5A^Ascii.ETX)};
	private static final byte[] CMD_INIT_ZERO_RESET = new byte[]{Ascii.STX, 0x57, 0x7a, Ascii.ETX, (byte)(0x57^0x7a^Ascii.ETX)};
	private static final byte[] CMD_INTERNAL_COUNT_MODE = new byte[]{Ascii.STX, 0x57, 0x49, Ascii.ETX, (byte)(0x57^0x49^Ascii.ETX)};
	
	/**
	 * Number of reconnect attempts that pass silently before the device listener is told;
	 * mReopenCount counts down from it.
	 */
	private static int REOPENTRYCOUNT = 3;
	private int mReopenCount = REOPENTRYCOUNT;
	private static byte CURRENT_COMMAND = 0x00;
	/**
	 * Written by the reader thread in loadScaleDataEx and polled by the command senders; it is
	 * static, so only one command may be in flight at a time across all instances.
	 */
	protected static int CURRENT_COMMAND_RESULT = NON_RESULT;
	/**
	 * Payload of the last 'R' reply, filled before CURRENT_COMMAND_RESULT is set, so a sender that
	 * sees a result also sees this data.
	 */
	protected static byte[] READ_RESULT = null;
	protected static byte[] specData = null;
	/**
	 * Loop condition for both readers and the watchdog; startReadThread sets it and stopScale
	 * clears it.
	 */
	protected static boolean READ_SCALE_DATA_FLG = false;
	/**
	 * When true, every frame sent and received is logged as hex.
	 */
	private static boolean DATA_LOGOUT = false; 
	private String port_name = null;
	private int baud_rate;

	private int data_bit;
	private int stop_bit;
	private int parity;
	private boolean mReopenFlag = true;
	/**
	 * Monitor the reader notifies once it starts running; startScale waits on it for at most 3000
	 * ms.
	 */
	Object threadStarted = new Object();
	/**
	 * Passed to checkSumVerifyAD after each automatic reopen.
	 */
	protected String checkSumSaved = "";
	private Runnable callbackRestart = null;
	
	/**
	 * True after a user open and false after a user close; reopen paths reconnect only while it
	 * stays true.
	 */
	private boolean mbOpened = false;
	
	private boolean deviceEnabled;     
	private static Logger logger = new Logger(TAG);
	private InputStream in; 
	private OutputStream  out;
	private SerialPort digiSerialPort;
	private Thread ReaderThread;
	Thread daemonThread;
	private String mPortName;
	public ScaleSpanData spanData;
	private ScaleData scaleData;
	/**
	 * Time of the last received byte or frame, read by the watchdog; 0 means nothing has been read
	 * since construction.
	 */
	protected long currentReadTime = 0;
	private ReentrantLock reopenLock = new ReentrantLock();
	private static int throttle = 10;
	private static boolean startRangeCheck = true;
	/**
	 * Minimum gap in milliseconds between two writes, enforced in sendOutput using lastSentTime (0
	 * means nothing has been sent yet).
	 */
	private static int SEND_INTERVAL = 10;
	private long lastSentTime = 0;
	protected int m_SpanSwFg = 0;
	
	/**
	 * Latest parsed snapshot. loadScaleDataEx replaces the whole object rather than mutating it,
	 * and getScaleData hands out clones.
	 */
	private static volatile ScaleData scaleDataEx = new ScaleData();
	private IDeviceEventListener mDeviceEventListener;
	private IScalePortInfo mScalePortInfo;
	
	public boolean isStarted;
	
	/**
	 * Writes one frame and returns false without writing if the port is not open or has no output
	 * stream. Before writing it waits until SEND_INTERVAL ms have passed since the previous write;
	 * an IOException from the write is printed and rethrown to the caller.
	 */
	boolean sendOutput(byte[] bytes) throws ScaleTimeoutException, IOException {

		if(DATA_LOGOUT){
			StringBuilder sb = new StringBuilder();
			logger.debug("Data Sending:");
			logger.debug("----------------------------------------");
			for(byte b : bytes){
				sb.append(String.format("%02x ",b));
			}
			logger.debug(sb.toString());
			logger.debug("----------------------------------------");
		}

		if(mbOpened && out!=null){
			while(lastSentTime!=0){
				long diff = System.currentTimeMillis() - lastSentTime;

				if(diff < SEND_INTERVAL){
					try {
						// Sleeps only the remaining part of the interval. For example, with
						// SEND_INTERVAL 10 and the last write 4 ms ago, it sleeps 10 − 4 = 6 ms,
						// and the loop then re-checks.
						Thread.sleep(SEND_INTERVAL-System.currentTimeMillis()+lastSentTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					break;
				}
			}

			// The time is stamped before the write, so the next call is throttled even if this
			// write fails.
			lastSentTime = System.currentTimeMillis();

			try {
				out.write(bytes);
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}

			return true;
		}

		return false;
	}
	
	@Override
	public void setReopenFlag(boolean reopenFlag) {
		mReopenFlag = reopenFlag;
	}

	/**
	 * Refreshes port parameters through the port-info callback, then reconnects on a new thread.
	 * With a listener set, mReopenCount goes 3→2→1→0 on the first three calls; the fourth finds 0,
	 * resets it to 3 and fires onScaleReconnecting. Without a listener the counter is not touched.
	 */
	private void tryToReopenScale() {
		logger.debug("Restarting Thread");
		if(mScalePortInfo!=null){
			mScalePortInfo.onUpdatePortParameters();
		}
		if (mDeviceEventListener != null && mReopenCount-- <= 0) {
			mReopenCount = REOPENTRYCOUNT;
			mDeviceEventListener.onScaleReconnecting();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// If another reopen holds the lock for more than 500 ms, this attempt is
					// dropped. close(false) keeps mbOpened, so open(false) after the 1 s pause
					// still reconnects. A failed open calls tryToReopenScale again, which chains
					// the next attempt.
					if(reopenLock.tryLock(500, TimeUnit.MILLISECONDS)){
						try {
							close(false);
							Thread.sleep(1000);
							open(false);
							// The reader and watchdog restart only if the reconnect succeeded.
							if (getDeviceEnabled()) {
								startScale();
								checkSumVerifyAD(checkSumSaved);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}finally {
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
	public int setRestartCallback(Runnable callbackRestart) {
		this.callbackRestart = callbackRestart;
		return 0;
	}
	
	/**
	 * Runs while READ_SCALE_DATA_FLG is set, checking once a second. startReadTime records the
	 * read time when the watchdog starts, so it can tell whether data has arrived since then.
	 */
	private void startDaemonThread() {
		final long startReadTime = currentReadTime;
		daemonThread = new Thread(new Runnable(){
			public void run() {
			while(READ_SCALE_DATA_FLG) {
				// Watchdog. If no byte has arrived for 6000 ms it starts a reopen and exits, and
				// the reopen's startScale may start a new daemon. A currentReadTime of 0 means
				// nothing has been read yet and never triggers a reopen. While data is fresh the
				// reconnect counter is reset once data has arrived since this daemon started, so the
				// listener only hears about consecutive stalls.
				if(currentReadTime > 0 && (System.currentTimeMillis() - currentReadTime) >= 6000) {
					tryToReopenScale(); return;
				} else {
					if(currentReadTime > startReadTime)
						mReopenCount = REOPENTRYCOUNT;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			}});
		daemonThread.start();
	}

	@Override
	public void open() {
	   open(true);
	}
	
	/**
	 * With fromUser false, as in the reopen thread, it does nothing once a user close has cleared
	 * mbOpened. A failed connect disables the device and schedules another reopen while the scale
	 * is still wanted open.
	 */
	public void open(boolean fromUser) {
	   if(fromUser){
		   mbOpened = true;
	   }
	   if(mbOpened || fromUser) {
		   if (connectNewly() == 0){
			   deviceEnabled = true;
		   }else{
			   deviceEnabled=false;
			   if(mbOpened)
			      tryToReopenScale();
		   }
	   }
	}
	
	/**
	 * Does one read of up to 100 KiB from the input stream and discards it; errors are only
	 * printed.
	 */
	private void purgeInputStream(InputStream inputStream) {
		byte[] buffer = new byte[100*1024];
		try {
			in.read(buffer);

		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overridable factory for the reader loop; this class returns the byte-at-a-time
	 * ScaleDataReader, not ScaleDataReader2.
	 */
	protected Runnable getReaderThread() {
		return new ScaleDataReader();
	}

	/**
	 * The cast turns end of stream (-1) into the byte -1, the same value as a received 0xFF.
	 */
	protected byte readByte() throws IOException {
	    return (byte)in.read();
	}

	/**
	 * The flag is set before the thread starts, so the reader loop does not see it false and exit
	 * at once.
	 */
	public int startReadThread() {
		logger.debug("Start scale read thread");
		READ_SCALE_DATA_FLG = true;
		ReaderThread = new Thread(getReaderThread());
		ReaderThread.start();
		return 0;
	}

	/**
	 * Returns a new array holding bt1 followed by bt2; neither input is changed.
	 */
	private byte[] byteMerger(byte[] bt1, byte[] bt2){  
		byte[] bt3 = new byte[bt1.length+bt2.length];  
		System.arraycopy(bt1, 0, bt3, 0, bt1.length);  
		System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);  
		return bt3;  
	}  

	/**
	 * Only payload lengths 26 and 46 are checked, by requiring ETX at index length, so the array
	 * must be longer than length. Any other length counts as valid.
	 */
	private boolean invalidScaleData(byte[] bytes, int length) {
		if(length==26){
			return bytes[26]!=Ascii.ETX;
		}else if(length==46){
			return bytes[46]!=Ascii.ETX;
		}

		return false;
	}

	/**
	 * Reads in chunks and appends each chunk to data. It then takes the frame ending at the last
	 * ETX in the buffer, hands the bytes between that frame's STX and ETX to loadScaleDataEx, and
	 * empties the buffer.
	 */
	public class ScaleDataReader2 implements Runnable {
		
		private boolean isInternalCountFlg(byte a){
			return a==0x61;
		}
		
		private boolean isWeightDataFlg(byte a){
			return a==0x30;
		}

		public void run() {
       		// Stamping the time here lets the watchdog count from thread start. The notify
       		// releases startScale's wait.
       		currentReadTime = System.currentTimeMillis();
			synchronized (threadStarted) {
				threadStarted.notifyAll();
			}
			final int MAX_LENGTH = 100;
			byte[] data = new byte[] {};
			
			//start scale data read thread
			while(READ_SCALE_DATA_FLG) {
				try {
					byte[] bytes = new byte[MAX_LENGTH];
					int len = in.read(bytes);
					if(len>0){
						byte[] bytesTmp = new byte[len];
						System.arraycopy(bytes, 0, bytesTmp, 0, len);
						
						int dataLen = data.length;
						data = byteMerger(data, bytesTmp);
						
						if(dataLen>0){
							logger.debug("rd merged "+dataLen+" to "+data.length);
						}
					}
					// A buffer of two bytes or fewer cannot hold STX, a payload byte and ETX, so
					// the reader waits 50 ms for more.
					if(data.length<=2){
						Thread.sleep(50);
						continue;
					}

					int p = data.length-1;
					
					while(READ_SCALE_DATA_FLG && p>=0){
						byte x = data[p];
						if(x==Ascii.ETX){
							break;
						}
						p--;
					}
					
					// p of -1 means no ETX has arrived yet. p of 0 or 1 leaves no room for STX
					// plus a payload byte. Either way the buffer is kept for the next read.
					if(p<=1){
						Thread.sleep(50);
						continue;
					}

					// Scans back from just before the last ETX, so the nearest STX before it marks
					// the start of that frame.
					int q = p-1;
	                while(READ_SCALE_DATA_FLG && q>=0){
	                    if(data[q] == Ascii.STX) {
	                        break;
	                    }
	                    q--;
	                }
	                
	                if(q<0){
	                	Thread.sleep(50);
	                	continue;
	                }

	                currentReadTime = System.currentTimeMillis();
	               
                	// Payload excludes both markers. For example, STX at q = 0 and ETX at p = 27
                	// give 27 − 0 − 1 = 26 bytes.
                	len = p-q-1;
					bytes = new byte[len];
					System.arraycopy(data, q+1, bytes, 0, len);
					
					if(DATA_LOGOUT){
						logger.debug("Data Received:");
						logger.debug("----------------------------------------");				    
					    StringBuilder stringBuilder = new StringBuilder();
					    for(int i=0; i<len; ++i) {
					    	stringBuilder.append(String.format(Locale.getDefault(), "[%d]:%02X ", i, bytes[i]));
					    }
					    logger.debug(stringBuilder.toString());
					    logger.debug("----------------------------------------");				    
					}

					// The whole buffer is dropped, including any bytes after the ETX and any
					// earlier complete frames.
					data = new byte[]{};
					
					synchronized (scaleDataEx) {
						loadScaleDataEx(bytes, len, scaleDataEx);
					}
				} catch (IOException e){
					logger.fatal(e.getMessage());
					return;
				}catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			logger.fatal("Scale reader thread exit!");

		}
	}

	/**
	 * State machine over single bytes: state 0 waits for STX and state 1 collects payload into
	 * bytes until ETX. Each finished frame is parsed, and the outer loop starts fresh for the next
	 * one.
	 */
	public class ScaleDataReader implements Runnable {
		private static final int LENGTH_OF_ALL_DATA = 28;
		private byte[] lastReadBuffer = new byte[LENGTH_OF_ALL_DATA];
		
		private boolean isInternalCountFlg(byte a){
			return a==0x61;
		}
		
		private boolean isWeightDataFlg(byte a){
			return a==0x30;
		}

		public void run() {
			// Payloads longer than 200 bytes throw ArrayIndexOutOfBoundsException, which ends the
			// thread through the generic catch.
			byte[] bytes = new byte[200];
       		currentReadTime = System.currentTimeMillis();
			synchronized (threadStarted) {
				threadStarted.notifyAll();
			}
			
			//start scale data read thread
			while(true) {
				int bytesRead;
				int index=0;
				boolean readyToProcess = false;
				int state = 0;
				
				while(READ_SCALE_DATA_FLG){
					try {
						bytesRead = (byte) in.read();
						// Skips -1, which is end of stream or, after the byte cast, a received
						// 0xFF; this does not refresh currentReadTime.
						if(bytesRead==-1){
							continue;
						}

						byte x = (byte) bytesRead;
						// Any byte refreshes the watchdog time, even bytes outside a frame.
						currentReadTime = System.currentTimeMillis();

						// STX restarts collection anywhere, discarding a partial frame, so the
						// reader re-syncs after garbage.
						if(x==Ascii.STX){
							index = 0;
							readyToProcess = false;
							state = 1;
	                        continue;
	                    }

						if(state!=1){
							continue;
						}
						
						if(x == Ascii.ETX){
							// An empty STX ETX pair is ignored, and the reader returns to waiting
							// for STX.
							if(index==0){
								readyToProcess = false;
								state = 0;
								continue;
							}
						
							readyToProcess = true;
						}

						// The ETX itself is not stored, so len is the payload length.
						if(readyToProcess){
							int len = index;
							if(DATA_LOGOUT){
								logger.debug("Data Received:");
								logger.debug("----------------------------------------");				    
							    StringBuilder stringBuilder = new StringBuilder();
							    for(int i=0; i<len; ++i) {
							    	stringBuilder.append(String.format(Locale.getDefault(), "[%d]:%02X ", i, bytes[i]));
							    }
							    logger.debug(stringBuilder.toString());
							    logger.debug("----------------------------------------");				    
							}

							synchronized (scaleDataEx) {
								loadScaleDataEx(bytes, len,scaleDataEx);
							}
							// Leaving the inner loop resets index, state and readyToProcess for
							// the next frame.
							break;
						}

						bytes[index++] = x;
					} catch (IOException e){
						logger.fatal(e.getMessage());
						return;
					}catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}

				// The inner loop ends without a frame only when READ_SCALE_DATA_FLG is cleared,
				// and that ends the thread.
				if(!readyToProcess){
					break;
				}
			}
			
			logger.fatal("Scale reader thread exit!");
		}
	}
	
	/**
	 * Walks the payload by tag byte. A 'W' (0x57) or 'R' (0x52) reply ends parsing and posts the
	 * digit after the tag. Tags 0x30, 0x34, 0x61 and 0x69 carry an 8-character field and skip 10
	 * bytes. Tag 0x0a carries 6 status characters and skips 7. Any other byte skips 1.
	 */
	public void loadScaleDataEx(byte[] all_data, int readLen, ScaleData scaleDataex) {
		if(scaleDataex == null) {
			return;
		}
		int index = 0;
		ScaleData scaleData = null;
		
		try {
			while(index<readLen){
				byte x = all_data[index];
				if(x==0x57){
					index++;
					// The reply digit is turned into a number by subtracting '0': '0' gives 0,
					// which callers treat as success, and '3' gives 3.
					CURRENT_COMMAND_RESULT = all_data[index] - 0x30;
					break;
				}else if(x==0x52){
					index++;
					int result = all_data[index] - 0x30;
					// A fresh 60-byte buffer is published before the result digit. A reply longer
					// than 62 bytes throws in the copy, is caught below, and leaves the result
					// unset, so the sender times out.
					byte[] per_bytes = new byte[60];
					READ_RESULT = per_bytes;
					System.arraycopy(all_data, 2, per_bytes, 0,  readLen-2);
					CURRENT_COMMAND_RESULT = result;
					break;
				}else if(x==0x30){
					if(scaleData==null){
						scaleData = new ScaleData();
					}
					// Takes the 8 characters after the tag and keeps them from the first '-' on.
					// For example, "  -1.234" becomes "-1.234"; a field with no '-' keeps any
					// padding.
					String weight = new String(all_data, index+1, 8);
					int strPos = weight.indexOf("-");
					if( strPos >= 0){
						weight = weight.substring(strPos);
					}
					scaleData.weight_g = weight;
					index += 10;
				}else if(x==0x34){
					if(scaleData==null){
						scaleData = new ScaleData();
					}
					String tare = new String(all_data, index+1, 8);
					int strPos = tare.indexOf("-");
					if( strPos >= 0){
						tare = tare.substring(strPos);
					}
					scaleData.tare_g = tare;
					index += 10;
				}else if(x==0x61){
					if(scaleData==null){
						scaleData = new ScaleData();
					}
					String adCount = new String(all_data, index+1, 8);
					int strPos = adCount.indexOf("-");
					if( strPos >= 0){
						adCount = adCount.substring(strPos);
					}
					// Parsed as a float and rounded, so "00012345" gives 12345. A parse failure
					// throws NumberFormatException, which drops the whole frame, because the
					// snapshot is published only after the loop.
					scaleData.adCount = Math.round(Float.valueOf(adCount));
					index += 10;
				}else if(x==0x69){
					if(scaleData==null){
						scaleData = new ScaleData();
					}
					String irCount = new String(all_data, index+1, 8);
					int strPos = irCount.indexOf("-");
					if( strPos >= 0){
						irCount = irCount.substring(strPos);
					}
					scaleData.irCount = Math.round(Float.valueOf(irCount));
					index += 10;
				}
				else if(x==0x0a){
					if(scaleData==null){
						scaleData = new ScaleData();
					}
					
					// Each status character minus '0' is a 4-bit value. For example, '9' gives 9 =
					// 1001b, which sets overflowFg and stabilizeFg and clears underflowFg and
					// printFg. Byte e is read but not decoded.
					byte a = all_data[index+1];
					byte b = all_data[index+2];
					byte c = all_data[index+3];
					byte d = all_data[index+4];
					byte e = all_data[index+5]; 
					byte f = all_data[index+6]; 
					
					int ia = a - 0x30; 
					scaleData.overflowFg = (ia & 0x0008) >> 3; 
					scaleData.underflowFg = (ia & 0x0004) >> 2; 
					scaleData.printFg = (ia & 0x0002) >> 1;
					scaleData.stabilizeFg = (ia & 0x0001);

					a = b;
					int ib = a - 0x30;
					scaleData.zeroPointFg = (ib & 0x0008) >> 3;
					scaleData.netFg = (ib & 0x0001);

					int iSpanSw = d-0x30;
					// Bit 3 of the fourth status character is the span switch flag.
					scaleData.spanSwFg = (iSpanSw >> 3) & 0x01;

					a = c;
					int ic = a - 0x30;
					scaleData.weightUnitLbFg = (ic & 0x0008) >> 3;

					a = f;
					int ie = a - 0x30;
					scaleData.percentTareFg = (ie & 0x0008) >> 3; 
					scaleData.presetTareFg = (ie & 0x0004) >> 2; 
					scaleData.digitalTareFg = (ie & 0x0002) >> 1;
					scaleData.oneTouchTareFg = (ie & 0x0001);

					index += 7;
				}else{
					index++;
				}
			}
			
			// The snapshot is replaced only when the frame carried at least one field tag. Fields
			// missing from the frame keep ScaleData defaults, not their previous values.
			if(scaleData!=null){
				scaleDataEx = scaleData;
				// The caller's object is not modified; reassigning the parameter only makes the
				// log line below read the new values.
				scaleDataex = scaleData;
				
				this.m_SpanSwFg=scaleDataex.spanSwFg;
			}
			
			if(DATA_LOGOUT){
				logger.debug(String.format("w:%s t:%s ad:%s ir:%s, %s", scaleDataex.weight_g, scaleDataex.tare_g, scaleDataex.adCount, scaleDataex.irCount,
						(scaleDataex.stabilizeFg==0? "unstable":"stable")));
			}

		}catch (NumberFormatException e) {
			e.printStackTrace();
		}catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
	}

	/**
	 * Fixed-layout parse: weight at 0–7, tare at 10–17 (not trimmed at '-'), and status at 20 for
	 * 26-byte payloads, 40 for 46-byte payloads, otherwise 0. The reads happen before the try, so
	 * an array that is too short throws to the caller instead of returning null.
	 */
	public ScaleData loadScaleData(byte[] all_data, int readLen) {
		ScaleData scaleData = new ScaleData();
		String weight = new String(all_data, 0, 8);
		int strPos = weight.indexOf("-");
		if( strPos >= 0){
			weight = weight.substring(strPos);
		}
		String tare = new String(all_data, 10, 8);
		int startPos = 0;
		if(readLen==26){
			startPos = 20;
		}else if(readLen==46){
			startPos = 40;
		}
		byte a = all_data[0 + startPos];
		byte b = all_data[1 + startPos];
		byte c = all_data[2 + startPos];
		byte d = all_data[3 + startPos];
		byte e = all_data[4 + startPos]; 

		byte f = all_data[5 + startPos];
		try {
			scaleData.weight_g = weight;
			scaleData.tare_g = tare;
			int ia = a - 0x30; 
			scaleData.overflowFg = (ia & 0x0008) >> 3; 
			scaleData.underflowFg = (ia & 0x0004) >> 2; 
			scaleData.printFg = (ia & 0x0002) >> 1;
			scaleData.stabilizeFg = (ia & 0x0001);

			a = b;
			int ib = a - 0x30;
			scaleData.zeroPointFg = (ib & 0x0008) >> 3;
			scaleData.netFg = (ib & 0x0001);

			//spanFlg
			int iSpanSw = d-0x30;
			scaleData.spanSwFg = (iSpanSw >> 3) & 0x01;
			// Also updates the instance span flag read by getSpanSwFg.
			this.m_SpanSwFg=scaleData.spanSwFg;

			a = c;
			int ic = a - 0x30;
			scaleData.weightUnitLbFg = (ic & 0x0008) >> 3;
			
			return scaleData;
		} catch (Exception e1) {
			logger.debug("loadScaleData Exception:"+e1.getMessage());
			return null;
		}
		
	}
	
	/**
	 * Same layout as the method above, written into the given object; a null target returns at
	 * once.
	 */
	public void loadScaleData(byte[] all_data, int readLen, ScaleData scaleData) {
		if(scaleData==null)
			return;
		
		String weight = new String(all_data, 0, 8);
		int strPos = weight.indexOf("-");
		if( strPos >= 0){
			weight = weight.substring(strPos);
		}
		String tare = new String(all_data, 10, 8);
		int startPos = 0;
		if(readLen==26){
			startPos = 20;
		}else if(readLen==46){
			startPos = 40;
		}
		byte a = all_data[0 + startPos];
		byte b = all_data[1 + startPos];
		byte c = all_data[2 + startPos];
		byte d = all_data[3 + startPos];
		byte e = all_data[4 + startPos]; 
		byte f = all_data[5 + startPos];
		try {
			scaleData.weight_g = weight;
			scaleData.tare_g = tare;
			int ia = a - 0x30; 
			scaleData.overflowFg = (ia & 0x0008) >> 3; 
			scaleData.underflowFg = (ia & 0x0004) >> 2; 
			scaleData.printFg = (ia & 0x0002) >> 1;
			scaleData.stabilizeFg = (ia & 0x0001);
			

			a = b;
			int ib = a - 0x30;
			scaleData.zeroPointFg = (ib & 0x0008) >> 3;
			scaleData.netFg = (ib & 0x0001);

			//spanFlg
			int iSpanSw = d-0x30;
			scaleData.spanSwFg = (iSpanSw >> 3) & 0x01;
			this.m_SpanSwFg=scaleData.spanSwFg;
			a = c;
			int ic = a - 0x30;
			scaleData.weightUnitLbFg = (ic & 0x0008) >> 3;
			return;
		} catch (Exception e1) {
			logger.error("loadScaleData Exception:"+e1.getMessage());
			return;
		}
	}
	
	/**
	 * Like loadScaleData, but bytes 0–7 and 10–17 are AD and IR counts parsed with Long.valueOf.
	 * Any non-digit other than a sign, such as a space or a decimal point, makes it return null.
	 */
	public ScaleData loadInternalCountScaleData(byte[] all_data, int readLen) {
		ScaleData scaleData = new ScaleData();
		String adCount = new String(all_data, 0, 8);
		String irCount = new String(all_data, 10, 8);
		int startPos = 0;
		if(readLen==26){
			startPos = 20;
		}else if(readLen==46){
			startPos = 40;
		}
		byte a = all_data[0 + startPos];
		byte b = all_data[1 + startPos];
		byte c = all_data[2 + startPos];
		byte d = all_data[3 + startPos];
		byte e = all_data[4 + startPos]; 
		byte f = all_data[5 + startPos]; 
		try {
			scaleData.adCount = Long.valueOf(adCount);
			scaleData.irCount = Long.valueOf(irCount);
			int ia = a - 0x30; 
			scaleData.overflowFg = (ia & 0x0008) >> 3; 
			scaleData.underflowFg = (ia & 0x0004) >> 2; 
			scaleData.printFg = (ia & 0x0002) >> 1;
			scaleData.stabilizeFg = (ia & 0x0001);
			
			a = b;
			int ib = a - 0x30;
			scaleData.zeroPointFg = (ib & 0x0008) >> 3;
			scaleData.netFg = (ib & 0x0001);

			//spanFlg
			int iSpanSw = d-0x30;
			scaleData.spanSwFg = (iSpanSw >> 3) & 0x01;
			this.m_SpanSwFg=scaleData.spanSwFg;
			a = c;
			int ic = a - 0x30;
			scaleData.weightUnitLbFg = (ic & 0x0008) >> 3;

			return scaleData;
		} catch (Exception e1) {
			logger.debug("loadInternalCountScaleData Exception:"+e1.getMessage());
			return null;
		}
	}
	
	/**
	 * In-place version. If a parse fails, fields set before the failure keep their new values, and
	 * a null target fails inside the try and is only logged.
	 */
	public void loadInternalCountScaleData(byte[] all_data, int readLen, ScaleData scaleData) {
		String adCount = new String(all_data, 0, 8);
		String irCount = new String(all_data, 10, 8);
		int startPos = 0;
		if(readLen==26){
			startPos = 20;
		}else if(readLen==46){
			startPos = 40;
		}
		byte a = all_data[0 + startPos];
		byte b = all_data[1 + startPos];
		byte c = all_data[2 + startPos];
		byte d = all_data[3 + startPos];
		byte e = all_data[4 + startPos]; 
		byte f = all_data[5 + startPos]; 
		try {
			scaleData.adCount = Long.valueOf(adCount);
			scaleData.irCount = Long.valueOf(irCount);
			int ia = a - 0x30; 
			scaleData.overflowFg = (ia & 0x0008) >> 3; 
			scaleData.underflowFg = (ia & 0x0004) >> 2; 
			scaleData.printFg = (ia & 0x0002) >> 1;
			scaleData.stabilizeFg = (ia & 0x0001);
			
			a = b;
			int ib = a - 0x30;
			scaleData.zeroPointFg = (ib & 0x0008) >> 3;
			scaleData.netFg = (ib & 0x0001);

			//spanFlg
			int iSpanSw = d-0x30;
			scaleData.spanSwFg = (iSpanSw >> 3) & 0x01;
			this.m_SpanSwFg=scaleData.spanSwFg;
			a = c;
			int ic = a - 0x30;
			scaleData.weightUnitLbFg = (ic & 0x0008) >> 3;
		} catch (Exception e1) {
			logger.debug("loadInternalCountScaleData Exception:"+e1.getMessage());
			return;
		}
	}

	
	@Override
	public void setPortName(String portName) {
		mPortName = portName;
	}
	
	/**
	 * Resolves the logical port name with Commands.getDevicePort and prefixes "/dev/"; for
	 * example, "ttyS1" opens "/dev/ttyS1". An empty name or result falls back to the port stored
	 * by setSerialPortParams. Returns 0 on success and -99 if opening fails.
	 */
	private int connectNewly() {
		String scale_port_tty = (mPortName!=null && !mPortName.isEmpty()) ?
           Commands.getDevicePort(mPortName):"";
	    if(scale_port_tty.isEmpty())
		   scale_port_tty = port_name;
	    else
	       scale_port_tty = "/dev/" + scale_port_tty;
		
		try {
			digiSerialPort = new SerialPort(new File(scale_port_tty), baud_rate, data_bit, stop_bit, parity, 0);
			in = digiSerialPort.getInputStream();
			out = digiSerialPort.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
			return -99;
		}
		
		return 0;
	}
	
	/**
	 * Clears the port reference even when it was already null, so a later connect always builds a
	 * new port.
	 */
	private void disconnectNewly() {
		if(digiSerialPort!=null) {
			digiSerialPort.close();
		}
		digiSerialPort = null;
	}
	
	@Override
	public void setSerialPortParams(String port,int baud,int bit,int stop,int parity) {
		port_name = port;
		baud_rate = baud;
		data_bit = bit;
		stop_bit = stop;
		this.parity = parity;
	}
	
	@Override
	public int zeroReset() {
		logger.debug("ZeroReset");
		xoff();
		
		int ret = 0;
		for(int i = 0; i < 3; i++) {
			ret = sendWriteCmd('Z');
			if(ret==0) {
				logger.debug("ZeroReset success");
				break;
			} else {
				logger.error("ZeroReset failed:"+ret);
			}
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		xon();
		
		return ret;
	}

	/**
	 * Sends the same 'I' command as setInternalCountMode.
	 */
	public int adCountMode() {
		logger.debug("adCountMode");
		xoff();
		
		int ret = sendWriteCmd('I');
		if(ret==0) {
			logger.debug("to adCountMode success");
		}

		xon();
		
		return ret;
	}
	public int weightMode() {
		logger.debug("weightMode");
		xoff();
		
		int ret = sendWriteCmd('N');
		if(ret==0) {
			logger.debug("to weightMode success");
		}

		xon();
		
		return ret;
	}

	/**
	 * Only ever reset to 0 here; getAccumulatedRezeroWgt reports it divided by 1000.
	 */
	long accumulatedRezeroWgt=0;
	@Override
	public int initZeroReset() {
		logger.debug("InitZeroReset");
		xoff();
		
		int ret = sendWriteCmd('z');
		if(ret==0) {
			logger.debug("InitZeroReset success");
		} else {
			logger.debug("InitZeroReset failed:"+ret);
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		accumulatedRezeroWgt=0;
		xon();
		
		return ret;
	}
	
	@Override
	public int switchWeightUnit() {
		xoff();
		int ret = sendWriteCmd('B');
		
		if(ret==0) {
			logger.debug("switchWeightUnit success");
		} else {
			logger.debug("switchWeightUnit failed:"+ret);
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		xon();
		
		return ret;
	}
	
	@Override
	public int calibrateSPAN1() {
		xoff();
		int result = sendWriteCmd('p');
		xon();
		return result;
	}
	
	@Override
	public int calibrateSPAN2() {
		xoff();
		int result = sendWriteCmd('P');
		xon();
		return result;
	}
	
	@Override
	public int zeroAdjust() {
		logger.debug("Zero adjust");
		xoff();
		
		int ret = 0;
		for(int i = 0; i < 3; i++) {
			ret = sendWriteCmd('X');
			if(ret==0) {
				logger.debug("Zero adjust success");
				break;
			} else {
				logger.debug("Zero adjust failed:"+ret);
			}
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		xon();
		
		return ret;
	}
	
	/**
	 * Clears the shared result, sends the frame and polls every 50 ms, up to 100 times (about 5
	 * s), for the reader to post a reply. Returns the reply digit, or -1 on timeout. If sendOutput
	 * returns false because the port is closed, it still polls for the full 5 s.
	 */
	protected int sendWriteCmd(char cmd) {
		logger.debug("Send write command "+ cmd);
		byte command = (byte)cmd;
		int result = NON_RESULT;
		try{
			CURRENT_COMMAND = command;
			CURRENT_COMMAND_RESULT = NON_RESULT;
			byte bcc = 0;
			byte[] bytes = new byte[] { Ascii.STX, 0x57, command, Ascii.ETX, bcc };
			// The check byte slot holds 0 while the XOR is computed, but getBcc skips the first
			// and last bytes, so the placeholder has no effect.
			bcc = getBcc(bytes);
			bytes[4] = bcc;

			sendOutput(bytes);
			
		} catch (IOException e) {
			logger.debug(e);
			// A ScaleTimeoutException returns -1 at once; other exceptions still fall through to
			// the polling loop.
			if(e instanceof ScaleTimeoutException) {
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		int cnt = 100;
		while(CURRENT_COMMAND_RESULT==NON_RESULT && cnt>0) {
			try {
				Thread.sleep(50);
				cnt--;
			} catch (InterruptedException e) {
				logger.debug(e);
			}
		}
		
		if(CURRENT_COMMAND_RESULT!=NON_RESULT) {
			result = CURRENT_COMMAND_RESULT;
		}
		CURRENT_COMMAND = 0x00;
		
		return result;
	}
	
	/**
	 * Read variant with 'R'. READ_RESULT is cleared first so an older payload is not mistaken for
	 * this reply.
	 */
	protected int sendReadCmd(char cmd) {
		logger.debug("Send read command "+cmd);
		byte command = (byte)cmd;
		int result = NON_RESULT;
		try{
			CURRENT_COMMAND = command;
			CURRENT_COMMAND_RESULT = NON_RESULT;
			READ_RESULT = null;
			byte bcc = 0;
			byte[] bytes = new byte[] { Ascii.STX, (byte)0x52, command, Ascii.ETX, bcc };
			bcc = getBcc(bytes);
			bytes[4] = bcc;

			sendOutput(bytes);

		} catch (IOException e) {
			logger.debug(e);
			if(e instanceof ScaleTimeoutException) {
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		int cnt = 100;
		while(CURRENT_COMMAND_RESULT==NON_RESULT && cnt>0) {
			try {
				Thread.sleep(50);
				cnt--;
			} catch (InterruptedException e) {
				logger.debug(e);
			}
		}
		
		if(CURRENT_COMMAND_RESULT!=NON_RESULT) {
			result = CURRENT_COMMAND_RESULT;
		}
		CURRENT_COMMAND = 0x00;
		
		return result;
	}
	
	/**
	 * Frame layout is STX, 'W', command, data, ETX, check byte, so the frame is data.length + 5
	 * bytes; 30 bytes of span data give 35. Null or empty data returns -1 without sending.
	 */
	protected int sendWriteCmd(char cmd, byte[] data) {
		logger.debug("Send write command "+ cmd);
		int result = NON_RESULT;
		if(data==null || data.length<1) {
			logger.debug("Data is empty for command "+cmd);
			return result;
		}
		byte command = (byte)cmd;
		try{
			CURRENT_COMMAND = command;
			CURRENT_COMMAND_RESULT = NON_RESULT;
			
			byte bcc = 0;
			byte[] bytes = new byte[data.length+5];
			bytes[0] = Ascii.STX;
			bytes[1] = (byte)0x57;
			bytes[2] = command;
			for(int i=3; i<data.length+3; i++) {
				bytes[i] = data[i-3];
			}
			bytes[data.length+3] = Ascii.ETX;
			bcc = getBcc(bytes);
			bytes[data.length+4] = bcc;
			
			sendOutput(bytes);

		} catch (IOException e) {
			logger.debug(e);
			if(e instanceof ScaleTimeoutException) {
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		int cnt = 100;
		while(CURRENT_COMMAND_RESULT==NON_RESULT && cnt>0) {
			try {
				Thread.sleep(50);
				cnt--;
			} catch (InterruptedException e) {
				logger.debug(e);
			}
		}
		
		if(CURRENT_COMMAND_RESULT!=NON_RESULT) {
			result = CURRENT_COMMAND_RESULT;
		}
		CURRENT_COMMAND = 0x00;
		
		return result;
	}
	
	@Override
	public int startScale() {
		logger.debug("Scale starting...");
		xon();
       
		isStarted = true;
		startReadThread();
		
		synchronized(threadStarted) {
		
			try {
				threadStarted.wait(3000);
			} catch (InterruptedException e) {				
				e.printStackTrace();
			}
		}
		if(mReopenFlag) {
			startDaemonThread();
		}
		logger.debug("Scale started");
			
		return 0;
	}

	/**
	 * Sends the single XON byte. Errors are printed only, so callers cannot tell whether it was
	 * sent.
	 */
	public void xon() {
		logger.debug("Xon");
		try {
			sendOutput(new byte[] {Ascii.Xon});
		} catch (IOException e) {
			e.printStackTrace();
		
		    if(e instanceof ScaleTimeoutException) {
            	return;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the single XOFF byte, with the same error handling as xon.
	 */
	public void xoff() {
		logger.debug("Xoff");
		try {
			sendOutput(new byte[] {Ascii.Xoff});
		} catch (IOException e) {
			e.printStackTrace();
		
		    if(e instanceof ScaleTimeoutException) {
            	return;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int stopScale() {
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
	 * With userRequested false, as from the reopen thread, mbOpened stays true so open(false)
	 * reconnects. The order is stop, a 200 ms pause, closing the streams to release a blocked
	 * reader, joining both threads without a timeout, and finally closing the port.
	 */
	public void close(boolean userRequested) {
		
		if(userRequested){
			mbOpened = false;
		}
		
		logger.debug("Web201PosScale is closing");
		if(isStarted)
		    stopScale();

		try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
			
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			if (ReaderThread != null) {
				ReaderThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			
		try {
			if (daemonThread != null) {
				daemonThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			
		disconnectNewly();
		deviceEnabled = false;
		logger.debug("Scale closed");	
		logger.debug("Web201PosScale closed");
	}

	@Override
	public int readAdVersion(){
		int result = 0;
		xoff();
		
		result = sendReadCmd('F');
		
		xon();
		if(result == 0){
			int ver_array = 0; 
			byte[] res = new byte[] {0x00,0x00,0x00};
			try {
				if(READ_RESULT!=null && READ_RESULT.length>=3){
					String logStr = "";
					for(int i =0;i<3;i++){
						res[i] = READ_RESULT[i];
						logStr = logStr+String.format("0x%02X ", READ_RESULT[i]);
					}
					
					logger.debug("get scale AD ver: " + logStr);
				}
				
			    ver_array =  new  Integer(new String(res,"UTF-8"));
			} catch (Exception e) {
			}
			return ver_array;
		}
	
		return 0;
	}

	@Override
	public boolean getDeviceEnabled() {
		return deviceEnabled;
	}

	@Override
	public BigDecimal getE1() {
		spanData = getSpanData(false);
		if(spanData!=null && spanData.result==0) {
			return BigDecimal.valueOf(spanData.e1);
		}
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getE2() {
		spanData = getSpanData(false);
		if(spanData!=null && spanData.result==0) {
			return BigDecimal.valueOf(spanData.e2);
		}
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getFirstRange() {
		spanData = getSpanData(false);
		if(spanData!=null && spanData.result==0) {
			// Integer division happens before conversion, so 15000 gives 15 and 1500 gives 1.
			// getFullRange below uses the same field.
			return BigDecimal.valueOf(spanData.fullRange/1000);
		}
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getSecondRange() {
		spanData = getSpanData(false);
		if(spanData!=null && spanData.result==0) {
			return BigDecimal.valueOf(spanData.secondRange/1000);
		}
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getFullRange() {
		spanData = getSpanData(false);
		if(spanData!=null && spanData.result==0) {
			return BigDecimal.valueOf(spanData.fullRange/1000);
		}
		return BigDecimal.ZERO;
	}

	public BigDecimal getStartRange() {
		// Twenty times e1; for example, e1 = 5 gives 100.
		return getE1().multiply(BigDecimal.valueOf(20));
	}

	@Override
	public BigDecimal getTareRange() {
		if(getFirstRange().compareTo(getFullRange())==0) {
			return getFullRange().divide(BigDecimal.valueOf(2)).subtract(getE1());
		}
		return getFirstRange().subtract(getE1());
	}

	@Override
	public int setSpanData(int fullRange, int calibrateValue, int secondRange, int e2, int e1) {
		String data = FormatterUtil.padLeft((new Integer(fullRange)).toString(), 8, '0') +
				      FormatterUtil.padLeft((new Integer(calibrateValue)).toString(), 8, '0') +
				      FormatterUtil.padLeft((new Integer(secondRange)).toString(), 8, '0') + 
				      FormatterUtil.padLeft((new Integer(e2)).toString(), 2, '0') + 
				      FormatterUtil.padLeft((new Integer(e1)).toString(), 2, '0');
		logger.debug("Set span data:"+data);
		
		int result = -1;
		byte[] bytes = data.getBytes();
		xoff();
		result = sendWriteCmd('D', bytes);
		if(result ==  0) {
			logger.debug("Set span data success");
			ScaleSpanData sdata = new ScaleSpanData();
			sdata.fullRange = fullRange;
			sdata.secondRange = secondRange;
			sdata.calibrateValue = calibrateValue;
			sdata.e2 = e2;
			sdata.e1 = e1;
			updateSpanData(sdata);
		} else {
			logger.debug("Set span data failed:"+result);
		}
		xon();
		return result;
	}

	/**
	 * Sends exactly the first 40 bytes; a shorter array returns -1 without sending.
	 */
	public int setConfigData(byte[] data) {
		if(data.length<40)
			return -1;
		
		int result = -1;
		byte[] bytes = new byte[40];
		for(int i=0; i<40; i++) {
			bytes[i] = data[i];
		}
		xoff();
		result = sendWriteCmd('C', bytes);
		if(result ==  0) {
			logger.debug("Set config data success");
		} else{
			logger.debug("Set config data failed:"+result);
		}
		xon();
		return result;
	}

	/**
	 * Requires exactly 40 bytes in the platform default charset; anything else returns -1 without
	 * sending.
	 */
	public int setConfigData(String data) {
		byte[] bytes = data.getBytes();
		if(bytes.length!=40)
			return -1;
		
		int result = -1;
		xoff();
		result = sendWriteCmd('C', bytes);
		if(result ==  0) {
			logger.debug("Set config data success");
		} else {
			logger.debug("Set config data failed:"+result);
		}
		xon();
		return result;
	}

	@Override
	public int setInternalCountMode() {
		logger.debug("Set internal count mode.");
		xoff();
		int result = sendWriteCmd('I');
		if(result ==  0) {
			logger.debug("Set internal count mode success");
		} else {
			logger.debug("Set internal count mode failed:" + result);
		}
		xon();
		return result;
	}

	@Override
	public int setNormalMode() {
		logger.debug("Set normal mode.");
		xoff();
		int result = sendWriteCmd('N');
		if(result ==  0) {
			logger.debug("Set normal mode success");
		} else {
			logger.debug("Set normal mode failed:" + result);
		}
		xon();
		return result;
	}

	@Override
	public int setNormalAndInternalMode() {
		logger.debug("Set normal and internal mode.");
		xoff();
		int result = sendWriteCmd('J');
		if(result ==  0) {
			logger.debug("Set normal and internal mode success");
		} else{
			logger.debug("Set normal and internal mode failed:" + result);
		}
		xon();
		return result;
	}
	
	/**
	 * Sends 'q'; calibrateSecondRange below sends 'Q'.
	 */
	public int calibrateFirstRange() {
		logger.debug("Calibrate first range.");
		xoff();
		int result = sendWriteCmd('q');
		if(result ==  0) {
			logger.debug("Calibrate first range success");
		} else{
			logger.debug("Calibrate first range failed:" + result);
		}
		xon();
		return result;
	}

	public int calibrateSecondRange() {
		logger.debug("Calibrate second range.");
		xoff();
		int result = sendWriteCmd('Q');
		if(result ==  0) {
			logger.debug("Calibrate second range success");
		} else{
			logger.debug("Calibrate second range failed:" + result);
		}
		xon();
		return result;
	}

	@Override
	public ScaleSpanData getSpanData(boolean force) {
		if(force) spanData = null;
		if(spanData==null || spanData.result!=0) {
			spanData = readSpanData();
		}
		return spanData;
	}
	
	/**
	 * On a 0 reply it stores the whole 60-byte READ_RESULT, zero-filled past the payload, into the
	 * static specData. On failure specData keeps its previous value, which may be null.
	 */
	public void readSPECData() {
		xoff();
		int result = sendReadCmd('C');
		if(result  == 0){
			logger.debug("Read SPEC data success:"+ new String(READ_RESULT));
			specData = READ_RESULT;
		}else{
			logger.error("Read Spec data error, result:" + result);
		}
		
		xon();
	}

	/**
	 * READ_RESULT uses the same layout setSpanData writes: 0–7 fullRange, 8–15 calibrateValue,
	 * 16–23 secondRange, 24–25 e2, 26–27 e1. A bad main field returns null, while bad e2 or e1
	 * values fall back to 0.
	 */
	public ScaleSpanData readSpanData() {
		ScaleSpanData d = new ScaleSpanData();
		xoff();
		int result = sendReadCmd('D');
		d.result = result;
		if(result ==  0) {
			logger.debug("Read span data success:"+ new String(READ_RESULT));
			try {
				d.fullRange = new Integer(new String(READ_RESULT, 0, 8));
				d.calibrateValue = new Integer(new String(READ_RESULT, 8, 8));
				d.secondRange = new Integer(new String(READ_RESULT, 16, 8));
			} catch(NumberFormatException e) {
				logger.debug("Read span data failed:"+e.getMessage());
				xon();
				return null;
			}
			try {
			    d.e2 = new Integer(new String(READ_RESULT, 24, 2));
			}catch(Exception e) {
				d.e2 = 0;
			}
			try {
			    d.e1 = new Integer(new String(READ_RESULT, 26, 2));
			}catch(Exception e) {
				d.e1 = 0;
			}
			updateSpanData(d);
		} else {
			logger.debug("Read span data failed:"+result);
			d = null;
		}
		xon();
		return d;
	}
	
	protected void updateSpanData(ScaleSpanData data) {
		spanData = data;
	}

	/**
	 * XOR of every byte except the first and last, so for a frame it covers the command letter
	 * through ETX. For {STX, 0x57, 0x5A, ETX, 0}, 0x57 ^ 0x5A = 0x0D, which is then XORed with
	 * ETX, matching CMD_ZERO_RESET.
	 */
	public byte getBcc(byte[] bytes) {
		byte bcc = 0;
		if(bytes==null || bytes.length<1) {
			return bcc;
		}
		for(int i=1; i<bytes.length-1; i++) {
		    bcc ^= bytes[i];
		}
		return bcc;
	}

	/**
	 * Plain mutable holder for a byte payload, a try count and a done flag; its accessors are not
	 * synchronized.
	 */
	class ReadWriteSignal {
		byte[] bytes;
		int tryCount;
		boolean done;

		public void resetAll() {
			bytes = null;
			tryCount = 0;
			done = false;
		}

		public int getTryCount() {
			return tryCount;
		}

		public void setTryCount(int tryCount) {
			this.tryCount = tryCount;
		}

		public void incTryCount() {
			++tryCount;
		}

		public void resetTryCount() {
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

	@Override
	public ScaleData getScaleData() {
		synchronized (scaleDataEx) {
			return scaleDataEx.cloneMe();
		}
	}

	@Override
	public BigDecimal getAccumulatedRezeroWgt() {
		// Reported in thousandths; for example, 1500 gives 1.5.
		return BigDecimal.valueOf(accumulatedRezeroWgt).divide(BigDecimal.valueOf(1000));
	}
	
	@Override
	public int digitalTare(BigDecimal tare) {
		String strTare = tare.intValue()+"";
		byte[] tarebytes = strTare.getBytes();
		byte[] bytes = new byte[8];
		if(strTare.length()>8 || strTare.length()==0) {
			return 1;
		}
		int sp = 8 - strTare.length();
		for(int i=0; i<8; i++) {
			if(i<sp){
				bytes[i]= 0x30;
			}else{
				bytes[i]= tarebytes[i-sp];
			}
		}
		
		int result = -1;
		xoff();
		result = sendWriteCmd('U', bytes);
		if(result ==  0) {
			logger.debug("Set config data success");
		} else{
			logger.debug("Set config data failed:"+result);
		}
		xon();
		return result;
	}
	
	@Override
	public int oneTouchTare() {
		xoff();
		int result = sendWriteCmd('T');
		if(result ==  0) {
			logger.debug("oneTouchTare  success");
		} else{
			logger.debug("oneTouchTare failed:"+result);
		}
		xon();
		return result;
	}
	
	@Override
	public int presetTare(BigDecimal tare) {
		String strTare = tare.intValue()+"";
		byte[] tarebytes = strTare.getBytes();
		byte[] bytes = new byte[8];
		if(strTare.length()>8 || strTare.length()==0) {
			return 1;
		}
		int sp = 8 - strTare.length();
		for(int i=0; i<8; i++) {
			if(i<sp){
				bytes[i]= 0x30;
			}else{
				bytes[i]= tarebytes[i-sp];
			}
		}
		
		int result = -1;
		xoff();
		result = sendWriteCmd('u', bytes);
		if(result ==  0) {
			logger.debug("Set config data success");
		} else{
			logger.debug("Set config data failed:"+result);
		}
		xon();
		return result;
	}
	
	
	@Override
	public byte[] getSPECData() {
		readSPECData();
		return specData;
	}
	@Override
	public boolean setSPECData(byte[] data) {
		int err = setConfigData(data);
		
		return err==0;
	}
	@Override
	public int correctGravity(int g) {
		//do nothing;
		return 0;
	}
	@Override
	public int checkSumVerifyAD(String checkSum) {
		return 0;
	}
	@Override
	public int getSpanSwFg() {
		return m_SpanSwFg;
	}
	@Override
	public int calibrateWithGravity() {
		return calibrateSecondRange();
	}
	@Override
	public int writeCheckSumToAD(String s) {
		return 0;
	}
	@Override
	public void setDeviceEventListener(IDeviceEventListener l) {
		mDeviceEventListener = l;
	}
	
	@Override
	public void setScalePortInfoUpdating(IScalePortInfo scalePortInfo) {
		mScalePortInfo = scalePortInfo;
	}
	
	@Override
	public byte[] getDefaultSPEC() {
		return new byte[]{0x31,0x33,0x32,0x32,0x36,0x31,0x31,0x30,0x38,0x30};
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
	public int switchScale(int scaleID) {
		return 0;
	}
	
	/**
	 * Command senders return -1 at once for this exception instead of polling for a reply.
	 */
	class ScaleTimeoutException extends IOException {
	}
}
