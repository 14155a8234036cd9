/*
 * Listens on a UDP port for a confirmation from the device: it counts received one-byte datagrams
 * whose byte equals randomChar. Once that count exceeds confirmTimes, it hands the last such
 * packet to the StateHook and stops. run is meant for a background thread. stop() and the hook's
 * isFinished() end it early, and both are checked only after a receive returns or times out.
 */
package com.evtevel.airkiss.udp;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * udp服务器类 用来接受组播信息data
 */
public class UdpServer implements Runnable {
    private int port;
    private int confirmTimes;
    private byte randomChar;
    private StateHook hook;
    /**
     * Volatile so that a stop() call from another thread is seen by run().
     */
    private volatile boolean cancelled = false;

    public UdpServer(int port, int confirmTimes, byte randomChar, StateHook hook) {
        this.port = port;
        this.confirmTimes = confirmTimes;
        this.randomChar = randomChar;
        this.hook = hook;
    }

    public void run() {
        byte[] data = new byte[15000];
        DatagramSocket server = null;
        int n = 0;
        try {
            server = new DatagramSocket(port);
            DatagramPacket packet = new DatagramPacket(data, data.length);
            // The 10 s timeout wakes the loop to check cancellation and the hook even when nothing
            // arrives, so stop can take up to that long to take effect.
            server.setSoTimeout(10000);
            do {
                try {
                    server.receive(packet);
                    if (cancelled) {
                        break;
                    }

                    data = packet.getData();
                    do{
                        if(packet.getLength() != 1 || data[0] != randomChar)
                            break;
                        n++;
                    } while(false);
                    // Strictly greater: with confirmTimes 3, the fourth matching packet finishes;
                    // packets that don't match never reset n.
                    if (n > confirmTimes) {
                        hook.finished(packet);
                        break;
                    }
                } catch (SocketTimeoutException e) {
                    Log.e("UdpServer", "Socket timeout exception", e);
                    if (cancelled || hook.isFinished()) {
                        break;
                    }
                } catch (IOException e) {
                    Log.e("UdpServer", "IO exception", e);
                    break;
                }
            } while (!hook.isFinished());

            server.close();
        } catch (SocketException e) {
            Log.e("UdpServer", "Socket exception", e);
        } finally {
            if (server != null) {
                server.close();
            }
        }
    }

    public void stop() {
        cancelled = true;
    }
}
