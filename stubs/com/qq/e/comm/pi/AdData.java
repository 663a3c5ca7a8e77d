// Stand-in for the GDT (Tencent) ad SDK's AdData. The ad service can't be had here, no real SDK logic.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
