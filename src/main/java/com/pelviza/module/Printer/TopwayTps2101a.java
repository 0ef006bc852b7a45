package com.pelviza.module.Printer;

/**
 * Topway TPS2101A thermal printer module (found by the name TPS2101): the TPS1601A command set.
 */
public class TopwayTps2101a extends TopwayTps1601a {
}
