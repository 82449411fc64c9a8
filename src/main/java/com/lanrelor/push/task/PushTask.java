/*
 * Blocks in readMessage on its own thread. stop() clears running and closes the client, which ends
 * the blocked read with an exception; the running check then keeps that requested close from being
 * reported as 1004.
 */
package com.lanrelor.push.task;

import android.os.Handler;

import com.lanrelor.push.PushClient;

import java.io.IOException;

/**
 * Connects the client and reads its messages, telling the handler: 1001 connected, 1002 a message,
 * 1004 the connection failed or was lost.
 */
public class PushTask implements Runnable {
	public static final int CONNECTED = 1001;
	public static final int MESSAGE = 1002;
	public static final int FAILED = 1004;
	private final PushClient client;
	private final Handler handler;
	private volatile boolean running;

	public PushTask(PushClient client, Handler handler) {
		this.client = client;
		this.handler = handler;
	}

	public void run() {
		running = true;
		try {
			client.connect();
			handler.sendEmptyMessage(CONNECTED);
			for (String message; (message = client.readMessage()) != null;)
				handler.obtainMessage(MESSAGE, message).sendToTarget();
			// A clean end of stream is raised as an error, so it is reported as 1004 as well.
			throw new IOException("closed by the server");
		} catch (IOException e) {
			if (running)
				handler.sendEmptyMessage(FAILED);
		} finally {
			client.close();
		}
	}

	public void stop() {
		running = false;
		client.close();
	}
}
