/*
 * Simulated ETSA USB-CDC load cell (ehe.etsa SerialPortUtil): answers each bulk IN transfer with an
 * 11-byte reading packet (0xAA, status bits: 1 stable, 2 zero, 4 tared, 8 overload; net and tare
 * grams as 32-bit big-endian; XOR check), at most one every 50 ms, and takes the 7-byte commands
 * of bulk OUT transfers: 'Z' zero, 'T' tare, 'P' preset tare. A test's USB connection shadow hands
 * it the transfers of the USB device it stands for.
 */
package sim.scale;

public class EtsaScaleSim {
    private volatile int gross;
    private volatile int zero;
    private volatile int tare;
    private volatile boolean stable = true;
    private volatile byte[] injected;

    public void setWeight(int grams, boolean stable) {
        this.gross = grams;
        this.stable = stable;
    }

    /** The next IN packet is this one (e.g. a corrupt one) instead of a reading. */
    public void inject(byte[] packet) {
        injected = packet;
    }

    public static byte[] packet(int status, int net, int tare) {
        byte[] p = new byte[11];
        p[0] = (byte) 0xAA;
        p[1] = (byte) status;
        for (int i = 0; i < 4; i++) {
            p[2 + i] = (byte) (net >> (24 - 8 * i));
            p[6 + i] = (byte) (tare >> (24 - 8 * i));
        }
        for (int i = 0; i < 10; i++) {
            p[10] ^= p[i];
        }
        return p;
    }

    /** A bulk IN transfer: fills the buffer with a packet, returns its length. */
    public int in(byte[] buffer, int length) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            return -1;
        }
        byte[] p = injected;
        injected = null;
        if (p == null) {
            int reading = gross - zero;
            p = packet((stable ? 1 : 0) | (reading == 0 ? 2 : 0) | (tare != 0 ? 4 : 0), reading - tare, tare);
        }
        int n = Math.min(length, p.length);
        System.arraycopy(p, 0, buffer, 0, n);
        return n;
    }

    /** A bulk OUT transfer: a command. */
    public int out(byte[] data, int length) {
        if (length >= 7 && (data[0] & 0xFF) == 0xAA) {
            int value = (data[2] << 24) | ((data[3] & 0xFF) << 16) | ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
            if (data[1] == 'Z') {
                zero = gross;
                tare = 0;
            } else if (data[1] == 'T') {
                tare = gross - zero;
            } else if (data[1] == 'P') {
                tare = value;
            }
        }
        return length;
    }
}
