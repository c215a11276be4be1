/*
 * Fixes the app id, the app secret and every request URL once, when the class first loads, so all
 * readers see the same values for the life of the process. Each default comes from comparing two
 * package-name literals with TextUtils.equals, which picks either a dev value or a regular value.
 * Each endpoint is the resulting base URL followed by a fixed path.
 */
package app.core;

import android.text.TextUtils;

/**
 * Holds the app credentials and the full request URLs, all fixed at class load. The system
 * properties iconic.appId, iconic.appSecret and iconic.baseUrl, where set, replace the values below.
 */
public final class ApiEndpoints {
    public static final ApiEndpoints instance;
    public static final String appId;
    public static final String appSecret;

    static {
        instance = new ApiEndpoints();
        String value;
        if (TextUtils.equals("com.free.proxy.iconicvpn", "com.tool.iconicproxy")) {
            value = "YOUR_DEV_APP_ID";
        } else {
            value = "YOUR_APP_ID";
        }

        appId = System.getProperty("iconic.appId", value);
        if (TextUtils.equals("com.free.proxy.iconicvpn", "com.tool.iconicproxy")) {
            value = "YOUR_DEV_APP_SECRET";
        } else {
            value = "YOUR_APP_SECRET";
        }

        appSecret = System.getProperty("iconic.appSecret", value);

        String url;
        if (TextUtils.equals("com.free.proxy.iconicvpn", "com.tool.iconicproxy")) {
            url = "https://api-dev.vpnservice.example";
        } else {
            url = "https://api.vpnservice.example";
        }

        // The base is joined to each path as it stands, so a base that ends in a slash gives a
        // doubled slash, e.g. a base ending in .example/ produces .example//internet/...
        url = System.getProperty("iconic.baseUrl", url);
        // The endpoint fields are declared below this block. Java lets a static initializer assign
        // fields declared later; it only refuses a simple read of such a field before it is
        // assigned.
        secretKeyUrl = url + "/internet/opensite/apps/versions1.0/getsecretkey";//秘钥
        appsConfigUrl = url + "/middleoffice/paas/mobile/release1.0/appsconfig";
        accessUrl = url + "/internet/opensite/mobile/release1/nodus/access";
        vpsInfoUrl = url + "/software/openplatform/software/release1/VPS/getInformation";
        ipConfigUrl = url + "/internet/platform/app/edition1.0/getIp/getconfig";//getIp配置文件
        noteUrl = url + "/system/paas/app/release1/subscriber/note";
        installUrl = url + "/system/paas/appliance/v1.0/multiuse/installassemble";
    }

    public static final String secretKeyUrl;

    public static final String appsConfigUrl;

    public static final String accessUrl;

    public static final String vpsInfoUrl;

    public static final String ipConfigUrl;

    public static final String noteUrl;

    public static final String installUrl;
}
