/*
 * Continues operaVpn after a token refresh. On success it reports the stored step on an IO
 * coroutine in vm's scope and only prints failures. On error it shows the message as a tip.
 */
package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import rentaro.LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OperaVpnCallback(
    private val vm: BaseViewModel,
    private val model: IconicHomeModel,
    private val step: Int,
) : LoadCallback {
    override fun onSuccess() {
        vm.viewModelScope.launch(Dispatchers.IO) {
            try {
                model.getStore().reportConnectEvent(step)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Throwable) {
        vm.showTips(e.message)
    }
}
