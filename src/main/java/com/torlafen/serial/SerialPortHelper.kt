/*
 * Wraps a native serial port: the constructor opens the device from the config at once, and later
 * calls read raw bytes, write hex commands or close the port, with an open flag guarding writes.
 */
package com.torlafen.serial

import com.torlafen.qhlog.QhLog
import com.tscale.tsscale.utils.DataConversion

class SerialPortHelper(private var config: SerialPortConfig = SerialPortConfig()) {
    private var mIsOpen = false

    private val serialPort: SerialPortJNI by lazy {
        SerialPortJNI()
    }

    init {
        val isOpen = openDevice()
        if (isOpen) {
            QhLog.console(QhLog.d, "Serial is Open.")
        }
    }

    /**
     * Runs during construction, so a null config.path makes the constructor throw; the port counts
     * as open only when openPort returns 1, and a nonzero mode is applied even if opening failed.
     */
    fun openDevice(): Boolean {
        // 检测传入的参数,没有设置disk，根本就读不到
        if (config.path == null) {
            throw IllegalArgumentException("You not have setting the device path !")
        }

        val isOpen = serialPort.openPort(config.path!!, config.baudRate, config.dataBits,
            config.stopBits, config.parity)

        if (config.mode != 0) {
            serialPort.setMode(config.mode)
        }

        mIsOpen = if (isOpen == 1) {
            true
        } else {
            false
        }

        return mIsOpen
    }

    /***
     * 读取返回值
     */
    fun readData(size: Int): ByteArray {
        return serialPort.readPort(size)!!
    }

    /**
     * 写入命令
     * @param hexCommands HEX命令字符串
     * @return 是否写入成功
     */
    fun sendHex(hexCommands: String): Boolean {
        if (!isOpenDevice()) {
            QhLog.console(QhLog.d, "You not open device !!!")
            return false
        }
        // 发送需要在命令后面增加\r\n  对应的HEX 0D 0A
        val ret = DataConversion.decodeHexString(hexCommands+"0D0A")
        // Reports success only when writePort returns 1.
        return serialPort.writePort(ret) == 1
    }

    /**
     * mIsOpen is not cleared here, so isOpenDevice stays true until setSerialPotStatus(false) is
     * called.
     */
    fun closeDevice() {
        serialPort.closePort()
    }

    fun isOpenDevice(): Boolean = mIsOpen

    fun setSerialPotStatus(mIsOpen: Boolean){
        this.mIsOpen = mIsOpen
    }
}
