// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): ConfigInterface.
package com.appbox.retrofithttp;

/**
 * Supplies the user identity that {@code UrlCommonParamsInterceptor} adds to each request.
 */
public interface ConfigInterface {
    String getUserId();

    String getYId();
}
