package app.base;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import rentaro.RentaRoData;
import rentaro.LoadCallback;

import q8.a0;
import q8.r_2;

import t8.i_2;

import app.core.AppPreferences;

public abstract class BaseViewModel extends ViewModel {

    public final x7.f_2 store;

    public BaseViewModel() {
        StoreFactory factory = StoreFactory.instance;
        store = new x7.f_2<>(factory);
    }

    public static final void requestToken(BaseViewModel viewModel, LoadCallback callback) {
        // The result reaches the caller only through callback. Nothing is returned here.
        r5.e_2.r(g2.a_2.i(viewModel), a0.b, new FetchToken(viewModel, callback, null));
    }

    // the token counts as expired when missing or when it runs out within five minutes
    public static final boolean isTokenExpired(BaseViewModel viewModel) {
        AppPreferences.Holder holder = AppPreferences.holder;
        return TextUtils.isEmpty(holder.getInstance().getToken())
                || holder.getInstance().preferences.getLong("iconicTokenTime", 0L) - System.currentTimeMillis() < 300000L;
    }

    public final void showTips(String message) {
        r_2 scope = g2.a_2.i(this);
        r5.e_2.r(scope, i_2.a, new ShowTips(message, null));
    }

    public final RentaRoData getStore() {
        return (RentaRoData) store.a();
    }
}
