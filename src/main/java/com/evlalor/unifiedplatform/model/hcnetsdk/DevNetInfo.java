/*
 * Bundles a recording device's address, port and login strings and checks the address and port
 * formats. The fields are public, so each check uses whatever value the field holds when it is
 * called.
 */
package com.evlalor.unifiedplatform.model.hcnetsdk;

/**
 * 录像设备的网络登录信息：ip、端口、用户名、密码
 */
public class DevNetInfo {
    public String m_szIp;
    public String m_szPort;
    public String m_szUserName;
    public String m_szPassword;

    public DevNetInfo(String szIp, String szPort, String szUserName, String szPassword) {
        this.m_szIp = szIp;
        this.m_szPort = szPort;
        this.m_szUserName = szUserName;
        this.m_szPassword = szPassword;
    }

    /**
     * 检查 ip 是否是合法的 IPv4 地址
     */
    public boolean checkIp() {
        if (m_szIp == null || m_szIp.isEmpty()) {
            return false;
        }
        return m_szIp.matches("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    }

    /**
     * 检查端口是否是 1-65535 的数字
     */
    public boolean checkPort() {
        if (m_szPort == null || m_szPort.isEmpty()) {
            return false;
        }
        try {
            // parseInt throws NumberFormatException on spaces or too-long input such as
            // 99999999999, which returns false; 0 and negative numbers fail the range test.
            int port = Integer.parseInt(m_szPort);
            return port > 0 && port <= 65535;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
