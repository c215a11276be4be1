/*
 * Five connection states: initial, connecting, connected, connect error and not connected.
 */
package com.free.proxy.iconicvpn.bean;

public enum IconicConnectState {
    ICONIC_CONNECTING,
    ICONIC_CONNECTED,
    ICONIC_CONNECT_ERROR,
    ICONIC_NOT_CONNECTED,
    ICONIC_INIT
}
