/*
 * Splits a 13-byte packet header into a type byte, a 4-byte address, three 2-byte values, a status
 * byte and a checksum byte.
 */
package scale.protocol;

import java.io.IOException;
import java.util.Arrays;

public class PacketHeader
{
  public byte type;
  public byte[] address = new byte[4];
  public byte[] firstValue = new byte[2];
  public byte[] secondValue = new byte[2];
  public byte status;
  public byte[] thirdValue = new byte[2];
  public byte checksum;
  
  /**
   * Needs at least 13 bytes; bytes[12] throws on anything shorter.
   */
  public PacketHeader(byte[] bytes) {
    type = bytes[0];
    address = Arrays.copyOfRange(bytes, 1, 5);
    firstValue = Arrays.copyOfRange(bytes, 5, 7);
    secondValue = Arrays.copyOfRange(bytes, 7, 9);
    status = bytes[9];
    thirdValue = Arrays.copyOfRange(bytes, 10, 12);
    checksum = bytes[12];
  }
  
  public int readFirstValue() throws IOException {
    // readShortLittle and shortToInt together read the pair big-endian: {0x12, 0x34} becomes
    // 0x3412, then 0x1234 = 4660.
    return ByteUtils.shortToInt((short) ByteUtils.readShortLittle(firstValue));
  }

  public int readSecondValue() throws IOException {
    return ByteUtils.shortToInt((short) ByteUtils.readShortLittle(secondValue));
  }

  public int readThirdValue() throws IOException {
    return ByteUtils.shortToInt((short) ByteUtils.readShortLittle(thirdValue));
  }
}
