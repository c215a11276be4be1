/*
 * Coroutine body that posts an encrypted payload to the secret-key endpoint, decrypts the reply
 * and parses it as IconicTokenResponse. On a state of 200 it saves the token ciphertext and its
 * expiry time to preferences. BaseViewModel.requestToken launches it on the IO dispatcher, so the
 * network call and both preference commits run off the main thread, and the callback fires on that
 * thread too.
 */
package app.base;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.free.proxy.iconicvpn.bean.IconicTokenResponse;

import rentaro.LoadCallback;

import app.core.AppPreferences;
import app.core.ApiEndpoints;
import app.core.IconicUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a token and stores it. Every outcome ends in exactly one onSuccess or onError call.
 */
public final class FetchToken extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel viewModel;
    public final LoadCallback callback;

    public FetchToken(BaseViewModel viewModel, LoadCallback callback, Continuation<? super FetchToken> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(result);
        ApiClient client = viewModel.getStore();
        LoadCallback callback = this.callback;
        // Any exception, including one from decrypting or parsing, becomes onError with that
        // exception.
        try {
            RequestBody body = RequestBody.create(IconicUtils.buildEncryptedPayload(), MediaType.parse("text/plain"));
            OkHttpClient http = client.createHttpClient();
            String url = ApiEndpoints.secretKeyUrl;
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("POST", body);
            Request request = builder.build();
            Response response = http.newCall(request).execute();
            // A non-200 HTTP status reports the status message and leaves the body unread.
            if (200 != response.code()) {
                callback.onError(new Throwable(response.message()));
            } else {
                ResponseBody responseBody = response.body();
                // A missing body falls back to an empty string, which is then passed to decrypt.
                String enc = "";
                if (responseBody != null) {
                    String text = responseBody.string();
                    if (text != null) {
                        enc = text;
                    }
                }
                String plain = IconicUtils.decrypt(enc);
                IconicTokenResponse bean = client.getGson().fromJson(plain, IconicTokenResponse.class);
                // The decrypted JSON has its own state code, so a 200 HTTP reply can still fail
                // here with the server's explanatory note.
                if (200 != bean.getState()) {
                    callback.onError(new Throwable(bean.getExplanatoryNote()));
                } else {
                    AppPreferences.AppPreferencesHolder holder = AppPreferences.holder;
                    AppPreferences tokenPreferences = holder.getInstance();
                    String ciphertext = bean.getNews().getCiphertext();
                    // Token and expiry are committed in two separate synchronous writes, token
                    // first; onSuccess runs only after both, so isTokenExpired already sees the
                    // new time.
                    SharedPreferences.Editor editor = tokenPreferences.editPreferences();
                    editor.putString("iconicToken", ciphertext);
                    editor.commit();
                    AppPreferences timePreferences = holder.getInstance();
                    long noAvailTime = bean.getNews().getNoAvailTime();
                    SharedPreferences.Editor timeEditor = timePreferences.editPreferences();
                    timeEditor.putLong("iconicTokenTime", noAvailTime);
                    timeEditor.commit();
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
            // The stack trace is printed before the error is reported, so failures also reach the
            // log.
            e.printStackTrace();
            callback.onError(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        FetchToken task = new FetchToken(viewModel, callback, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body to completion on a fresh copy and returns Unit directly, never suspending.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create gives a new instance holding the same view model and callback.
        return (Continuation<Unit>) (Continuation) new FetchToken(viewModel, callback, (Continuation) completion);
    }
}
