// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, served by no registry here).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    public final int code;
    public final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
