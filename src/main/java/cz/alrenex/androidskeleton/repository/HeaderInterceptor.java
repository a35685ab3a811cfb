/*
 * Rebuilds every outgoing OkHttp request with a fixed X-Version value, the http.agent system
 * property as User-Agent and the default locale's language code as Accept-Language, then lets the
 * chain continue with the copy.
 */
package cz.alrenex.androidskeleton.repository;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

/**
 * HeaderInterceptor decorates all http calls with common headers
 */
public class HeaderInterceptor implements Interceptor {
    public static final String TAG = HeaderInterceptor.class.getName();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // header() replaces any same-named value already set; the locale is read on each call, so
        // a changed default applies to the next request.
        Request request = original.newBuilder().header("X-Version", "565")

                .header("User-Agent", System.getProperty("http.agent"))

                .header("Accept-Language", Locale.getDefault().getLanguage())
                .build();

        return chain.proceed(request);
    }
}
