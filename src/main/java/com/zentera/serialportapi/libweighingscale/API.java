/*
 * Talks to a weighing scale over a serial port: openPort opens the device and starts a background
 * thread that polls the input stream and splits it into frames, while sendCmd writes raw commands.
 * A two-byte OK or ER reply goes to onGetCmdResult; any other two bytes are taken as the start of
 * an eleven-byte weight frame passed to onGetWeightInfo. The listener given to openPort is shared
 * with that thread and called on it, not on the caller's thread. closePort, also run by openPort
 * when a port is already open, stops the thread and closes the port.
 */
package com.zentera.serialportapi.libweighingscale;

import android_serialport_api.SerialPort;
import android_serialport_api.SerialPortFinder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

public class API {
    private SerialPort serialPort;
    private ReceiveThread receiveThread;
    private ResponseListener responseListener;

    /**
     * 获取所有串口
     *
     * @return 返回串口列表
     */
    public String[] getSerialPorts() {
        // Starts as an empty array so a failing finder yields no ports instead of an exception.
        String[] ports = new String[0];
        try {
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            ports = serialPortFinder.getAllDevicesPath();
            // Plain string order, so /dev/ttyS10 sorts before /dev/ttyS2.
            Arrays.sort(ports, new Comparator<String>() {
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
        } catch (Exception e) {
            //Still get ports
        }
        return ports;
    }

    /**
     * 打开串口
     *
     * @param path     文件路径，“/dev/串口名”
     * @param baudRate 波特率
     * @throws IOException         如果串口打开失败
     * @throws SecurityException   如果串口打开失败
     */
    public void openPort(String path, int baudRate, ResponseListener responseListener) throws IOException, SecurityException {
        // Opening again first closes the previous port and stops its thread.
        if (serialPort != null) {
            closePort();
        }
        this.responseListener = responseListener;
        serialPort = new SerialPort(new File(path), baudRate, 0);
        receiveThread = new ReceiveThread(serialPort.getInputStream());
        receiveThread.start();
    }

    /**
     * 关闭串口
     */
    public void closePort() {
        if (serialPort != null) {
            // The flag makes the thread leave its loop at the next check, which comes after at
            // most one sleep.
            receiveThread.terminated = true;
            serialPort.close();
            serialPort = null;
        }
    }

    /**
     * 向串口发送指令
     *
     * @param cmd 指令
     * @throws IOException 如果写入串口失败
     */
    public void sendCmd(byte[] cmd) throws IOException {
        serialPort.getOutputStream().write(cmd);
    }

    /**
     * 向串口发送指令
     * @param cmd 指令数组
     * @param offset 指令起始位置
     * @param length 指令长度
     * @throws IOException 如果写入串口失败
     */
    public void sendCmd(byte[] cmd, int offset, int length) throws IOException {
        // Sends length bytes starting at offset; for example offset 2 and length 3 sends cmd[2],
        // cmd[3] and cmd[4].
        serialPort.getOutputStream().write(Arrays.copyOfRange(cmd, offset, length + offset));
    }

    /**
     * 串口数据接收线程
     */
    private class ReceiveThread extends Thread {
        volatile boolean terminated = false;
        final InputStream inputStream;

        /**
         * Only the first eleven bytes are ever filled, since target never exceeds 11.
         */
        byte[] buffer = new byte[256];

        ReceiveThread(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public void run() {
            super.run();
            int count = 0;
            // target is the size of the frame being read: 2 until the first two bytes are known,
            // then 11 for a weight frame.
            int target = 2;
            try {
                while (!terminated) {
                    int available = inputStream.available();
                    if (available > 0) {
                        // Reads no more than the current frame still lacks, so bytes of the next
                        // frame stay in the stream; for example with 5 bytes available and target
                        // 2 only 2 are read, and with count 2 and target 11 at most 9.
                        int size = inputStream.read(buffer, count, Math.min(available, target - count));
                        count += size;
                    }
                    // Polls every 5 ms while a frame is partly read and every 50 ms when idle or
                    // just after a frame.
                    int sleep = 5;
                    if (target == count) {
                        String cmd = new String(buffer, 0, count);
                        if (count == 2) {
                            if (cmd.equals("OK") || cmd.equals("ER")) {
                                if (responseListener != null) {
                                    responseListener.onGetCmdResult(Arrays.copyOf(buffer, count));
                                }
                                count = 0;
                                target = 2;
                                sleep = 50;
                            } else {
                                // Not a command reply, so these two bytes are kept and nine more
                                // are awaited to complete an 11-byte weight frame.
                                target = 11;
                            }
                        } else {
                            if (responseListener != null) {
                                responseListener.onGetWeightInfo(Arrays.copyOf(buffer, count));
                            }
                            count = 0;
                            target = 2;
                            sleep = 50;
                        }
                    } else if (count == 0) {
                        sleep = 50;
                    }
                    Thread.sleep(sleep);
                }
            } catch (IOException e) {
                e.printStackTrace();
                terminated = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
                terminated = true;
            }
        }
    }

    public interface ResponseListener {

        /**
         * 其余指令的操作结果响应
         *
         * @param result 其余指令操作结果响应数据
         */
        void onGetCmdResult(byte[] result);

        /**
         * 读取重量的响应
         *
         * @param weightInfo 重量信息
         */
        void onGetWeightInfo(byte[] weightInfo);
    }
}
