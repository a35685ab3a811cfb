package cz.alrenex.androidskeleton.repository;

import java.io.IOException;
import java.util.Locale;

/**
 * HeaderInterceptor decorates all http calls with common headers
 */
public class HeaderInterceptor implements c.u {
    public static final String TAG = HeaderInterceptor.class.getName();

    @Override
    public final c.ac a(c.u.a_2 chain) throws IOException {
        c.aa original = chain.a();

        // Rebuilds the request with version, user agent and device language added to every call.
        c.aa request = original.a().b("X-Version", "565")

                .b("User-Agent", System.getProperty("http.agent"))

                .b("Accept-Language", Locale.getDefault().getLanguage())
                .a();

        return chain.a(request);
    }
}
