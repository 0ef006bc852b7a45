/*
 * Unpacks a fixed 248-byte scale record into raw byte fields and exposes them as numbers, text,
 * flags and a weighing unit. The byte-array constructor walks the frame with a running offset to
 * fill the fields; the no-argument constructor leaves them zero. Multi-byte numbers come in three
 * styles: hex digits read as decimal, little-endian pairs, and big-endian pairs through the byte
 * swap in ByteUtils.shortToInt. Text fields are GBK, padded to fixed widths.
 */
package scale.protocol;

import com.ehe.etlasdk.PluUnit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ScaleRecord
{
    public byte header;
    public byte[] versionBytes = new byte[3];
    public byte category;
    public byte weightLow;
    public byte[] timeStamp = new byte[8];
    public byte[] productName = new byte[40];
    public byte[] brandName = new byte[40];
    public byte[] modelName = new byte[40];
    public byte state;
    public byte mode;
    public byte decimals;
    public byte precision;
    public byte unitCode;
    public byte[] serialBytes = new byte[6];
    public byte level, range, zeroFlag, pointFlag;
    public byte[] countBytes = new byte[4];
    public byte batteryLevel, tempFlag, overload, underload, stable, options;
    public byte zeroed, tared;
    public byte printFlag;
    public byte[] barcodeBytes = new byte[6];
    public byte[] checkBytes = new byte[3];
    public byte sendFlag;
    public byte[] priceBytes = new byte[4];
    public byte[] flagBytes = new byte[2];
    public byte trackFlag, lockFlag;
    public byte[] totalBytes = new byte[4];
    public byte[] decimalBytes = new byte[2];
    public byte[] speedBytes = new byte[2];
    public byte hold, sign, ackFlag, retryCount;
    public byte[] scaleCodeBytes = new byte[2];
    public byte markA, markB, markC, markD;
    public byte[] unitPriceBytes = new byte[4];
    public byte[] dateCodeBytes = new byte[3];
    public byte[] amountBytes = new byte[4];
    public byte extraA, extraB, extraC, extraD;
    public byte[] codeBytes1 = new byte[6];
    public byte[] codeBytes2 = new byte[6];
    public byte[] codeBytes3 = new byte[6];
    public byte alarm;
    public byte[] pluIndexBytes = new byte[2];
    public byte[] aliasBytes = new byte[6];
    public byte[] reserveBytes = new byte[4];
    public byte weightHigh;
    public byte[] sequenceBytes = new byte[2];
    public byte checksumFlag;

    public ScaleRecord() {

    }

    /**
     * Returns the signed byte, so values of 0x80 and above come back negative; the same holds for
     * getPrecision, getRange, getState, getMode, getZeroFlag and getPointFlag.
     */
    public int getDecimals() {
        return decimals;
    }
    public int getPrecision() { return precision; }
    /**
     * 0x25 gives 25. A nibble above 9 throws NumberFormatException.
     */
    public int getCategory() { return ByteUtils.byteToInt(category); }
    public int getRange() { return range; }
    /**
     * The low byte sits at offset 4 and the high byte at 243. Their 16-bit sum is rendered as hex
     * and read as decimal, so 0x34 and 0x12 give 0x1234 and then 1234, and a nibble above 9
     * throws.
     */
    public int getWeightValue() { return Integer.parseInt(Integer.toHexString((weightLow & 0xff) + (weightHigh & 0xff)*256)); }

    public int getVersion() {
        int ver;

        try {
            // Three bytes give at most 999999; on a non-decimal nibble the trace is printed and 0
            // is returned.
            ver = Integer.parseInt(ByteUtils.toHex(versionBytes));
        } catch (Exception e) {
            e.printStackTrace();
            ver = 0;
        }

        return ver;
    }

    public int getState() {
        return state;
    }

    public int getPluIndex() {
        int n;

        // Little-endian; the short cast sign-extends when the high byte is 0x80 or more, so {0x00,
        // 0x80} gives -32768, and the range is -32768..32767.
        n = pluIndexBytes[0]&0xff;
        n |= (short)((pluIndexBytes[1]<<8)&0xff00);

        return n;
    }

    public int getSequence() throws IOException {
        int n;

        // Same little-endian, sign-extending read as getPluIndex.
        n = sequenceBytes[0]&0xff;
        n |= (short)((sequenceBytes[1]<<8)&0xff00);

        return n;
    }

    public int getPointFlag() {
        return pointFlag;
    }

    public int getAmount() throws Exception {
        return Integer.parseInt(ByteUtils.toHex(amountBytes));
    }

    public int getZeroFlag() {
        return zeroFlag;
    }

    /**
     * Parses countBytes, the four bytes at offset 148, as decimal digits, up to 99999999.
     */
    public int getSerialNumber() throws Exception {
        return Integer.parseInt(ByteUtils.toHex(countBytes));
    }

    public String getTimeStamp() throws Exception {
        return ByteUtils.toHexTrimmed(timeStamp);
    }

    public String getProductName() throws UnsupportedEncodingException {
        // trim also removes NUL padding, since NUL falls below the space character.
        return new String(productName, "gbk").trim();
    }

    public String getBrandName() throws UnsupportedEncodingException {
        return new String(brandName, "gbk").trim();
    }

    public String getModelName() throws UnsupportedEncodingException {
        return new String(modelName, "gbk").trim();
    }

    /**
     * Parses serialBytes, the six bytes at offset 138; twelve digits can exceed Integer.MAX_VALUE,
     * and any value above it throws NumberFormatException.
     */
    public int getCountValue() throws Exception {
        return Integer.parseInt(ByteUtils.toHex(serialBytes));
    }

    public String getBarcodeText() {
        // Always twelve lower-case hex digits with leading zeros kept, since toHex pads every byte
        // to two.
        String barc = ByteUtils.toHex(barcodeBytes);

        return barc.trim();
    }

    public int getScaleCode() throws Exception {
        // Reads the pair big-endian through the byte swap in shortToInt: {0x12, 0x34} gives 4660.
        return ByteUtils.shortToInt((short) ByteUtils.readShortLittle(scaleCodeBytes));
    }

    public int getMode() {
        return mode;
    }

    public PluUnit getUnit() {
        // KG is the fallback for every code without a case, such as 0x04, 0x08 and anything above
        // 0x0d.
        PluUnit unit = PluUnit.E_UNIT_KG;

        switch (unitCode) {
            case 0x00: unit = PluUnit.E_UNIT_50G; break;
            case 0x01: unit = PluUnit.E_UNIT_G; break;
            case 0x02: unit = PluUnit.E_UNIT_10G; break;
            case 0x03: unit = PluUnit.E_UNIT_100G; break;
            case 0x05: unit = PluUnit.E_UNIT_OZ; break;
            case 0x06: unit = PluUnit.E_UNIT_LB; break;
            case 0x07: unit = PluUnit.E_UNIT_500G; break;
            // Five codes, 0x09 through 0x0d, all map to piece counting.
            case 0x09:
            case 0x0a:
            case 0x0b:
            case 0x0c:
            case 0x0d: unit = PluUnit.E_UNIT_PCS; break;
            default: break;
        }

        return unit;
    }

    public Boolean isStable() {
        // Stability comes from bit 0 of options being clear, not from the stable byte; options
        // 0x02 is both stable and held.
        return (options & 0x01) == 0;
    }

    public Boolean isAlarm() {
        // Any nonzero alarm byte counts.
        return (alarm != 0);
    }

    public Boolean isHold() {
        return (options & 0x02) != 0;
    }

    /**
     * The frame must hold at least 248 bytes, since checksumFlag is read at offset 247; shorter
     * input throws. Each step advances offset by exactly the width just read, so inserting or
     * resizing a field shifts every later one.
     */
    public ScaleRecord(byte[] bytes) {
        int offset = 0;

        System.arraycopy(bytes, offset, versionBytes, 0, 3);

        offset+=3; category = bytes[offset];
        offset++; weightLow = bytes[offset];
        // Eight timestamp bytes at offset 5, followed by three 40-byte GBK names at 13, 53 and 93.
        offset++; System.arraycopy(bytes, offset, timeStamp, 0, 8); offset+=8;
        System.arraycopy(bytes, offset, productName, 0, 40); offset+=40;
        System.arraycopy(bytes, offset, brandName, 0, 40); offset+=40;
        System.arraycopy(bytes, offset, modelName, 0, 40); offset+=40;

        state = bytes[offset]; offset++;
        mode = bytes[offset]; offset++;
        decimals = bytes[offset]; offset++;
        precision = bytes[offset]; offset++;
        unitCode = bytes[offset]; offset++;
        System.arraycopy(bytes, offset, serialBytes, 0, 6); offset+=6;
        level = bytes[offset]; offset++;
        range = bytes[offset]; offset++;
        zeroFlag = bytes[offset]; offset++;
        pointFlag = bytes[offset]; offset++;

        System.arraycopy(bytes, offset, countBytes, 0, 4); offset+=4;
        batteryLevel = bytes[offset]; offset++;
        tempFlag = bytes[offset]; offset++;
        overload = bytes[offset]; offset++;
        underload = bytes[offset]; offset++;
        stable = bytes[offset]; offset++;
        // options at offset 157 carries the stable bit (0) and the hold bit (1) read by isStable
        // and isHold.
        options = bytes[offset]; offset++;

        zeroed = bytes[offset]; offset++;
        tared = bytes[offset]; offset++;
        printFlag = bytes[offset]; offset++;
        System.arraycopy(bytes, offset, barcodeBytes, 0, 6); offset+=6;
        System.arraycopy(bytes, offset, checkBytes, 0, 3); offset+=3;
        sendFlag = bytes[offset]; offset++;
        System.arraycopy(bytes, offset, priceBytes, 0, 4); offset+=4;
        System.arraycopy(bytes, offset, flagBytes, 0, 2); offset+=2;

        trackFlag = bytes[offset]; offset++; // 177
        lockFlag = bytes[offset]; offset++; // 178
        // 179 - 186
        System.arraycopy(bytes, offset, totalBytes, 0, 4); offset+=4;
        System.arraycopy(bytes, offset, decimalBytes, 0, 2); offset+=2;

        System.arraycopy(bytes, offset, speedBytes, 0, 2); offset+=2;
        hold = bytes[offset]; offset++; // 187
        sign = bytes[offset]; offset++; // 188
        ackFlag = bytes[offset]; offset++; // 189
        retryCount = bytes[offset]; offset++; // 190
        // 191
        System.arraycopy(bytes, offset, scaleCodeBytes, 0, 2); offset+=2;
        markA = bytes[offset]; offset++; // 193
        markB = bytes[offset]; offset++; // 194
        markC = bytes[offset]; offset++; // 195
        markD = bytes[offset]; offset++; // 196
        // 197
        System.arraycopy(bytes, offset, unitPriceBytes, 0, 4); offset+=4;
        System.arraycopy(bytes, offset, dateCodeBytes, 0, 3); offset+=3;
        System.arraycopy(bytes, offset, amountBytes, 0, 4); offset+=4;
        // 208
        extraA = bytes[offset]; offset++; // 208
        extraB = bytes[offset]; offset++; // 209
        extraC = bytes[offset]; offset++; // 210
        extraD = bytes[offset]; offset++; // 211
        // 212
        System.arraycopy(bytes, offset, codeBytes1, 0, 6); offset+=6;
        System.arraycopy(bytes, offset, codeBytes2, 0, 6); offset+=6;

        System.arraycopy(bytes, offset, codeBytes3, 0, 6); offset+=6;
        alarm = bytes[offset]; offset++; // 230
        System.arraycopy(bytes, offset, pluIndexBytes, 0, 2); offset+=2;
        System.arraycopy(bytes, offset, aliasBytes, 0, 6); offset+=6;
        // 239
        System.arraycopy(bytes, offset, reserveBytes, 0, 4); offset+=4;
        weightHigh = bytes[offset]; offset++; // 243
        offset++; // 244 is skipped
        System.arraycopy(bytes, offset, sequenceBytes, 0, 2); offset+=2;
        checksumFlag = bytes[offset]; // 247
    }
}
