package com.minevo.wmpos.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 设备标识与网络地址
 */
public class DeviceUtils {

    /**
     * 本机第一个已启用、非回环网卡的 IPv4 地址，没有时为 ""
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /**
     * 第一个有硬件地址的非回环网卡的 MAC，形如 "AA:BB:CC:DD:EE:FF"，优先 wlan0 / eth0；没有时为 ""
     */
    public static String getMacAddress() {
        try {
            String fallback = "";
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.isLoopback() || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    text.append(String.format("%02X", b));
                }
                if (nif.getName().equals("wlan0") || nif.getName().equals("eth0")) {
                    return text.toString();
                }
                if (fallback.isEmpty()) {
                    fallback = text.toString();
                }
            }
            return fallback;
        } catch (SocketException | NullPointerException e) {
            return "";
        }
    }

    /**
     * 设备唯一码：网卡 MAC，取不到时用 ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String mac = getMacAddress();
        if (!mac.isEmpty()) {
            return mac;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
