/*
 * Describes one request: the WiFi SSID and password to send, a completion callback and
 * cancellation.
 */
package com.evtevel.airkiss.task;

/**
 * 用户描述一次请求任务的类
 */
public interface AirKissTask {

    void setCallback(AirKissCallback callback);
  
    AirKissCallback getCallback();
  
    String getSsid();  

    String getPassword();

    void cancel();
  
    boolean isCancelled();
}
