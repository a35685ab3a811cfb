/*
 * Builds the networking chain in dependency order: a Gson instance and an OkHttp client feed a
 * Retrofit instance, which turns API interfaces into callable clients. The client attaches a
 * header interceptor and an auth interceptor that reads the SessionStore on its requests.
 * Responses are parsed with Gson and exposed as RxJava observables. One provider builds the date
 * converter from three formatters, and another supplies the billing key.
 */
package cz.alrenex.androidskeleton.di;

import com.google.gson.Gson;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.auth.AuthInterceptor;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.domain.rest.PushDescription;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.repository.HeaderInterceptor;
import cz.alrenex.androidskeleton.repository.SessionStore;

import nhvisions.familycare.R;

import okhttp3.OkHttpClient;

import org.joda.time.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network module: the REST client of the backend whose base URL is the setting api_base_url.
 */
public class NetModule {
    public static final String TAG = NetModule.class.getName();

    Gson provideGson() {
        return new Gson();
    }

    /**
     * OkHttp runs interceptors in the order added, so HeaderInterceptor sees a request before
     * AuthInterceptor.
     */
    OkHttpClient provideHttpClient(SessionStore sessionStore) {
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new AuthInterceptor(sessionStore))
                .build();
    }

    /**
     * The base URL comes from the string resource at call time through the App singleton, so
     * App.getInstance() must already be set.
     */
    Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.api_base_url))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit builds a runtime implementation of the interface, with each method mapped to an
     * HTTP call on the given instance's base URL and client.
     */
    ApiDescription provideApiDescription(Retrofit retrofit) {
        return retrofit.create(ApiDescription.class);
    }

    /**
     * Built on the Retrofit instance that the component injected into the App.
     */
    PushDescription providePushDescription() {
        // Reads the retrofit field of the App singleton, not a parameter, so it must run only
        // after that injection has happened.
        return App.getInstance().retrofit.create(PushDescription.class);
    }

    /**
     * All three parameters share one type, so the compiler can't catch a swap; callers must pass
     * them in the order date-time, time, date, the same order CardDateConverter's constructor
     * takes.
     */
    CardDateConverter provideDateFormatHelper(DateTimeFormatter dateTimeFormatter,
                                              DateTimeFormatter timeFormatter,
                                              DateTimeFormatter dateFormatter) {
        return new CardDateConverter(dateTimeFormatter, timeFormatter, dateFormatter);
    }

    /**
     * The public key that purchases are verified with; no key is shipped.
     */
    String provideBillingKey() {
        return "";
    }
}
