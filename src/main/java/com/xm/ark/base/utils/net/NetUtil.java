/*
 * Detects an active VPN by scanning network interfaces for one that is up and whose name starts
 * with tun or ppp.
 */
package com.xm.ark.base.utils.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class NetUtil {

    /**
     * 有处于连接状态的 VPN 隧道网卡（tun / ppp）时为 true
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return false;
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                String name = ni.getName();
                // Matching is by name prefix only, so e.g. tun0 and ppp0 both count.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // A failed interface query is logged and treated as no VPN.
            e.printStackTrace();
        }
        return false;
    }
}
