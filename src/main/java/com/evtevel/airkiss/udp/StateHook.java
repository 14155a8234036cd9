/*
 * Lets the UDP listener report the confirming packet and ask whether listening is over.
 */
package com.evtevel.airkiss.udp;

import java.net.DatagramPacket;

/**
 * 监听work状态的接口
 */
public interface StateHook {

    void finished(DatagramPacket packet);

    boolean isFinished();
}
