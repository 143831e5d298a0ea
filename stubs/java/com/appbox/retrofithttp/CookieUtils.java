// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): CookieUtils.
package com.appbox.retrofithttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies of the shared client: those the servers set, kept per host, and those the app adds,
 * which go with every request.
 */
public final class CookieUtils {

    private static final Map<String, String> APP_COOKIES = new LinkedHashMap<>();
    private static final Map<String, List<Cookie>> SERVER_COOKIES = new HashMap<>();

    static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (SERVER_COOKIES) {
                List<Cookie> stored = SERVER_COOKIES.get(url.host());
                if (stored == null) {
                    stored = new ArrayList<>();
                    SERVER_COOKIES.put(url.host(), stored);
                }
                for (Cookie cookie : cookies) {
                    for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                        if (it.next().name().equals(cookie.name())) {
                            it.remove();
                        }
                    }
                    stored.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            Map<String, Cookie> byName = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            synchronized (SERVER_COOKIES) {
                List<Cookie> stored = SERVER_COOKIES.get(url.host());
                if (stored != null) {
                    for (Cookie cookie : stored) {
                        if (cookie.expiresAt() > now && cookie.matches(url)) {
                            byName.put(cookie.name(), cookie);
                        }
                    }
                }
            }
            synchronized (APP_COOKIES) {
                for (Map.Entry<String, String> entry : APP_COOKIES.entrySet()) {
                    byName.put(entry.getKey(), new Cookie.Builder().name(entry.getKey()).value(entry.getValue())
                            .domain(url.host()).build());
                }
            }
            return new ArrayList<>(byName.values());
        }
    };

    private CookieUtils() {
    }

    /**
     * Installs the cookie jar on the shared client. The client is built with it, so requests sent
     * before this call carry the cookies too.
     */
    public static void init() {
        RetrofitHttpManager.getInstance().setCookieJar(COOKIE_JAR);
    }

    /** Sends the cookie {@code name=value} with every request. */
    public static void addCookie(String name, String value) {
        synchronized (APP_COOKIES) {
            APP_COOKIES.put(name, value == null ? "" : value);
        }
    }

    public static void removeCookie(String name) {
        synchronized (APP_COOKIES) {
            APP_COOKIES.remove(name);
        }
        synchronized (SERVER_COOKIES) {
            for (List<Cookie> cookies : SERVER_COOKIES.values()) {
                for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                    if (it.next().name().equals(name)) {
                        it.remove();
                    }
                }
            }
        }
    }
}
