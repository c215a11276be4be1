/*
 * Posts a form to the access endpoint, decrypts the reply body and parses it as JSON whose field
 * names come from the keys map. On code 200, the data field is parsed with Gson into a list of
 * IconicNodeInfo on the main thread. That list replaces VpnState.nodeList before onSuccess runs.
 * Any other code passes the data field's text to onFailure.
 */
package app.iconic.welcome

import com.free.proxy.iconicvpn.bean.IconicNodeInfo
import com.google.gson.reflect.TypeToken
import rentaro.RentaRoData
import app.core.ApiEndpoints
import app.core.Session
import app.core.IconicUtils
import app.core.VpnState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun iconicNodeListFetch(
    keys: Map<String, String>,
    api: RentaRoData,
    onFailure: (Throwable) -> Unit,
    onSuccess: Action
) {
    runCatching {
        val form = api.buildKeyValues("mobileId", "equipmentNum")
        form["groupCode"] = "2221212"
        val language = Session.languageCode
        form["signalType"] = language

        val request = api.buildRequest(false, ApiEndpoints.accessUrl, form)
        api.execute(request)
    }.onSuccess { response ->
        try {
            val raw = response.body?.string() ?: ""
            val decrypted = IconicUtils.decrypt(raw)
            val json = JSONObject(decrypted)
            val codeKey = keys["code"] ?: ""
            // getInt throws when the named field is missing or is not numeric. The outer catch
            // then only logs the exception, so neither callback runs.
            val code = json.getInt(codeKey)

            if (200 == code) {
                val dataKey = keys["data"] ?: ""
                val rawData = json.getString(dataKey) ?: ""
                withContext(Dispatchers.Main) {
                    try {
                        val gson = api.gson
                        val type = object : TypeToken<List<IconicNodeInfo?>?>() {}.type
                        val nodes: MutableList<IconicNodeInfo?> = gson.fromJson(rawData, type)
                        // The clear and the add both happen in one main-thread block, so the
                        // shared list is fully replaced before onSuccess reads it.
                        VpnState.nodeList.clear()
                        VpnState.nodeList.addAll(nodes)
                        onSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                onFailure(Throwable(json.getString(keys["data"] ?: "") ?: ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
