/*
 * Five connection statuses: disconnected, connecting, connected, disconnecting and other.
 */
package com.free.proxy.iconicvpn.bean;

public enum IconicConnectStatus {
    ICONIC_DISCONNECTED,
    ICONIC_CONNECTING,
    ICONIC_CONNECTED,
    ICONIC_DISCONNECTING,
    ICONIC_OTHER
}
