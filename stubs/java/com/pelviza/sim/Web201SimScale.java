/*
 * Simulated scale (not a stand-in for outside code) speaking the Web201 frames the pelviza
 * Web201PosScale drivers read: STX, payload, ETX, check byte. The reading's payload is '0' + the
 * gross weight in 8 characters + 'g', '4' + the tare likewise, LF + 6 status digits (low four
 * bits are flags). Commands are STX 'W' cmd [data] ETX BCC (answered STX 'W' result ETX BCC,
 * result '0' = done) and STX 'R' cmd ETX BCC (answered STX 'R' result data ETX BCC). A command
 * whose check byte is wrong gets no answer. XON/XOFF resume and pause the stream.
 * Check byte: XOR of everything after STX up to and including ETX (the AD2K/DI770 boards use
 * another one, see Ad2kSimScale).
 */
package com.pelviza.sim;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class Web201SimScale extends SimScale {
    private static final int STX = 0x02;
    private static final int ETX = 0x03;
    private static final int XON = 0x11;
    private static final int XOFF = 0x13;

    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private int state; // 0 idle, 1 in frame, 2 waiting for the check byte
    private String checkSum = "";
    private int commandCount;

    /** The AD checksum the scale holds ('*' writes it, 'd' verifies it). */
    public synchronized void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    /** How many commands with a right check byte arrived. */
    public synchronized int getCommandCount() {
        return commandCount;
    }

    /** The check byte of a whole frame (STX ... ETX, slot for the check byte). */
    protected byte check(byte[] frame) {
        byte bcc = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            bcc ^= frame[i];
        }
        return bcc;
    }

    protected byte[] wrap(String payload) {
        byte[] p = payload.getBytes(StandardCharsets.ISO_8859_1);
        byte[] f = new byte[p.length + 3];
        f[0] = STX;
        System.arraycopy(p, 0, f, 1, p.length);
        f[p.length + 1] = ETX;
        f[p.length + 2] = check(f);
        return f;
    }

    private static char flags(int bits) {
        return (char) ('0' + bits);
    }

    @Override
    protected byte[] frame() {
        int gross = getGross();
        int a = (gross > CAPACITY ? 8 : 0) | (stable ? 1 : 0);
        int b = (gross == 0 ? 8 : 0) | (tare != 0 ? 1 : 0);
        int f = tareKind == TARE_PRESET ? 4 : tareKind == TARE_DIGITAL ? 2 : tareKind == TARE_ONE_TOUCH ? 1 : 0;
        String payload = "0" + String.format(Locale.ROOT, "%8d", gross) + "g"
                + "4" + String.format(Locale.ROOT, "%8d", tare) + "g"
                + "\n" + flags(a) + flags(b) + "000" + flags(f);
        return wrap(payload);
    }

    @Override
    protected void receive(int b) {
        if (state == 2) {
            command.write(b);
            byte[] f = command.toByteArray();
            state = 0;
            if (check(f) == f[f.length - 1]) {
                commandCount++;
                handle(new String(f, 1, f.length - 3, StandardCharsets.ISO_8859_1));
            }
            return;
        }
        if (b == STX) {
            command.reset();
            command.write(b);
            state = 1;
        } else if (state == 1) {
            command.write(b);
            if (b == ETX) {
                state = 2;
            }
        } else if (b == XON) {
            streaming = true;
        } else if (b == XOFF) {
            streaming = false;
        }
    }

    private static int number(String digits) {
        try {
            return Integer.parseInt(digits.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void handle(String cmd) {
        if (cmd.length() < 2) {
            return;
        }
        char kind = cmd.charAt(0);
        char c = cmd.charAt(1);
        String data = cmd.substring(2);
        if (kind == 'R') {
            if (c == 'D') {
                send(wrap("R0" + "00015000" + "00000000" + "00030000" + "10" + "05"));
            } else if (c == 'F') {
                send(wrap("R0" + "105"));
            } else if (c == 'C') {
                send(wrap("R0" + "1322611080000000000000000000000000000000"));
            } else {
                send(wrap("R1"));
            }
            return;
        }
        if (kind != 'W') {
            return;
        }
        boolean ok = true;
        switch (c) {
            case 'Z':
                ok = zero();
                break;
            case 'z':
                zeroPoint = load;
                setTare(0, TARE_NONE);
                break;
            case 'T':
                ok = tare();
                break;
            case 'U':
            case 'u':
                int t = number(data);
                ok = t >= 0;
                if (ok) {
                    setTare(t, c == 'u' ? TARE_PRESET : TARE_DIGITAL);
                }
                break;
            case 'd':
                ok = data.equals(checkSum);
                break;
            case '*':
                checkSum = data;
                break;
            default:
                break;
        }
        send(wrap("W" + (ok ? "0" : "1")));
    }
}
