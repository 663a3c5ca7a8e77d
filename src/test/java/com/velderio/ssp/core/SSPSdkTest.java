/*
 * Logs in through SSPSdk.login against the test server and checks the callback result and what
 * IntentUtil stores. It covers a known user, a wrong access token and an unreachable server.
 */
package com.velderio.ssp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velderio.ssp.TestSupport;
import com.velderio.ssp.base.listener.LoginCallback;
import com.velderio.ssp.base.tools.IntentUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSPSdkTest {
    @Rule
    public final TestSupport.SdkServer server = new TestSupport.SdkServer();
    /**
     * Slot 0 gets the data passed to suc and slot 1 the error passed to fail; both stay null until
     * the callback runs.
     */
    private final String[] result = new String[2];

    private final LoginCallback callback = new LoginCallback() {
        @Override
        public void suc(String data) {
            result[0] = data;
        }

        @Override
        public void fail(String error) {
            result[1] = error;
        }
    };

    @Before
    public void setUp() {
        // Registers user-1 with its access token and the session key the server hands back.
        server.addUser("user-1", "access-1", "session-server");
    }

    @Test
    public void knownUserLogsInAndItsTokensAreSaved() throws Exception {
        SSPSdk.login("user-1", "access-1", "session-1", callback);
        // Waits for either slot, since the callback may arrive on another thread.
        TestSupport.await(() -> result[0] != null || result[1] != null);

        assertEquals("user-1", result[0]);
        assertNull(result[1]);
        assertEquals("user-1", IntentUtil.getUserId());
        assertEquals("access-1", IntentUtil.getAccessToken());
        // The server's session key is the SDK's current one, and the one saved for the next start.
        assertEquals("session-server", SSPSdk.getSessionKey());
        assertEquals("session-server", IntentUtil.getSessionKey());
        // A token must exist, and it is the same one saved as the login token.
        assertNotNull(SSPSdk.getToken());
        assertEquals(SSPSdk.getToken(), IntentUtil.getLoginToken());
    }

    @Test
    public void wrongUserGetsFail() throws Exception {
        SSPSdk.login("user-1", "wrong", "session-1", callback);
        TestSupport.await(() -> result[0] != null || result[1] != null);

        assertNull(result[0]);
        // A failed login saves no user id.
        assertEquals(null, IntentUtil.getUserId());
    }

    @Test
    public void unreachableServerGetsFail() throws Exception {
        // Stopping the server first makes the login request fail to connect.
        server.stop();
        SSPSdk.login("user-1", "access-1", "session-1", callback);
        TestSupport.await(() -> result[0] != null || result[1] != null);

        assertNull(result[0]);
        assertNull(IntentUtil.getUserId());
    }
}
