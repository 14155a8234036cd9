/*
 * Sends UDP datagrams, broadcasts included, through one socket that is opened in the constructor
 * and reused by every send call; outcomes come back as 0 or -1 instead of exceptions.
 */
package com.evtevel.airkiss.udp;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class UdpClient {
    private static final String LOG_NAME = "UdpClient";
    private DatagramSocket datagramSocket;

    /**
     * Binds to any free local port; if creation fails the error is only logged, the socket stays
     * null, and later sends return -1.
     */
    public UdpClient() {
        try {
            datagramSocket = new DatagramSocket();
            datagramSocket.setBroadcast(true);
        } catch (Exception e) {
            Log.e(LOG_NAME, "new DatagramSocket error");
            e.printStackTrace();
        }
    }

    protected void finalize() throws Throwable {
        datagramSocket.close();
        super.finalize();
    }

    /**
     * Passes delay -1, so no pause follows the send.
     */
    public int send(byte[] data, int len, InetAddress inetAddress, int port) {
        return send(data, len, inetAddress, port, -1);
    }

    /**
     * Returns 0 after a successful send and -1 on null data, len <= 0 or any send error; a
     * positive delay in milliseconds sleeps after sending to space out consecutive packets.
     */
    public int send(byte[] data, int len, InetAddress inetAddress, int port, long delay) {
        if(data == null || len <= 0) {
            Log.e(LOG_NAME, "Invalid data, null or zero len");
            return -1;
        }
        DatagramPacket dataPacket = new DatagramPacket(data, len, inetAddress, port);
        try {
            datagramSocket.send(dataPacket);
            if (delay > 0) {
                try {
                    // An interrupt only cuts the pause short; the packet is already sent, so 0 is
                    // still returned.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Log.e(LOG_NAME, "Thread sleep failed " + e.getMessage());
                }
            }
            return 0;
        }
        catch(UnknownHostException e){
            Log.e(LOG_NAME, "InetAddress.getByName error", e);
            return -1;
        }
        catch(Throwable ex){
            Log.e(LOG_NAME, "DatagramSocket.send error", ex);
            return -1;
        }
    }
}
