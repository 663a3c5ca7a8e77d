/*
 * Checks that SignData's stored sign verifies only while every signed field is unchanged, and that
 * each field feeds the signature.
 */
package com.velderio.ssp.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignDataTest {

    /**
     * Fills all four fields first and then stores the result of computeSign, so the sign matches
     * these exact values.
     */
    private static SignData sign(String appId, String nonce, String secretKey, long timestamp) {
        SignData data = new SignData();
        data.setAppId(appId);
        data.setNonce(nonce);
        data.setSecretKey(secretKey);
        data.setTimestamp(timestamp);
        data.setSign(data.computeSign());
        return data;
    }

    @Test
    public void signedDataVerifiesAndAChangedFieldDoesNot() {
        SignData data = sign("app", "n1", "key", 1000L);
        assertTrue(data.verify());
        // Changing the nonce after signing leaves the stored sign stale, so verify must fail.
        data.setNonce("n2");
        assertFalse(data.verify());
        // A null sign must make verify return false rather than throw.
        data.setSign(null);
        assertFalse(data.verify());
    }

    @Test
    public void everyFormattedFieldChangesTheSignature() {
        Set<String> signs = new HashSet<>();
        signs.add(sign("app", "n1", "key", 1000L).getSign());
        signs.add(sign("app2", "n1", "key", 1000L).getSign());
        signs.add(sign("app", "n2", "key", 1000L).getSign());
        signs.add(sign("app", "n1", "key2", 1000L).getSign());
        signs.add(sign("app", "n1", "key", 1001L).getSign());
        // The baseline and four copies, each with one field changed, must give five distinct
        // signs; a field left out of the signature would make two of them equal.
        assertEquals(5, signs.size());
    }
}
