/*
 * Simulated QH A/D scale board (com.torlafen QHJNIScale, the QH-R66B scale): streams the text line
 * "TW<tare>kg,<sign><net>kg,<Z|N>,<G|T>,<S|M>,\r\n" (31 bytes, weights as "000.000" kg) and
 * answers the commands the driver writes as text lines: Z4/Z5 zero, T3 tare, Q7 clear tare,
 * pTARE:<kg># preset tare (each "OK"), GETALL (its "LDALL:" settings line), SETALL: ("OK").
 */
package sim.scale;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class QhScaleSim extends SimulatedScale {
    private final StringBuilder line = new StringBuilder();

    public QhScaleSim() throws IOException {
        super(100);
    }

    private static String kg(int grams) {
        return String.format(Locale.ROOT, "%07.3f", Math.abs(grams) / 1000.0);
    }

    @Override
    protected byte[] frame() {
        int net = net();
        String text = "TW" + kg(tare) + "kg," + (net < 0 ? "-" : "+") + kg(net) + "kg,"
                + (reading() == 0 ? "Z" : "N") + "," + (tare != 0 ? "T" : "G") + "," + (stable ? "S" : "M") + ",\r\n";
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    protected void received(byte[] data, int length) throws IOException {
        line.append(new String(data, 0, length, StandardCharsets.ISO_8859_1));
        int end;
        while ((end = line.indexOf("\r\n")) >= 0) {
            String command = line.substring(0, end);
            line.delete(0, end + 2);
            command(command);
        }
    }

    private void command(String command) throws IOException {
        String reply = "OK\r\n";
        if (command.equals("Z4") || command.equals("Z5")) {
            zero = gross;
            tare = 0;
        } else if (command.equals("T3")) {
            tare = reading();
        } else if (command.equals("Q7")) {
            tare = 0;
        } else if (command.startsWith("pTARE:") && command.endsWith("#")) {
            tare = new BigDecimal(command.substring(6, command.length() - 1)).movePointRight(3).intValue();
        } else if (command.equals("GETALL")) {
            reply = "LDALL:1#3#15.0#6.0#1#2#0#3#2#2#1#0#10.000#V1.02#0#4#0#\r\n";
        } else if (!command.startsWith("SETALL:")) {
            return;
        }
        send(reply.getBytes(StandardCharsets.ISO_8859_1));
    }
}
