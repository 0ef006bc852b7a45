/*
 * Maps a simulated Aclas EDS module to /dev/ttyEDS and opens the zentera API on it at 9600 baud.
 * Command results and the first 9 bytes of each weight report go as strings into one queue. The
 * test checks the stable and unstable prefixes, sends two commands with a valid check byte and one
 * with a bad one, and awaits the reply and the reading after each. closePort runs in finally.
 */
package com.zentera.serialportapi.libweighingscale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sim.scale.EdsScaleSim;

/** The zentera serial API against the simulated Aclas EDS module on a loopback socket. */
public class EdsScaleApiTest {
    /**
     * One queue holds both kinds of event, so await skips any weight reports that arrive between a
     * command and its "OK" or "ER".
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Polls in 200 ms slices for up to 5 s, then fails against the last polled event, which may be
     * null.
     */
    private void await(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = events.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        assertEquals(expected, last);
    }

    @Test
    public void weightTareZeroAndCorruptCommand() throws Exception {
        try (EdsScaleSim sim = new EdsScaleSim()) {
            sim.mapDevice("/dev/ttyEDS");
            sim.setWeight(1250, true);
            API api = new API();
            api.openPort("/dev/ttyEDS", 9600, new API.ResponseListener() {
                @Override
                public void onGetCmdResult(byte[] result) {
                    events.add(new String(result, StandardCharsets.ISO_8859_1));
                }

                @Override
                public void onGetWeightInfo(byte[] weightInfo) {
                    // The first 9 bytes hold a W, S or U for stable or unstable, a sign and six
                    // weight digits, as in "WS+001250".
                    events.add(new String(weightInfo, 0, 9, StandardCharsets.ISO_8859_1));
                }
            });
            try {
                await("WS+001250");
                sim.setWeight(1250, false);
                await("WU+001250");
                sim.setWeight(1250, true);

                // The last byte is the XOR of the bytes before it (0x01 ^ 0x23 = 0x22). The load
                // of 1250 then reads as zero, and 1000 reads -250.
                api.sendCmd(new byte[]{0x01, 0x23, 0, 0, 0, 0, 0x22});
                await("OK");
                await("WS+000000");
                sim.setWeight(1000, true);
                await("WS-000250");

                // a command with a wrong check byte is refused and changes nothing
                api.sendCmd(new byte[]{0x01, 0x22, 0, 0, 0, 0, 0x00});
                await("ER");
                // After the ER reply the -250 reading is unchanged.
                await("WS-000250");

                // Here 0x01 ^ 0x22 = 0x23 gives a valid check byte, and the load of 1000 then
                // reads +000000.
                api.sendCmd(new byte[]{0x01, 0x22, 0, 0, 0, 0, 0x23});
                await("OK");
                await("WS+000000");
            } finally {
                api.closePort();
            }
        }
    }
}
