/*
 * Simulated upper computer (stand-in for the shop's PC software), the part the ETLA and Wintec
 * senders share: sends a tester's file line by line to a line-based PLU link on 127.0.0.1 and
 * collects the link's answer to each line.
 */
package sim.transfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class LineSender {
    private LineSender() {
    }

    /**
     * Sends each record line of file (empty lines and '#' comments are left out) and returns the
     * answers; greeted: the link first says hello with a line of its own.
     */
    static List<String> send(int port, File file, boolean greeted) throws IOException {
        List<String> answers = new ArrayList<>();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(10000);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = socket.getOutputStream();
            if (greeted) {
                System.out.println(in.readLine());
            }
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                String answer = in.readLine();
                System.out.println(line.split("\t", 2)[0] + " -> " + answer);
                answers.add(answer);
            }
        }
        return answers;
    }
}
