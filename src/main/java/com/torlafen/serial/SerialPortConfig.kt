package com.torlafen.serial

/**
 * Serial line settings of the A/D board, and the protocol in use (SCALE_TYPE 0: letter commands,
 * 1: the "GETALL"/"SETALL:" text protocol).
 */
class SerialPortConfig {
    var path: String? = null
    var baudRate = 9600
    var dataBits = 8
    var stopBits = 1
    var parity = 0
    var mode = 0

    companion object {
        @JvmField
        var SCALE_TYPE = 1
    }
}
