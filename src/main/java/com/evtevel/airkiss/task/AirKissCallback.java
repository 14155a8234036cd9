/*
 * Receives the result of a finished AirKiss task asynchronously.
 */
package com.evtevel.airkiss.task;

/**
 * 异步处理callback回调
 */
public interface AirKissCallback {

    void onKissed(AirKissResult result);
}
