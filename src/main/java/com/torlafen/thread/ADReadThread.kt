/*
 * Reads the scale's serial output one byte at a time on an IO coroutine started at construction,
 * and assembles frames ending in \r\n. Weight frames are parsed into QHADScale's shared fields and
 * passed to the callback. WGT and OK frames are dropped, PRCAL: raises the calibration callback,
 * and anything else is queued for consumers. stop cancels the coroutine and clears the queue.
 */
package com.torlafen.thread

import com.torlafen.data.QHADCallback
import com.torlafen.data.QHADScale
import com.torlafen.data.WeightV2
import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortHelper

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A/D 数据采集
 */
class ADReadThread(sp: SerialPortHelper) {

    private var callback: QHADCallback? = null
    private var scope = CoroutineScope(Dispatchers.IO)
    val queue: Queue<String> = ConcurrentLinkedQueue()

    init {
        scope.launch(Dispatchers.IO) {
            val stringBuilder = StringBuilder()
            try {
                QhLog.console(QhLog.i, "Read Thread Starting...")
                // Cancellation is checked only here, once per completed frame, not inside the
                // inner read loop.
                while (scope.isActive) {

                    // 截取 发送  前缀WGT  后缀\r\n
                    // 从串口读取1个字节
                    val onceByte = sp.readData(1)

                    // Each byte becomes a String on its own using the default charset, so only
                    // single-byte text reassembles correctly.
                    stringBuilder.append(String(onceByte))

                    // 只有当出现\r\n 才认为本次AD数据已经采集完毕
                    while (!stringBuilder.toString().endsWith("\r\n")){
                        val readData = sp.readData(1)
                        stringBuilder.append(String(readData))
                    }

                    // 如果是  因为只有kg单位返回的字符串才认为真的是AD数据
                    if(stringBuilder.contains("kg") && stringBuilder.isNotEmpty() && stringBuilder.length == 31){
                        // 执行数据处理函数
                        weightParse(stringBuilder.toString())

                        stringBuilder.clear()
                    }else

                    // 如果是出现WGT 则直接丢包
                    if(stringBuilder.contains("WGT")){

                        stringBuilder.clear()
                    }else

                    // 出现OK字样  说明是 置零  清皮  回调 不需要解析过程
                    if(stringBuilder.contains("OK")){
                        stringBuilder.clear()
                    }else
                    // 设备发送"PRCAL:" 表示：Press CAL 出现此包体 回调检验
                    if(stringBuilder.contains("PRCAL:")){
                        // If no callback is set when the device sends "PRCAL:", the event is
                        // dropped and reading continues.
                        callback?.onCalibrationSwitchEvent()
                        stringBuilder.clear()
                    }else{
                            QhLog.console(QhLog.d, "Read Thread data: $stringBuilder}")
                            // Unrecognized frames pile up here until a consumer polls them; stop
                            // clears whatever is left.
                            queue.offer(stringBuilder.toString())
                            stringBuilder.clear()
                    }

                }
            }catch (e: Exception){
                e.printStackTrace()
                stringBuilder.clear()
            }
        }
    }

    /**
     * Stores the weight and its flags in QHADScale before checking the callback, so those fields
     * update even with no callback set; if initData throws, nothing is assigned and the error is
     * logged.
     */
    fun weightParse(weightStr: String){
        try {
            val weight = WeightV2.obtain()
            weight.initData(weightStr)
            QHADScale.weight = weight
            QHADScale.isStableStatus = weight.stable
            QHADScale.isTaredStatus = weight.tared
            QHADScale.isZeroStatus = weight.zero

            QHADScale.isULStatus = weight.isULFlag
            QHADScale.isOLStatus = weight.isOLFlag

            // 挂在回调
            if (callback == null){
                QhLog.console(QhLog.i, "callback null")
                return
            }
            callback!!.onWeightUpdate(QHADScale.weight!!,QHADScale.isStableStatus,
                    QHADScale.isTaredStatus,QHADScale.isZeroStatus)
        }catch (e: Exception){
            e.printStackTrace()
            QhLog.console(QhLog.e, e.message ?: e.toString())
        }
    }

    fun setCallback(cb: QHADCallback?){
        this.callback = cb!!
    }

    /**
     * After cancel the scope stays inactive, so a second call does nothing and reading cannot
     * restart on this instance.
     */
    fun stop(){
        if(scope.isActive){
            scope.cancel()
            queue.clear()
        }
    }

}
