/*
 * Static fields hold global connection state; the status starts as disconnected.
 */
package app.core;

import com.free.proxy.iconicvpn.bean.IconicConnectStatus;

import java.util.Locale;

public final class AppState {
    public static IconicConnectStatus connectStatus = IconicConnectStatus.ICONIC_DISCONNECTED;
    public static boolean vpnConnected;
    /**
     * Read once from the default locale. LocaleManager copies it into its locales when that class
     * loads, so later changes here don't reach them.
     */
    public static String countryCode = Locale.getDefault().getCountry();
    public static boolean actionPending;
    public static String deviceHash = "";
}
