/*
 * Outcome of one task: success flag, the device's address, a message and whether it was cancelled.
 */
package com.evtevel.airkiss.task;

import java.net.InetAddress;

/**
 * 返回异步任务的执行结果 ，执行成功或者失败和返回的错误信息。
 */
public interface AirKissResult {
    boolean isOk();

    InetAddress getInetAddress();

    String getMessage();

    /**  
    * 任务被取消  
    */ 
    boolean isCancelled();
}
