// Stand-in for the Baidu ad SDK's NativeErrorCode. The ad service can't be had here, no real SDK logic.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
