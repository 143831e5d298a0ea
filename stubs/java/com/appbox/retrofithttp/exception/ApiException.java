// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): exception.ApiException.
package com.appbox.retrofithttp.exception;

/**
 * Why a request failed; the message says it.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
