/*
 * Loads the node list once a token request finishes. onSuccess launches NodeListCoroutine on the
 * view model's scope, and that coroutine calls iconicNodeList on the IO dispatcher. onError shows
 * the throwable's message as a tip.
 */
package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import rentaro.LoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NodeListCallback(
    private val model: BaseViewModel,
    private val welcome: WelcomeModel
) : LoadCallback {

    override fun onSuccess() {
        model.viewModelScope.launch(Dispatchers.IO) {
            NodeListCoroutine(welcome).invoke(this)
        }
    }

    override fun onError(t: Throwable) {
        model.showTips(t.message)
    }

    class NodeListCoroutine(
        private val model: WelcomeModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            try {
                try {
                    withContext(Dispatchers.IO) {
                        model.iconicNodeList()
                    }
                } catch (e: Exception) {
                    // A failure from iconicNodeList stops here after printing the stack trace, so
                    // no tip is shown for it.
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                model.showTips(e.message)
            }
        }
    }
}
