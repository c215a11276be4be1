/*
 * Builds and sends JSON-over-HTTP requests with OkHttp. buildRequest turns a string map into a
 * POST with a UTF-8 JSON body or a GET with the map as query parameters, and adds the stored token
 * as the Authorization header when one exists. execute then sends the request synchronously on a
 * newly built client. One Gson, created lazily on first use, serves both request building and
 * callers that parse responses.
 */
package app.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Map;

import app.core.AppPreferences;

import kotlin.LazyKt;
import kotlin.text.Charsets;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * Holds the Gson factory until getGson first asks for a value; later calls reuse that one
     * instance.
     */
    public final kotlin.Lazy gsonLazy;

    public ApiClient() {
        GsonFactory factory = GsonFactory.instance;
        gsonLazy = LazyKt.lazy(factory);
    }

    /**
     * Builds a new client on every call, so nothing is reused between calls; BODY level logs the
     * headers and full bodies of every request and response.
     */
    public final OkHttpClient createHttpClient()
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        return builder.build();
    }

    public final Request buildRequest(boolean isPost, String url, Map<String, String> map) {
        Request request;
        if (isPost) {
            Request.Builder builder = new Request.Builder();
            builder.url(url);

            // The map becomes a flat JSON object, for example {"id":"7"}.
            String json = getGson().toJson(map);
            MediaType mediaType = MediaType.parse("application/json");
            Charset charset = Charsets.UTF_8;
            // The parsed type carries no charset, so the first branch runs: it appends
            // charset=utf-8 and the body stays UTF-8 encoded.
            if (mediaType != null) {
                Charset mediaCharset = mediaType.charset(null);
                if (mediaCharset == null) {
                    mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            int length = bytes.length;
            builder.method("POST", RequestBody.create(bytes, mediaType, 0, length));

            // The token is read afresh for each request and sent as the raw header value with no
            // scheme prefix; an empty or missing token sends no header.
            String iconic = AppPreferences.holder.getInstance().getToken();
            if (!TextUtils.isEmpty(iconic)) {
                builder.addHeader("Authorization", iconic);
            }
            request = builder.build();
        } else {
            Headers.Builder headersBuilder = new Headers.Builder();

            // append each entry as an encoded query parameter
            HttpUrl.Builder qb = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Keys and values are percent-encoded by HttpUrl. A null value is
                // kept as a null entry rather than dropped.
                qb.addQueryParameter(key, value);
            }
            HttpUrl httpUrl = qb.build();

            String iconic = AppPreferences.holder.getInstance().getToken();
            if (!TextUtils.isEmpty(iconic)) {
                headersBuilder.add("Authorization", iconic);
            }
            Headers headers = headersBuilder.build();

            request = new Request.Builder().url(httpUrl).headers(headers).get().build();
        }
        return request;
    }

    /**
     * Blocks the calling thread until the response arrives, and the caller must close the returned
     * Response.
     */
    public final Response execute(Request request)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, IOException {
        OkHttpClient client = createHttpClient();
        return client.newCall(request).execute();
    }

    public final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }
}
