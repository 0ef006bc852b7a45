package com.pelviza.module.Printer;

/**
 * Topway TPS1701A thermal printer module (found by the name TPS1701): the TPS1601A command set.
 */
public class TopwayTps1701A extends TopwayTps1601a {
}
