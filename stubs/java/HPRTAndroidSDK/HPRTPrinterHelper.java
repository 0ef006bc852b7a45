/*
 * Stand-in for the HPRT Android SDK's HPRTPrinterHelper (not served): a USB label printer (USB
 * printer class 7) opened through the UsbManager of the context given, to which it sends ESC/POS:
 * ESC a n justification, ESC E n bold, GS ! n size, the text in GBK, GS v 0 raster images (dark
 * pixels black) and GS FF to feed to the next label. Under Robolectric the UsbManager's shadow is
 * the host's device, and the printer simulator reads the connection's bulk OUT data.
 */
package HPRTAndroidSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class HPRTPrinterHelper {
    public static String LanguageEncode = "GBK";

    private static Context context;
    private static UsbDeviceConnection connection;
    private static UsbEndpoint endpointOut;

    public HPRTPrinterHelper(Context context, String printerModel) {
        HPRTPrinterHelper.context = context.getApplicationContext();
    }

    /** 0 when the printer interface of the device opened, -1 otherwise. */
    public static int PortOpen(UsbDevice device) {
        if (context == null || device == null) return -1;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() != UsbConstants.USB_CLASS_PRINTER) continue;
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    UsbDeviceConnection opened = manager.openDevice(device);
                    if (opened == null || !opened.claimInterface(usbInterface, true)) return -1;
                    connection = opened;
                    endpointOut = endpoint;
                    return 0;
                }
            }
        }
        return -1;
    }

    public static boolean PortClose() {
        if (connection != null) {
            connection.close();
            connection = null;
            endpointOut = null;
        }
        return true;
    }

    /** Bytes written, or -1 when the port is closed or the transfer failed. */
    public static int WriteData(byte[] data) {
        if (connection == null) return -1;
        return connection.bulkTransfer(endpointOut, data, data.length, 5000) < 0 ? -1 : data.length;
    }

    public static int SetJustification(int justification) {
        return WriteData(new byte[]{0x1b, 0x61, (byte) justification});
    }

    public static int PrintText(int justification, boolean bold, boolean doubleHeight, boolean doubleWidth, int size, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1b);
        out.write(0x61);
        out.write(justification);
        out.write(0x1b);
        out.write(0x45);
        out.write(bold ? 1 : 0);
        out.write(0x1d);
        out.write(0x21);
        out.write((doubleWidth ? 0x10 : 0) | (doubleHeight ? 0x01 : 0) | (size & 0x07));
        byte[] bytes = text.getBytes(Charset.forName(LanguageEncode));
        out.write(bytes, 0, bytes.length);
        return WriteData(out.toByteArray());
    }

    /** Prints the bitmap as a GS v 0 raster image; the mode bytes and light threshold are not used here. */
    public static int PrintBitmap(Bitmap bitmap, byte mode, byte density, int dpi) {
        int width = bitmap.getWidth(), height = bitmap.getHeight(), rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1d;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0;
        data[4] = (byte) rowBytes;
        data[5] = (byte) (rowBytes >> 8);
        data[6] = (byte) height;
        data[7] = (byte) (height >> 8);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int p = row[x];
                int light = ((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114;
                if ((p >>> 24) > 127 && light < 128000) {
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return WriteData(data);
    }

    public static int GotoNextLabel() {
        return WriteData(new byte[]{0x1d, 0x0c});
    }
}
