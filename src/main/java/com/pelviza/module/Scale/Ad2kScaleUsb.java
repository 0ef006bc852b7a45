/*
 * Carries the same checksum and gravity commands over the USB base Web201PosScaleUsb, whose
 * constructor takes an Android Context, and has no send_g override. Each command is bracketed by
 * xoff() and xon() and returns the sendWriteCmd code.
 */
package com.pelviza.module.Scale;

import android.content.Context;

import com.pelviza.common.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class Ad2kScaleUsb extends Web201PosScaleUsb {
	
    private static Logger logger = new Logger(Ad2kScaleUsb.class.getCanonicalName());
	
	public Ad2kScaleUsb(Context context) {
		super(context);
	}
	
	/**
	 * Same block check as the serial variant: XOR of bytes 1 to length-3, plus 0x20 when the XOR
	 * is 0, 0x11, 0x13, 0x02 or 0x03, so an XOR of 0x11 is sent as 0x31.
	 */
	@Override
	public byte getBcc(byte[] dataArray)
	{
	byte result = 0;
	int i;
	if(dataArray == null || dataArray.length < 1) return result;
	for(i=1;i < dataArray.length-2;i++)
	{
		result ^= dataArray[i];
	}
	if(result == 0 || result == 0x11 || result == 0x13 || result == 0x02 || result == 0x03)
	{
		result +=  0x20;
	}
	return result;
	}

	@Override
	public int writeCheckSumToAD(String cs) {
		if (cs == null || cs.length() == 0)
			return -1;

		byte[] data = cs.getBytes();
		xoff();
		int sendWriteCmdReslt = sendWriteCmd('*', data);
		if (sendWriteCmdReslt == 0) {
			logger.debug("Set checkSum data success");
		} else {
			logger.debug("Set checkSum data failed:" + sendWriteCmdReslt);
		}
		xon();
		return sendWriteCmdReslt;
	}

	@Override
	public int checkSumVerifyAD(String cs) {

		if (cs == null || cs.length() == 0)
			return -1;

		// Kept even if the 'd' command then fails.
		checkSumSaved = cs;

		byte[] data;
		try {
			data = cs.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return -1;
		}

		xoff();
		int sendWriteCmdReslt = sendWriteCmd('d', data);
		if (sendWriteCmdReslt == 0) {
			logger.debug("Set checkSum data success");
		} else {
			logger.debug("Set checkSum data failed:" + sendWriteCmdReslt);
		}
		xon();
		return sendWriteCmdReslt;
	}
	
	@Override
	public int calibrateWithGravity() {
		xoff();
		int calWithGravityResult = sendWriteCmd('Q');
		xon();
		return calWithGravityResult;
	}
	
	@Override
	public int correctGravity(int gravity_realtime) {
		xoff();
		
		// -123 formats as "-0000123", because the sign counts toward the eight characters.
		String gr = String.format(Locale.ROOT, "%08d", gravity_realtime);
		byte[] gr_b = gr.getBytes();
		int corGravityRslt = sendWriteCmd('E',gr_b);
		
		xon();
		return corGravityRslt;
	}

}
