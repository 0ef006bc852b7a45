package com.pelviza.module.Printer;

/**
 * SII thermal printer (the K835L head) on a serial port, driven with the TPS1601A command set.
 */
public class SII2800 extends TopwayTps1601a {
}
