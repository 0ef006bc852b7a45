package com.lorrelin.weightlibrary.Connector;

import android.util.Log;

import com.lorrelin.weightlibrary.Util.ThreadPoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * What the serial and Bluetooth connections share: the scale's frames and commands.
 * <p>
 * A weight frame is 21 bytes: SOH STX, status ('S' stable, 'U' unstable), sign ('+' or '-'), net
 * and tare as 7 ASCII characters each in kg ("001.234"), ETX, BCC (XOR of status through ETX),
 * EOT. A command is SOH STX, a letter ('C' clear tare, 'T' tare, 'Z' zero, 'P' preset tare
 * followed by 6 digits in grams), ETX EOT, written as HEX with spaces, e.g. "01 02 54 03 04".
 */
public abstract class BaseControlImpl implements IBleControl {
    private static final String TAG = "BaseControlImpl";
    private static final int SOH = 0x01, STX = 0x02, ETX = 0x03, EOT = 0x04;
    private static final int FRAME_LENGTH = 21;

    private final IinfoCallback callback;
    /** True while weights are read; clearing it ends the reading thread. */
    protected volatile boolean ReadWeight = false;
    /** The frame being received; null once disconnected. */
    protected volatile byte[] mRecvData;
    /** Marks the reading thread that is current; older ones stop without touching ReadWeight. */
    private volatile Object reader;

    public BaseControlImpl(IinfoCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads frames from the scale on a pool thread until stopWeight or disconnect, passing each
     * valid frame to onGetWeight. Frames with a wrong BCC or frame bytes are dropped.
     */
    protected void ReadWeight(final InputStream inputStream) {
        final Object token = new Object();
        final byte[] buf = new byte[FRAME_LENGTH];
        synchronized (this) {
            if (ReadWeight) return;
            ReadWeight = true;
            reader = token;
            mRecvData = buf;
        }
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    while (ReadWeight && reader == token) {
                        int b = inputStream.read();
                        byte[] frame = mRecvData;
                        if (b < 0 || frame != buf || reader != token) break;
                        if (count == 0 && b != SOH || count == 1 && b != STX) {
                            count = b == SOH ? 1 : 0;
                            if (count == 1) frame[0] = SOH;
                            continue;
                        }
                        frame[count++] = (byte) b;
                        if (count == FRAME_LENGTH) {
                            count = 0;
                            parseFrame(frame);
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "read: " + e);
                }
                synchronized (BaseControlImpl.this) {
                    if (reader == token) ReadWeight = false;
                }
            }
        });
    }

    private void parseFrame(byte[] frame) {
        int bcc = 0;
        for (int i = 2; i <= 18; i++) {
            bcc ^= frame[i];
        }
        if (frame[18] != ETX || frame[20] != EOT || (byte) bcc != frame[19]) {
            Log.e(TAG, "bad frame");
            return;
        }
        try {
            String text = new String(frame, 0, FRAME_LENGTH, StandardCharsets.ISO_8859_1);
            BigDecimal net = new BigDecimal(text.substring(4, 11));
            if (frame[3] == '-') net = net.negate();
            String tare = new BigDecimal(text.substring(11, 18)).toPlainString();
            callback.onGetWeight(net.toPlainString(), tare, frame[2] == 'S');
        } catch (NumberFormatException e) {
            Log.e(TAG, "bad weight: " + e);
        }
    }

    /** Writes a command given as HEX bytes with spaces, e.g. "01 02 5A 03 04"; nothing without a stream. */
    protected void sendCode(OutputStream outputStream, String code) {
        if (outputStream == null) return;
        String[] hex = code.trim().split("\\s+");
        byte[] bytes = new byte[hex.length];
        for (int i = 0; i < hex.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "send: " + e);
        }
    }

    /** The preset tare command for num grams, e.g. 1500 gives "01 02 50 30 30 31 35 30 30 03 04". */
    protected String getPrefabTareCode(int num) {
        StringBuilder code = new StringBuilder("01 02 50");
        for (char c : String.format("%06d", num).toCharArray()) {
            code.append(String.format(" %02X", (int) c));
        }
        return code.append(" 03 04").toString();
    }
}
