package ehe.etsa.serialport;

import ehe.etsa.ETSAParam;

/**
 * What an ETSA connection reports.
 */
public interface OnSerialPortCallBackListener {
    /** 0 opened, -1 no USB permission, -2 open failed, -4 no such device. */
    void onOpenSuccess(int result);

    /** The sensor's reading after each packet, or null after about 5 s without data. */
    void onParamCallBack(ETSAParam etsaParam);
}
