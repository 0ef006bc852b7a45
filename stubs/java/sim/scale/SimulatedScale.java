/*
 * Simulated scale (base of the scale simulators in this package): a loopback TCP server on
 * 127.0.0.1 that a driver's serial port reaches through the system property
 * "serial.<device path>" = "tcp:127.0.0.1:<port>" (see android_serialport_api.SerialPort). It
 * keeps the scale's state (gross weight on the platter, zero point, tare, stable flag), streams
 * the subclass's weight frame every period and hands every byte the driver writes to the subclass.
 */
package sim.scale;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class SimulatedScale implements Closeable {
    /** Weight on the platter, in grams. */
    protected volatile int gross;
    /** Gross reading taken as zero by the last zero command. */
    protected volatile int zero;
    /** Tare in grams (0: none). */
    protected volatile int tare;
    protected volatile boolean stable = true;

    private final ServerSocket server;
    private final int periodMs;
    private volatile OutputStream out;
    private volatile boolean closed;

    protected SimulatedScale(int periodMs) throws IOException {
        this.periodMs = periodMs;
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::serve, getClass().getSimpleName());
        accept.setDaemon(true);
        accept.start();
    }

    /** "tcp:127.0.0.1:PORT", the value for the property serial.<device path>. */
    public String address() {
        return "tcp:127.0.0.1:" + server.getLocalPort();
    }

    /** Maps a device path to this simulator, e.g. mapDevice("/dev/ttyS4"). */
    public SimulatedScale mapDevice(String path) {
        System.setProperty("serial." + path, address());
        return this;
    }

    public void setWeight(int grams, boolean stable) {
        this.gross = grams;
        this.stable = stable;
    }

    /** Gross reading after zeroing, in grams. */
    protected int reading() {
        return gross - zero;
    }

    /** Net reading after zeroing and tare, in grams. */
    protected int net() {
        return reading() - tare;
    }

    /** The weight frame streamed every period; null sends nothing. */
    protected abstract byte[] frame();

    /** Bytes the driver sent. */
    protected abstract void received(byte[] data, int length) throws IOException;

    /** Sends bytes to the driver now (a reply, or a corrupt frame from a test). */
    public synchronized void send(byte[] data) throws IOException {
        if (out != null) {
            out.write(data);
            out.flush();
        }
    }

    private void serve() {
        while (!closed) {
            try (Socket socket = server.accept()) {
                out = socket.getOutputStream();
                InputStream in = socket.getInputStream();
                Thread reader = new Thread(() -> {
                    byte[] buffer = new byte[256];
                    try {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            received(buffer, n);
                        }
                    } catch (IOException ignored) {
                    }
                });
                reader.setDaemon(true);
                reader.start();
                while (!closed && reader.isAlive()) {
                    byte[] frame = frame();
                    if (frame != null) {
                        send(frame);
                    }
                    Thread.sleep(periodMs);
                }
            } catch (IOException | InterruptedException e) {
                // the driver closed the port: wait for the next one
            } finally {
                out = null;
            }
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
    }
}
