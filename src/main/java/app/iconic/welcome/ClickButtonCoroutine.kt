package app.iconic.welcome

import app.core.AppState
import app.core.IconicUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Without a network, noNetworkEvent is set and startVpn never runs. Both paths switch to Main for
 * LiveData.
 */
suspend fun clickButton(model: IconicHomeModel) {
    if (!IconicUtils.isNetworkConnected()) {
        withContext(Dispatchers.Main) {
            AppState.actionPending = false
            model.noNetworkEvent.value = true
        }
        return
    }
    withContext(Dispatchers.Main) {
        model.startVpn()
    }
}
