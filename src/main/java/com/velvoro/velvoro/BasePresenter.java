/*
 * Lifecycle pair a presenter implements to start and stop its work.
 */
package com.velvoro.velvoro;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
