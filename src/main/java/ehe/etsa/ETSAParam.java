package ehe.etsa;

/**
 * ETSA sensor: its USB ids, the commands it takes and its last reading.
 * <p>
 * A reading packet is 11 bytes: 0xAA, status (bit 0 stable, bit 1 zero, bit 2 tared, bit 3
 * overload), net and tare weight in grams as signed 32-bit big-endian numbers, and the XOR of the
 * 10 bytes before it. A command is 7 bytes: 0xAA, 'Z' zero, 'T' tare or 'P' preset tare, a
 * 32-bit big-endian value (the preset tare in grams, else 0) and the XOR of the 6 bytes before it.
 */
public class ETSAParam {
    /** USB product id of the sensor. */
    public int PID = 0x5740;
    /** USB vendor id of the sensor. */
    public int UID = 0x0483;

    private int netWeight;
    private int tareWeight;
    private boolean stable;
    private boolean zero;
    private boolean tared;
    private boolean overload;

    public byte[] setZero() {
        return command('Z', 0);
    }

    public byte[] Tare() {
        return command('T', 0);
    }

    public byte[] setTare(int value) {
        return command('P', value);
    }

    private static byte[] command(char cmd, int value) {
        byte[] bytes = {(byte) 0xAA, (byte) cmd, (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value, 0};
        for (int i = 0; i < 6; i++) {
            bytes[6] ^= bytes[i];
        }
        return bytes;
    }

    /** Takes the reading of a packet; a packet with a wrong header or check byte leaves it as it was. */
    public void analysisBytes(byte[] bytes) {
        if (bytes == null || bytes.length < 11 || (bytes[0] & 0xFF) != 0xAA) return;
        byte check = 0;
        for (int i = 0; i < 10; i++) {
            check ^= bytes[i];
        }
        if (check != bytes[10]) return;
        stable = (bytes[1] & 1) != 0;
        zero = (bytes[1] & 2) != 0;
        tared = (bytes[1] & 4) != 0;
        overload = (bytes[1] & 8) != 0;
        netWeight = readInt(bytes, 2);
        tareWeight = readInt(bytes, 6);
    }

    private static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] << 24) | ((bytes[offset + 1] & 0xFF) << 16) | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    /** Net weight in grams. */
    public int getNetWeight() {
        return netWeight;
    }

    /** Tare in grams. */
    public int getTareWeight() {
        return tareWeight;
    }

    public boolean isStable() {
        return stable;
    }

    public boolean isZero() {
        return zero;
    }

    public boolean isTared() {
        return tared;
    }

    public boolean isOverload() {
        return overload;
    }
}
