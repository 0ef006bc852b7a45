package com.pelviza.module.Scale;

/**
 * RM6100 scale board: speaks the Web201 frames (STX 'W'/'R' commands, tagged weight, tare and
 * status fields, ETX, BCC) on a serial port at 19200 baud.
 */
public class Rm6100Scale extends Web201PosScale {
}
