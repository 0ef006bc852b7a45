package ehe.etsa.serialport;

/**
 * An ETSA load-cell connection: open and close it, and send zero, tare and preset-tare commands.
 * Readings come back through OnSerialPortCallBackListener.
 */
public interface IETSAFactory {
    boolean setZero();

    boolean Tare();

    /** Preset tare in grams. */
    boolean setTare(int value);

    void openSerialPort(OnSerialPortCallBackListener listener);

    boolean isSerialPortOpenStatus();

    boolean closeSerialPort();
}
