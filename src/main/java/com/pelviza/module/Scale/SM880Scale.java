package com.pelviza.module.Scale;

/**
 * SM880 scale board: the Web201 frames on a serial port; Device opens it at 38400 baud.
 */
public class SM880Scale extends Web201PosScale {
}
