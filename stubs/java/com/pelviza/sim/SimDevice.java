/*
 * Simulated device (not a stand-in for outside code): the base of the simulated scales and
 * printers. It talks to the driver over any pair of streams (attach) or over a loopback TCP
 * socket (serveTcp, for the serial port mapping "serial.<path>" = "tcp:127.0.0.1:PORT"). Bytes
 * from the host go to receive() on a reader thread; everything sent to the host goes through one
 * writer thread, which also calls tick() every period.
 */
package com.pelviza.sim;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class SimDevice {
    private final long periodMs;
    private ServerSocket server;
    private Socket socket;
    private volatile Link link;
    private volatile boolean closed;
    protected volatile long lastReceived;

    protected SimDevice(long periodMs) {
        this.periodMs = periodMs;
    }

    /** One byte from the host. */
    protected abstract void receive(int b);

    /** Called by the writer thread every period (streaming devices send their data here). */
    protected void tick() {
    }

    /** Queues bytes for the host. */
    protected void send(byte[] data) {
        Link l = link;
        if (l != null) {
            l.out.offer(data.clone());
        }
    }

    /** Sends arbitrary bytes to the host as they are (a corrupt frame, noise). */
    public void sendRaw(byte[] data) {
        send(data);
    }

    /** Listens on 127.0.0.1 and serves each connection in turn; returns "tcp:127.0.0.1:PORT". */
    public synchronized String serveTcp() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!closed) {
                    try {
                        Socket s = server.accept();
                        Socket old = socket;
                        socket = s;
                        if (old != null) {
                            old.close();
                        }
                        attach(s.getInputStream(), s.getOutputStream());
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, getClass().getSimpleName() + " acceptor");
        acceptor.setDaemon(true);
        acceptor.start();
        return "tcp:127.0.0.1:" + server.getLocalPort();
    }

    /** Talks to the host over these streams from now on (replacing any earlier link). */
    public void attach(InputStream fromHost, OutputStream toHost) {
        Link old = link;
        if (old != null) {
            old.running = false;
        }
        Link l = new Link(fromHost, toHost);
        link = l;
        l.start();
    }

    public void close() {
        closed = true;
        Link l = link;
        if (l != null) {
            l.running = false;
        }
        try {
            if (server != null) {
                server.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private final class Link {
        final InputStream in;
        final OutputStream toHost;
        final LinkedBlockingQueue<byte[]> out = new LinkedBlockingQueue<>();
        volatile boolean running = true;

        Link(InputStream in, OutputStream toHost) {
            this.in = in;
            this.toHost = toHost;
        }

        void start() {
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buf = new byte[4096];
                    try {
                        while (running) {
                            int n = in.read(buf);
                            if (n < 0) {
                                break;
                            }
                            lastReceived = System.currentTimeMillis();
                            for (int i = 0; i < n; i++) {
                                synchronized (SimDevice.this) {
                                    receive(buf[i] & 0xff);
                                }
                            }
                        }
                    } catch (IOException ignored) {
                    }
                    running = false;
                }
            }, getClass().getSimpleName() + " reader");
            Thread writer = new Thread(new Runnable() {
                @Override
                public void run() {
                    long next = System.currentTimeMillis();
                    try {
                        while (running) {
                            long wait = next - System.currentTimeMillis();
                            byte[] data = out.poll(Math.max(0, wait), TimeUnit.MILLISECONDS);
                            if (data != null) {
                                toHost.write(data);
                                toHost.flush();
                                continue;
                            }
                            if (periodMs > 0 && System.currentTimeMillis() >= next) {
                                next = System.currentTimeMillis() + periodMs;
                                synchronized (SimDevice.this) {
                                    tick();
                                }
                            } else if (periodMs <= 0) {
                                next = System.currentTimeMillis() + 1000;
                            }
                        }
                    } catch (IOException | InterruptedException ignored) {
                    }
                    running = false;
                }
            }, getClass().getSimpleName() + " writer");
            reader.setDaemon(true);
            writer.setDaemon(true);
            reader.start();
            writer.start();
        }
    }
}
