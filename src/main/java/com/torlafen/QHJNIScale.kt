/*
 * Drives a weighing scale attached to a serial port, and is reached as a single shared instance
 * through getScale. Construction opens the port through SerialPortHelper and, only if it opens,
 * starts a read thread and a write thread whose queues are shared with SendAndReceive. Most
 * commands are hex strings offered to the write queue without waiting for a reply, while queries
 * go through msgReturn and return the device's answer. Device settings live in the static
 * ProtocolAnalysis and ScaleSettings objects: setters change a field there and then queue the
 * frame built by toWriteEntity, and getSetting loads them from the device. deleteScale stops the
 * threads, closes the port and clears the instance so the next getScale builds a new one.
 */
package com.torlafen

import android.util.Log
import com.torlafen.command.SendAndReceive
import com.torlafen.data.ProtocolAnalysis
import com.torlafen.data.QHADCallback
import com.torlafen.data.QHADScale
import com.torlafen.data.ScaleSettings
import com.torlafen.qhlog.QhLog
import com.torlafen.serial.SerialPortConfig
import com.torlafen.serial.SerialPortHelper
import com.torlafen.thread.ADReadThread
import com.torlafen.thread.ADWriteThread
import com.tscale.tsscale.utils.DataConversion
import java.util.Queue

class QHJNIScale  {
    /**
     * mSerial is assigned by every onCreate, but the thread, queue and SendAndReceive fields are
     * set only when the port opens, so methods that use them without first checking isOpenDevice
     * throw UninitializedPropertyAccessException after a failed open.
     */
    private lateinit var mSerial: SerialPortHelper
    private lateinit var readThread: ADReadThread
    private lateinit var writeThread: ADWriteThread
    /**
     * These are the read and write threads' own queue objects, so offering a string here hands it
     * to the write thread, and SendAndReceive shares the same two queues.
     */
    private lateinit var readQueue: Queue<String>
    private lateinit var writeQueue: Queue<String>
    private lateinit var mSendAndReceive: SendAndReceive
    /**
     * Kept here and also handed to the read thread in setCallback.
     */
    private var callback: QHADCallback? = null

    constructor() {
        // SCALE_TYPE is static and shared by every instance; each constructor sets it to 1 before
        // onCreate, which selects the getSetting branch during setup and the ProtocolAnalysis
        // branches in the setters.
        SerialPortConfig.SCALE_TYPE = 1
        onCreate()
    }

    constructor(port: String) {
        SerialPortConfig.SCALE_TYPE = 1
        onCreate(port)
    }

    constructor(port: String, baudrate: Int) {
        SerialPortConfig.SCALE_TYPE = 1
        onCreate(port, baudrate)
    }

    companion object {
        /**
         * Volatile, so a thread that skips the synchronized block still sees a fully published
         * instance.
         */
        @Volatile
        private var instance: QHJNIScale? = null

        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the null
         * check is repeated inside so two racing callers cannot both construct one.
         */
        fun getScale(): QHJNIScale {
            return instance ?: synchronized(this) {
                instance ?: QHJNIScale().also { instance = it }
            }
        }

        /**
         * Once an instance exists, the arguments are ignored; for example getScale("ttyS3")
         * followed by getScale("ttyS4") returns the ttyS3 scale until deleteScale clears it.
         */
        fun getScale(port: String): QHJNIScale {
            return instance ?: synchronized(this) {
                instance ?: QHJNIScale(port).also { instance = it }
            }
        }

        fun getScale(port: String, baudrate: Int): QHJNIScale {
            return instance ?: synchronized(this) {
                instance ?: QHJNIScale(port, baudrate).also { instance = it }
            }
        }
    }



    private fun onCreate() {
        // The baud rate stays at SerialPortConfig's default; only the path is set here.
        val config = SerialPortConfig()
        config.path = "dev/ttyS7"
        mSerial = SerialPortHelper(config)

        // When the port does not open, only the failure is logged and the remaining lateinit
        // fields stay unset.
        if(mSerial.isOpenDevice()){
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue=writeThread.queue


            // SendAndReceive must be created after both threads, because it is given their queues.
            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            // Reads the scale's current settings right away so ProtocolAnalysis holds device
            // values before any setter builds a frame from it.
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3,"Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3,"Using the KangKang protocol")
            }
            QhLog.console(3,"Scale Initialization Finished")
        }else{
            QhLog.console(5,"The serial port number is incorrect, or the serial port cannot be opened")
        }

    }

    private fun onCreate(serialPath:String) {
        val config = SerialPortConfig()
        // The given name is prefixed with "dev/", so passing "ttyS4" opens "dev/ttyS4".
        config.path = "dev/$serialPath"
        mSerial = SerialPortHelper(config)
        if(mSerial.isOpenDevice()){
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue=writeThread.queue


            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3,"Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3,"Using the KangKang protocol")
            }
            QhLog.console(3,"Scale Initialization Finished")
        }else{
            QhLog.console(5,"The serial port number is incorrect, or the serial port cannot be opened")
        }
    }

    private fun onCreate(serialPath:String,baudrate: Int) {
        val config = SerialPortConfig()
        config.path = "dev/$serialPath"
        // Same as the single-argument setup except the baud rate overrides the SerialPortConfig
        // default.
        config.baudRate=baudrate
        mSerial = SerialPortHelper(config)
        if(mSerial.isOpenDevice()){
            readThread = ADReadThread(mSerial)
            readQueue = readThread.queue
            writeThread = ADWriteThread(mSerial)
            writeQueue=writeThread.queue


            mSendAndReceive = SendAndReceive(writeQueue, readQueue, mSerial)
            if (SerialPortConfig.SCALE_TYPE == 1) {
                getSetting()
                QhLog.console(3,"Using the Cao protocol")
            } else {
                getParameter()
                QhLog.console(3,"Using the KangKang protocol")
            }
            QhLog.console(3,"Scale Initialization Finished")
        }else{
            QhLog.console(5,"The serial port number is incorrect, or the serial port cannot be opened")
        }
    }

    fun setCallback(cb:QHADCallback):Boolean{
        // Returns false instead of throwing when readThread was never initialized because the port
        // did not open.
        return try {
            this.callback = cb
            readThread.setCallback(cb)
            true
        }catch (e:Exception){
            false
        }
    }

    fun sendMsgTest(msg:String):Unit{
        // Queues the string as given, with no isOpenDevice check, so writeQueue must already
        // exist.
        writeQueue.offer(msg)
    }

    /*归零*/
    fun zero():Unit{
        // Fire-and-forget: the command is only queued, and no reply is awaited, so the caller
        // cannot tell whether the scale accepted it.
        if(mSerial.isOpenDevice()){
            writeQueue.offer("5A34")
        }
    }

    fun forceZero():Unit{
        if(mSerial.isOpenDevice()){
            writeQueue.offer("5A35")
        }
    }

    /*去皮*/
    fun tare(){
        if(mSerial.isOpenDevice()){
            writeQueue.offer("5433")
        }
    }

    /*查询皮重*/
    private fun getTareValue(): String {
        // Returns the raw reply from msgReturn, whether empty or not.
        val askTare = mSendAndReceive.msgReturn("5838")
        if (askTare != null && askTare.isNotEmpty()) {
            return askTare
        }
        return askTare
    }

    /*获取重量字符串*/
    fun getWeightString():String{
        // Reads the last stored reading in QHADScale instead of querying the device; the !! throws
        // NullPointerException if no weight has been stored yet.
        return QHADScale.weight!!.weight
    }

    fun getStringTare():String{
        return QHADScale.weight!!.getTare().toString()
    }

    /* 获取关联库版本号*/
    fun getLibraryVersion():String{
        return "1.0.23"
    }

    /*获取AD版本号*/
    fun getADVersion():String {
        // For type 0 the device is queried, and a non-empty reply is cut to the nine characters at
        // indices 1 to 9, which needs a reply of at least 10 characters or substring throws;
        // otherwise the value cached by getSetting is returned.
        if (SerialPortConfig.SCALE_TYPE == 0) {
            var adVersion = mSendAndReceive.msgReturn("5636")
            if (adVersion.isNotEmpty()) {
                adVersion = adVersion.substring(1, 10)
            }
            return adVersion
        } else {
            return ProtocolAnalysis.adVersion
        }
    }

    /*查询ISN*/
    fun getISN():String?{
        if (SerialPortConfig.SCALE_TYPE == 0) {
            // A non-empty reply is cut to its first 8 characters, so it must be at least that
            // long.
            val isn = mSendAndReceive.msgReturn("4E350")
            if (isn != null && isn.isNotEmpty()) {
                return isn.substring(0, 8)
            }
        } else {
            val msgSendKangDevice = DataConversion.stringToHexString("CNT:")
            val isn = mSendAndReceive.msgReturn(msgSendKangDevice)
            if (isn != null && isn.isNotEmpty()) {
                // The reply is split on ":" and the second piece is returned, e.g. "CNT:12345678"
                // gives "12345678"; a reply without ":" has no second piece and throws.
                val splitIsn = isn.split(":".toRegex()).toTypedArray()
                return splitIsn[1]
            }
        }
        return null
    }

    fun clear(){
        if(mSerial.isOpenDevice()){
            writeQueue.offer("5137")
        }
    }


    /*查询所有秤的设定参数*/
    fun getParameter(){
        // A reply is used only if it is non-empty and contains "R"; otherwise ScaleSettings keeps
        // its previous values.
        val parameterSettings = mSendAndReceive.msgReturn("5231")
        if (parameterSettings != null && parameterSettings.isNotEmpty() && parameterSettings.contains("R")) {
            // toByteArray encodes as UTF-8, and each field is read as a signed byte, so toInt
            // yields values from -128 to 127; the reply must be at least 15 bytes long to reach
            // index 14.
            val parameterFrame = parameterSettings.toByteArray()
            QhLog.console(2,"receive paramter data : " + DataConversion.encodeHexString(parameterFrame))
            // Fields sit at bytes 1 and 2 and then at every even index from 4 to 14; the odd bytes
            // in between are skipped.
            ScaleSettings.speed = parameterFrame[1].toInt()
            ScaleSettings.baudtrate = parameterFrame[2].toInt()
            ScaleSettings.communicationMode = parameterFrame[4].toInt()
            ScaleSettings.protocol = parameterFrame[6].toInt()
            ScaleSettings.zeroTracking = parameterFrame[8].toInt()
            ScaleSettings.decimal = parameterFrame[10].toInt()
            ScaleSettings.maxRange = parameterFrame[12].toInt()
            ScaleSettings.division = parameterFrame[14].toInt()
            QhLog.console(2,DataConversion.encodeHexString(parameterFrame))
        }
    }

    /*保存秤模式设置的值*/
    fun setModel(number:Int):Boolean{
        // The mode is stored in shared ProtocolAnalysis before the port is checked, so it stays
        // there even when the method returns false, and later frames built by toWriteEntity carry
        // it.
        ProtocolAnalysis.model = number
        val strWrite = ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(strWrite)
            QhLog.console(3,"设定模式完成")
            return true
        }
        return false
    }


    /*设置秤小数点位数*/
    fun setDecimalNumber(number:Int):Boolean{
        // Type 0 builds its frame from ScaleSettings, any other type from ProtocolAnalysis; in
        // both branches the value is stored before the port check.
        if (SerialPortConfig.SCALE_TYPE == 0) {
            ScaleSettings.decimal=number
            val hexString=ScaleSettings.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(hexString)
                return true
            }
        } else {
            ProtocolAnalysis.decimal = number
            val hexString=ProtocolAnalysis.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(hexString)
                QhLog.console(3,"设置小数点位数完成")
                return true
            }
        }
        return false
    }

    fun setFirstRange(weight:Int):Boolean{
        // Negative weights are refused before any state changes; accepted ones are stored as
        // decimal text, e.g. 15 becomes "15".
        if(weight<0){
            return false
        }
        ProtocolAnalysis.firstRange = weight.toString()
        val firstRangeString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(firstRangeString)
            QhLog.console(3,"设置第一量程完成")
            return true
        }
        return false
    }


    fun setMaxRangeCao(weight:Int):Boolean{
        if(weight<0){
            return false
        }
        // Same pattern as setFirstRange: negatives rejected, value kept as text in
        // ProtocolAnalysis.maxRange.
        ProtocolAnalysis.maxRange = weight.toString()
        val maxRangeString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(maxRangeString)
            QhLog.console(3,"设置最大量程完成")
            return true
        }
        return false

    }

    fun setProtocol(number:Int):Boolean{
        if (SerialPortConfig.SCALE_TYPE == 0) {
            ScaleSettings.protocol=number
            val protocolString=ScaleSettings.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(protocolString)
                return true
            }
        } else {
            ProtocolAnalysis.protocol = number
            val protocolString=ProtocolAnalysis.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(protocolString)
                QhLog.console(3,"设置协议完成")
                return true
            }
        }
        return false
    }

    fun setZeroTracking(number:Int):Boolean{
        if (SerialPortConfig.SCALE_TYPE == 0) {
            ScaleSettings.zeroTracking=number
            val zeroTrackingString=ScaleSettings.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(zeroTrackingString)
                return true
            }
        } else {
            // On the ProtocolAnalysis side the value goes into trackZeroRange, the field
            // getSetting fills from the tenth "#" field.
            ProtocolAnalysis.trackZeroRange=number
            val zeroTrackingString=ProtocolAnalysis.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(zeroTrackingString)
                QhLog.console(3,"设置零点追踪完成")
                return true
            }
        }
        return false
    }

    fun setMaxRange(number:Int){
        // Always uses ScaleSettings regardless of SCALE_TYPE, and reports nothing back to the
        // caller.
        ScaleSettings.maxRange=number
        val maxRangeString=ScaleSettings.toWriteEntity()
        Log.d("jdoe maxrange",maxRangeString)
        if(mSerial.isOpenDevice()){
            writeQueue.offer(maxRangeString)
        }
    }

    fun setDivision(number:Int){
        // Like setMaxRange, this goes through ScaleSettings only and returns nothing.
        ScaleSettings.division=number
        val divisionString=ScaleSettings.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(divisionString)
        }
    }


    fun setDiv1(number:Int):Boolean{
        // Only 0 through 6 are accepted; anything else returns false without touching
        // ProtocolAnalysis.
        if(number<0||number>6){
            return false
        }
        ProtocolAnalysis.division1 = number
        val hexString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(hexString)
            QhLog.console(3,"设置分度值1完成")
            return true
        }
        return false
    }

    fun setDiv2(number:Int):Boolean{
        // Same 0 to 6 range as setDiv1, applied to division2.
        if(number<0||number>6){
            return false
        }
        ProtocolAnalysis.division2 = number
        val hexString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(hexString)
            QhLog.console(3,"设置分度值2 完成")
            return true
        }
        return false
    }

    fun setManualZeroRange(number:Int):Boolean{
        // Same 0 to 6 range check, applied to manualZeroRange.
        if(number<0||number>6){
            return false
        }
        ProtocolAnalysis.manualZeroRange = number
        val hexString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(hexString)
            QhLog.console(3,"设置手动置零范围完成")
            return true
        }
        return false
    }



    /*获取最小显示分度值*/
    private fun getMiniWeightRange():String{
        // Refreshes ProtocolAnalysis from the device, but the returned text does not depend on the
        // reply.
        getSetting()
        return "ERROR"
    }

    private fun getCalADWeight():String{
        // If getSetting fails, the previously stored calAdWeight is returned unchanged.
        getSetting()
        return ProtocolAnalysis.calAdWeight
    }

    fun setAutoZeroRange(number:Int):Boolean{
        // Same 0 to 6 range check, applied to autoZeroRange.
        if(number<0||number>6){
            return false
        }
        ProtocolAnalysis.autoZeroRange = number
        val hexString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(hexString)
            QhLog.console(3,"设定自动归零范围完成")
            return true
        }
        return false
    }

    private fun setScaleBaudrate(baudrate:Int){
        // Always goes through ScaleSettings and only changes the scale's setting, not the baud
        // rate this side uses for the port.
        ScaleSettings.baudtrate=baudrate
        val baudrateString=ScaleSettings.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(baudrateString)
        }
    }

    private fun setScaleSpeed(speed:Int):Boolean{
        // Type 0 accepts any speed; other types accept only 0 to 4.
        if(SerialPortConfig.SCALE_TYPE == 0){
            ScaleSettings.speed=speed
            val speedString=ScaleSettings.toWriteEntity()
            if(mSerial.isOpenDevice()){
                writeQueue.offer(speedString)
                return true
            }
        }else{
            if(speed<0||speed>4){
                return false
            }
            ProtocolAnalysis.outSpeed = speed
            if(mSerial.isOpenDevice()){
                val speedString=ProtocolAnalysis.toWriteEntity()
                writeQueue.offer(speedString)
                QhLog.console(3,"设置秤重速度完成")
                return true
            }
        }
        return false
    }

    fun setComWaitTime(number:Int):Boolean{
        // Only 0 to 4 accepted; here the frame is built after the port check, but the value is
        // still stored first.
        if(number<0||number>4){
            return false
        }
        ProtocolAnalysis.comWaitTime = number
        if(mSerial.isOpenDevice()){
            val comWaitTimeString=ProtocolAnalysis.toWriteEntity()
            writeQueue.offer(comWaitTimeString)
            QhLog.console(3,"设定com口开机等待时间完成")
            return true
        }
        return false
    }

    fun setAllSetting(){
        if (mSerial.isOpenDevice()) {
            // Sends whatever ProtocolAnalysis currently holds, so callers can change several
            // fields and then send them together.
            val setAllHexString=ProtocolAnalysis.toWriteEntity()
            writeQueue.offer(setAllHexString)
            QhLog.console(3,"设定所有参数完成")
        }
    }

    fun setZeroPoint(): Boolean {
        if (SerialPortConfig.SCALE_TYPE == 0) {
            // Type 0 calibrates the zero point as weight "0.0" using the decimal count currently
            // held in QHADScale.
            val cal = ScaleSettings.calibration("0.0", QHADScale.decimalCount)
            QhLog.console(2,"标定零点:$cal")
            if (mSerial.isOpenDevice()) {
                writeQueue.offer(cal)
                QhLog.console(2,"标定零点成功")
                return true
            }
        } else {
            val msgSendKangDevice = DataConversion.stringToHexString("JCAL0:")
            if (mSerial.isOpenDevice()) {
                writeQueue.offer(msgSendKangDevice)
                QhLog.console(2,"标定零点成功")
                return true
            }
        }
        return false
    }

    fun setCalibration(caliValue: String): Boolean {
        return try {
            if (caliValue.toDouble() < 0.0) {
                return false
            }
            if (SerialPortConfig.SCALE_TYPE == 0) {
                // Type 0 passes a fixed 3 as the decimal count, unlike setZeroPoint, which uses
                // QHADScale.decimalCount.
                val calibration = ScaleSettings.calibration(caliValue, 3)
                QhLog.console(2,"标定:$calibration")
                if (mSerial.isOpenDevice()) {
                    writeQueue.offer(calibration)
                    return true
                }
            } else {
                // Builds the text "KCAL:" + value + "#", e.g. "5.000" gives "KCAL:5.000#", which
                // is then converted with stringToHexString before queuing.
                val msgSendKangDevice = StringBuffer("KCAL:")
                msgSendKangDevice.append(caliValue).append("#")
                val msgSend = msgSendKangDevice.toString()
                val msgSendHex = DataConversion.stringToHexString(msgSend)
                if (mSerial.isOpenDevice()) {
                    writeQueue.offer(msgSendHex)
                    QhLog.console(2,"标定 $caliValue 成功")
                    return true
                }
            }
            false
        } catch (ignored: Exception) {
            false
        }
    }

    fun preTareWeight(preTareValue: String): Boolean {
        return try {
            // There is no SCALE_TYPE branch here, so the same text command is sent for every scale
            // type after the numeric and sign checks.
            if (preTareValue.toDouble() < 0.0) {
                return false
            }
            // For example "0.5" becomes "pTARE:0.5#" before conversion.
            val msgSendKangDevice = StringBuffer("pTARE:")
            msgSendKangDevice.append(preTareValue).append("#")
            val msgSend = msgSendKangDevice.toString()
            val msgSendHex = DataConversion.stringToHexString(msgSend)
            if (mSerial.isOpenDevice()) {
                writeQueue.offer(msgSendHex)
                QhLog.console(2,"标定 $msgSendKangDevice 成功")
                return true
            }
            false
        }catch (e:Exception){
            false
        }
    }

    fun deleteScale(){
        try {
            // The isInitialized checks let this run after a failed open, when the threads were
            // never created.
            if(::readThread.isInitialized&&::writeThread.isInitialized){
                readThread.stop()
                writeThread.stop()
            }

            if (::mSerial.isInitialized) {
                if (mSerial.isOpenDevice()) {
                    // The port status is set to false before closing, and only if the port is
                    // still open.
                    mSerial.setSerialPotStatus(false)
                    mSerial.closeDevice()
                }
            }
            // Clearing the singleton lets the next getScale construct and open a fresh scale; any
            // exception is only printed, so the caller is not told of a failure.
            instance=null
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getSetting(): Boolean {
        try {
            // Returns true only when the reply starts with the "LDALL" tag before ":" and every
            // field parses; an empty or untagged reply leaves ProtocolAnalysis as it was and
            // returns false.
            val adSettings = mSendAndReceive.msgReturn("474554414C4C")
            if (adSettings != "") {
                if (adSettings.contains("LDALL")) {
                    if (adSettings.isNotEmpty()) {
                        val splitAll = adSettings.split(":".toRegex()).toTypedArray()
                        /**
                         * splitAll[0]:LDALL
                         * splitAll[1]:splitValue
                         */
                        if (splitAll[0] == "LDALL") {
                            // Everything after the first ":" is split on "#", and at least 17
                            // fields are required because indices up to 16 are read.
                            val splitValue = splitAll[1].split("#".toRegex()).toTypedArray()
                            //分离各个变量
                            /**
                             * splitValue[0]:秤模式设置
                             * splitValue[1]: 小数点位置
                             * splitValue[2]: 最大量程设置
                             * splitValue[3]: 第一量程
                             * splitValue[4]: 分度值1
                             * splitValue[5]: 分度值2
                             * splitValue[6]: 单位
                             * splitValue[7]: 自动归零设置
                             * splitValue[8]: 手动归零值
                             * splitValue[9]: 零点追踪范围
                             * splitValue[10]:不设置
                             * splitValue[11]:滤波模式
                             * splitValue[12]:标定AD码
                             * splitValue[13]:AD型号版本
                             * splitValue[14]:协议选择
                             * splitValue[15]:秤显示刷新速度
                             * splitValue[16]:com口开机等待时间
                             */
                            ProtocolAnalysis.model = Integer.parseInt(splitValue[0])
                            ProtocolAnalysis.decimal = Integer.parseInt(splitValue[1])
                            // maxRange, firstRange and adVersion are trimmed of spaces and control
                            // characters, while calAdWeight at index 12 is kept as received, and
                            // index 10 is skipped.
                            ProtocolAnalysis.maxRange = splitValue[2].trim { it <= ' ' }
                            ProtocolAnalysis.firstRange = splitValue[3].trim { it <= ' ' }
                            ProtocolAnalysis.division1 = Integer.parseInt(splitValue[4])
                            ProtocolAnalysis.division2 = Integer.parseInt(splitValue[5])
                            ProtocolAnalysis.unit = Integer.parseInt(splitValue[6])
                            ProtocolAnalysis.autoZeroRange = Integer.parseInt(splitValue[7])
                            ProtocolAnalysis.manualZeroRange = Integer.parseInt(splitValue[8])
                            ProtocolAnalysis.trackZeroRange = Integer.parseInt(splitValue[9])
                            ProtocolAnalysis.modelSelection = Integer.parseInt(splitValue[11])
                            ProtocolAnalysis.calAdWeight = splitValue[12]
                            ProtocolAnalysis.adVersion=splitValue[13].trim { it <= ' ' }
                            ProtocolAnalysis.protocol = Integer.parseInt(splitValue[14])
                            ProtocolAnalysis.outSpeed = Integer.parseInt(splitValue[15])
                            ProtocolAnalysis.comWaitTime = Integer.parseInt(splitValue[16])
                            return true
                        }
                    }
                }
            }
        }catch (e:NumberFormatException){
            // Only NumberFormatException is caught, so a reply with fewer than 17 fields throws
            // out of this method; fields assigned before a failing parse keep their new values.
            e.printStackTrace()
            return false
        }
        return false
    }

    /*是否稳定状态*/
    fun isStableStatus():Boolean{
        // These status getters read flags held in QHADScale and send nothing to the device.
        return QHADScale.isStableStatus
    }

    /*是否去皮状态*/
    fun isTaredStatus():Boolean{
        return QHADScale.isTaredStatus
    }

    /*是否零点状态*/
    fun isZeroStatus():Boolean{
        return QHADScale.isZeroStatus
    }

    fun getDecimalCount():Int{
        return QHADScale.decimalCount
    }

    fun setFilterMode(valueNumber:Int):Boolean{
        // Only 0 and 1 are accepted, stored as ProtocolAnalysis.modelSelection, the field
        // getSetting fills from index 11.
        if(valueNumber<0||valueNumber>1){
            return false
        }
        ProtocolAnalysis.modelSelection = valueNumber
        val hexString=ProtocolAnalysis.toWriteEntity()
        if(mSerial.isOpenDevice()){
            writeQueue.offer(hexString)
            QhLog.console(3,"设置手动置零范围完成")
            return true
        }
        return false
    }
    fun getFilterMode():Int{
        // Returns -1 when the port is closed; otherwise it refreshes from the device, and if that
        // fails, it returns the last stored value.
        if(mSerial.isOpenDevice()){
            getSetting()
            return ProtocolAnalysis.modelSelection
        }
        return -1
    }
}
