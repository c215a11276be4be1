package app.base;

import android.text.TextUtils;

import e7.h_2;

import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AppPreferences;

import v8.o_2;
import v8.p;
import v8.r_2;
import v8.s_2;
import v8.u_2;
import v8.v_2;
import v8.x_2;

import y7.k_2;

public class ApiClient {

    public final x7.f_2 gsonLazy;

    public ApiClient() {
        GsonFactory factory = GsonFactory.instance;
        gsonLazy = new x7.f_2<>(factory);
    }

    /**
     * Each call builds a new client with a logging interceptor, and execute calls this once per
     * request.
     */
    public final s_2 createHttpClient()
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        s_2.a_2 builder = new s_2.a_2();

        h9.b_2 httpLoggingInterceptor = new h9.b_2();
        httpLoggingInterceptor.c = 4;
        builder.c.add(httpLoggingInterceptor);
        return new s_2(builder);
    }

    public final u_2 buildRequest(boolean isPost, String url, Map<String, String> map) {
        u_2 request;
        // POST sends the map as a JSON body. GET sends it as query parameters. Both add the stored
        // token as the Authorization header, but only when it is not empty.
        if (isPost) {
            u_2.a_2 builder = new u_2.a_2();
            builder.d(url);

            String json = getGson().g(map);
            r_2 mediaType = r_2.c.b("application/json");
            Charset charset = p8.a_2.b;
            if (mediaType != null) {
                Charset mediaCharset = mediaType.a(null);
                // When the media type names no charset, "; charset=utf-8" is appended to it.
                // Otherwise the body is encoded in the charset it names.
                if (mediaCharset == null) {
                    mediaType = r_2.c.b(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            // The length counts encoded bytes, not characters: "é" is one char but two UTF-8
            // bytes.
            int length = bytes.length;
            w8.b_2.b(bytes.length, 0, length);
            builder.c("POST", new v_2(mediaType, length, bytes, 0));

            // The token is read again on every call, so a token saved by FetchToken applies to the
            // very next request.
            String iconic = AppPreferences.holder.getInstance().getToken();
            if (!TextUtils.isEmpty(iconic)) {
                builder.b("Authorization", iconic);
            }
            request = builder.a();
        } else {
            Map tags = new LinkedHashMap<>();

            o_2.a_2 headersBuilder = new o_2.a_2();
            p.a_2 b = new p.a_2();
            b.d(null, url);

            // append each entry as an encoded query parameter
            p.a_2 qb = b.a().f();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (qb.g == null) {
                    qb.g = new ArrayList<>();
                }
                List<String> names = qb.g;
                // Keys and values are percent-encoded against this character set. A null value is
                // kept as a null entry rather than dropped.
                names.add(p.b_2.a(key, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, 219));
                List<String> values = qb.g;
                values.add(value == null ? null
                        : p.b_2.a(value, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, 219));
            }
            p httpUrl = qb.a();

            String iconic = AppPreferences.holder.getInstance().getToken();
            if (!TextUtils.isEmpty(iconic)) {
                headersBuilder.d("Authorization", iconic);
            }
            o_2 headers = headersBuilder.b();

            Map tagMap;
            // tags is always empty here, so the request always gets k_2.p.
            if (tags.isEmpty()) {
                tagMap = k_2.p;
            } else {
                tagMap = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            request = new u_2(httpUrl, "GET", headers, null, tagMap);
        }
        return request;
    }

    public final x_2 execute(u_2 request)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        s_2 client = createHttpClient();
        return new z8.e_2(client, request, false).d();
    }

    public final h_2 getGson() {
        return (h_2) gsonLazy.a();
    }
}
