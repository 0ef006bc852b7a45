/*
 * Simulated Wintec upper computer (stand-in for the PC software): sends the PLUs of a tester's file
 * to the scale's PLU server (the com.wintec.ScaleTrancefer stand-in) on 127.0.0.1. The file holds
 * the server's lines (see ScaleTrancefer's header), e.g.
 *   PLU<TAB>3001<TAB>6901234567892<TAB>Banana<TAB>650<TAB>0
 *
 *   java sim.transfer.WintecSender [-p PORT] FILE   (port 3001 by default, the app's setting's)
 */
package sim.transfer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class WintecSender {
    public static void main(String[] args) throws IOException {
        int port = args[0].equals("-p") ? Integer.parseInt(args[1]) : 3001;
        send(port, new File(args[args.length - 1]));
    }

    /** Returns the server's answer to each PLU ("OK" or "ERR ..."). */
    public static List<String> send(int port, File file) throws IOException {
        return LineSender.send(port, file, false);
    }
}
