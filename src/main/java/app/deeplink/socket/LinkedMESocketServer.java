/*
 * Runs a TCP listener reachable only from this device. bindPorts opens a server socket on the
 * first free port from a comma-separated list. acceptLoop then blocks on that socket and hands
 * each connection, with the stored Context, to a task on the shared TaskExecutor pool. stop ends
 * the loop by closing the socket. bindPorts must succeed before acceptLoop runs, since accept is
 * called on serverSocket directly.
 */
package app.deeplink.socket;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import logging.SdkLog;

public class LinkedMESocketServer {

    private Context parent;
    private ServerSocket serverSocket;
    private boolean running;

    public LinkedMESocketServer(Context activity) {
        this.parent = activity;
        this.running = false;
    }

    /**
     * Returns true once a port binds. A BindException means the port is taken, so the next entry
     * is tried. Any other failure returns false at once, such as NumberFormatException from a
     * non-numeric entry. For "7001,7002" with 7001 busy, it binds 7002.
     */
    public boolean bindPorts(String portList) {
        if (TextUtils.isEmpty(portList)) {
            return false;
        }
        String[] testPorts = TextUtils.split(portList, ",");
        int len = testPorts.length;
        if(len < 1) {
            return false;
        }
        // 依次尝试绑定端口，成功一个即停止
        for(int i = 0; i< len; ++i) {
            try {
                // A backlog of 0 makes ServerSocket use its default queue length, and binding to
                // the loopback address refuses connections from other hosts.
                this.serverSocket = new ServerSocket(Integer.valueOf(testPorts[i]), 0, InetAddress.getLoopbackAddress());
            } catch(BindException e) {
                SdkLog.debug(e.getMessage());
            } catch(Exception e) {
                SdkLog.debug(e.getMessage());
                return false;
            }
            if(null != this.serverSocket) {
                break;
            }
        }
        return null != this.serverSocket;
    }

    public void acceptLoop() {
        SdkLog.debug("RStart");
        this.running = true;
        while(this.running) {
            Socket socket;
            try {
                socket = this.serverSocket.accept();
                if (socket.isClosed()) {
                    continue;
                }
                SdkLog.debug("RComming");
                Future<?> future = TaskExecutor.getInstance().submit
                        (
                                new com.microquation.linkedme.android.c.a_2(parent, socket)

                        );
                try {
                    // Waiting on the future runs connections one after another, because the next
                    // accept happens only after this handler finishes.
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace(); //服务线程被中断
                } catch (ExecutionException e) {
                    e.printStackTrace();//服务线程出错
                }
            } catch (SocketException e) {
                SdkLog.debug("RClosed ");
                this.running = false;
            } catch (IOException e) {
                SdkLog.debug(e.getMessage());
            }
        }
    }

    public void stop() {
        SdkLog.debug("RStop!");
        this.running = false;
        // shutdownNow interrupts a handler that is still running, so the future.get in acceptLoop
        // stops waiting.
        TaskExecutor.getInstance().shutdownNow();
        try {
            this.serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
