/*
 * Stand-in for the ZQ printer SDK's PrinterPort (not served): a byte channel to a printer or
 * display. open returns 0 or a negative code, write the count of bytes written (negative on
 * error), read the count of bytes read within the timeout.
 */
package com.zqprintersdk.port;

public abstract class PrinterPort {

    public abstract int open();

    public abstract void close();

    public abstract int write(byte[] data);

    /** Reads up to length bytes into buffer, waiting at most timeout ms; 0 when none came, negative on error. */
    public abstract int read(byte[] buffer, int timeout, int length);
}
