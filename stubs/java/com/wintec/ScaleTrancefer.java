/*
 * Stand-in for Wintec's ScaleTrancefer (the SDK is not served): the scale's PLU server.
 * startLoadPluData listens on the given port on this machine (127.0.0.1) and hands each PLU an
 * upper computer sends to the listener, on the connection's thread; each line is answered "OK",
 * or "ERR <reason>" when it can't be read.
 *
 * Wire format (the stand-in's own): UTF-8 text, one PLU a line, fields split by TAB:
 *   PLU <pluNo> <barcode> <name> <price> <unit>
 *       price in cents; unit 0 kg, 1 kg (counted), 2 per 100 g, 3 per piece; barcode may be empty
 * Empty lines and lines starting with '#' are skipped.
 */
package com.wintec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ScaleTrancefer {
    /** Gets each PLU the upper computer sends. */
    public interface OnPluListener {
        void onPlu(Plu plu);
    }

    private static final ScaleTrancefer instance = new ScaleTrancefer();

    private volatile OnPluListener listener;
    private ServerSocket server;

    public static ScaleTrancefer getInstance() {
        return instance;
    }

    /**
     * Starts the PLU server on port (a server already on that port keeps running and gets the new
     * listener). A port that can't be bound is logged and leaves no server.
     */
    public synchronized void startLoadPluData(OnPluListener listener, int port) {
        this.listener = listener;
        if (server != null && server.getLocalPort() == port && !server.isClosed()) {
            return;
        }
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
        try {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            server = socket;
        } catch (IOException e) {
            System.err.println("ScaleTrancefer: PLU server on port " + port + " failed: " + e);
            return;
        }
        ServerSocket socket = server;
        Thread thread = new Thread(() -> accept(socket), "ScaleTrancefer-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> serve(client), "ScaleTrancefer-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = c.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String answer = "OK";
                try {
                    String[] f = line.split("\t", -1);
                    if (!f[0].equals("PLU") || f.length < 6) {
                        throw new IllegalArgumentException("not a PLU line");
                    }
                    Plu plu = new Plu();
                    plu.pluNo = f[1].trim();
                    plu.barcode = f[2].trim();
                    plu.name = f[3];
                    plu.price = Integer.parseInt(f[4].trim());
                    plu.unit = Integer.parseInt(f[5].trim());
                    OnPluListener current = listener;
                    if (current != null) {
                        current.onPlu(plu);
                    }
                } catch (RuntimeException e) {
                    answer = "ERR " + e;
                }
                out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException ignored) {
            // the upper computer hung up
        }
    }
}
