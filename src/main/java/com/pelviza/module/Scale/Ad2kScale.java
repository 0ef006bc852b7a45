/*
 * Sends checksum, gravity-calibration and gravity-value commands over the serial Web201PosScale
 * base. Each command is a one-character code plus an ASCII payload passed to sendWriteCmd. The
 * call sits between xoff() and xon(), and the sendWriteCmd code comes back unchanged, with 0
 * logged as success.
 */
package com.pelviza.module.Scale;

import com.pelviza.common.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Locale;

public class Ad2kScale extends Web201PosScale {
	
    private static Logger logger = new Logger(Ad2kScale.class.getCanonicalName());

	
	/**
	 * XORs indexes 1 to length-3, skipping the first byte and the last two. For
	 * {0x02,0x31,0x32,0x03,0x00} that gives 0x31^0x32 = 0x03, which is lifted by 0x20 to 0x23,
	 * since a result of 0, 0x11, 0x13, 0x02 or 0x03 is never returned as is. Null or empty input
	 * returns 0, and one to three bytes yield 0x20.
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

		// Saved before encoding or sending, so checkSumSaved holds cs even when the command fails.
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
		
		// Locale.ROOT keeps the digits ASCII, so 9794 becomes "00009794".
		String gr = String.format(Locale.ROOT, "%08d", gravity_realtime);
		byte[] gr_b = gr.getBytes();
		int corGravityRslt = sendWriteCmd('E',gr_b);
		
		xon();
		return corGravityRslt;
	}
	
	@Override
	public int send_g(BigDecimal gravity) {
		// Truncates to four decimals and drops the point, so 9.80665 gives "98066", padded below
		// to "00098066". A string over eight characters returns -99 and nothing is sent.
		BigDecimal b = gravity.setScale(4, BigDecimal.ROUND_DOWN);
		String s = b.toString().replace(".", "");
		
		if(s.length() > 8){
			return -99;
		}
		
		while (s.length()<8) 
			s =new StringBuilder().append("0").append(s).toString(); 
		
		byte[] gr_b = s.getBytes();
		byte[] gr_b_8 = new byte[8];
		System.arraycopy(gr_b, 0, gr_b_8, 0, 8);
		
		xoff();
		int cmdReslt = sendWriteCmd('G', gr_b_8);
		if(cmdReslt == 0)
			logger.debug(String.format("send g:%f success", b.floatValue()));
		else
			logger.debug(String.format("send g:%f failed, data: %s result: %d",b.floatValue(),  s, cmdReslt));
		xon();
		return cmdReslt;
	}

}
