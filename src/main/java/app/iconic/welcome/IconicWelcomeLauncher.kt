/*
 * Runs after a LoadCallback succeeds. On the IO dispatcher, it stores the current time as
 * iconicInstallTime in preferences, saves the user through the welcome model's store, then calls
 * sendInstall. Errors reported to the callback are shown as tips.
 */
package app.iconic.welcome

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.core.AppPreferences
import rentaro.LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconicWelcomeLauncher(
    private val viewModel: BaseViewModel,
    private val welcomeModel: WelcomeModel
) : LoadCallback {

    override fun onSuccess() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                val sp = AppPreferences.holder.getInstance()
                val installTime = System.currentTimeMillis()
                val editor = sp.editPreferences()
                editor.putLong("iconicInstallTime", installTime)
                editor.commit()

                val store = welcomeModel.getStore()
                store.saveUser()
            } catch (e: Exception) {
                e.printStackTrace()
                // If storing the time or saving the user fails, sendInstall is skipped. If
                // sendInstall itself fails, the exception is only logged.
                return@launch
            }

            try {
                welcomeModel.getStore().sendInstall()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        viewModel.showTips(throwable.message)
    }
}
