package com.welsalio.sql;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Socket side of SqlScoutServer. Built without a client, it accepts connections on the server's
 * local socket until that socket fails, and serves each connection on its own thread with a
 * listener built for that client. A client sends requests as a 4-byte big-endian length followed
 * by that many UTF-8 bytes of XML; each gets its XML response framed the same way, until the
 * client closes the connection.
 */
class ServerListener implements Runnable {

    private static final String TAG = "ServerListener";
    private static final int MAX_REQUEST_LENGTH = 16 * 1024 * 1024;

    private final SqlScoutServer server;
    @Nullable
    private final LocalSocket client;

    ServerListener(@NonNull SqlScoutServer server, @Nullable LocalSocket client) {
        this.server = server;
        this.client = client;
    }

    @Override
    public void run() {
        if (client == null) {
            acceptConnections();
        } else {
            serveClient(client);
        }
    }

    private void acceptConnections() {
        LocalServerSocket serverSocket;
        while ((serverSocket = SqlScoutServer.getServerSocket(server)) != null) {
            try {
                LocalSocket socket = serverSocket.accept();
                Thread worker = new Thread(new ServerListener(server, socket));
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                Log.w(TAG, "accept failed, closing the socket", e);
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                }
                SqlScoutServer.setServerSocket(server, null);
            }
        }
    }

    private void serveClient(@NonNull LocalSocket socket) {
        DataInputStream input = null;
        DataOutputStream output = null;
        try {
            input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                int length;
                try {
                    length = input.readInt();
                } catch (EOFException e) {
                    break;
                }
                if (length < 0 || length > MAX_REQUEST_LENGTH) {
                    break;
                }
                byte[] request = new byte[length];
                input.readFully(request);

                String response = SqlScoutServer.handleRequest(server,
                        new String(request, StandardCharsets.UTF_8));
                byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
                output.writeInt(bytes.length);
                output.write(bytes);
                output.flush();
            }
        } catch (IOException e) {
            Log.w(TAG, "connection closed", e);
        } finally {
            SqlScoutServer.closeStreams(new Closeable[]{input, output, socket});
        }
    }
}
