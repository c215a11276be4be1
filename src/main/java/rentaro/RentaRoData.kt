/*
 * Sends device and session details to several endpoints through the ApiClient base, running each
 * request on the IO dispatcher and decrypting each reply with IconicUtils.decrypt before parsing
 * it as JSON. Each endpoint uses its own JSON field names, which buildResponse maps to the fixed
 * keys "code" and "data". A payload is accepted only when that code equals 200, and gson then
 * parses it on the Main dispatcher. reportConnectEvent and saveUser both go through sendOpera, and
 * only sendServer reports failures through a callback; the other methods print them.
 */
package rentaro

import app.base.ApiClient
import app.core.ApiEndpoints
import app.core.AppPreferences
import app.core.IconicUtils
import app.core.Session
import app.core.VpnState
import com.free.proxy.iconicvpn.bean.IconicInstall
import com.free.proxy.iconicvpn.bean.IconicIp
import com.free.proxy.iconicvpn.bean.IconicOpera
import com.free.proxy.iconicvpn.bean.IconicServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Inherits execute, buildRequest and gson from ApiClient and keeps no fields of its own, so one
 * instance can serve any number of calls.
 */
class RentaRoData : ApiClient() {

    /**
     * Requests configuration for the given ip. onSuccess runs on Main only when "condition" is 200
     * and the "means" payload parses as IconicIp; in every other case the caller gets no signal.
     */
    suspend fun sendIp(
        ip: String,
        onSuccess: (IconicIp) -> Unit
    ) {
        // For this endpoint, resp["code"] is "condition" and resp["data"] is "means"; the msg
        // entry is not read.
        val resp = buildResponse("condition", "advice", "means")
        try {
            withContext(Dispatchers.IO) {
                // runCatching turns an exception from execute into a failure, and the empty
                // onFailure means a network error simply leaves onSuccess uncalled.
                runCatching {
                    val params = mapOf(
                        Pair("locationIp", ip),
                        Pair("applianceId", ApiEndpoints.appId),
                        Pair("makeBetter", "111111111111")
                    )
                    // buildRequest receives false as its first argument here and in sendServer,
                    // and true in sendInstall and sendOpera.
                    execute(
                        buildRequest(
                            false,
                            ApiEndpoints.ipConfigUrl,
                            params
                        )
                    )
                }.onFailure { }.onSuccess { response ->
                    try {
                        val bodyStr = response.body?.string() ?: ""
                        // If the decrypted text is not a JSON object, the JSONObject constructor
                        // throws, and the catch below only prints the error.
                        val json = JSONObject(IconicUtils.decrypt(bodyStr))
                        // getInt throws when the key is absent or not numeric, so a malformed
                        // reply reaches the catch rather than the else branch.
                        if (200 == json.getInt(resp["code"] ?: "")) {
                            val data = json.getString(resp["data"] ?: "") ?: ""
                            // The gson parse runs inside this Main block, so a parse failure is
                            // printed here and never reaches onSuccess.
                            withContext(Dispatchers.Main) {
                                try {
                                    val ipBean = gson.fromJson(data, IconicIp::class.java)
                                    onSuccess(ipBean)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Throwable(json.getString(resp["data"] ?: "") ?: "")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Catches whatever escapes the inner handlers, including the CancellationException
            // that withContext throws when the surrounding coroutine is cancelled.
            e.printStackTrace()
        }
    }

    /**
     * Fetches server details for grade and dial. A 200 in "turnBack" stores the "dataInfo" payload
     * and calls onSuccess. Every other outcome calls onError: a transport failure and a non-200
     * code on IO, a parse error on Main, and the outermost catch on the caller's dispatcher.
     */
    suspend fun sendServer(
        grade: String,
        dial: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val resp = buildResponse("turnBack", "exegesis", "dataInfo")
        try {
            withContext(Dispatchers.IO) {
                runCatching {
                    // buildKeyValues puts the app id under "applianceId" and the device id under
                    // "facilityNo"; the request-specific fields are added after that.
                    val params = buildKeyValues("applianceId", "facilityNo").apply {
                        put("pactType", grade)
                        put("packingNum", dial)
                        // When "iconicInstallTime" was never stored, the default 0L is sent as the
                        // string "0".
                        put(
                            "setuptime",
                            AppPreferences.holder.getInstance().preferences
                                .getLong("iconicInstallTime", 0L).toString()
                        )
                        put("dispenseName", "111111")
                        put("analyzingType", "444444444444")
                        put("commonwealth", Session.iconicCountry)
                    }
                    execute(
                        buildRequest(
                            false,
                            ApiEndpoints.vpsInfoUrl,
                            params
                        )
                    )
                }.onFailure { onError(it) }.onSuccess { response ->
                    try {
                        val bodyStr = response.body?.string() ?: ""
                        val json = JSONObject(IconicUtils.decrypt(bodyStr))
                        if (200 == json.getInt(resp["code"] ?: "")) {
                            val data = json.getString(resp["data"] ?: "") ?: ""
                            withContext(Dispatchers.Main) {
                                try {
                                    // onSuccess runs only after the parse has succeeded and
                                    // selectedServer has been updated, so the callback can read
                                    // the new value.
                                    val serverBean = gson.fromJson(data, IconicServer::class.java)
                                    // 保存到内存
                                    VpnState.selectedServer = serverBean
                                    onSuccess()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    onError(e)
                                }
                            }
                        } else {
                            // A non-200 reply becomes an error whose message is the "dataInfo"
                            // text. If that key is missing, getString throws, and the catch below
                            // reports that exception instead.
                            onError(Throwable(json.getString(resp["data"] ?: "") ?: ""))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        onError(e)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * Every lookup of "code", "msg" or "data" on the returned map finds a value, because all three
     * entries are always present.
     */
    fun buildResponse(code: String, msg: String, data: String): Map<String, String> {
        return mapOf(
            Pair("code", code),
            Pair("msg", msg),
            Pair("data", data)
        )
    }

    /**
     * Returns a new mutable map on each call, so callers can add entries without affecting each
     * other. The first key maps to the app id and the second to the device id.
     */
    fun buildKeyValues(firstKey: String, secondKey: String): MutableMap<String, String> {
        val keyValues = mutableMapOf(
            Pair(firstKey, ApiEndpoints.appId),
            Pair(secondKey, IconicUtils.getDeviceId())
        )
        return keyValues
    }

    /**
     * Sends a "connect_event" through sendOpera with turnBack as a decimal string. The node and
     * server fields fall back to "" when VpnState has no selection, so the event can be sent
     * before sendServer succeeds.
     */
    suspend fun reportConnectEvent(turnBack: Int) {
        val keyValues = mapOf(
            Pair("workName", "connect_event"),
            Pair("applyKey", ApiEndpoints.appId),
            Pair("engineId", IconicUtils.getDeviceId()),
            Pair("iphoneUu", ""),
            Pair("andPhoneId", IconicUtils.getAndroidId()),
            Pair("panelPointNum", VpnState.selectedNode?.bearOut ?: ""),
            Pair("machineId", VpnState.selectedServer?.hardwareNum ?: ""),
            Pair("ggId", IconicUtils.getAdvertisingId()),
            Pair("iphoneIosfa", ""),
            Pair("turnBack", turnBack.toString()),
            Pair("defeatReason", ""),
            Pair("division", Session.iconicCountry),
            Pair("language", Session.languageCode),
            Pair("machineryVer", "Android-${android.os.Build.VERSION.RELEASE}"),
            Pair("modelNumber", IconicUtils.getDeviceModel()),
            Pair("appVersion", IconicUtils.getPackageInfo().versionName),
            Pair("theory", "dasdsada"),
            Pair("ameliorate", "dsa")
        )
        sendOpera(keyValues)
    }

    /**
     * Sends a "save_user" record through sendOpera with the same device, locale and version fields
     * as reportConnectEvent, but without node, server or turnBack entries.
     */
    suspend fun saveUser() {
        val keyValues = mapOf(
            Pair("workName", "save_user"),
            Pair("applyKey", ApiEndpoints.appId),
            Pair("engineId", IconicUtils.getDeviceId()),
            Pair("iphoneUu", ""),
            Pair("andPhoneId", IconicUtils.getAndroidId()),
            Pair("ggId", IconicUtils.getAdvertisingId()),
            Pair("iphoneIosfa", ""),
            Pair("division", Session.iconicCountry),
            Pair("language", Session.languageCode),
            Pair("machineryVer", "Android-${android.os.Build.VERSION.RELEASE}"),
            Pair("modelNumber", IconicUtils.getDeviceModel()),
            Pair("appVersion", IconicUtils.getPackageInfo().versionName),
            Pair("theory", "121321"),
            Pair("asd", "das")
        )
        sendOpera(keyValues)
    }


    /**
     * Posts install details to installUrl and checks "ment" for 200 before parsing "intel" as
     * IconicInstall. It takes no callback and returns nothing, so the outcome shows only in
     * printed stack traces.
     */
    suspend fun sendInstall() {
        val resp = buildResponse("ment", "explain", "intel")
        try {
            withContext(Dispatchers.IO) {
                runCatching {
                    val params = mapOf(
                        Pair("machineKey", IconicUtils.getDeviceId()),
                        Pair(
                            "arrangementVariety",
                            "Android-${android.os.Build.VERSION.RELEASE}"
                        ),
                        Pair("division", Session.iconicCountry),
                        Pair("softwareKey", ApiEndpoints.appId),
                        Pair("GoogAdsNum", IconicUtils.getAdvertisingId()),
                        Pair("upgradeNames", "11111")
                    )
                    execute(
                        buildRequest(
                            true,
                            ApiEndpoints.installUrl,
                            params
                        )
                    )
                }.onFailure { }.onSuccess { response ->
                    try {
                        val bodyStr = response.body?.string() ?: ""
                        // Performs the same decrypt-then-parse step as the other methods, with the
                        // plain text kept in a local variable first.
                        val decrypted = IconicUtils.decrypt(bodyStr)
                        val json = JSONObject(decrypted)

                        if (200 == json.getInt(resp["code"] ?: "")) {
                            val data = json.getString(resp["data"] ?: "") ?: ""
                            withContext(Dispatchers.Main) {
                                try {
                                    val installBean = gson.fromJson(data, IconicInstall::class.java)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Throwable(json.getString(resp["data"] ?: "") ?: "")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts any field map to noteUrl and reads status from "condition" and the payload from
     * "intel". Values are typed String?, so nullable inputs pass through unchanged to
     * buildRequest.
     */
    suspend fun sendOpera(keyValues: Map<String, String?>) {
        val resp = buildResponse("condition", "annotate", "intel")
        try {
            withContext(Dispatchers.IO) {
                runCatching {
                    execute(
                        buildRequest(
                            true,
                            ApiEndpoints.noteUrl,
                            keyValues
                        )
                    )
                }.onFailure { }.onSuccess { response ->
                    try {
                        val bodyStr = response.body?.string() ?: ""
                        val json = JSONObject(IconicUtils.decrypt(bodyStr))
                        // A non-200 code, a missing key or a parse error produces only printed
                        // output; neither reportConnectEvent nor saveUser learns the result.
                        if (200 == json.getInt(resp["code"] ?: "")) {
                            val data = json.getString(resp["data"] ?: "") ?: ""
                            withContext(Dispatchers.Main) {
                                try {
                                    val operaBean = gson.fromJson(data, IconicOpera::class.java)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Throwable(json.getString(resp["data"] ?: "") ?: "")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
