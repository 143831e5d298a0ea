// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): model.HttpParams.
package com.appbox.retrofithttp.model;

import java.util.LinkedHashMap;

/**
 * Request parameters by name.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
}
