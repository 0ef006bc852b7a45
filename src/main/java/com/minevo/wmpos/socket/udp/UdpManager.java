/*
 * Handles datagram messaging between scales through one lazily created instance. start binds a
 * receive socket on the local port and opens a separate broadcast-enabled send socket on an
 * ephemeral port. It then starts a daemon thread that feeds each datagram, except those from its
 * own send port, to SocketMessageHandler. send queues each message on a single background thread
 * that uses the send socket, or a one-off socket when not started. stop closes both sockets, which
 * ends the receive loop.
 */
package com.minevo.wmpos.socket.udp;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.socket.SocketMessageHandler;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 秤间 UDP 通讯：在本机端口接收其它秤的消息（交给 SocketMessageHandler），
 * 发送时广播到同网段的秤。地址和端口是设置（系统属性），测试和启动时地址设为 127.0.0.1。
 */
public class UdpManager {
    /**
     * 发送的目标地址，默认广播
     */
    public static final String ADDRESS_PROPERTY = "wmpos.udp.address";
    public static final String DEFAULT_ADDRESS = "255.255.255.255";
    /**
     * 本机接收端口
     */
    public static final String PORT_PROPERTY = "wmpos.udp.port";
    /**
     * 其它秤的接收端口（发送的目标端口）
     */
    public static final String PEER_PORT_PROPERTY = "wmpos.udp.peer.port";
    /**
     * This default is used for both the local and the peer port, so by default scales listen and
     * send on 9001.
     */
    public static final int DEFAULT_PORT = 9001;

    /**
     * This is the largest UDP payload over IPv4, so any datagram fits in the buffer.
     */
    private static final int MAX_PACKET = 65507;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile UdpManager instance;

    /**
     * A single thread keeps sends in call order and off the caller's thread.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "udp-send");
        thread.setDaemon(true);
        return thread;
    });
    private DatagramSocket receiveSocket;
    private DatagramSocket sendSocket;
    private Thread receiveThread;

    private UdpManager() {
    }

    public static UdpManager getInstance() {
        if (instance == null) {
            synchronized (UdpManager.class) {
                if (instance == null) {
                    instance = new UdpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始接收；已在接收时不做什么。端口被占用等错误抛给调用方
     */
    public synchronized void start() throws Exception {
        if (receiveSocket != null && !receiveSocket.isClosed()) {
            return;
        }
        // The socket is created unbound so address reuse can be set before binding.
        DatagramSocket socket = new DatagramSocket(null);
        DatagramSocket sender;
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)));
            sender = new DatagramSocket();
        } catch (Exception e) {
            // Only the receive socket exists at this point, so only it is closed.
            socket.close();
            throw e;
        }
        try {
            sender.setBroadcast(true);
        } catch (Exception e) {
            socket.close();
            sender.close();
            throw e;
        }
        receiveSocket = socket;
        sendSocket = sender;
        // The thread gets the sockets themselves, not the fields, so stop clearing the fields does
        // not affect it; closing the sockets ends its loop.
        receiveThread = new Thread(() -> receive(socket, sender), "udp-receive");
        receiveThread.setDaemon(true);
        receiveThread.start();
        XLog.i("UDP 开始接收，端口 %d", socket.getLocalPort());
    }

    public synchronized void stop() {
        if (receiveSocket != null) {
            receiveSocket.close();
            receiveSocket = null;
        }
        if (sendSocket != null) {
            sendSocket.close();
            sendSocket = null;
        }
        receiveThread = null;
    }

    /**
     * 发给其它秤（在后台线程发送）
     */
    public void send(String message) {
        sendExecutor.execute(() -> {
            DatagramSocket socket;
            synchronized (this) {
                socket = sendSocket;
            }
            // Before start or after stop there is no shared socket, so one is made for this send
            // and closed in finally.
            boolean oneOff = socket == null;
            try {
                if (oneOff) {
                    socket = new DatagramSocket();
                    socket.setBroadcast(true);
                }
                byte[] data = message.getBytes(StandardCharsets.UTF_8);
                // The address and peer port are read on every send, so property changes apply to
                // the next message.
                InetAddress address = InetAddress.getByName(System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS));
                socket.send(new DatagramPacket(data, data.length, address, Integer.getInteger(PEER_PORT_PROPERTY, DEFAULT_PORT)));
            } catch (Exception e) {
                XLog.e("UDP 发送失败", e);
            } finally {
                if (oneOff && socket != null) {
                    socket.close();
                }
            }
        });
    }

    private void receive(DatagramSocket socket, DatagramSocket sender) {
        byte[] buffer = new byte[MAX_PACKET];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                // 广播也会回到自己，本机发送端口发出的不处理
                if (packet.getPort() == sender.getLocalPort() && isLocalAddress(packet.getAddress())) {
                    continue;
                }
                // The text is copied out of the shared buffer before the next receive reuses it.
                SocketMessageHandler.handle(new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    XLog.e("UDP 接收失败", e);
                }
            }
        }
    }

    private static boolean isLocalAddress(InetAddress address) {
        try {
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (Exception e) {
            // A failed lookup counts as remote, so the datagram is handled.
            return false;
        }
    }
}
