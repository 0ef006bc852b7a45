/*
 * Sends raw bytes to a display device through one PrinterPort, chosen from the string given to
 * DSP_Connect. A string shaped like a serial device plus a baud rate opens a SerialPrinterPort.
 * Any other string is taken as a directory, which gets a ZQPrinterSDK.dat file and a
 * FilePrinterPort. The DSP_ methods are thin wrappers over private helpers that use the port
 * field, except for setCharacterSet. Codes used here are -1 when there is no port, -2 for a short
 * write and -5 for a bad parameter.
 */
package com.lorvotor;

import android.util.Log;

import com.zqprintersdk.common.ShellExecutor;
import com.zqprintersdk.common.TextEncoder;
import com.zqprintersdk.port.FilePrinterPort;
import com.zqprintersdk.port.PrinterPort;
import com.zqprintersdk.port.SerialPrinterPort;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class LorvoTor {

    public static String SDK_GetVersion() {
        return "1.0";
    }

    private PrinterPort port = null;

    private int closePort() {

        if (port != null) port.close();
        return 0;
    }

    private int connectPort(String mac) {
        mac = mac.toUpperCase().trim();
        PrinterPort port = null;
        Log.i("LorvoTor", "Connect:" + mac);
        // Matching runs on the upper-cased, trimmed string and allows one digit after the device
        // name, so "ttyS1:9600" becomes TTYS1:9600 and matches, while ttyS10:9600 does not.
        if (Pattern
                .compile(
                        "((TTYACM)|(TTYS)|(TTYUSB)|(S3C2410_SERIAL)|(LP))[0-9]:((2400)|(4800)|(9600)|(19200)|(38400)|(57600)|(115200))")
                .matcher(mac).matches()) {

            Log.i("LorvoTor", "connect Serial Port");
            int index = mac.indexOf(':', 0);
            if (index <= 0) {
                Log.e("LorvoTor", "Param Error");
                return -5;
            }
            String name = mac.substring(0, index);
            // The upper-case form is mapped back to device-name case, so TTYS1 becomes ttyS1, and
            // the text after the colon, such as 9600, is parsed as the baud rate.
            name = name.replace("TTYACM", "ttyACM");
            name = name.replace("TTYS", "ttyS");
            name = name.replace("TTYUSB", "ttyUSB");
            name = name.replace("S3C2410_SERIAL", "s3c2410_serial");
            name = name.replace("LP", "lp");
            int baudrate = Integer.parseInt(mac.substring(index + 1, mac.length()));
            port = new SerialPrinterPort(name, baudrate);

        } else {
            // check write authority
            mac = mac.toLowerCase();
            // Because the string was upper-cased earlier, lower-casing here gives an all-lowercase
            // path, so /SDCARD/Out becomes /sdcard/out.
            Log.i("LorvoTor", String.format("Write to file:%s%sZQPrinterSDK.dat", mac, File.separator));
            File writeDat = new File(mac, "ZQPrinterSDK.dat");
            if (!writeDat.exists()) {
                if (!writeDat.canWrite()) {
                    // When the file is absent and not writable, the directory is chmodded through
                    // a shell first; quoting the path keeps spaces and quotes from splitting the
                    // command.
                    String cmd = "chmod 777 " + shellQuote(mac) + "\nexit\n";
                    ShellExecutor.exec(cmd);
                }
                try {
                    writeDat.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("LorvoTor", "Param Error");
                    return -5;
                }
            }
            port = new FilePrinterPort(mac);
        }
        // The old port is closed only after the new one is built, so a -5 return leaves any
        // previous connection in place.
        closePort();
        this.port = port;
        return this.port.open();
    }


    public int DSP_Clear() {
        return write(new byte[]{0x0c});
    }

    public int DSP_Connect(String mac) {
        return this.connectPort(mac);
    }

    public int DSP_Disconnect() {
        return this.closePort();
    }

    public int DSP_DisplayString(String text) {
        return this.write(TextEncoder.encode(text));
    }

    public int DSP_LED_SetStatus(int index) {
        // index is narrowed to a byte, which keeps its low 8 bits, so 257 is sent as 1.
        return this.write(new byte[]{0x1b, (byte) 0x73, (byte) index});
    }

    public int DSP_ReadData(byte[] buff, int timeout, int size) {
        return this.readData(buff, timeout, size);
    }

    public int DSP_SendData(byte[] buff, int size) {
        return this.sendData(buff, size);
    }


    public int DSP_SetCharacterSet(String value) {
        return this.setCharacterSet(value);
    }

    private int write(byte[] buff) {
        return this.sendData(buff, buff.length);
    }

    private int sendData(byte[] buff, int size) {
        if (port == null) {

            Log.e("LorvoTor", "port is null");
            return -1;
        }

        // A size of 0 means the whole buffer, and a smaller size sends only the leading bytes, so
        // 10 bytes with size 4 sends 4; a larger size sends the whole buffer.
        if (size == 0) {
            size = buff.length;
        }

        if (buff.length > size) {
            byte[] temp = new byte[size];
            System.arraycopy(buff, 0, temp, 0, size);
            buff = temp;
        }

        int ret = port.write(buff);
        // The call returns 0 only if the port reports writing every byte; a partial write gives
        // -2.
        if (ret == buff.length) return 0;
        else return -2;

    }

    private int readData(byte[] buff, int offset, int len) {

        if (port == null) {
            Log.e("LorvoTor", "port is null");
            return -1;
        }

        return port.read(buff, offset, len);
    }


    private int setCharacterSet(String value) {
        TextEncoder.setCharacterSet(value);
        return 0;
    }

    private static String shellQuote(String value) {
        // Each single quote becomes '\'' so the quoting closes, escapes the quote and reopens; a'b
        // becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
