/*
 * Simulated AD2K / DI770 scale board (not a stand-in for outside code): the Web201 frames with
 * the check byte those boards use: XOR of the bytes after STX up to, not including, ETX, moved up
 * by 0x20 when it would be 0x00, 0x02, 0x03, 0x11 or 0x13.
 */
package com.pelviza.sim;

public class Ad2kSimScale extends Web201SimScale {
    @Override
    protected byte check(byte[] frame) {
        byte bcc = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            bcc ^= frame[i];
        }
        if (bcc == 0 || bcc == 0x11 || bcc == 0x13 || bcc == 0x02 || bcc == 0x03) {
            bcc += 0x20;
        }
        return bcc;
    }
}
