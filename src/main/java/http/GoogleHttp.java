/*
 * Builds a Retrofit client against the Google geocoding base URL; getGeo only adds a "key" entry
 * to the caller's map.
 */
package http;

import coder.mylibrary.base.RetrofitAsyncTask;

import java.util.Map;

import rx.Subscriber;

public class GoogleHttp {
    private GoogleInterface googleInterface = RetrofitAsyncTask.getInstance().getGoogleRetrofit("https://maps.googleapis.com/maps/api/geocode/").create(GoogleInterface.class);

    public void getGeo(Map map, Subscriber subscriber) {
        map.put("key", "YOUR_GOOGLE_API_KEY");
    }
}
