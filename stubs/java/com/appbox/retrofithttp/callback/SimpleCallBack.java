// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): callback.SimpleCallBack.
package com.appbox.retrofithttp.callback;

import com.appbox.retrofithttp.exception.ApiException;

/**
 * Receives the reply of a request on the main thread. Subclasses override what they need and may
 * call {@code super}, which does nothing.
 */
public abstract class SimpleCallBack<T> {

    /** The reply body of a 2xx response. */
    public void onSuccess(T t) {
    }

    /** A failed connection or a non-2xx response. */
    public void onError(ApiException e) {
    }
}
