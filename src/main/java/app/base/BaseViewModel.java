/*
 * Base view model that lazily creates one RentaRoData store per instance. It offers token helpers
 * and toast messages on coroutines tied to the view model's scope, so they are cancelled when it
 * is cleared.
 */
package app.base;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import rentaro.RentaRoData;
import rentaro.LoadCallback;

import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.AppPreferences;

public abstract class BaseViewModel extends ViewModel {

    public final kotlin.Lazy storeLazy;

    public BaseViewModel() {
        StoreFactory factory = StoreFactory.instance;
        storeLazy = LazyKt.lazy(factory);
    }

    public static final void requestToken(BaseViewModel viewModel, LoadCallback callback) {
        // Runs the token fetch on the IO dispatcher, so the callback is invoked on a background
        // thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchToken(viewModel, callback, null));
    }

    // the token counts as expired when missing or when it runs out within five minutes
    public static final boolean isTokenExpired(BaseViewModel viewModel) {
        AppPreferences.AppPreferencesHolder holder = AppPreferences.holder;
        // The stored time is compared as epoch milliseconds; a missing time reads as 0, so 0 minus
        // now is negative and counts as expired.
        return TextUtils.isEmpty(holder.getInstance().getToken())
                || holder.getInstance().preferences.getLong("iconicTokenTime", 0L) - System.currentTimeMillis() < 300000L;
    }

    public final void showTips(String message) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowTips(message, null));
    }

    public final RentaRoData getStore() {
        return (RentaRoData) storeLazy.getValue();
    }
}
