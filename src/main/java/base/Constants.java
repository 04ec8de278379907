/*
 * Holds the Weibo OAuth scope, app key and redirect address constants.
 */
package base;

public interface Constants {
    static final String SCOPE = null;
    static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
}
