/*
 * Connects a LoadCallback to the node list flow. On success, it launches iconicNodeListRetry on
 * the IO dispatcher in the view model's scope and passes along all three callbacks. On error, it
 * shows the throwable's message as a tip.
 */
package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import rentaro.LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconicNodeListLauncher(
    private val viewModel: BaseViewModel,
    private val model: IconicNodeModel,
    private val onSuccess: Action,
    private val onResult: (Any?) -> Unit,
    private val onFailure: (Throwable) -> Unit
) : LoadCallback {

    override fun onSuccess() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            iconicNodeListRetry(
                model = model,
                onSuccess = onSuccess,
                onResult = onResult,
                onFailure = onFailure
            )
        }
    }

    override fun onError(throwable: Throwable) {
        viewModel.showTips(throwable.message)
    }
}
