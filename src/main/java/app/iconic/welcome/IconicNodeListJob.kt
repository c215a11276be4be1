/*
 * Fetches the node list for the welcome screen, stores it in VpnState and then requests the server
 * config for the first node. The request is built and executed on the IO dispatcher, and the
 * response body is decrypted and read as JSON. On a 200 code, the node list is parsed with Gson
 * and stored on the main thread. The first node is selected and its bearOut value is passed to
 * store.sendServer, after a token refresh if isTokenExpired says the token has expired.
 * ServerSuccessCallback and ServerErrorCallback carry the result back to the WelcomeModel: success
 * sets navigateEvent to true, and failure shows a tip.
 */
package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.core.ApiEndpoints
import app.core.IconicUtils
import app.core.Session
import app.core.VpnState
import app.base.BaseViewModel.isTokenExpired
import app.base.BaseViewModel.requestToken
import rentaro.LoadCallback
import com.free.proxy.iconicvpn.bean.IconicNodeInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection

internal suspend fun WelcomeModel.iconicNodeList(){
    try {
        // Maps the response field names ("code", "data") to the keys used by the server
        val keys = store.buildResponse("turnBack", "exegesis", "data")
        try {
            withContext(Dispatchers.IO){
                // Exceptions from building or executing the request are caught by runCatching, and
                // since only onSuccess is attached, such a failure ends here with no tip.
                runCatching {
                    val form = store.buildKeyValues("mobileId", "equipmentNum")
                    form["groupCode"] = "2221212"
                    form["signalType"] = Session.languageCode
                    val request = store.buildRequest(false, ApiEndpoints.accessUrl, form)
                    store.execute(request)
                }.onSuccess { response ->
                    try {
                        // A missing body is passed on as an empty string rather than null.
                        val raw = response.body?.string() ?: ""
                        val json = JSONObject(IconicUtils.decrypt(raw))
                        // A code of 200 counts as success, and any other code shows the data field
                        // as the message instead.
                        if (HttpURLConnection.HTTP_OK == json.getInt(keys["code"] ?: "")) {
                            val data = json.getString(keys["data"] ?: "")
                            // Calling withContext here is allowed because onSuccess is inline and
                            // runs inside the suspending block, and it moves the shared VpnState
                            // changes and tips onto the main thread.
                            withContext(Dispatchers.Main){
                                try {
                                    val nodes = store.gson.fromJson<List<IconicNodeInfo>>(
                                        data,
                                        object : TypeToken<List<IconicNodeInfo>>() {}.type,
                                    )
                                    // Clearing first makes the server list replace the old one. An
                                    // empty list leaves VpnState.nodeList empty and selectedNode
                                    // unchanged, and shows the network tip.
                                    VpnState.nodeList.clear()
                                    VpnState.nodeList.addAll(nodes)
                                    if (nodes.isNotEmpty()) {
                                        VpnState.selectedNode = nodes.first()
                                        val node: String = nodes.first().bearOut
                                        // An expired token is refreshed first, and the server call
                                        // starts only from onSuccess; on error only a tip is shown.
                                        if (isTokenExpired(this@iconicNodeList)){
                                            requestToken(this@iconicNodeList, object : LoadCallback {
                                                override fun onSuccess() {
                                                    // The call runs in viewModelScope, so it is
                                                    // cancelled with the ViewModel. Its outcome arrives
                                                    // through the two callback classes below.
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
                                    // Gson or state errors here are only printed, so the user sees
                                    // no tip.
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // On a non-200 code, the data field is read as a plain string message.
                            val msg = json.getString(keys["data"] ?: "")
                            showTips(msg)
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
        // This outer catch is the only one that shows a tip, and it is reached only by exceptions
        // the inner catches do not handle.
        e.printStackTrace()
        showTips(e.message)
    }
}

/** The first node's server config has arrived: the welcome screen may open home. */
class ServerSuccessCallback(private val model: WelcomeModel) : () -> Unit {
    /**
     * Implementing the function type lets an instance be passed where sendServer expects a () ->
     * Unit.
     */
    override fun invoke() {
        model.navigateEvent.value = true
    }
}

/** The first node's server config could not be fetched: only a tip is shown. */
class ServerErrorCallback(private val model: WelcomeModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.showTips(error.message)
    }
}
