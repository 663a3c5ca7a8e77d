// Stand-in for the Baidu ad SDK's RequestParameters. The ad service can't be had here: the stand-in
// ads download nothing, so the confirm policy is only accepted. No real SDK logic.
package com.baidu.mobad.feeds;

public class RequestParameters {
    RequestParameters() {
    }

    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
