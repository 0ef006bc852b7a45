/*
 * Drives a serial scale on the Web201PosScale base by sending one-character commands through
 * sendWriteCmd, each wrapped in xoff() and xon(). Switching range also refreshes span data
 * afterwards. Startup enables flow and launches the inherited reader thread. The initial zero
 * reset chains the base reset with three tare commands, and checksum verification is a no-op that
 * DI770CSScale and DI772Scale replace.
 */
package com.pelviza.module.Scale;

import com.pelviza.common.Logger;

import java.math.BigDecimal;
import java.util.Locale;

public class DI770Scale extends com.pelviza.module.Scale.Web201PosScale {
	/**
	 * Protected so the subclasses log through the same logger.
	 */
	protected static Logger logger = new Logger(DI770Scale.class.getCanonicalName());

	/**
	 * Sends '0' for lunchState 0 and '1' for any other value. The 200 ms pause before xon() and
	 * the 100 ms pause after both come before getSpanData(true) refreshes the span data, whose
	 * outcome does not change the returned code.
	 */
	@Override
	public int switchScale(int lunchState) {
		byte[] data = new byte[1];
		xoff();
		if (lunchState == 0) {
			data[0] = '0';
		} else {
			data[0] = '1';
		}
		
		int switchScaleResult = sendWriteCmd('S', data);
		
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		xon();
		
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		getSpanData(true);
		
		logger.debug("STE-DI770 Scale Switch scale result=" + switchScaleResult);
		return switchScaleResult;
	}
	
	/**
	 * Sets isStarted before starting the reader thread, then waits 200 ms and returns 0
	 * regardless.
	 */
	@Override
	public int startScale() {

		logger.debug("Scale starting...");
		xon();
		isStarted = true;
		startReadThread();
		logger.debug("Scale started");
		
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return 0;
	}
	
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

	/**
	 * Returns 0 without contacting the device.
	 */
	@Override
	public int checkSumVerifyAD(String cs) {

		return 0;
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
		
		String gr = String.format(Locale.ROOT, "%08d", gravity_realtime);
		byte[] gr_b = gr.getBytes();
		int corGravityRslt = sendWriteCmd('E',gr_b);
		
		xon();
		return corGravityRslt;
	}
	
	/**
	 * Builds a new ten-byte array on each call, so a caller changing it does not affect later
	 * calls.
	 */
	@Override
	public byte[] getDefaultSPEC() {
		return new byte[] { 0x34, 0x32, 0x32, 0x30, 0x36, 0x31, 0x30, 0x30, 0x38, 0x30 };
	}
	
	/**
	 * DI772Scale overrides this to false and makes getSpanSwFg return m_SpanSwFg.
	 */
	@Override
	public boolean isGpioSpanSwitch() {
		return true;
	}
	
	@Override
	public int getSpanSwFg() {
		
		return 0;
	}
	
	/**
	 * Runs the base zero reset, a one-touch tare, a zero digital tare and a zero preset tare in
	 * that order. It stops at and returns the first non-zero code, so 0 means all four returned 0.
	 */
	@Override
	public int initZeroReset() {
		int result = super.initZeroReset();
		if(result != 0) return result;
		result = oneTouchTare();
		if(result != 0) return result;
		result = digitalTare(BigDecimal.ZERO);
		if(result != 0) return result;
		return presetTare(BigDecimal.ZERO);
	}
}
