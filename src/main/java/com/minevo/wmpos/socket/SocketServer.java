/*
 * Runs a process-wide TCP listener for other scales. init stores the context, and start binds the
 * port and hands the socket to a daemon accept thread. That thread starts one daemon reader thread
 * per client, and each reader passes every trimmed line to SocketMessageHandler. stop closes the
 * server socket, which ends the accept loop.
 */
package com.minevo.wmpos.socket;

import android.content.Context;

import com.elvishew.xlog.XLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 秤间 TCP 服务：其它秤连上来按行发送 JSON 消息（与 UDP 相同，交给 SocketMessageHandler）。
 * 端口是设置（系统属性）。
 */
public class SocketServer {
    public static final String PORT_PROPERTY = "wmpos.socket.port";
    public static final int DEFAULT_PORT = 9000;

    private static Context context;
    private static ServerSocket serverSocket;
    private static String lastErrorMsg;

    private SocketServer() {
    }

    public static synchronized void init(Context context) {
        // The application context is kept when there is one, so an activity passed in is not
        // retained.
        SocketServer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 开始监听；已在监听时返回 true。失败返回 false，原因见 getLastErrorMsg
     */
    public static synchronized boolean start() {
        // Calling start while already listening does nothing and reports success.
        if (serverSocket != null && !serverSocket.isClosed()) {
            return true;
        }
        try {
            ServerSocket server = new ServerSocket();
            try {
                server.setReuseAddress(true);
                // A missing or non-numeric system property falls back to port 9000.
                server.bind(new InetSocketAddress(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)));
            } catch (Exception e) {
                // The unbound socket is closed before the error reaches the outer catch, which
                // records it and returns false.
                server.close();
                throw e;
            }
            serverSocket = server;
            Thread thread = new Thread(() -> accept(server), "socket-server");
            thread.setDaemon(true);
            thread.start();
            lastErrorMsg = null;
            XLog.i("TCP 服务已启动，端口 %d", server.getLocalPort());
            return true;
        } catch (Exception e) {
            lastErrorMsg = e.toString();
            return false;
        }
    }

    public static String getLastErrorMsg() {
        return lastErrorMsg;
    }

    public static synchronized void stop() {
        if (serverSocket != null) {
            try {
                // Closing makes the blocked accept throw and the loop end; connections already
                // accepted keep their reader threads until the peer closes.
                serverSocket.close();
            } catch (Exception e) {
                XLog.e(e);
            }
            serverSocket = null;
        }
    }

    private static void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread thread = new Thread(() -> read(client), "socket-client");
                thread.setDaemon(true);
                thread.start();
            } catch (Exception e) {
                // The exception caused by stop's close is expected and is not logged.
                if (!server.isClosed()) {
                    XLog.e("TCP 接受连接失败", e);
                }
            }
        }
    }

    private static void read(Socket client) {
        try (Socket socket = client;
             BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines trim to empty strings, which handle ignores.
                SocketMessageHandler.handle(line.trim());
            }
        } catch (Exception e) {
            XLog.e("TCP 读取失败", e);
        }
    }
}
