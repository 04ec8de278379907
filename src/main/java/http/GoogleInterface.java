package http;

/**
 * Retrofit service type behind GoogleHttp's geocoding client; it declares no request methods.
 */
public interface GoogleInterface {
}
