/*
 * Fetches the app config, decides from it whether this device may go on, then starts the node list
 * and first-run work. fetchConfig either requests a token first (ConfigCallback, then
 * ConfigLoadCoroutine) or goes straight to ConfigRetryCoroutine. Both build the same key map and
 * run ConfigParseCoroutine on IO, which sends the request, decrypts and checks the reply, and
 * passes the data string to ConfigApplyCoroutine on the main dispatcher. ConfigApplyCoroutine
 * checks the device model and Session.iconicCountry against the config lists, then either raises
 * noSupportEvent or calls fetchNodeList and runFirstRun. Failures in the config steps end the flow
 * with a tip from showTips.
 */
package app.iconic.welcome

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiEndpoints
import app.core.AppPreferences
import app.core.IconicUtils
import app.core.Session
import app.core.VpnState
import app.base.BaseViewModel
import app.iconic.welcome.NodeListCallback.NodeListCoroutine
import app.nodelist.ui.NoSupportPopup
import com.free.proxy.iconicvpn.bean.IconicAppConfig
import dialog.FirstLaunchDialog
import rentaro.LoadCallback
import rentaro.RentaRoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WelcomeModel : BaseViewModel() {

    var noSupportPopup: NoSupportPopup? = null
    @JvmField
    var firstLaunchDialog: FirstLaunchDialog? = null

    /** True when the config blocks this device's country. */
    @JvmField
    val noSupportEvent = MutableLiveData<Boolean>()
    /** True once the nodes and the first node's server config are loaded. */
    @JvmField
    val navigateEvent = MutableLiveData<Boolean>()

    fun fetchConfig() {
        if (isTokenExpired(this)) {
            // ConfigCallback gets this model twice: once as the BaseViewModel whose scope and tips
            // it uses, and once as the WelcomeModel that the config coroutines work on.
            requestToken(this, ConfigCallback(this, this))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            ConfigRetryCoroutine(this@WelcomeModel).invoke(this)
        }
    }

    /**
     * These helpers take the model as a parameter, so ConfigApplyCoroutine, a nested class with no
     * outer instance, can call them.
     */
    companion object {

        /**
         * Uses the same token pattern as fetchConfig. With an expired token, NodeListCallback
         * continues once the token arrives. Otherwise the node list is loaded on IO right away.
         */
        fun fetchNodeList(model: WelcomeModel) {
            if (isTokenExpired(model)) {
                requestToken(model, NodeListCallback(model, model))
                return
            }
            model.viewModelScope.launch(Dispatchers.IO) {
                NodeListCoroutine(model).invoke(this)
            }
        }

        fun runFirstRun(model: WelcomeModel) {
            val prefs = AppPreferences.holder.getInstance()
            // The "first" flag defaults to true when it is absent. It is set to false and
            // committed before any token or first-run work starts, so every later call skips the
            // block whatever that work's outcome.
            if (prefs.preferences.getBoolean("first", true)) {
                val editor = prefs.editPreferences()
                editor.putBoolean("first", false)
                editor.commit()
                if (isTokenExpired(model)) {
                    // With an expired token, the first-run work goes to IconicWelcomeLauncher as
                    // the token callback instead of to FirstRunCoroutine.
                    requestToken(model, IconicWelcomeLauncher(model, model))
                    return
                }
                model.viewModelScope.launch(Dispatchers.IO) {
                    FirstRunCoroutine(model).invoke(this)
                }
            }
        }
    }

    class ConfigCallback(
        private val model: BaseViewModel,
        private val welcome: WelcomeModel
    ) : LoadCallback {
        /**
         * Runs after a successful token request from fetchConfig. It launches the same config
         * steps that ConfigRetryCoroutine runs when the token is still valid.
         */
        override fun onSuccess() {
            model.viewModelScope.launch(Dispatchers.IO) {
                ConfigLoadCoroutine(welcome).invoke(this)
            }
        }

        override fun onError(t: Throwable) {
            model.showTips(t.message)
        }
    }

    class ConfigLoadCoroutine(
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            try {
                val store = model.getStore()
                // ConfigParseCoroutine reads this map only under the keys "code" and "data". If
                // either key is missing, an empty field name is looked up instead.
                val keys = store.buildResponse(
                    "turnBack",
                    "gloss",
                    "data")
                try {
                    withContext(Dispatchers.IO) {
                        ConfigParseCoroutine(keys, store, IconicAppConfig::class.java, model).invoke(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.showTips(e.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                model.showTips(e.message)
            }
        }
    }

    /** Requests the app config, decrypts the reply and applies it on the main thread. */
    class ConfigParseCoroutine(
        private val map: Map<String, String>,
        private val net: RentaRoData,
        private val clazz: Class<*>,
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            // Any throwable from building or executing the request is wrapped in a failed Result,
            // so the network step cannot throw past this point.
            val result = try {
                val params = net.buildKeyValues("mobilephoneNum", "deviceId")
                params["makeBetter"] = "123455"
                // The same Session.iconicCountry value is later matched against the
                // blocked-country list in ConfigApplyCoroutine.
                params["landscape"] = Session.iconicCountry
                Result.success(net.execute(net.buildRequest(false, ApiEndpoints.appsConfigUrl, params)))
            } catch (t: Throwable) {
                Result.failure(t)
            }
            // A failed request shows its message as a tip and ends the flow. Neither event is set,
            // and no node list or first-run work starts.
            result.exceptionOrNull()?.let { model.showTips(it.message) }
            if (result.isFailure) return
            try {
                val response = result.getOrThrow()
                val text = response.body?.string() ?: ""
                val decrypted = IconicUtils.decrypt(text)
                // Whatever decrypt returns must be JSON. JSONObject throws JSONException
                // otherwise, which lands in the catch below as a tip.
                val json = JSONObject(decrypted)
                // Only a code of 200 goes on. For example, 200 hands the "data" field string to
                // ConfigApplyCoroutine, while 401 shows that same field as a tip. A missing or
                // non-numeric code throws and is caught below.
                if (200 == json.getInt(map["code"] ?: "")) {
                    val payload = json.getString(map["data"] ?: "") ?: ""
                    withContext(Dispatchers.Main) {
                        ConfigApplyCoroutine(payload, net, clazz, model).invoke(this)
                    }
                } else {
                    val errorMsg = json.getString(map["data"] ?: "")
                    model.showTips(Throwable(errorMsg?:"").message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                model.showTips(e.message)
            }
        }
    }

    class ConfigApplyCoroutine(
        private val data: String,
        private val net: RentaRoData,
        private val clazz: Class<*>,
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            try {
                // The cast means clazz must be IconicAppConfig. Any other class throws
                // ClassCastException, which is shown as a tip.
                val config = net.getGson().fromJson(data, clazz) as IconicAppConfig
                VpnState.retryCount = config.autoDivideMinute
                // Both lists are split on bare commas with no trimming, and entries are compared
                // for exact equality. For example, "A,B" yields "A" and "B", while "A, B" yields "
                // B", which never equals a device model "B".
                val allowedModels = config.contraptionAllowList.split(",")
                val blockedCountries = config.weakenCommonwealth.split(",")
                var modelAllowed = false
                for (item in allowedModels) {
                    if (TextUtils.equals(item, IconicUtils.getDeviceModel())) {
                        modelAllowed = true
                    }
                }
                // A device-model match skips the country check and always continues to the node
                // list and first run, even when the country is in blockedCountries.
                if (modelAllowed) {
                    fetchNodeList(model)
                    runFirstRun(model)
                } else {
                    var countryBlocked = false
                    for (item in blockedCountries) {
                        if (TextUtils.equals(item, Session.iconicCountry)) {
                            countryBlocked = true
                        }
                    }
                    // A blocked country only raises noSupportEvent. The node list and first-run
                    // work are not started.
                    if (countryBlocked) {
                        // LiveData.value may only be set on the main thread, so
                        // ShowNoSupportCoroutine is launched on Dispatchers.Main.
                        model.viewModelScope.launch(Dispatchers.Main) {
                            ShowNoSupportCoroutine(model).invoke(this)
                        }
                    } else {
                        fetchNodeList(model)
                        runFirstRun(model)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                model.showTips(e.message)
            }
        }
    }

    /**
     * Runs the same steps as ConfigLoadCoroutine. fetchConfig launches it directly when the token
     * is not expired.
     */
    class ConfigRetryCoroutine(
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            try {
                val store = model.getStore()
                val keys = store.buildResponse(
                    "turnBack",
                    "gloss",
                    "data")
                try {
                    withContext(Dispatchers.IO) {
                        ConfigParseCoroutine(keys, store, IconicAppConfig::class.java, model).invoke(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.showTips(e.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                model.showTips(e.message)
            }
        }
    }

    class ShowNoSupportCoroutine(
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            // Observers of noSupportEvent receive true. This is the only place in the file that
            // sets it.
            model.noSupportEvent.value = true
        }
    }
}
