/*
 * Sends queued HEX command strings to the serial port from one IO coroutine, which polls the queue
 * and sleeps 10 ms when it is empty. Callers may offer to queue from any thread. stop cancels the
 * loop and drops whatever is still queued.
 */
package com.torlafen.thread

import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A/D 命令发送: sends each HEX command offered to the queue, in order.
 */
class ADWriteThread(sp: SerialPortHelper) {

    private val scope = CoroutineScope(Dispatchers.IO)
    val queue: Queue<String> = ConcurrentLinkedQueue()

    init {
        scope.launch(Dispatchers.IO) {
            QhLog.console(QhLog.i, "Write Thread Starting...")
            while (isActive) {
                val command = queue.poll()
                if (command == null) {
                    delay(10)
                } else if (!sp.sendHex(command)) {
                    QhLog.console(QhLog.e, "Write failed: $command")
                }
            }
        }
    }

    fun stop() {
        if (scope.isActive) {
            scope.cancel()
            queue.clear()
        }
    }
}
