package com.minevo.wmpos.utils;

/**
 * 本机 IP
 */
public class IpAddressUtil {

    /**
     * 本机第一个非回环的 IPv4 地址，没有时为 ""
     */
    public static String getHostIP() {
        return DeviceUtils.getLocalIpAddress();
    }
}
