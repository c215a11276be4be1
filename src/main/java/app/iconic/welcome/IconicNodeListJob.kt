package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.core.ApiEndpoints
import app.core.IconicUtils
import app.core.Session
import app.core.VpnState
import com.free.proxy.iconicvpn.bean.IconicNodeInfo
import com.free.proxy.iconicvpn.model.IconicWelcomeModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection

internal suspend fun IconicWelcomeModel.iconicNodeList(){
    try {
        // Maps the response field names ("code", "data") to the keys used by the server
        val cipher = store.prepareTransaction("turnBack", "exegesis", "data")
        try {
            withContext(Dispatchers.IO){
                // Only a successful request is handled; a failed one produces no tip.
                runCatching {
                    val slot = store.replenishInventory("mobileId", "equipmentNum")
                    slot["groupCode"] = "2221212"
                    slot["signalType"] = Session.iconicLanguage()
                    val needle = store.fetchOrders(false, ApiEndpoints.accessUrl, slot)
                    store.executeQuery(needle)
                }.onSuccess { right ->
                    try {
                        val res = right.body?.string() ?: ""
                        val json = JSONObject(IconicUtils.decrypt(res))
                        // The "code" field of the decrypted body is compared with 200, not the
                        // HTTP status; if that key is missing, getInt throws and the catch below
                        // only prints it.
                        if (HttpURLConnection.HTTP_OK == json.getInt(cipher["code"] ?: "")) {
                            val data = json.getString(cipher["data"] ?: "")
                            // The node list and selection are changed on the main thread; errors
                            // in this block are only printed.
                            withContext(Dispatchers.Main){
                                try {
                                    // The TypeToken keeps the element type, so Gson builds
                                    // IconicNodeInfo objects instead of generic maps.
                                    val nodes = store.gson.fromJson<List<IconicNodeInfo>>(
                                        data,
                                        object : TypeToken<List<IconicNodeInfo>>() {}.type,
                                    )
                                    // The list is replaced as a whole, so an empty response still
                                    // clears the old nodes before the tip is shown.
                                    VpnState.nodeList.clear()
                                    VpnState.nodeList.addAll(nodes)
                                    if (nodes.isNotEmpty()) {
                                        // The first node becomes the default selection, and its
                                        // bearOut is the value sent to the server.
                                        VpnState.selectedNode = nodes.first()
                                        val node: String = nodes.first().bearOut
                                        // An expired token is refreshed first, and the server call
                                        // starts only from onStart; on error only a tip is shown.
                                        if (isTokenExpired()){
                                            requestToken(object : IconicRequest.IconicCallback{
                                                override fun onStart() {
                                                    viewModelScope.launch(Dispatchers.IO) {
                                                        try {
                                                            store.sendServer("0", node, ServerSuccessCallback(this@iconicNodeList), ServerErrorCallback(this@iconicNodeList))
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                            showTips(e.message)
                                                        }
                                                    }
                                                }

                                                override fun onError(error: Throwable) {
                                                    showTips(error.message)
                                                }
                                            })
                                        } else {
                                            // Launched in viewModelScope, so the call is cancelled
                                            // together with the ViewModel.
                                            viewModelScope.launch(Dispatchers.IO) {
                                                try {
                                                    store.sendServer("0", node, ServerSuccessCallback(this@iconicNodeList), ServerErrorCallback(
                                                        this@iconicNodeList
                                                    ))
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    showTips(e.message)
                                                }
                                            }
                                        }
                                    }else showTips("please check network")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            val msg = json.getString(cipher["data"] ?: "")
                            Throwable(msg)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        showTips(e.message)
    }
}
