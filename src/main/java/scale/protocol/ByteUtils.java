/*
 * Static byte helpers used by the packet classes: hex text, BCD-style decimal reads, little- and
 * big-endian integers, an 8-bit sum and a 16-bit CRC.
 */
package scale.protocol;

import java.nio.ByteBuffer;

public class ByteUtils
{
  /**
   * Hex digits are read as decimal: 0x25 gives 25. Nibbles above 9 throw
   * NumberFormatException.
   */
  public static int byteToInt(byte b) {
    return Integer.parseInt(Integer.toHexString(b & 0xff));
  }

  /**
   * Adds the first len bytes with byte wraparound, so 0xF0 + 0x20 gives 0x10; a len of zero or
   * less returns 0.
   */
  public static byte sumBytes(byte[] bytes, int len) {
    int i = 0;
    byte b = 0;

    while (len-- > 0) {
      b += bytes[i++];
    }

    return b;
  }

  public static String toHexTrimmed(byte[] bytes) {
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < bytes.length; i++) {
      String hex = Integer.toHexString(bytes[i]&0xFF);
      if (hex.length() < 2) {
        sb.append(0);
      }
      sb.append(hex);
    }

    String hex = sb.toString();

    // Leading zeros are stripped from the whole string, so {0x00, 0x0a, 0x12} becomes "000a12" and
    // then "a12".
    return hex.replaceFirst("0*", "");
  }

  public static int readIntLittle(byte[] value) {
    return (value[0] & 0xff)
            | ((value[1] & 0xff) << 8)
            | ((value[2] & 0xff) << 16)
            | ((value[3] & 0xff) << 24);
  }

  public static int readIntBig(byte[] bytes) {
    return ByteBuffer.wrap(bytes).getInt();
  }

  public static int readShortLittle(byte[] value) {
    int v = ((value[0]&0xff)<<0)|((value[1]&0xff)<<8);
    return v&0xffff;
  }

  /**
   * Swaps the two bytes: 0x3412 splits into {0x34, 0x12}, which readShortLittle reads back as
   * 0x1234, always in 0..65535.
   */
  public static int shortToInt(short number) {
    byte nHigh = (byte) ((number&0xFF00)>>8);
    byte nLow = (byte) (number&0x00FF);



    try {
      return readShortLittle(new byte[] { nHigh, nLow });
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }

  public static String toHex(byte[] bytes) {
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < bytes.length; i++) {
      String hex = Integer.toHexString(bytes[i]&0xFF);
      if (hex.length() < 2) {
        sb.append(0);
      }
      sb.append(hex);
    }

    return sb.toString();
  }

  /**
   * Bits enter most significant first from a zero start; bits above 15 pile up in the int but
   * never feed back, so the final mask yields the 16-bit value.
   */
  public static int crc16(final byte[] buffer) {
    int crc = 0;

    for (int j = 0; j < buffer.length; j++) {
      for (int i = 0; i < 8; i++) {
        boolean bit = (((buffer[j] >> (7-i)) & 1) == 1);
        boolean c15 = (((crc >> 15) & 1) == 1);
        crc <<= 1;
        if (c15 ^ bit ) {
          crc ^= 0x1021; // CRC-ITU
        }
      }
    }

    return crc & 0xffff;
  }

  public static byte[] intToBytes(int number) {
    int nLow = number&0x00FF;
    int nHigh = (number>>8)&0xFF;

    return new byte[] {(byte)nLow, (byte)nHigh};
  }

  /**
   * Reads the hex text as decimal, so {0x01, 0x23} gives 123; values past Integer.MAX_VALUE throw
   * NumberFormatException.
   */
  public static int bcdToInt(byte[] buffer, int size) throws Exception {
    return Integer.parseInt(ByteUtils.toHex(buffer));
  }
}
