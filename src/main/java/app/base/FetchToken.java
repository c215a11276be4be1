package app.base;

import android.content.SharedPreferences;

import c8.h_2;

import com.free.proxy.iconicvpn.bean.IconicTokenResponse;

import h8.p;

import rentaro.LoadCallback;

import app.core.AppPreferences;
import util.IconicApiEndpoints;
import app.core.IconicUtils;

import v8.r_2;
import v8.s_2;
import v8.u_2;
import v8.w_2;
import v8.x_2;
import v8.z_2;

/**
 * Fetches a token and stores it. Every outcome ends in exactly one onSuccess or onFailure call.
 */
@c8.e_2(c = "com.free.proxy.iconicvpn.base.IconicBaseViewModel$iconicToken$1", f = "IconicBaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchToken extends h_2 implements p {
    public final BaseViewModel viewModel;
    public final LoadCallback callback;

    public FetchToken(BaseViewModel viewModel, LoadCallback callback, a8.d_2<? super FetchToken> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object h(Object result) {
        r5.e_2.F(result);
        ApiClient client = viewModel.getStore();
        LoadCallback callback = this.callback;
        // Any exception, including one from decrypting or parsing, becomes onFailure with that
        // exception.
        try {
            w_2.a_2 companion = w_2.a;
            w_2 body = companion.a(IconicUtils.buildEncryptedPayload(), r_2.c.b("text/plain"));
            s_2 http = client.createHttpClient();
            String url = IconicApiEndpoints.FETCH_TOKEN;
            u_2.a_2 builder = new u_2.a_2();
            builder.d(url);
            builder.c("POST", body);
            u_2 request = builder.a();
            x_2 response = new z8.e_2(http, request, false).d();
            // A non-200 HTTP status reports the response message without reading the body.
            if (200 != response.s) {
                callback.onFailure(new Throwable(response.r));
            } else {
                z_2 responseBody = response.v;
                String enc = "";
                // A missing body or missing text leaves enc empty, and it is still passed to
                // decrypt.
                if (responseBody != null) {
                    String text = responseBody.h();
                    if (text != null) {
                        enc = text;
                    }
                }
                String plain = IconicUtils.decrypt(enc);
                IconicTokenResponse bean = client.getGson().b(plain, IconicTokenResponse.class);
                // The decrypted payload has its own state code, and anything other than 200 fails
                // with its note.
                if (200 != bean.getState()) {
                    callback.onFailure(new Throwable(bean.getExplanatoryNote()));
                } else {
                    AppPreferences.Holder holder = AppPreferences.holder;
                    AppPreferences tokenPreferences = holder.getInstance();
                    String ciphertext = bean.getNews().getCiphertext();
                    SharedPreferences.Editor editor = tokenPreferences.edit();
                    // commit writes synchronously, so the token is stored before onSuccess runs.
                    editor.putString("iconicToken", ciphertext);
                    editor.commit();
                    AppPreferences timePreferences = holder.getInstance();
                    long noAvailTime = bean.getNews().getNoAvailTime();
                    SharedPreferences.Editor timeEditor = timePreferences.edit();
                    // Stored as is and compared with System.currentTimeMillis in isTokenExpired,
                    // so it must be epoch milliseconds.
                    timeEditor.putLong("iconicTokenTime", noAvailTime);
                    timeEditor.commit();
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
        return x7.h_2.a;
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        a8.d_2 completion = (a8.d_2) continuation;
        FetchToken task = new FetchToken(viewModel, callback, completion);
        x7.h_2 unit = x7.h_2.a;
        task.h(unit);
        return unit;
    }

    @Override
    public final a8.d_2<x7.h_2> b(Object value, a8.d_2<?> completion) {
        return (a8.d_2<x7.h_2>) (a8.d_2) new FetchToken(viewModel, callback, (a8.d_2) completion);
    }
}
