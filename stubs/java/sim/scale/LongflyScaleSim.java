/*
 * Simulated Longfly L151910 scale board (com.zensavik Longfly_Scale): streams 19-byte frames
 * 0xAA 0x55, base A/D (4 bytes LE), A/D (4 bytes LE), calibration weight (2 bytes LE), 4 spare
 * bytes, temperature (2 bytes LE), check byte (sum of bytes 0..17 plus 1). The weight in grams is
 * A/D x weight / base A/D x 1000 (here base 1000000, weight 1, A/D = grams x 1000); an unstable
 * scale moves by 2 g on every frame. It answers the zero command (0xAA 0x01 0x04) with a 0x68
 * frame and takes the current reading as its zero; tare and preset tare are the driver's own.
 */
package sim.scale;

import java.io.IOException;

public class LongflyScaleSim extends SimulatedScale {
    private boolean flip;

    public LongflyScaleSim() throws IOException {
        super(50);
    }

    /** A 19-byte frame of the given type with its check byte. */
    public static byte[] frame(int type, int baseAd, int ad, int weight) {
        byte[] f = new byte[19];
        f[0] = (byte) 0xAA;
        f[1] = (byte) type;
        for (int i = 0; i < 4; i++) {
            f[2 + i] = (byte) (baseAd >> (8 * i));
            f[6 + i] = (byte) (ad >> (8 * i));
        }
        f[10] = (byte) weight;
        f[11] = (byte) (weight >> 8);
        f[16] = 25;
        int sum = 0;
        for (int i = 0; i < 18; i++) {
            sum += f[i];
        }
        f[18] = (byte) (sum + 1);
        return f;
    }

    @Override
    protected byte[] frame() {
        int grams = reading();
        if (!stable) {
            flip = !flip;
            grams += flip ? 2 : 0;
        }
        return frame(0x55, 1000000, grams * 1000, 1);
    }

    @Override
    protected void received(byte[] data, int length) throws IOException {
        for (int i = 0; i + 2 < length; i++) {
            if ((data[i] & 0xFF) == 0xAA && data[i + 1] == 0x01 && data[i + 2] == 0x04) {
                zero = gross;
                send(frame(0x68, 0, 0, 0));
            }
        }
    }
}
