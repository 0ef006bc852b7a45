/*
 * Simulated lorrelin serial scale (com.lorrelin.weightlibrary WeightSerialPort): streams 21-byte
 * frames SOH STX <S|U> <sign> <net 000.000 kg> <tare 000.000 kg> ETX BCC EOT (BCC: XOR of status
 * through ETX) and answers the commands SOH STX <letter> ... ETX EOT: 'C' clear tare, 'T' tare,
 * 'Z' zero, 'P' + 6 digits preset tare in grams.
 */
package sim.scale;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LorrelinScaleSim extends SimulatedScale {
    private final StringBuilder command = new StringBuilder();

    public LorrelinScaleSim() throws IOException {
        super(100);
    }

    /** A weight frame with a right BCC. */
    public static byte[] frame(boolean stable, int netGrams, int tareGrams) {
        String text = "\u0001\u0002" + (stable ? "S" : "U") + (netGrams < 0 ? "-" : "+")
                + String.format(Locale.ROOT, "%07.3f%07.3f", Math.abs(netGrams) / 1000.0, tareGrams / 1000.0) + "\u0003";
        byte[] frame = new byte[21];
        System.arraycopy(text.getBytes(StandardCharsets.ISO_8859_1), 0, frame, 0, 19);
        for (int i = 2; i <= 18; i++) {
            frame[19] ^= frame[i];
        }
        frame[20] = 0x04;
        return frame;
    }

    @Override
    protected byte[] frame() {
        return frame(stable, net(), tare);
    }

    @Override
    protected void received(byte[] data, int length) {
        command.append(new String(data, 0, length, StandardCharsets.ISO_8859_1));
        int start, end;
        while ((start = command.indexOf("\u0001\u0002")) >= 0 && (end = command.indexOf("\u0003\u0004", start)) > 0) {
            String body = command.substring(start + 2, end);
            command.delete(0, end + 2);
            if (body.equals("C")) {
                tare = 0;
            } else if (body.equals("T")) {
                tare = reading();
            } else if (body.equals("Z")) {
                zero = gross;
                tare = 0;
            } else if (body.startsWith("P")) {
                tare = Integer.parseInt(body.substring(1));
            }
        }
    }
}
