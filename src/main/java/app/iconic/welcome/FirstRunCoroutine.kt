package app.iconic.welcome

import app.core.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Background work that runs once on first launch: stores the install time, then runs the
 * store's two first-run requests one after the other.
 */
class FirstRunCoroutine(
    private val model: WelcomeModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        try {
            val prefs = AppPreferences.holder.getInstance()
            val editor = prefs.editPreferences()
            editor.putLong("iconicInstallTime", System.currentTimeMillis())
            // Committed before the store requests, so the install time is kept even if saveUser or
            // sendInstall throws. Errors are only printed.
            editor.commit()
            val store = model.getStore()
            store.saveUser()
            store.sendInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
