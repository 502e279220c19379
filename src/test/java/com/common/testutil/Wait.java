package com.common.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, its clock in step with real time, while AsyncTasks work on their threads,
 * until a condition holds.
 */
public final class Wait {
	/**
	 * This is both how far the looper clock moves and how long the thread sleeps per turn, which
	 * keeps the looper in step with real time.
	 */
	private static final long STEP = 10;

	/** true as soon as the condition holds, false after timeoutMs */
	public static boolean within(long timeoutMs, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			// The looper is idled before the first check, so a condition met by already posted
			// work passes without sleeping.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
			if (condition.getAsBoolean()) {
				return true;
			}
			// The condition has been checked on this turn already, so even a timeout of 0 gives it
			// one look.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(STEP);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Holds AsyncTask's serial executor until the returned latch is counted down, so a task started
	 * meanwhile stays on its way.
	 */
	public static CountDownLatch holdTasks() {
		CountDownLatch busy = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time. This blocking task keeps every later
		// AsyncTask.execute() queued until countDown.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				busy.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		return busy;
	}

	/** fails the test unless the condition holds within 10 s */
	public static void until(BooleanSupplier condition) {
		// A 10000 ms limit.
		if (!within(10000, condition)) {
			throw new AssertionError("condition not met within 10 s");
		}
	}
}
