/*
 * Unpacks a fixed 64-byte device status frame into raw byte fields, then turns them into numbers
 * and text when a getter is called. The byte-array constructor must be used for the getters to
 * mean anything; the no-argument one leaves every field zero. Most numeric getters render bytes as
 * hex and parse that text as decimal, so 0x12 0x34 reads as 1234.
 */
package scale.protocol;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DeviceInfo
{
    public byte[] nameBytes = new byte[36];
    public byte[] serialBytes = new byte[3]; // 36 3
    public byte softwareVersion, hardwareVersion, tareFlag, modeFlag; // 39
    public byte[] dateBytes = new byte[4]; // 43
    public byte status; // 47
    public byte[] pointsBytes = new byte[2]; // 48
    public byte battery, signal; // 50
    public byte[] pieceBytes = new byte[3]; // 52
    public byte alarmFlag; // 55
    public byte[] weightBytes = new byte[3]; // 56
    public byte[] timeBytes = new byte[5]; // 59

    public DeviceInfo() {

    }

    public int getModeFlag() { return modeFlag; }

    /**
     * Hex digits are read as decimal: 0x12 gives 12. A nibble above 9 throws
     * NumberFormatException.
     */
    public int getTareFlag() { return Integer.parseInt(Integer.toHexString(tareFlag & 0xff)); }

    public int getHardwareVersion() {
        return Integer.parseInt(Integer.toHexString(hardwareVersion & 0xff));
    }

    /**
     * Any parse failure is printed and turned into 0 rather than thrown; three bytes give at most
     * 999999.
     */
    public int getSerialNumber() throws IOException {
        int ver;
        try {
            ver = Integer.parseInt(ByteUtils.toHex(serialBytes));
        } catch (Exception e) {
            e.printStackTrace();
            ver = 0;
        }
        return ver;
    }

    /**
     * Masked to 0..255, unlike getBattery, getSignal, getStatus and getModeFlag, which return the
     * signed byte, so values of 0x80 and above come back negative.
     */
    public int getSoftwareVersion() {
        return 0x00ff & softwareVersion;
    }

    public int getBattery() {
        return battery;
    }

    public int getSignal() {
        return signal;
    }

    public int getPieceCount() {
        return Integer.parseInt(ByteUtils.toHex(pieceBytes));
    }

    /**
     * Leading zeros are dropped, so {0x00, 0x12, 0x34, 0x56, 0x78} gives "12345678".
     */
    public String getTimestampText() throws Exception {
        return ByteUtils.toHexTrimmed(timeBytes);
    }

    public String getNameText() throws UnsupportedEncodingException {
        // trim also strips the NUL bytes that pad a short name, since they fall below the space
        // character.
        return new String(nameBytes, "gbk").trim();
    }

    public int getDateValue() throws Exception {
        return Integer.parseInt(ByteUtils.toHex(dateBytes));
    }

    public int getPointCount() throws Exception {
        // Little-endian: {0x34, 0x12} gives 0x1234 = 4660.
        return ByteUtils.readShortLittle(pointsBytes);
    }

    public int getWeightValue() { return Integer.parseInt(ByteUtils.toHex(weightBytes)); }

    public int getStatus() {
        return status;
    }

    /**
     * Needs at least 64 bytes; a shorter array makes arraycopy or indexing throw.
     */
    public DeviceInfo(byte[] bytes) {
        int offset;

        System.arraycopy(bytes, 0, nameBytes, 0, 36); offset = 36;
        System.arraycopy(bytes, offset, serialBytes, 0, 3); offset+=3;

        softwareVersion = bytes[offset]; offset++; // 39
        hardwareVersion = bytes[offset]; offset++; // 40
        tareFlag = bytes[offset]; offset++; // 41
        modeFlag = bytes[offset]; offset++; // 42

        System.arraycopy(bytes, offset, dateBytes, 0, 4); offset+=4;
        status = bytes[offset]; offset++; // 47
        System.arraycopy(bytes, offset, pointsBytes, 0, 2); offset+=2;
        battery = bytes[offset]; offset++; // 50
        signal = bytes[offset]; offset++; // 51
        System.arraycopy(bytes, offset, pieceBytes, 0, 3); offset+=3;
        alarmFlag = bytes[offset]; offset++; // 55
        System.arraycopy(bytes, offset, weightBytes, 0, 3); offset+=3;
        // 59
        System.arraycopy(bytes, offset, timeBytes, 0, 5);
    }
}
