package app.iconic.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.core.VpnState
import app.nodelist.ui.LoadPopup
import com.free.proxy.iconicvpn.bean.IconicIp
import rentaro.LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconicNodeModel : BaseViewModel() {

    val ipLiveData = MutableLiveData<IconicIp?>()
    val statusLiveData = MutableLiveData<Boolean?>()
    var loadPopup: LoadPopup? = null

    /**
     * Does nothing when no node is selected. With an expired token, the IP is sent only after
     * requestToken calls onSuccess; otherwise it is sent at once.
     */
    fun connectNode() {
        val node = VpnState.selectedNode ?: return

        if (isTokenExpired(this)) {
            requestToken(this, object : LoadCallback {
                override fun onSuccess() {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val store = getStore()
                            val siteIp = node.siteIp
                            // saveIp is always posted to Dispatchers.Main, whatever thread the
                            // sendIp callback runs on.
                            store.sendIp(siteIp) { ipData ->
                                viewModelScope.launch(Dispatchers.Main) {
                                    saveIp(this@IconicNodeModel, ipData)
                                }
                            }
                        } catch (e: Exception) {
                            // Only exceptions thrown synchronously by getStore or sendIp land
                            // here; statusLiveData is then posted true.
                            e.printStackTrace()
                            statusLiveData.postValue(true)
                        }
                    }
                }
                override fun onError(throwable: Throwable) {
                    showTips(throwable.message)
                }
            })
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val store = getStore()
                    val siteIp = node.siteIp
                    store.sendIp(siteIp) { ipData ->
                        viewModelScope.launch(Dispatchers.Main) {
                            saveIp(this@IconicNodeModel, ipData)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    statusLiveData.postValue(true)
                }
            }
        }
    }
}

/** Publishes the selected node's IP information to the pages that show it. */
fun saveIp(model: IconicNodeModel, ip: IconicIp) {
    model.ipLiveData.value = ip
}
