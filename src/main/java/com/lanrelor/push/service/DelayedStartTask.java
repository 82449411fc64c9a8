package com.lanrelor.push.service;

/** Starts the push thread once the start delay has passed. */
class DelayedStartTask implements Runnable {
	private final PushService service;

	DelayedStartTask(PushService service) {
		this.service = service;
	}

	public void run() {
		service.startPushThread();
	}
}
