/*
 * Sends the notify broadcast to SSPNtReceiver and checks which activity it starts. Type 2 opens
 * SSPWebActivity in a new task. Type 1 opens an outside app for the URI, and only when one is
 * installed.
 */
package com.velderio.ssp.base.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velderio.ssp.TestSupport;
import com.velderio.ssp.base.activity.SSPWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSPNtReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();

    private Intent notify(int type, String data) {
        // setPackage restricts the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(SSPNtReceiver.ACTION_NOTIFY).setPackage(app.getPackageName())
                .putExtra(SSPNtReceiver.EXTRA_TYPE, type).putExtra(SSPNtReceiver.EXTRA_DATA, data)
                .putExtra(SSPNtReceiver.EXTRA_TITLE, "News"));
        // Idling the main looper runs the delivery, so anything the receiver starts is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which the type one test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void typeTwoOpensTheWebScreenInANewTask() {
        Intent started = notify(2, "http://example.test/news");
        assertEquals(SSPWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://example.test/news", started.getStringExtra(SSPWebActivity.DATA));
        assertEquals("News", started.getStringExtra(SSPWebActivity.TITLE));
        assertEquals(SSPWebActivity.T_LINK, started.getIntExtra(SSPWebActivity.TYPE, -1));
        // Masks the flags so the test only requires NEW_TASK to be set, whatever other flags are
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void typeOneGoesToAnOutsideAppOnlyWhenOneCanOpenIt() throws Exception {
        // With no app for the market scheme, the receiver starts nothing.
        assertNull(notify(1, "market://details?id=com.example.game"));

        // After a viewer for the scheme is registered, the same broadcast yields an ACTION_VIEW
        // intent carrying the URI.
        TestSupport.installViewer("market");
        Intent started = notify(1, "market://details?id=com.example.game");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game"), started.getData());
    }
}
