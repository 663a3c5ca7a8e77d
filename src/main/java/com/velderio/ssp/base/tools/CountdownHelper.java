package com.velderio.ssp.base.tools;

/**
 * Callback types of {@link CountdownTimer}.
 */
public class CountdownHelper {

    /**
     * Both methods are called on the main thread.
     */
    public interface OnCountdownListener {
        /**
         * @param remaining time left in ms at this tick
         */
        void onTick(long remaining);

        void onFinish();
    }
}
