/*
 * Simulated DS983 scale (not a stand-in for outside code) as the pelviza DS983sc drivers read it:
 * 19 bytes then LF. Byte 0 control, byte 1 flags (bit 0 zero, 1 stable, 3 overflow, 4 underflow,
 * 0x20 always set), byte 2 CR, bytes 4-9 the net weight and 12-17 the tare in grams, 6 characters
 * each. The scale takes no commands: zero and tare are its own keys (zero(), tare(), setTare()).
 */
package com.pelviza.sim;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class Ds983SimScale extends SimScale {
    private static String six(int v) {
        return v < 0 ? String.format(Locale.ROOT, "-%05d", -v) : String.format(Locale.ROOT, "%06d", v);
    }

    @Override
    protected byte[] frame() {
        int gross = getGross();
        int flags = 0x20 | (gross == 0 ? 0x01 : 0) | (stable ? 0x02 : 0) | (gross > CAPACITY ? 0x08 : 0);
        String body = " " + (char) flags + "\r " + six(getNet()) + "  " + six(tare) + " \n";
        byte[] f = body.getBytes(StandardCharsets.ISO_8859_1);
        f[0] = 0x20;
        return f;
    }

    @Override
    protected void receive(int b) {
        // XON/XOFF and anything else from the host are ignored
    }
}
