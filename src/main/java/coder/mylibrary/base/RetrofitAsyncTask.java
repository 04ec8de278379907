package coder.mylibrary.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import coder.mylibrary.R;
import coder.mylibrary.util.SPUtil;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances. The server's address is the setting "baseUrl" (default: the
 * string resource base_url); the server's cookies, which carry the login session, are kept in the
 * setting "cookie" so that the session outlives the process.
 */
public class RetrofitAsyncTask {
    private static final RetrofitAsyncTask instance = new RetrofitAsyncTask();

    /**
     * One client shared by every app-server Retrofit, so the cookie jar survives a rebuild after
     * baseUrl changes.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new SessionCookieJar()).build();
    private Retrofit retrofit;
    private String baseUrl;

    public static RetrofitAsyncTask getInstance() {
        return instance;
    }

    /**
     * The app's server, rebuilt whenever the "baseUrl" setting has changed.
     */
    public synchronized Retrofit getRetrofit() {
        Context context = BaseApplication.baseApplication;
        // SPUtil returns the stored String or the default itself. toString works for both.
        String url = SPUtil.get(context, "baseUrl", context.getString(R.string.base_url)).toString();
        // Comparing with the last URL makes a changed setting take effect on the next call,
        // without a restart.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = builder(url).client(client).build();
        }
        return retrofit;
    }

    /**
     * Another service; it gets none of the app server's cookies.
     */
    public Retrofit getGoogleRetrofit(String baseUrl) {
        // Gets no shared client, so these requests carry no app-server cookies, and each call
        // builds a fresh default client.
        return builder(baseUrl).build();
    }

    private Retrofit.Builder builder(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Keeps every cookie the server sets, one "domain TAB Set-Cookie" line each, in the "cookie"
     * setting. Session cookies are kept too.
     */
    private static class SessionCookieJar implements CookieJar {
        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Keyed by name, domain and path. A newer cookie with the same key replaces the stored
            // one, and its order stays where it first appeared.
            Map<String, Cookie> kept = new LinkedHashMap<>();
            for (Cookie cookie : load()) {
                kept.put(cookie.name() + ";" + cookie.domain() + ";" + cookie.path(), cookie);
            }
            for (Cookie cookie : cookies) {
                kept.put(cookie.name() + ";" + cookie.domain() + ";" + cookie.path(), cookie);
            }
            StringBuilder lines = new StringBuilder();
            for (Cookie cookie : kept.values()) {
                // Expired cookies are dropped here. This is how a server's deletion by past expiry
                // takes effect.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    // The domain goes first because Cookie.parse needs a URL. cookie.toString()
                    // yields Set-Cookie text that parse reads back.
                    lines.append(cookie.domain()).append('\t').append(cookie).append('\n');
                }
            }
            SPUtil.put(BaseApplication.baseApplication, "cookie", lines.toString());
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : load()) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }

        private List<Cookie> load() {
            List<Cookie> cookies = new ArrayList<>();
            for (String line : SPUtil.get(BaseApplication.baseApplication, "cookie", "").toString().split("\n")) {
                int tab = line.indexOf('\t');
                // Lines without a tab are skipped, including the empty piece that split leaves for
                // empty text.
                if (tab < 0) {
                    continue;
                }
                // The URL is rebuilt from the stored domain, which gives host-only cookies back
                // their host.
                Cookie cookie = Cookie.parse(HttpUrl.parse("http://" + line.substring(0, tab) + "/"), line.substring(tab + 1));
                // Checked again because a cookie may expire after it was written.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
    }
}
