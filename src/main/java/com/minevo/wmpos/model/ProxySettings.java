/*
 * Holds proxy settings as a plain mutable bean; every setter stores its value without checks, and
 * the matching getter returns it unchanged.
 */
package com.minevo.wmpos.model;

/**
 * HTTP 代理：是否开启、地址、端口、账号和密码（代理设置页的各项）
 */
public class ProxySettings {
    /**
     * False by default, so a new instance starts with the proxy off until it is set.
     */
    private boolean enable;
    private String address;
    /**
     * Zero until set, and nothing here checks the range, so any int given is kept as is.
     */
    private int port;
    private String account;
    private String password;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
