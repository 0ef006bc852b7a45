/*
 * Simulated Aclas EDS scale module (com.zentera API, AclasEDSScaleUtils): streams 11-byte frames
 * 'W' <S|U> <+|-> <6 digits, grams> CR LF and answers the 7-byte commands 0x01 <cmd> 4 bytes
 * <XOR of the 6 before>: 0x22 zero, 0x23 tare, with "OK", or "ER" when the check byte is wrong.
 */
package sim.scale;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class EdsScaleSim extends SimulatedScale {

    public EdsScaleSim() throws IOException {
        super(100);
    }

    @Override
    protected byte[] frame() {
        int net = net();
        return String.format(Locale.ROOT, "W%s%s%06d\r\n", stable ? "S" : "U", net < 0 ? "-" : "+", Math.abs(net))
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    protected void received(byte[] data, int length) throws IOException {
        for (int i = 0; i + 7 <= length; i += 7) {
            byte check = 0;
            for (int j = 0; j < 6; j++) {
                check ^= data[i + j];
            }
            boolean ok = data[i] == 0x01 && check == data[i + 6] && (data[i + 1] == 0x22 || data[i + 1] == 0x23);
            if (ok && data[i + 1] == 0x22) {
                zero = gross;
                tare = 0;
            } else if (ok) {
                tare = reading();
            }
            send((ok ? "OK" : "ER").getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
