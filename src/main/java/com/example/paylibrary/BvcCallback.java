/*
 * Callback contract through which a failure is reported as a plain message.
 */
package com.example.paylibrary;

public interface BvcCallback {

    void onException(String message);
}
