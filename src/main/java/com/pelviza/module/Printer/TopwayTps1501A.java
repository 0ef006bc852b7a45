package com.pelviza.module.Printer;

/**
 * Topway TPS1501A thermal printer module (found by the name TPS1801): the TPS1601A command set.
 */
public class TopwayTps1501A extends TopwayTps1601a {
}
