package com.velderio.ssp.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs the example host under Robolectric (the Android host here): the activity starts, the
 * splash ad loads from the stand-in server, shows, counts down and is dismissed.
 * Not part of the test suite: run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {
    @Test
    public void run() throws Exception {
        ActivityController<SplashExampleActivity> controller = Robolectric.buildActivity(SplashExampleActivity.class).setup();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && controller.get().container.getChildCount() == 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Let the image arrive, then let the countdown run out in the looper's clock.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SplashExampleActivity.print("container children: " + controller.get().container.getChildCount() + ", uptime " + SystemClock.uptimeMillis());
        controller.pause().stop().destroy();
    }
}
