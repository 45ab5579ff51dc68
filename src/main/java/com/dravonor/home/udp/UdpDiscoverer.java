/*
 * Repeats one UDP datagram toward a host and listens on a local port for replies, using two
 * java.util.Timer threads. run binds the listener, then sends the builder's text once per second;
 * the receiver polls every 50 ms with a one-second socket timeout and forwards non-empty replies.
 * Both loops end on the overall timeout, an I/O error or close, and errors go through fail, which
 * closes everything before notifying the error observer. sentCount, maxCount and the timeout are
 * shared between the two threads.
 */
package com.dravonor.home.udp;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

public class UdpDiscoverer implements Runnable {

    /**
     * Spacing between sends and also the receive socket timeout.
     */
    private final long sendIntervalMs = 1000;
    private long timeoutMs = 2 * 60 * 1000; // default timeout 2min
    private final String host;
    private final String logFormat = "第%s次发送UDP包，data => %s";

    private final PayloadBuilder payloadBuilder;
    private int remotePort;
    private int localPort;
    private ResponseListener responseListener;
    private Observer<Throwable> errorObserver;
    /**
     * Set only in run, so the timeout counts from start and replies do not extend it; with 30000
     * the loops fail 30 s after run unless they were already cancelled.
     */
    private long lastActivityTime;
    private DatagramSocket senderSocket = null;
    private DatagramSocket receiverSocket = null;
    /**
     * Written by the sender thread and read by the receiver thread.
     */
    private volatile int sentCount = 0;
    private int maxCount = Integer.MAX_VALUE / 2;
    private CompletionListener completionListener;
    private Timer senderTimer;
    private Timer receiverTimer;

    public UdpDiscoverer(String host, PayloadBuilder payloadBuilder, int remotePort, int localPort) {
        this.host = host;
        this.payloadBuilder = payloadBuilder;
        this.remotePort = remotePort;
        this.localPort = localPort;
    }

    /**
     * close runs first, so both timers stop and a blocked receive returns through the
     * closed-socket check instead of reporting a second error.
     */
    private void fail(Throwable error) {
        close();
        if (errorObserver != null) {
            errorObserver.onChanged(error);
        }
    }

    private void onReceived(String data, String ip) {
        Log.w(UdpDiscoverer.class.getSimpleName(), "receive data: " + data + "; ip = '" +  ip + "'");
        if (responseListener != null) {
            if (!TextUtils.isEmpty(data)) {
                responseListener.onResponse(data, ip);
            }
        }
    }

    private void startReceiving() throws SocketException {
        // Binding throws SocketException if another socket already holds localPort, and run passes
        // it to fail.
        if (receiverSocket == null)
            receiverSocket = new DatagramSocket(localPort);
        receiverSocket.setSoTimeout((int) sendIntervalMs);
        byte[] buf = new byte[1024];
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        //开启接收
        receiverTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - lastActivityTime;
                    if (duration > timeoutMs) {
                        fail(new TimeoutException());
                        return;
                    }
                    // Blocks up to sendIntervalMs; a silent second ends in SocketTimeoutException,
                    // and the next tick 50 ms later tries again.
                    receiverSocket.receive(packet);
                    String ip = packet.getAddress().getHostAddress();
                    // Decoded with the platform default charset and trimmed, so an all-whitespace
                    // reply becomes empty and is not forwarded.
                    String data = new String(packet.getData(), packet.getOffset(), packet.getLength()).trim();
                    onReceived(data, ip);
                    // Checked only after a reply arrives: once the sender has used up maxCount,
                    // the next reply stops receiving and fires the completion listener; without
                    // one, the loop runs until the timeout or close.
                    if (sentCount >= maxCount) {
                        receiverTimer.cancel();
                        if (completionListener != null) {
                            completionListener.onFinished();
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // no packet within the interval, retry on next tick
                } catch (IOException e) {
                    // A closed socket means close already ran, so the error is expected and is not
                    // reported again.
                    if (receiverSocket.isClosed()) {
                        return;
                    }
                    e.printStackTrace();
                    fail(e);
                }
            }
        }, 0, 50);
    }

    private void startSending() throws SocketException, UnknownHostException {
        if (senderSocket == null)
            senderSocket = new DatagramSocket();
        senderSocket.setReuseAddress(true);
        // Resolved once before scheduling; a host that cannot be resolved throws here and reaches
        // fail through run.
        final InetAddress address = InetAddress.getByName(host);
        senderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - lastActivityTime;
                    if (duration > timeoutMs) {
                        fail(new TimeoutException());
                        return;
                    }
                    // With maxCount 30, the ticks at 0 to 29 s send packets 1 to 30 and the tick
                    // at 30 s cancels the timer.
                    if (sentCount >= maxCount) {
                        senderTimer.cancel();
                        return;
                    }
                    sentCount++;
                    byte[] data = payloadBuilder.build().getBytes(StandardCharsets.UTF_8);
                    DatagramPacket packet = new DatagramPacket(data, data.length, address, remotePort);
                    senderSocket.send(packet);
                    // build is called a second time for the log, so the logged text matches the
                    // sent bytes only if the builder returns the same text each time.
                    String msg = String.format(logFormat, sentCount, payloadBuilder.build());
                    Log.d(this.getClass().getSimpleName(), msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    fail(e);
                }
            }
        }, 0, sendIntervalMs);
    }

    public void close() {
        if (senderTimer != null)
            senderTimer.cancel();
        if (receiverTimer != null)
            receiverTimer.cancel();

        if (receiverSocket != null) {
            if (!receiverSocket.isClosed())
                receiverSocket.close();
        }

        if (senderSocket != null) {
            if (!senderSocket.isClosed())
                senderSocket.close();
        }
    }

    @Override
    public void run() {
        // Fresh timers are made on each run; the receiver starts before the sender, so the reply
        // port is bound before the first packet goes out.
        senderTimer = new Timer();
        receiverTimer = new Timer();
        lastActivityTime = System.currentTimeMillis();
        try {
            startReceiving();
            startSending();
        } catch (IOException e) {
            e.printStackTrace();
            fail(e);
        }
    }

    public void setErrorObserver(Observer<Throwable> errorObserver) {
        this.errorObserver = errorObserver;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTimeout(long timeout) {
        this.timeoutMs = timeout;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }
}
