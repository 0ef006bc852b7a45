/*
 * Holds one eagerly created instance reached through getInstance. Calling stop any number of times
 * has no effect.
 */
package com.minevo.wmpos.websocket;

/**
 * WebSocket 服务。首发代码只在应用结束时停止它，没有任何地方启动它，所以这里只有停止：
 * 没有在运行的服务时什么也不做。
 */
public class WebSocketServer {
    private static final WebSocketServer INSTANCE = new WebSocketServer();

    private WebSocketServer() {
    }

    public static WebSocketServer getInstance() {
        return INSTANCE;
    }

    public void stop() {
        // 没有启动过，无需关闭
    }
}
