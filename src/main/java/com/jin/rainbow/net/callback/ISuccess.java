/*
 * Receives the body of a response whose status was 200.
 */
package com.jin.rainbow.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
