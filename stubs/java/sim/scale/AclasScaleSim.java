/*
 * Simulated Aclas weighing module (behind the aclasdriver.AclasScale stand-in, used by the app's
 * AclasScaleUtils): streams "W<S|U>,<net kg>,<tare kg>,kg\r\n" and answers the stand-in's
 * commands: "Z" zero, "T" tare, "P<grams>" preset tare, "I" (its id "ACLAS-SIM").
 */
package sim.scale;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class AclasScaleSim extends SimulatedScale {
    private final StringBuilder line = new StringBuilder();

    public AclasScaleSim() throws IOException {
        super(100);
    }

    private static String kg(int grams) {
        return String.format(Locale.ROOT, "%+08.3f", grams / 1000.0);
    }

    @Override
    protected byte[] frame() {
        String text = "W" + (stable ? "S" : "U") + "," + kg(net()) + "," + kg(tare) + ",kg\r\n";
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    protected void received(byte[] data, int length) throws IOException {
        line.append(new String(data, 0, length, StandardCharsets.ISO_8859_1));
        int end;
        while ((end = line.indexOf("\r\n")) >= 0) {
            String command = line.substring(0, end);
            line.delete(0, end + 2);
            if (command.equals("Z")) {
                zero = gross;
                tare = 0;
            } else if (command.equals("T")) {
                tare = reading();
            } else if (command.startsWith("P")) {
                tare = Integer.parseInt(command.substring(1));
            } else if (command.equals("I")) {
                send("IACLAS-SIM\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }
}
