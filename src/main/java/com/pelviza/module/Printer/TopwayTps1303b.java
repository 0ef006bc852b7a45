package com.pelviza.module.Printer;

/**
 * Topway TPS1303 thermal printer module on a serial port (found by the name TPS1303): the TPS1601A command set.
 */
public class TopwayTps1303b extends TopwayTps1601a {
}
