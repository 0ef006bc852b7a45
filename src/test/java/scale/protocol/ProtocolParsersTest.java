/*
 * Builds scale protocol packets by hand at fixed offsets and checks each field the parsers read
 * back. The expected values show the encodings in use: many numbers as two decimal digits per
 * byte, some low byte first, header values high byte first, text in GBK. It also covers
 * ExtraPacket's empty and short packets and the two ByteUtils checksums.
 */
package scale.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ehe.etlasdk.ExtraMessage;
import com.ehe.etlasdk.PluUnit;

import java.nio.charset.Charset;

import org.junit.Test;

public class ProtocolParsersTest {

    private static void put(byte[] packet, int offset, byte... bytes) {
        System.arraycopy(bytes, 0, packet, offset, bytes.length);
    }

    @Test
    public void scaleRecordReadsWeightNameUnitAndCounters() throws Exception {
        byte[] packet = new byte[248];
        // Version bytes 1, 2, 3 are expected as 10203, each byte giving two decimal digits.
        put(packet, 0, (byte) 0x01, (byte) 0x02, (byte) 0x03);     // version 10203
        put(packet, 4, (byte) 0x34);                               // weight low
        put(packet, 13, "苹果".getBytes(Charset.forName("gbk")));  // product name
        put(packet, 137, (byte) 0x07);                             // unit 500 g
        put(packet, 157, (byte) 0x02);                             // options: stable, held
        // Amount 00 01 23 45 also reads as digit pairs: 1, 23, 45 give 12345.
        put(packet, 204, (byte) 0x00, (byte) 0x01, (byte) 0x23, (byte) 0x45); // amount
        // PLU index and sequence are low byte first: 0x10,0x27 is 0x2710 = 10000, and 5,0 is 5.
        put(packet, 231, (byte) 0x10, (byte) 0x27);                // PLU index 10000
        // The weight is split over two distant bytes: high 0x12 at 243 and low 0x34 at 4 give 1234
        // as digit pairs.
        put(packet, 243, (byte) 0x12);                             // weight high
        put(packet, 245, (byte) 0x05, (byte) 0x00);                // sequence 5

        ScaleRecord record = new ScaleRecord(packet);

        assertEquals(10203, record.getVersion());
        assertEquals(1234, record.getWeightValue());
        assertEquals("苹果", record.getProductName());
        assertEquals(PluUnit.E_UNIT_500G, record.getUnit());
        assertTrue(record.isStable());
        // The single option value 0x02 is expected to give both stable and hold, while alarm stays
        // false.
        assertTrue(record.isHold());
        assertEquals(12345, record.getAmount());
        assertEquals(10000, record.getPluIndex());
        assertEquals(5, record.getSequence());
        assertFalse(record.isAlarm());

        put(packet, 4, (byte) 0x85);                               // weight low 0x85: 1285
        // 0x85 has its top bit set; expecting 1285 shows the low byte is read as the digits 8 and
        // 5, not as a signed or binary value.
        assertEquals(1285, new ScaleRecord(packet).getWeightValue());
    }

    @Test
    public void headerAndDeviceInfoReadTheirFields() throws Exception {
        byte[] header = {0x02, 1, 2, 3, 4, 0x01, 0x00, 0x00, 0x10, 0x05, 0x12, 0x34, 0x7f};
        PacketHeader packetHeader = new PacketHeader(header);
        // 256 and 16 match the pairs 0x01,0x00 and 0x00,0x10 taken high byte first, and 0x1234
        // matches 0x12,0x34.
        assertEquals(256, packetHeader.readFirstValue());
        assertEquals(16, packetHeader.readSecondValue());
        assertEquals(0x1234, packetHeader.readThirdValue());
        assertEquals(0x05, packetHeader.status);

        byte[] info = new byte[64];
        put(info, 0, "SCALE-1".getBytes(Charset.forName("gbk")));
        put(info, 36, (byte) 0x00, (byte) 0x12, (byte) 0x34);     // serial
        put(info, 48, (byte) 0x10, (byte) 0x27);                  // points
        put(info, 56, (byte) 0x00, (byte) 0x05, (byte) 0x00);     // weight
        DeviceInfo deviceInfo = new DeviceInfo(info);
        assertEquals("SCALE-1", deviceInfo.getNameText());
        assertEquals(1234, deviceInfo.getSerialNumber());
        assertEquals(10000, deviceInfo.getPointCount());
        // Serial 00 12 34 gives 1234 and weight 00 05 00 gives 500, both as digit pairs, while the
        // point count 0x10,0x27 is low byte first.
        assertEquals(500, deviceInfo.getWeightValue());
    }

    @Test
    public void extraPacketGivesItsMessageAndRejectsEmptyOrMalformedOnes() throws Exception {
        byte[] text = "今日特价".getBytes(Charset.forName("gbk"));
        byte[] packet = new byte[1024];
        packet[0] = 0x03;
        put(packet, 1, (byte) 0x00, (byte) 0x42);                  // id 42
        put(packet, 4, (byte) 0x00, (byte) text.length);
        put(packet, 6, text);

        ExtraMessage message = new ExtraPacket(packet).toExtraMessage();
        // Id bytes 0x00,0x42 are expected as 42, a digit pair. The length field holds the GBK byte
        // count of the text, 8 for its four characters.
        assertEquals(42, message.id);
        assertEquals("今日特价", message.msg1);

        // An all-zero packet gives null rather than a message.
        assertNull(new ExtraPacket(new byte[1024]).toExtraMessage());

        try {
            new ExtraPacket(new byte[100]);
            throw new AssertionError("a short packet must be rejected");
        } catch (java.nio.BufferUnderflowException expected) {
            // the parser needs the whole 1024-byte packet
        }
    }

    @Test
    public void checksumsOverThePacket() {
        byte[] bytes = {(byte) 0xff, 0x02, 0x10};
        // sumBytes adds only the first 2 bytes, 0xff + 0x02 = 0x101, and keeps the low byte 0x01,
        // so 0x10 is left out. 0x31c3 is the standard CRC-16/XMODEM check value for the digits 1
        // to 9.
        assertEquals(0x01, ByteUtils.sumBytes(bytes, 2));
        assertEquals(0x31c3, ByteUtils.crc16("123456789".getBytes()));
    }
}
