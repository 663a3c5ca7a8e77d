package com.velderio.ssp.base.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main looper: onTick right at start and then every interval with the time left,
 * onFinish when the total time is up.
 *
 * The ticks follow a fixed schedule from the start (start + n * interval), so a late tick does not
 * shift the later ones and each tick reports the time left at its scheduled moment (5000, 4000, ...
 * for 5000/1000). A tick that would leave less than {@code minTick} ms is not sent; the countdown
 * then only waits for its end and finishes.
 */
public class CountdownTimer {

    private final long total;
    private final long interval;
    private final long minTick;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownHelper.OnCountdownListener callback;
    private long startTime;
    private int tickCount;
    private boolean running;

    /**
     * @param total    length of the countdown in ms
     * @param interval time between two ticks in ms
     * @param minTick  a tick leaving less than this many ms is skipped
     */
    public CountdownTimer(long total, long interval, long minTick) {
        this.total = total;
        this.interval = interval;
        this.minTick = minTick;
    }

    public void setCallback(CountdownHelper.OnCountdownListener callback) {
        this.callback = callback;
    }

    /**
     * Starts (or restarts) the countdown; callbacks arrive on the main thread.
     */
    public void start() {
        cancel();
        running = true;
        startTime = SystemClock.uptimeMillis();
        tickCount = 0;
        handler.post(tickTask);
    }

    /**
     * Stops the countdown; no tick or finish follows.
     */
    public void cancel() {
        running = false;
        handler.removeCallbacks(tickTask);
    }

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long remaining = total - tickCount * interval;
            if (remaining <= 0 || remaining < minTick) {
                if (SystemClock.uptimeMillis() < startTime + total) {
                    // The last part is shorter than minTick: wait for the end without a tick.
                    handler.postAtTime(this, startTime + total);
                    return;
                }
                running = false;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            if (callback != null) {
                callback.onTick(remaining);
            }
            tickCount++;
            long next = Math.min(startTime + tickCount * interval, startTime + total);
            if (running) {
                handler.postAtTime(this, next);
            }
        }
    };
}
