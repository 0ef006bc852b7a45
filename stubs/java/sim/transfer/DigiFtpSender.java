/*
 * Simulated upper computer for Digi scales (stand-in for Digi's PC software): uploads Digi's CSV
 * files (PLU0UALL.CSV products, SPM0UALL.CSV texts 1-5, ING0UALL.CSV texts 6-10, GBK) to the
 * app's FTP server (FtpService) on 127.0.0.1 with plain FTP commands (USER, PASS, TYPE I, PASV,
 * STOR), each under its own file name.
 *
 *   java sim.transfer.DigiFtpSender [-p PORT] [-u USER:PASSWORD] FILE...
 *
 * Defaults: port 3721, user admin:admin (FtpService's).
 */
package sim.transfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DigiFtpSender {
    public static void main(String[] args) throws IOException {
        int port = 3721;
        String user = "admin";
        String password = "admin";
        int i = 0;
        while (i < args.length && args[i].startsWith("-")) {
            if (args[i].equals("-p")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("-u")) {
                user = args[i + 1].substring(0, args[i + 1].indexOf(':'));
                password = args[i + 1].substring(args[i + 1].indexOf(':') + 1);
            }
            i += 2;
        }
        File[] files = new File[args.length - i];
        for (int j = 0; j < files.length; j++) {
            files[j] = new File(args[i + j]);
        }
        upload(port, user, password, files);
    }

    /** Uploads each file under its own name; throws when the server refuses a step. */
    public static void upload(int port, String user, String password, File... files) throws IOException {
        try (Socket control = new Socket(InetAddress.getLoopbackAddress(), port)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(control.getOutputStream(), StandardCharsets.UTF_8);
            expect(in, "220");
            command(in, out, "USER " + user, "331");
            command(in, out, "PASS " + password, "230");
            command(in, out, "TYPE I", "200");
            for (File file : files) {
                String pasv = command(in, out, "PASV", "227");
                String[] n = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
                int dataPort = Integer.parseInt(n[4].trim()) * 256 + Integer.parseInt(n[5].trim());
                try (Socket data = new Socket(InetAddress.getLoopbackAddress(), dataPort)) {
                    command(in, out, "STOR " + file.getName(), "150");
                    OutputStream dataOut = data.getOutputStream();
                    dataOut.write(Files.readAllBytes(file.toPath()));
                    dataOut.flush();
                }
                expect(in, "226");
                System.out.println("uploaded " + file.getName());
            }
            command(in, out, "QUIT", "221");
        }
    }

    private static String command(BufferedReader in, Writer out, String command, String code) throws IOException {
        out.write(command + "\r\n");
        out.flush();
        return expect(in, code);
    }

    /** Reads one reply (all lines of a multi-line one) and checks its code. */
    private static String expect(BufferedReader in, String code) throws IOException {
        String line = in.readLine();
        if (line != null && line.length() > 3 && line.charAt(3) == '-') {
            String end = line.substring(0, 3) + " ";
            while (line != null && !line.startsWith(end)) {
                line = in.readLine();
            }
        }
        if (line == null || !line.startsWith(code)) {
            throw new IOException("FTP server answered " + line + ", expected " + code);
        }
        return line;
    }
}
