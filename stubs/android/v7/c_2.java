// Stand-in for the OpenVPN engine's connection level (not the real engine).
package v7;

public enum c_2 {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
