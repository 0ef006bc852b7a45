package com.minevo.wmpos.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.IBinder;

import com.elvishew.xlog.XLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

/**
 * USB扫码枪服务，用来读取USB扫码枪数据
 */
public class ScanService extends Service {

    /**
     * Static, so one listener is shared by every instance and can be set before the service
     * starts; while it is null, read data is only logged.
     */
    private static USBDataListener mListener;


    public static void setUSBDataListener(USBDataListener Listener) {
        mListener = Listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUsbData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service, and only intents that
        // carry a "data" bundle with a device start a connection.
        if (intent != null && intent.getBundleExtra("data") != null) {
            mUsbDevice = intent.getBundleExtra("data").getParcelable("device");
            if (mUsbDevice != null) {
                connetDevice(this);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * The permission result broadcast that the system sends back through the PendingIntent carries
     * this action.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    private UsbDevice mUsbDevice;
    private UsbManager manager;
    private UsbDeviceConnection mDeviceConnection;
    private UsbInterface mInterface;
    private UsbEndpoint usbEpIn;

    private void initUsbData() {

        manager = (UsbManager) getSystemService(Context.USB_SERVICE);

        // Builds one diagnostic text block for all attached devices and logs it once; this loop
        // opens and changes nothing.
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        StringBuilder showText = new StringBuilder();
        UsbDevice usbDevice;
        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            showText.append("DeviceName=" + usbDevice.getDeviceName() + "\n");
            showText.append("DeviceId=" + usbDevice.getDeviceId() + "\n");
            showText.append("VendorId=" + usbDevice.getVendorId() + "\n");
            showText.append("ProductId=" + usbDevice.getProductId() + "\n");
            showText.append("DeviceClass=" + usbDevice.getDeviceClass() + "\n");
            // Device class 0 means the class is defined per interface, so only then is interface 0
            // inspected; USB interface classes 7 and 8 are printer and mass storage.
            if (usbDevice.getDeviceClass() == 0) {
                UsbInterface anInterface = usbDevice.getInterface(0);
                anInterface.getInterfaceClass();
                showText.append("device Class 为0————-\n");
                showText.append("Interface.describeContents()=" + anInterface.describeContents() + "\n");
                showText.append("Interface.getEndpointCount()=" + anInterface.getEndpointCount() + "\n");
                showText.append("Interface.getId()=" + anInterface.getId() + "\n");
                showText.append("Interface.getInterfaceClass()=" + anInterface.getInterfaceClass() + "\n");
                if (anInterface.getInterfaceClass() == 7) {//如果设备是打印机
                    showText.append("此设备是打印机\n");
                } else if (anInterface.getInterfaceClass() == 8) {//如果设备是U盘
                    showText.append("此设备是U盘\n");
                }
                showText.append("anInterface.getInterfaceProtocol()=" + anInterface.getInterfaceProtocol() + "\n");
                showText.append("anInterface.getInterfaceSubclass()=" + anInterface.getInterfaceSubclass() + "\n");
                showText.append("device Class 为0——end————-\n");
            }
            showText.append("DeviceProtocol=" + usbDevice.getDeviceProtocol() + "\n");
            showText.append("DeviceSubclass=" + usbDevice.getDeviceSubclass() + "\n");
            showText.append("+++++++++++++++++++++++++++\n                           \n");
        }
        XLog.i("USB 扫描枪: USB设备信息" + showText.toString());
    }

    /**
     * 连接usb设备，无权限时先申请权限
     */
    public void connetDevice(Context context) {
        // Disconnecting first ensures at most one reading thread and one open connection exist
        // before the new device is used.
        disConnect();
        try {
            if (!manager.hasPermission(mUsbDevice)) {
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(
                        ACTION_USB_PERMISSION), 0);
                manager.requestPermission(mUsbDevice, pi);
            }
            todo(mUsbDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        disConnect();
        super.onDestroy();
    }

    private void disConnect() {
        if (mReadingthread != null) {
            mReadingthread.interrupt();
            mReadingthread = null;
        }
        if (mDeviceConnection != null) {
            mDeviceConnection.close();
            mDeviceConnection = null;
        }
    }

    /**
     * 获取usb接口
     **/
    private void todo(UsbDevice device) {
        // A null device or one with no interfaces is ignored before any connection is opened.
        if (device == null || device.getInterfaceCount() == 0) {
            return;
        }
        XLog.i("USB 扫描枪: 开始连接设备");
        mDeviceConnection = manager.openDevice(device);
        mInterface = null;
        // Only interface 0 is considered; if it is not HID class, the method returns with the
        // connection open but no interface claimed.
        UsbInterface in = device.getInterface(0);
        if (in.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
            mInterface = in;
        }
        if (mInterface == null || mInterface.getEndpointCount() == 0) {
            return;
        }
        // Endpoint 0 of the HID interface is taken as the input endpoint that bulkTransfer reads
        // from.
        usbEpIn = mInterface.getEndpoint(0);
        if (usbEpIn == null) {
            return;
        }
        //这一步是在开始读写之前必须要调用的方法
        //由此获取读写权限
        if (mDeviceConnection.claimInterface(mInterface, true)) {


            XLog.i("USB 扫描枪: connetDevice: find device,start get data!!!");
            startReading();
        } else {
            // If the claim fails, the connection is closed and no reading thread is started.
            mDeviceConnection.close();
            XLog.i("USB 扫描枪: connetDevice: not find device !!!");
        }
    }

    private Thread mReadingthread;

    private void startReading() {
        if (mReadingthread != null) {
            mReadingthread.interrupt();
        }
        // Copying the fields into final locals lets the thread keep reading from the connection it
        // started with, even after the fields are later replaced or nulled.
        final UsbDeviceConnection connection = mDeviceConnection;
        final UsbEndpoint epIn = usbEpIn;
        mReadingthread = new Thread(new Runnable() {

            @Override
            public void run() {

                // The loop ends only on interrupt; each bulkTransfer returns within its 1000 ms
                // timeout, so an interrupt from disConnect is seen about a second later at most.
                while (!Thread.currentThread().isInterrupted()) {
                    synchronized (this) {
                        final byte[] buffer = new byte[128];

                        // Returns the number of bytes read, or a negative value on timeout or
                        // error; only positive counts are handled, and at most 128 bytes are read
                        // per call.
                        int ret = connection.bulkTransfer(epIn, buffer, buffer.length, 1000);
                        if (ret > 0) {

                            try {
                                // Copies exactly ret bytes, so a 13-byte read yields a 13-byte
                                // array with no trailing zeros from the 128-byte buffer.
                                byte[] dd = new byte[ret];
                                System.arraycopy(buffer, 0, dd, 0, ret);
                                String str = new String(dd, "ASCII");
                                String str3 = new String(dd, StandardCharsets.US_ASCII);
                                String str2 = new String(dd, "GB2312");
                                for (int i = 0; i < ret; i++) {
                                    XLog.i("USB 扫描枪: 获取到扫描数据1+ " + dd.toString() + "  byte[] ::" + dd[i]);
                                }
                                XLog.i("USB 扫描枪: 获取到扫描数据2+ " + dd.toString() + "  ASCII  ::" + str);
                                XLog.i("USB 扫描枪: 获取到扫描数据3+ " + dd.toString() + "  US_ASCII  ::" + str3);
                                XLog.i("USB 扫描枪: 获取到扫描数据4+ " + dd.toString() + "  GB2312  ::" + str2);
                                // The listener receives the ASCII decoding and is called on this
                                // reading thread, not the main thread.
                                if (mListener != null) {
                                    mListener.USBData(str);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });
        mReadingthread.start();
    }


    /**
     * Receives each chunk that is read, decoded as ASCII text.
     */
    public interface USBDataListener {
        void USBData(String data);
    }

}
