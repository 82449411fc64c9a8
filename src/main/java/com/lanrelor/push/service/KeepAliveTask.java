package com.lanrelor.push.service;

import com.lanrelor.push.task.PushTask;

import java.io.IOException;

/** Sends the heartbeat and sets the next alarm; a failed heartbeat starts a reconnect. */
class KeepAliveTask implements Runnable {
	private final PushService service;

	KeepAliveTask(PushService service) {
		this.service = service;
	}

	public void run() {
		try {
			service.pushClient.sendHeartbeat();
			service.startKeepAlive();
		} catch (IOException e) {
			service.handler.sendEmptyMessage(PushTask.FAILED);
		}
	}
}
