/*
 * Holds a login response: the status inherited from StatusData plus a nested Data object whose
 * three session strings are fixed at construction.
 */
package com.velderio.ssp.base.bean;

/**
 * 登录接口返回：code/message as StatusData, plus the session the server hands out.
 */
public class LoginResult extends StatusData {
    /**
     * Null until setData is called, so callers of getData must handle null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private final String token;
        private final String accessToken;
        private final String sessionKey;

        /**
         * All three fields are final, so a Data value never changes after construction.
         */
        public Data(String token, String accessToken, String sessionKey) {
            this.token = token;
            this.accessToken = accessToken;
            this.sessionKey = sessionKey;
        }

        public String getToken() {
            return token;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getSessionKey() {
            return sessionKey;
        }
    }
}
