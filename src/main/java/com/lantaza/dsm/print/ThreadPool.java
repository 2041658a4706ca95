package com.lantaza.dsm.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background thread for connecting and printing, so the UI thread never blocks on the
 * printer. Tasks run one after another, so the bytes of two print jobs never mix on the port.
 */
public class ThreadPool {

	private static ThreadPool threadPool;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private ThreadPool() {
	}

	public static synchronized ThreadPool getInstantiation() {
		if (threadPool == null) {
			threadPool = new ThreadPool();
		}
		return threadPool;
	}

	public void addTask(Runnable runnable) {
		executor.execute(runnable);
	}

	/** Stops the thread after the queued tasks; the next getInstantiation starts a new pool. */
	public void stopThreadPool() {
		synchronized (ThreadPool.class) {
			if (threadPool == this) {
				threadPool = null;
			}
		}
		executor.shutdown();
	}
}
