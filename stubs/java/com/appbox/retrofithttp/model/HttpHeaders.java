// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): model.HttpHeaders.
package com.appbox.retrofithttp.model;

import java.util.LinkedHashMap;

/**
 * Request headers by name.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
}
