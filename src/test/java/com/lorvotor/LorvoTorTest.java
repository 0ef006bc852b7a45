/*
 * Maps /dev/ttyS1 to a loopback ServerSocket through the "serial./dev/ttyS1" property, so the
 * bytes LorvoTor writes to the pole display arrive on the accepted socket. The test checks that
 * the clear, text and LED calls produce the expected bytes in order. It also checks that a byte
 * written back by the socket is returned by DSP_ReadData.
 */
package com.lorvotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** The customer pole display on a serial port that a loopback socket stands for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorvoTorTest {

    @Test
    public void showsPriceOnSerialDisplay() throws Exception {
        try (ServerSocket display = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("serial./dev/ttyS1", "tcp:127.0.0.1:" + display.getLocalPort());
            LorvoTor lorvoTor = new LorvoTor();
            // DSP_Clear returns -1 before DSP_Connect and 0 once the port is connected.
            assertEquals(-1, lorvoTor.DSP_Clear());
            assertEquals(0, lorvoTor.DSP_Connect("ttyS1:9600"));
            try (Socket socket = display.accept()) {
                assertEquals(0, lorvoTor.DSP_Clear());
                assertEquals(0, lorvoTor.DSP_DisplayString("12.50"));
                assertEquals(0, lorvoTor.DSP_LED_SetStatus(2));
                // The stream is expected in call order: 0x0c from the clear, the text's
                // characters, then the three bytes of DSP_LED_SetStatus(2).
                byte[] expected = {0x0c, '1', '2', '.', '5', '0', 0x1b, 0x73, 2};
                byte[] got = new byte[expected.length];
                InputStream in = socket.getInputStream();
                // A socket read may return fewer bytes than asked for, so the loop keeps reading
                // until all 9 are in.
                for (int n = 0; n < got.length; ) n += in.read(got, n, got.length - n);
                assertArrayEquals(expected, got);

                socket.getOutputStream().write(new byte[]{0x06});
                byte[] reply = new byte[4];
                // Only one byte was written back, so the returned count is 1 even though the
                // buffer holds 4.
                assertEquals(1, lorvoTor.DSP_ReadData(reply, 1000, 4));
                assertEquals(0x06, reply[0]);
            } finally {
                lorvoTor.DSP_Disconnect();
            }
        }
    }
}
