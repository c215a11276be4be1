/*
 * Drives the VPN connection for the home screen. startIconicService sets CONNECTING and asks for
 * the selected node's server config. When the config arrives, startVpn signals the view through
 * vpnCommand and arms a 30 s fallback. updateState, called by VpnStatus, then sets CONNECTED or
 * NOT_CONNECTED. Every state change goes through switchState, which writes both
 * VpnState.connectState and AppState.connectStatus on Main. When isTokenExpired is true, the work
 * that needs a token goes to requestToken with a callback (ServiceCallback or OperaVpnCallback),
 * and that callback repeats the same IO step on success.
 */
package app.iconic.welcome

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.core.AppState
import app.core.VpnState
import app.handler.TimeoutHandler
import app.nodelist.ui.ConnectFailPopup
import app.nodelist.ui.DisconnectPopup
import app.nodelist.ui.NetworkFailPopup
import app.nodelist.ui.NodeListPop
import com.free.proxy.iconicvpn.IconicApp
import com.free.proxy.iconicvpn.bean.IconicConnectState
import com.free.proxy.iconicvpn.bean.IconicConnectStatus
import com.free.proxy.iconicvpn.utils.IconicLottieHelp
import de.blinkt.openvpn.core.IconicOpenVPNServiceIconic
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import com.free.proxy.iconicvpn.bean.IconicConnectState.ICONIC_CONNECTED
import com.free.proxy.iconicvpn.bean.IconicConnectState.ICONIC_CONNECTING
import rentaro.RentaRoData
import rentaro.LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.blinkt.openvpn.core.ConnectionStatus

//连接vpn
class IconicHomeModel : BaseViewModel(), VpnStatus.StateListener {

    /**
     * Starts as an empty string and is set to "startVpn" only by startVpn.
     */
    @JvmField
    val vpnCommandMutable = MutableLiveData<String>("")
    /**
     * Refers to the same object as vpnCommandMutable, so observers of either name see the same
     * values.
     */
    @JvmField
    val vpnCommand: MutableLiveData<String> = vpnCommandMutable

    private var nodeListPop: NodeListPop? = null
    /**
     * Has no initial value; clickButton sets it to true when there is no network.
     */
    @JvmField
    val noNetworkEvent = MutableLiveData<Boolean>()
    /**
     * Gets TICK when the tunnel reports CONNECTED. All of its messages are dropped on NOPROCESS
     * and in onCleared.
     */
    val timeoutHandler = TimeoutHandler()

    /**
     * Set and cleared by serviceConnection and read by stopVpn; it stays null until a bound
     * service connects.
     */
    private var vpnService: IOpenVPNServiceInternal? = null
    @JvmField
    var lottieHelp: IconicLottieHelp? = null
    @JvmField
    var networkFailPopup: NetworkFailPopup? = null
    @JvmField
    var connectFailPopup: ConnectFailPopup? = null
    @JvmField
    var disconnectPopup: DisconnectPopup? = null
    /**
     * Runs on the main looper and only ever holds the 30 s fallback posted by startVpn, so
     * clearing all of its callbacks cancels that fallback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * vpnService is only set once this connection is used to bind the service and the service
     * connects.
     */
    @JvmField
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
        }
    }

    /**
     * onCleared passes this same instance to VpnStatus.removeStateListener.
     */
    init {
        VpnStatus.addStateListener(this)
    }

    /**
     * Empty implementation of the StateListener method.
     */
    override fun setConnectedVPN(value: String?) {}

    /**
     * Unregisters from VpnStatus so that no later updateState calls reach a cleared model.
     */
    override fun onCleared() {
        VpnStatus.removeStateListener(this)
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Creates the popup on the first call and returns that same instance afterwards.
     */
    fun getNodeListPop(): NodeListPop {
        if (nodeListPop == null) {
            nodeListPop = NodeListPop()
        }
        return nodeListPop!!
    }

    fun stopVpn() {
        // When vpnService is null, for example before binding or after onServiceDisconnected, the
        // static IconicOpenVPNServiceIconic.stopEngine() is used instead.
        vpnService?.stopVPN(true, 0) ?: run {
            IconicOpenVPNServiceIconic.stopEngine()
        }
    }

    fun startVpn() {
        // Drops any earlier fallback, so repeated starts keep only one 30 s timer.
        mainHandler.removeCallbacksAndMessages(null)
        // If no CONNECTED arrives within 30000 ms, the state falls back to ICONIC_NOT_CONNECTED.
        // updateState cancels this timer on CONNECTED or NOPROCESS.
        mainHandler.postDelayed({
            switchState(IconicConnectState.ICONIC_NOT_CONNECTED)
        }, 30000L)
        switchState(IconicConnectState.ICONIC_CONNECTING)
        // Setting value must happen on the main thread; clickButton and retryService both call
        // this on Main.
        vpnCommandMutable.value = "startVpn"
    }

    /**
     * Reports a connect event with the given step: 1 comes from CONNECTED, and 2 from NOPROCESS
     * after a requested stop. It refreshes the token first if the token has expired.
     */
    fun operaVpn(step: Int) {
        if (isTokenExpired(this)) {
            requestToken(
                this@IconicHomeModel, OperaVpnCallback(
                    this@IconicHomeModel, this@IconicHomeModel, step
                )
            )
            return
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Failures are only printed and leave the VPN state unchanged.
                    getStore().reportConnectEvent(step)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets CONNECTING right away and then asks for the selected node's server config. It starts
     * the VPN when the config arrives, and any error moves the state to ICONIC_CONNECT_ERROR.
     */
    fun startIconicService() {
        //开启中
        switchState(IconicConnectState.ICONIC_CONNECTING)

        if (isTokenExpired(this)) {
            // On success, ServiceCallback repeats the sendServer step below. Its onError only
            // shows a tip and does not change the state.
            requestToken(this@IconicHomeModel, ServiceCallback(this@IconicHomeModel, this@IconicHomeModel))
            return
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // An empty string is sent when no node is selected. On success, retryService
                    // runs on Main. On error, actionPending is reset and the state becomes
                    // ICONIC_CONNECT_ERROR.
                    getStore().sendServer("0", VpnState.selectedNode?.bearOut ?: "", {
                        viewModelScope.launch(Dispatchers.Main) {
                            retryService(this@IconicHomeModel)
                        }
                    }, {
                        AppState.actionPending = false
                        // switchState posts to Main, so this error callback can call it from any
                        // thread.
                        switchState(IconicConnectState.ICONIC_CONNECT_ERROR)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppState.actionPending = false
                    switchState(IconicConnectState.ICONIC_CONNECT_ERROR)
                }
            }
        }
    }

    /**
     * Example: ICONIC_CONNECT_ERROR and ICONIC_NOT_CONNECTED both map to ICONIC_DISCONNECTED. The
     * write is launched on Main, so it is applied asynchronously, even when the caller is already
     * on Main.
     */
    fun switchState(status: IconicConnectState) {
        viewModelScope.launch(Dispatchers.Main) {
            VpnState.connectState.value = status
            AppState.connectStatus = when (status) {
                ICONIC_CONNECTING -> IconicConnectStatus.ICONIC_CONNECTING
                ICONIC_CONNECTED -> IconicConnectStatus.ICONIC_CONNECTED
                else -> IconicConnectStatus.ICONIC_DISCONNECTED
            }
        }
    }

    override fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus?, Intent: Intent?) {
        Log.e("lal", "state:$state")
        // CONNECTED cancels the 30 s fallback from startVpn and reports step 1. NOPROCESS reports
        // step 2 only while VpnState.stopRequested. Any other state just clears vpnConnected.
        if (state == "CONNECTED") {
            AppState.actionPending = false
            AppState.vpnConnected = true
            mainHandler.removeCallbacksAndMessages(null)
            switchState(IconicConnectState.ICONIC_CONNECTED)
            timeoutHandler.sendEmptyMessage(TimeoutHandler.TICK)
            // Sends the broadcast through the application instance with connect_type set to 0.
            IconicApp.iconicApp.sendBroadcast(Intent("update_connect_info_broadcast").putExtra("connect_type", 0))
            operaVpn(1)
        } else if (state == "NOPROCESS") {
            AppState.actionPending = false
            AppState.vpnConnected = false
            switchState(IconicConnectState.ICONIC_NOT_CONNECTED)
            IconicApp.iconicApp.sendBroadcast(Intent("connect_stop"))
            timeoutHandler.removeCallbacksAndMessages(null)
            mainHandler.removeCallbacksAndMessages(null)
            // A NOPROCESS that arrives without a requested stop still resets the state and the
            // timers, but it reports nothing.
            if (!VpnState.stopRequested) {
                return
            }
            operaVpn(2)
        } else {
            AppState.vpnConnected = false
        }
    }

    /**
     * Token-refresh callback for startIconicService. onSuccess sends the same sendServer request
     * as that method, with the same success and error handling.
     */
    class ServiceCallback(
        private val vm: BaseViewModel,
        private val model: IconicHomeModel
    ) : LoadCallback {
        override fun onSuccess() {
            vm.viewModelScope.launch(Dispatchers.IO) {
                try {
                    model.getStore().sendServer("0", VpnState.selectedNode?.bearOut ?: "", {
                        model.viewModelScope.launch(Dispatchers.Main) {
                            retryService(model)
                        }
                    }, {
                        AppState.actionPending = false
                        model.switchState(IconicConnectState.ICONIC_CONNECT_ERROR)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppState.actionPending = false
                    model.switchState(IconicConnectState.ICONIC_CONNECT_ERROR)
                }
            }
        }

        override fun onError(e: Throwable) {
            vm.showTips(e.message)
        }
    }
}

/** The node's server config has arrived: start the VPN with it. */
fun retryService(model: IconicHomeModel) {
    model.startVpn()
}
