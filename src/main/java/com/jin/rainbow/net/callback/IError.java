/*
 * Receives the HTTP status, or -1, and the body or error text.
 */
package com.jin.rainbow.net.callback;

public interface IError {
    void onError(int code, String msg);
}
