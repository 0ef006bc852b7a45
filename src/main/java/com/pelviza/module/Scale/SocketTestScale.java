package com.pelviza.module.Scale;

/**
 * Test scale: a Web201-protocol scale at the end of whatever the port path leads to (a device
 * node or, through the serial port's mapping, a socket), used to try the app without a board.
 */
public class SocketTestScale extends Web201PosScale {
}
