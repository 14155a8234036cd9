package com.evtevel.airkiss.task;

/**
 * 用来传递AirKiss算法信息，发现wifi设备
 */
public interface AirKissProtocol
{
    /**   
     *提交任务   
     */  
    AirKissResult submit(AirKissTask task);
  
    /**   
    *取消任务   
    */  
    void cancel();
  
    /**   
    * 是否已经被取消   
    */  
    boolean isCancelled();
}
