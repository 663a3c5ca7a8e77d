// Stand-in for the GDT (Tencent) ad SDK's ADSize. The ad service can't be had here, no real SDK logic.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
