/*
 * Splits a 1024-byte frame into a type byte, a BCD id, a status byte, a big-endian text length and
 * up to 1018 bytes of GBK text, then converts it into an ExtraMessage.
 */
package scale.protocol;

import com.ehe.etlasdk.ExtraMessage;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ExtraPacket
{
  public byte type;
  public byte[] idBytes = new byte[2];
  public byte status;
  public byte[] lengthBytes = new byte[2];
  public byte[] textBytes = new byte[1018];


  public ExtraPacket(byte[] bytes) {
    ByteBuffer buffer = ByteBuffer.wrap(bytes);

    type = buffer.get();
    buffer.get(idBytes);
    status = buffer.get();
    buffer.get(lengthBytes);
    buffer.get(textBytes);
  }

  public ExtraMessage toExtraMessage() {
    ExtraMessage msg = new ExtraMessage();

    int len, id;

    len = readTextLength();
    id = readId();
    // When both id and length are zero, the result is null, the same as a decoding failure below.
    if (id == 0 && len== 0) {
      return null;
    }
    msg.id = id;

    try {
      msg.msg1 = readText();
    } catch (Exception e) {
      return null;
    }

    return msg;
  }

  public String readText() throws UnsupportedEncodingException {
    // Arrays.copyOfRange pads with zeros when the length exceeds 1018, so such text ends in NUL
    // characters.
    byte[] bytes = Arrays.copyOfRange(textBytes, 0, readTextLength());
    return new String(bytes, "gbk");
  }

  public int readTextLength() {
    // Big-endian, unlike the little-endian readers elsewhere: {0x01, 0x02} gives 258.
    return ((lengthBytes[0]&0xff) << 8) | (lengthBytes[1]&0xff);
  }

  public int readId() {
    return Integer.parseInt(ByteUtils.toHex(idBytes));
  }

  /**
   * Stops at a NUL byte or after size input bytes, whichever comes first.
   */
  public String readLine(byte[] bytes, int size) {
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (size > 0) {
      if (bytes[i] == 0) {
        break;
      }
      // a CR LF pair is read as a single LF
      if (bytes[i] == 0x0d && bytes[i+1] == 0x0a) {
        i++;
        size--;
      }
      sb.append((char)bytes[i++]);
      size--;
    }
    return sb.toString();
  }
}
