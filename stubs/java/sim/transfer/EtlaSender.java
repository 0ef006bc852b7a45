/*
 * Simulated Aclas upper computer (stand-in for Aclas's PC software): sends the PLUs and extra texts
 * of a tester's file to the ETLA link (the com.ehe.etlasdk.ETLASDK stand-in) on 127.0.0.1. The file
 * holds the link's lines (see ETLASDK's header), e.g.
 *   PLU<TAB>1001<TAB>2001001<TAB>Apple<TAB>1280<TAB>KG<TAB>7<TAB>5
 *   MSG<TAB>5<TAB>Origin: Yantai\nKeep cool
 *
 *   java sim.transfer.EtlaSender [-p PORT] FILE      (port 5002 by default, AclasScaleTrancefer's)
 */
package sim.transfer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class EtlaSender {
    public static void main(String[] args) throws IOException {
        int port = args[0].equals("-p") ? Integer.parseInt(args[1]) : 5002;
        send(port, new File(args[args.length - 1]));
    }

    /** Returns the link's answer to each record ("OK" or "ERR ..."). */
    public static List<String> send(int port, File file) throws IOException {
        return LineSender.send(port, file, true);
    }
}
