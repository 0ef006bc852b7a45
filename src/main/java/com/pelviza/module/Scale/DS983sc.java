/*
 * Reads weight frames from a serial scale on a background reader and exposes the latest parsed one
 * through getScaleData. The reader collects bytes until 0x0A and passes the bytes before it to
 * handleScaleData. That method checks length and marker, then has loadScaleData turn two ASCII
 * weight fields and a status byte into a ScaleData. The reader thread writes the scaleData field
 * and getScaleData returns it, while the calibration, tare, span, checksum and configuration
 * overrides send nothing and return fixed values.
 */
package com.pelviza.module.Scale;

import android.util.Log;

import com.pelviza.common.ScaleData;
import com.pelviza.common.ScaleSpanData;

import java.math.BigDecimal;

public class DS983sc extends Web201PosScale{
	private static String TAG="DS983SC";

    private static final int BUFFER_SIZE = 40;                     // 数据缓存大小

    /**
     * Starts as an empty ScaleData and is replaced by each frame that passes isValidScaleData,
     * with null when that frame fails to parse.
     */
    private ScaleData scaleData = new ScaleData();
	
	/**
	 * A frame counts only with exactly 19 bytes, the 0x0A terminator already removed, and 0x0D at
	 * index 2.
	 */
	private boolean isValidScaleData(byte[] scaleRaw) {
    	return scaleRaw.length == 19 && (scaleRaw[2] == 0x0D);
    }
	
	/**
	 * Reads bytes 4-9 as the net weight and bytes 12-17 as the tare, and stores their sum as
	 * weight_g. For example, "001.50" and "000.25" give tare_g "0.25", weight_g "1.75" and netFg
	 * 1. Fields BigDecimal cannot parse, or no 0x0D at index 2, return null. Length is not checked
	 * here, so callers must pass at least 18 bytes.
	 */
	public ScaleData loadScaleData(byte[] rawBytes) {
        ScaleData data = new ScaleData();
		if (rawBytes[2] == 0x0D) {
            byte controlByte = rawBytes[0];
            byte weightInfoByte = rawBytes[1];
            String sw1 = new String(rawBytes,4, 6);
            String sw2 = new String(rawBytes, 12, 6);
            try {
                data.tare_g = ""+new BigDecimal(sw2);
                BigDecimal netWeight = new BigDecimal(sw1);
                BigDecimal grossWeight = netWeight.add(new BigDecimal(sw2));
                data.weight_g = grossWeight.toString();
                // netFg is 1 only when the tare is above zero; a zero or negative tare gives 0.
                data.netFg = new BigDecimal(sw2).compareTo(BigDecimal.ZERO)>0?1:0;
                data.overflowFg = getBit(weightInfoByte, 3); // 取B1 比特3
                data.underflowFg = getBit(weightInfoByte, 4); // 取B1 比特4
                data.stabilizeFg = getBit(weightInfoByte, 1); // 取B1 比特1
                data.zeroPointFg = getBit(weightInfoByte, 0); // 取B1 比特0
                return data;
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                return null;
            }
        }
        return null;
	}
	
	/**
	 * The left shift moves the wanted bit to bit 7, >>> 7 brings it to bit 0, and & 1 drops the
	 * rest, including sign-extension bits. For 0x0A and bit 1, (0x0A<<6)>>>7 = 5, and 5 & 1 = 1.
	 */
	private int getBit(byte value, int bitPos) {
	    return (value<<(7-bitPos))>>>7 & 1;
	}
	
	/**
	 * Frames that fail the check leave the previous scaleData in place.
	 */
	private void handleScaleData(byte[] scaleData) {
        if(isValidScaleData(scaleData)){
            this.scaleData = loadScaleData(scaleData);
        }
    }
	
	/**
	 * The buffer and its length live in this runnable and persist across passes, so a frame can
	 * arrive over many readByte calls. Any exception is logged and reading goes on until
	 * READ_SCALE_DATA_FLG is false.
	 */
	@Override
	protected Runnable getReaderThread() {
        return new Runnable() {

            @Override
            public void run() {

                byte[] dataPackage = new byte[BUFFER_SIZE];    // 缓存包
                int dataLen = 0;  // 当前长度

                while (READ_SCALE_DATA_FLG) {
                    try {
                        byte readByte = readByte();
                        // A real 0xFF data byte also equals -1 as a byte and is skipped the same
                        // way.
                        if (readByte == -1) {
                            // 串口无数据
                            continue;
                        }
                        // Checking before storing keeps dataLen at most 40. On overflow the
                        // partial frame is dropped and the current byte starts a new one, even
                        // when that byte is 0x0A.
                        if (dataLen >= BUFFER_SIZE) {
                            // 超长丢弃恢复初始状态
                            dataPackage = new byte[BUFFER_SIZE];
                            dataLen = 0;
                            dataPackage[dataLen++] = readByte;
                            currentReadTime = System.currentTimeMillis(); // 修正读数据时间
                            continue;
                        } else {
                            currentReadTime = System.currentTimeMillis(); // 修正读数据时间
                            if (readByte == 0x0A) { // 数据包结束

                                System.out.println(String.format("Data Package:"));
                                System.out.println("----------------------------------------");
                                for (int i = 0; i < dataLen; i++) {
                                    System.out.print(String.format("%02X ", dataPackage[i]));
                                }
                                System.out.println();
                                System.out.println("----------------------------------------");

                                // Copies exactly dataLen bytes, without the 0x0A, so
                                // isValidScaleData sees the true frame size; the hex dump above
                                // goes to standard output first.
                                byte[] validPackage = new byte[dataLen];
                                System.arraycopy(dataPackage, 0, validPackage, 0, dataLen);
                                // 解析数据
                                handleScaleData(validPackage);
                                // Resets after every terminator, whether or not the frame was
                                // valid.
                                dataPackage = new byte[BUFFER_SIZE];
                                dataLen = 0;
                            } else {
                                dataPackage[dataLen++] = readByte; // 装入缓存
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                Log.d(TAG, "Scale reader thread exit!");
            }
        };
    }

	//  ================================================== 应需函数

	@Override
	public byte[] getDefaultSPEC() {
		// Except for getScaleData, this and every override below does no I/O. Each returns a
		// constant: null for SPEC and span data, BigDecimal.ZERO for ranges and weights, true from
		// setSPECData, and 0 for command results and flags.
		return null;
	}

	@Override
	public boolean setSPECData(byte[] data) {
		return true;
	}

	@Override
	public void readSPECData() {
		
	}

	@Override
	public ScaleSpanData readSpanData() {

		return null;
	}

	@Override
	public ScaleSpanData getSpanData(boolean isUpdate) {
		
		return null;
	}

	@Override
	public byte[] getSPECData() {
		return null;
	}

	@Override
	public int getSpanSwFg() {
		return 0;
	}

	@Override
	public BigDecimal getE1() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getE2() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getFirstRange() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getSecondRange() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getFullRange() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getTareRange() {
		return BigDecimal.ZERO;
	}

	@Override
	public BigDecimal getAccumulatedRezeroWgt() {
		return BigDecimal.ZERO;
	}

	@Override
	public ScaleData getScaleData() {
		// Returns the initial empty ScaleData until a valid frame arrives, and null after a frame
		// whose fields failed to parse.
		return scaleData;
	}

	@Override
	public int switchWeightUnit() {
		return 0;
	}

	@Override
	public int oneTouchTare() {
		return 0;
	}

	@Override
	public int digitalTare(BigDecimal tareWeight_g) {
		return 0;
	}


	@Override
	public int presetTare(BigDecimal tareWeight_g) {
		return 0;
	}


	@Override
	public int send_g(BigDecimal gravity_gs2) {
		return 0;
	}


	@Override
	public int zeroReset() {

		return 0;
	}

	@Override
	public int initZeroReset() {
		return 0;
	}

	@Override
	public int zeroAdjust() {
		return 0;
	}


	@Override
	public int calibrateWithGravity() {
		
		return 0;
	}


	@Override
	public int correctGravity(int gravity_realtime) {
		
		return 0;
	}


	@Override
	public int calibrateSPAN1() {
		return 0;
	}


	@Override
	public int calibrateSecondRange() {
		return 0;
	}


	@Override
	public int calibrateFirstRange() {
		return 0;
	}


	@Override
	public int calibrateSPAN2() {
		return 0;
	}


	@Override
	public int checkSumVerifyAD(String cs) {
		return 0;
	}


	@Override
	public int writeCheckSumToAD(String cs) {
		return 0;
	}

	@Override
	public int switchScale(int index) {
		return 0;
	}


	/**
	 * 相关校般不支持,此处忽略
	 */
	@Override
	public int setConfigData(String data) {
		return 0;
	}


	/**
	 * 相关校般不支持,此处忽略
	 */
	@Override
	public int setConfigData(byte[] data) {
		return 0;
	}


	/**
	 * 相关校般不支持,此处忽略
	 */
	@Override
	public int setNormalMode() {
		return 0;
	}


	/**
	 * 相关校般不支持,此处忽略
	 */
	@Override
	public int setNormalAndInternalMode() {
		return 0;
	}


	/**
	 * 相关校般不支持,此处忽略
	 */
	@Override
	public int setInternalCountMode() {
		return 0;
	}
	
	@Override
	public int setSpanData(int e1, int e2, int fw, int sw, int fg) {
		return 0;
	}


	@Override
	public int readAdVersion() {
		return 0;
	}
	

}
