/*
 * Connects to an ETSA sensor over USB-CDC. Opening looks up the device whose product and vendor
 * ids match etsaParam, asks for permission through a broadcast receiver when needed, finds a bulk
 * IN/OUT endpoint pair, opens the device and starts a receive thread, then reports the result
 * through listener.onOpenSuccess. The thread polls the IN endpoint, lets etsaParam parse each
 * packet and passes it to the listener, or passes null after a run of empty reads. Command frames
 * built by etsaParam go out on the OUT endpoint. The connection, endpoints and flags are written
 * on the open/close path and read by the receive thread.
 */
package ehe.etsa.serialport.USBCDC;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.util.Log;

import ehe.etsa.ETSAParam;
import ehe.etsa.serialport.IETSAFactory;
import ehe.etsa.serialport.OnSerialPortCallBackListener;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 数据通信工具类，串口与USB-CDC通信，Serial通信
 */
public class SerialPortUtil implements IETSAFactory, UsbPermissionActionReceiver.OnUsbPermissionListener {
    private Context context;                        //APP 上下文
    private ETSAParam etsaParam;                    //ETSA 传感器参数

    /**
     * Read by the receive loop on every pass, so clearing it or replacing receiveThread stops that
     * thread after its current read finishes.
     */
    private volatile boolean threadStatus = false;  // 线程状态，运行或者停止
    private volatile ReceiveThread receiveThread;   // 当前接收线程
    /**
     * Milliseconds; used for both the send and receive bulk transfers, so one read can block for
     * up to this long.
     */
    private int DEFAULT_TIMEOUT = 5000;             //USB 数据传输超时时间，5秒
    private boolean serialPortOpenStatus = false;   // 串口或者USB打开状态

    /**
     * Only the receive thread changes it; it resets on a valid packet and again after the null
     * callback.
     */
    private int serialNoDataTimes;                  // 未读取到数据的次数，获取数据失败后加1，获取成功后重置为0 超过50也就是5秒，回调空数据
    /**
     * Reallocated on each read and then inspected by the receive loop.
     */
    private byte[] receiveBytes;                    //接收的二进制数据

    private OnSerialPortCallBackListener listener;  // 串口数据监听接口
    private UsbManager usbManager;                  //Android USB 管理核心类
    private UsbDeviceConnection usbDeviceConnection;//USB 设备连接核心类
    private UsbInterface usbInterface;              //USB 接口
    private UsbEndpoint usbEndpointIn, usbEndpointOut; //USB 数据发送与接收端口
    private UsbRequest usbRequest;                  //USB 请求

    private UsbPermissionActionReceiver mUsbPermissionActionReceiver;//USB 权限判断广播与回调

    public SerialPortUtil(ETSAParam etsaParam, Context context) {
        // A null argument is replaced with a default ETSAParam, so later code never needs to
        // null-check etsaParam.
        if (etsaParam == null) this.etsaParam = new ETSAParam();
        else this.etsaParam = etsaParam;
        this.context = context;
    }


    /***********************************************************************************************************************
     * 数据通信
     **********************************************************************************************************************/
    @Override
    public boolean setZero() {
        // etsaParam builds the command frame; sendData returns false if the port was never opened
        // or the frame is null or empty.
        return sendData(etsaParam.setZero());
    }

    @Override
    public boolean Tare() {
        return sendData(etsaParam.Tare());
    }

    @Override
    public boolean setTare(int value) {
        return sendData(etsaParam.setTare(value));
    }

    /********************************************************************************************************
     * 串口打开与关闭
     * ******************************************************************************************************
     */


    @Override
    public void openSerialPort(OnSerialPortCallBackListener listener) {
        this.listener = listener;
        Log.i("ETSAManage", "--> USB-CDC openSerialPort...");
        // Opening is asynchronous and its result arrives via listener.onOpenSuccess; if already
        // open, no callback is made at all.
        if (!serialPortOpenStatus) checkUsbPermission();
    }

    /**
     * @return 返回串口状态 true or false
     */
    @Override
    public boolean isSerialPortOpenStatus() {
        return serialPortOpenStatus;
    }


    @Override
    public boolean closeSerialPort() {
        boolean status = false;
        //如果串口打开则关闭串口，停止读取内容线程
        if (serialPortOpenStatus && usbDeviceConnection != null && usbInterface != null) {
            serialPortOpenStatus = false;
            // Clearing the flag makes the receive loop exit at its next check.
            threadStatus = false;
            usbDeviceConnection.releaseInterface(usbInterface);
            usbDeviceConnection.close();
            // The request is cancelled and dropped, so the next successful open builds a fresh
            // UsbRequest.
            if (usbRequest != null) {
                usbRequest.cancel();
                usbRequest.close();
                usbRequest = null;
            }
            status = true;
        }
        Log.i("ETSAManage", "--> USB-CDC closeSerialPort..." + status);
        return status;
    }


    /**
     * 判断USB是否被授权允许
     */
    private void checkUsbPermission() {
        //1 获取USB管理者
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            //2 通过USB管理者获取USB列表，根据VID PID 筛选USB设备
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Iterator<String> iterator = deviceList.keySet().iterator();
            //3 获取当前插入的USB设备
            UsbDevice usbDevice = null;
            while (iterator.hasNext()) {
                UsbDevice candidate = deviceList.get(iterator.next());
                // The first device whose product id equals PID and whose vendor id equals UID is
                // chosen; any other matching devices are ignored.
                if (candidate != null && candidate.getProductId() == etsaParam.PID && candidate.getVendorId() == etsaParam.UID) {
                    usbDevice = candidate;
                    break;
                }
            }
            //4 如果未发现USB设备
            if (usbDevice == null) onUsbPermissionAllow(null);
            else {
                //5 如果发现了USB设备并且已经被授权则直接打开串口
                if (usbManager.hasPermission(usbDevice)) onUsbPermissionAllow(usbDevice);
                    //6 如果发现了USB设备还没被授权则请求USB权限，监听USB允许动作，
                else {
                    // Any receiver left from an earlier request is unregistered first, so only one
                    // is ever registered.
                    if (mUsbPermissionActionReceiver != null) context.unregisterReceiver(mUsbPermissionActionReceiver);
                    mUsbPermissionActionReceiver = new UsbPermissionActionReceiver();
                    mUsbPermissionActionReceiver.setListener(this);
                    Intent intent = new Intent(UsbPermissionActionReceiver.ACTION_USB_PERMISSION);
                    // The system sends the user's answer as a broadcast with
                    // ACTION_USB_PERMISSION, which the receiver registered below picks up.
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                    IntentFilter filter = new IntentFilter(UsbPermissionActionReceiver.ACTION_USB_PERMISSION);
                    // The receiver is registered before requestPermission so the reply cannot
                    // arrive unheard.
                    context.registerReceiver(mUsbPermissionActionReceiver, filter);
                    usbManager.requestPermission(usbDevice, permissionIntent);
                }
            }
        } else onUsbPermissionFail();
    }

    /**
     * 获取USB 权限失败
     */
    @Override
    public void onUsbPermissionFail() {
        // A failure reaches the listener as onOpenSuccess(-1), and the receiver is dropped.
        if (mUsbPermissionActionReceiver != null && context != null) {
            context.unregisterReceiver(mUsbPermissionActionReceiver);
            mUsbPermissionActionReceiver = null;
        }
        if (listener != null) listener.onOpenSuccess(-1);

    }

    /**
     * 获取USB 权限成功
     */
    @Override
    public void onUsbPermissionAllow(UsbDevice usbDevice) {
        //返回状态 0 成功  -4 没找到设备 -2失败
        int result = 0;
        // The result codes are 0 when opened, -4 when no device was found, and -2 when there is no
        // CDC bulk endpoint pair or openDevice returns null. This runs either directly from
        // checkUsbPermission or from the receiver once the user grants access.
        if (usbDevice == null) {
            Log.e("ETSAManage", "--> 未获取到 UID：" + etsaParam.UID + " PID：" + etsaParam.PID + " 设备...");
            result = -4;
        } else if (getInOutUsbEndpoint(usbDevice) == 1 && (usbDeviceConnection = usbManager.openDevice(usbDevice)) != null) {
            //1 Android USB请求响应工具，构建响应工具，绑定请求接口 及 设置连接器  简历后续数据发送与接收监听
            if (usbRequest == null) {
                usbRequest = new UsbRequest();
            }
            // The request is bound to the IN endpoint, but the receive thread reads with
            // bulkTransfer, not with this request.
            usbRequest.initialize(usbDeviceConnection, usbEndpointIn);
            serialPortOpenStatus = true;
            threadStatus = true;
            // The new thread replaces receiveThread, so any older thread sees receiveThread !=
            // this and exits.
            receiveThread = new ReceiveThread();
            receiveThread.start();//开启接收线程
        } else {
            result = -2;
        }
        //日志打印 USB状态
        if (!serialPortOpenStatus && result == 0) {
            serialPortOpenStatus = true;
            StringBuilder sb = new StringBuilder("--> USB-CDC openSerialPort: 打开USB串口成功 --> UID：" + etsaParam.UID + "  PID：" + etsaParam.PID);
            sb.append(" 制造商：").append(usbDevice.getManufacturerName());
            Log.i("ETSAManage", sb.toString());
        }
        //关闭广播，断开USB权限监听
        if (mUsbPermissionActionReceiver != null && context != null) {
            context.unregisterReceiver(mUsbPermissionActionReceiver);
            mUsbPermissionActionReceiver = null;
        }
        //返回USB是否打开的状态
        if (listener != null) listener.onOpenSuccess(result);
    }


    /*****************************************************************************************************
     * 数据发送
     ********************************************************************************************************/

    /**
     * 发送数据
     *
     * @param data 数据二进制
     * @return 数据发送状态 true or false
     */
    private boolean sendData(byte[] data) {
        boolean status = false;
        if (usbDeviceConnection != null && usbEndpointOut != null && data != null && data.length > 0) {
            // With force=true, any kernel driver bound to the interface is detached. Both the
            // caller's thread and the receive thread claim the interface before each transfer.
            usbDeviceConnection.claimInterface(usbInterface, true);
            // bulkTransfer returns the number of bytes moved, or a negative value on failure; only
            // -1 is treated as failure here.
            if (usbDeviceConnection.bulkTransfer(usbEndpointOut, data, data.length, DEFAULT_TIMEOUT) != -1) {
                status = true;
            }
        }
        Log.i("ETSAManage", "--> USB-CDC sendData：" + status);
        return status;
    }

    /*****************************************************************************************************
     * 数据读取
     ********************************************************************************************************/

    /**
     * 接收串口数据线程
     */
    private class ReceiveThread extends Thread {

        @Override
        public void run() {
            // Thread.run with no Runnable does nothing, so the work is all in the loop below.
            super.run();
            Log.i("ETSAManage", "--> USB-CDC ReceiveThread --> run...");
            // The loop ends when closeSerialPort clears threadStatus or when a newer open replaces
            // receiveThread.
            while (threadStatus && receiveThread == this) {
                try {
                    //如果读取数据成功，则返回数据,如果读取数据失败，则返回失败次数
                    if (receiveData()) {
                        //如果串口返回首字节为0则表示数据无效，返回失败次数，如果返回成功则重置失败次数为0
                        if (receiveBytes[0] == 0) noDataCallBack();
                        else {
                            // A valid packet resets the failure count. It is parsed into the same
                            // etsaParam object, and that object is handed to the listener on this
                            // background thread.
                            serialNoDataTimes = 0;
                            etsaParam.analysisBytes(receiveBytes);
                            if(listener !=null) listener.onParamCallBack(etsaParam);
                        }
                    } else noDataCallBack();
                } catch (InterruptedException e) {
                    // An interrupt during the 100 ms sleep is only logged and the loop goes on, so
                    // only the flags can stop it.
                    Log.e("ETSAManage", "--> USB-CDC ReceiveThread 数据读取异常：" + e);
                }
            }
        }
    }


    /**
     * 接收响应 按照USB管理方式接收，第一个字节为0表示无有效数据
     */
    private boolean receiveData() {
        if (usbDeviceConnection != null && usbEndpointIn != null && usbInterface != null) {
            // The buffer is zero-filled at the endpoint's max packet size, so a zero-length read
            // leaves byte 0 as 0 and counts as no data.
            receiveBytes = new byte[usbEndpointIn.getMaxPacketSize()];
            usbDeviceConnection.claimInterface(usbInterface, true);
            if (usbDeviceConnection.bulkTransfer(usbEndpointIn, receiveBytes, receiveBytes.length, DEFAULT_TIMEOUT) != -1)
                return true;
        }
        // When the port is not open this returns false, and the caller then counts a miss and
        // sleeps.
        return false;
    }

    /**
     * 未读取到有效数据时计数，超过50次回调空数据
     */
    private void noDataCallBack() throws InterruptedException {
        //如果读取失败，读取失败次数计数器增加，如果失败50次表示 5秒无返回表示 断开数据传输
        ++serialNoDataTimes;
        // Example: after 51 misses in a row the listener gets null once and the count restarts, so
        // while data stays absent, null is sent every 51 misses.
        if (serialNoDataTimes > 50) {
            serialNoDataTimes = 0;
            if (this.listener != null) {
                this.listener.onParamCallBack(null);
            }
        }
        //如果无法从串口读取到数据，睡眠相应时间，防止频繁申请
        Thread.sleep(100);
    }


    /**
     * 获取 USB 输入输出通道
     *
     * @param usbDevice USB设备
     * @return 0失败 1 成功
     */
    private int getInOutUsbEndpoint(UsbDevice usbDevice) {
        // Interfaces are scanned in order, and the first CDC data or communications interface that
        // has both a bulk IN and a bulk OUT endpoint is used.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface iface = usbDevice.getInterface(i);
            // Both endpoints are reset for each interface so a pair is never mixed across
            // interfaces; when this returns 0, both are left null.
            usbEndpointIn = null;
            usbEndpointOut = null;
            if (UsbConstants.USB_CLASS_CDC_DATA == iface.getInterfaceClass() || UsbConstants.USB_CLASS_COMM == iface.getInterfaceClass()) {
                for (int j = 0; j < iface.getEndpointCount(); j++) {
                    UsbEndpoint ep = iface.getEndpoint(j);
                    // Non-bulk endpoints such as interrupt endpoints are skipped; if an interface
                    // has several bulk endpoints in one direction, the last one is kept.
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                            usbEndpointOut = ep;
                        } else if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                            usbEndpointIn = ep;
                        }
                    }
                }
                if (usbEndpointIn != null && usbEndpointOut != null) {
                    usbInterface = iface;
                    return 1;
                }

            }
        }
        return 0;
    }


}
