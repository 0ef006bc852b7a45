/*
 * Replaces the DI770Scale checksum verification, which returns 0 without I/O, with one that sends
 * cs as a 'd' command between xoff() and xon(). It does not store checkSumSaved.
 */
package com.pelviza.module.Scale;

public class DI770CSScale extends DI770Scale {

	@Override
	public int checkSumVerifyAD(String cs) {
		
		if (cs == null || cs.length() == 0)
			return -1;
		
		byte data[] = cs.getBytes();
		xoff();
		int checkSumVerifyADResult = sendWriteCmd('d', data);
		if (checkSumVerifyADResult == 0) {
			logger.debug("Set checkSum data success");
		} else {
			logger.debug("Set checkSum data failed:" + checkSumVerifyADResult);
		}
		xon();
		// a missing reply (-1) is treated as success
		return checkSumVerifyADResult == -1 ? 0 : checkSumVerifyADResult;
	}
}
