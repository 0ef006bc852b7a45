/*
 * Stand-in for Aclas's scale SDK class aclasdriver.AclasScale (a serial weighing-module driver;
 * not served), with only the members the app calls. It opens the device through
 * android_serialport_api.SerialPort (so a setting can point it at a simulated scale) and speaks
 * this stand-in's own text protocol, one line each, ending in CR LF:
 *   scale -> host  "W<S|U|E>,<net kg>,<tare kg>,kg"  (S stable, U unstable, E no reading;
 *                                                     kg as "+001.234")
 *                  "I<id>"                          (answer to I)
 *   host -> scale  "Z" zero, "T" tare, "P<grams>" preset tare, "I" ask the id
 * A reading reaches OnDataReceive (status 1 stable, 0 unstable, -1 none); the tare reaches
 * OnReadTare on getTareValue and whenever it changes. A line of another shape is dropped.
 */
package aclasdriver;

import android_serialport_api.SerialPort;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class AclasScale {

    public interface AclasScaleListener {
        void OnDataReceive(St_Data st_data);

        void OnReadTare(float value, boolean status);

        void OnError(int nErr);
    }

    /** One reading. */
    public static class St_Data {
        /** -1 no reading, 0 unstable, 1 stable. */
        public int m_iStatus;
        public float m_fWeight;
        public String m_strUnit;
    }

    /** Logs the traffic when true. */
    public boolean bLogFlag = true;

    private final File device;
    private final AclasScaleListener listener;
    private SerialPort port;
    private OutputStream out;
    private volatile Thread reader;
    private volatile String id = "";
    private volatile float tare = Float.NaN;

    public AclasScale(File device, int connectFlag, AclasScaleListener listener) {
        this.device = device;
        this.listener = listener;
    }

    public void open() throws IOException {
        port = new SerialPort(device, 115200, 0);
        out = port.getOutputStream();
        send("I");
    }

    public void StartRead() {
        if (port == null || reader != null) {
            return;
        }
        Thread thread = new Thread(this::read, "AclasScale");
        thread.setDaemon(true);
        reader = thread;
        thread.start();
    }

    public void StopRead() {
        reader = null;
    }

    public void close() {
        reader = null;
        if (port != null) {
            port.close();
            port = null;
        }
    }

    public void SetZero() {
        send("Z");
    }

    public void SetTare() {
        send("T");
    }

    /** Reports the tare through OnReadTare (at once when known, else with the next reading). */
    public void getTareValue() {
        if (!Float.isNaN(tare)) {
            listener.OnReadTare(tare, true);
        }
    }

    public void setPreTare(int grams) {
        send("P" + grams);
    }

    public String GetId() {
        return id;
    }

    private void send(String command) {
        try {
            if (out != null) {
                out.write((command + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
        } catch (IOException e) {
            listener.OnError(-4);
        }
    }

    private void read() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(port.getInputStream(), StandardCharsets.ISO_8859_1));
            String line;
            while (reader == Thread.currentThread() && (line = in.readLine()) != null) {
                if (bLogFlag) {
                    System.out.println("AclasScale <- " + line);
                }
                if (line.startsWith("I")) {
                    id = line.substring(1);
                } else if (line.startsWith("W")) {
                    reading(line);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (reader == Thread.currentThread()) {
                listener.OnError(-4);
            }
        }
    }

    private void reading(String line) {
        String[] fields = line.substring(1).split(",");
        if (fields.length != 4 || fields[0].length() != 1) {
            listener.OnError(-3);
            return;
        }
        St_Data data = new St_Data();
        try {
            data.m_fWeight = Float.parseFloat(fields[1]);
            float newTare = Float.parseFloat(fields[2]);
            if (newTare != tare) {
                tare = newTare;
                listener.OnReadTare(newTare, true);
            }
        } catch (NumberFormatException e) {
            listener.OnError(-3);
            return;
        }
        data.m_strUnit = fields[3];
        switch (fields[0].charAt(0)) {
            case 'S':
                data.m_iStatus = 1;
                break;
            case 'U':
                data.m_iStatus = 0;
                break;
            default:
                data.m_iStatus = -1;
        }
        listener.OnDataReceive(data);
    }
}
