package com.minevo.wmpos.scale.transfer.aclas;

import com.ehe.etlasdk.ETLASDK;
import com.elvishew.xlog.XLog;
import com.minevo.wmpos.utils.DeviceUtils;

import java.net.SocketException;

/**
 * ACLAS电子秤的传输逻辑类，负责与ACLAS电子秤的通信和数据传输。
 */
public class AclasScaleTrancefer {

    // 静态单例实例，确保整个应用程序生命周期中只有一个 AclasScaleTrancefer 实例
    private volatile static AclasScaleTrancefer instance;

    // ACLAS SDK实例，用于与电子秤进行通信
    private ETLASDK etlasdk;

    // Set when the address lookup failed and Open was not called
    private boolean openSkipped;

    /**
     * 设置ACLAS SDK的回调监听器。
     */
    public void setListener(ETLASDK.a_2 listener) {
        // The old callback is removed first so only one listener is active. Passing null, as close
        // does, stops callbacks entirely.
        etlasdk.RemoveProcessCallBack();
        etlasdk.SetProcessCallBack(listener);
    }

    /**
     * 获取单例实例
     */
    public static AclasScaleTrancefer getInstance() {
        // Double-checked locking; instance is volatile so other threads never see a partly built
        // object.
        if (instance == null) {
            synchronized (AclasScaleTrancefer.class) {
                if (instance == null) {
                    AclasScaleTrancefer created = new AclasScaleTrancefer();
                    if (!created.openSkipped) {
                        instance = created;
                    }
                    return created;
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造方法，初始化并打开 ACLAS SDK
     */
    private AclasScaleTrancefer() {
        etlasdk = new ETLASDK();
        int[] configPortInt = new int[]{5002};
        // Init must run before SetHostInfo and Open. If the address lookup throws SocketException,
        // Open is never called and getInstance does not keep the instance, so the next call retries.
        etlasdk.Init(configPortInt);
        try {
            //参数1 shop host name :硬件所属机构（可写主机IP）
            //参数2 Mac address : 硬件唯一码（可写主机MAC）
            etlasdk.SetHostInfo(DeviceUtils.getLocalIpAddress(), DeviceUtils.getMacAddress());
            XLog.i("顶尖地址:" + DeviceUtils.getMacAddress());
            etlasdk.Open();
        } catch (SocketException e) {
            openSkipped = true;
            XLog.e(e.toString());
        }

    }

    /**
     * Exceptions are logged and not rethrown, so callers get no signal that the close failed.
     */
    public void close() {
        try {
            if (etlasdk != null) {
                //禁止继续回调
                setListener(null);
                //关闭SDK
                etlasdk.Close();
            }
        } catch (Exception e) {
            XLog.e(e.toString());
        }
        instance = null;
    }
}
