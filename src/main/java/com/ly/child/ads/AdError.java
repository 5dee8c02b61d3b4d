/*
 * Carries an ad failure as an integer code and a message, with optional SDK-side code and message
 * strings. The one-argument constructor looks up the message from the code constants, which are
 * grouped by thousands: 1xxx for SDK setup, 2xxx for network and 3xxx for the ad lifecycle.
 * toString always prints code and msg, and adds the SDK fields only when they are non-empty.
 */
package com.ly.child.ads;

import android.text.TextUtils;

public class AdError {

    public static final int CODE_UNKNOWN = 100;


    public static final int CODE_INIT_ERROR = 1001; // sdk 初始化失败
    public static final int CODE_INTERNAL_ERROR = 1002; // sdk 系统错误
    public static final int CODE_AD_PARAM_ERROR = 1003; // 广告参数错误

    public static final int CODE_NO_NETWORK_CONNECT = 2000; // 无网络连接
    public static final int CODE_NETWORK_ERROR = 2001; // 网络错误

    public static final int CODE_NO_AD = 3000; // 无广告填充
    public static final int CODE_AD_LOAD_FAIL = 3001; // 加载广告失败
    public static final int CODE_AD_NOT_READY = 3002; // 没有加载成功的广告
    public static final int CODE_AD_SHOW_FAIL = 3003; // 广告展示失败
    public static final int CODE_AD_CLOSED = 3004; // 广告已关闭

    private int code;
    private String msg;

    private String sdkCode;
    private String sdkMsg;

    /**
     * A code that matches none of the constants leaves msg null, so toString then prints "msg:
     * null".
     */
    public AdError(int code) {
        this.code = code;
        switch (code) {
            case CODE_UNKNOWN:
                msg = "未知错误";
                break;

            case CODE_INIT_ERROR:
                msg = "初始化错误";
                break;

            case CODE_INTERNAL_ERROR:
                msg = "内部错误";
                break;

            case CODE_AD_PARAM_ERROR:
                msg = "广告参数错误";
                break;

            case CODE_NO_NETWORK_CONNECT:
                msg = "无网络连接";
                break;

            case CODE_NETWORK_ERROR:
                msg = "网络错误";
                break;

            case CODE_NO_AD:
                msg = "无广告填充";
                break;

            case CODE_AD_LOAD_FAIL:
                msg = "加载广告失败";
                break;

            case CODE_AD_NOT_READY:
                msg = "没有加载成功的广告";
                break;

            case CODE_AD_SHOW_FAIL:
                msg = "广告展示失败";
                break;

            case CODE_AD_CLOSED:
                msg = "广告已关闭";
                break;
        }
    }

    /**
     * Takes the message exactly as given, with no lookup. The SDK fields stay null until they are
     * set.
     */
    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSdkCode() {
        return sdkCode;
    }

    public void setSdkCode(String sdkCode) {
        this.sdkCode = sdkCode;
    }

    /**
     * Stores the numeric SDK code as its decimal string, so -1 becomes "-1" and getSdkCode returns
     * a String whichever setter was used.
     */
    public void setSdkCode(int sdkCode) {
        this.sdkCode = String.valueOf(sdkCode);
    }

    public String getSdkMsg() {
        return sdkMsg;
    }

    public void setSdkMsg(String sdkMsg) {
        this.sdkMsg = sdkMsg;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty treats null and "" alike, so unset or blank SDK fields are left out.
        // For example, code 3000 with sdkCode "20001" and no sdkMsg prints code, msg and then
        // "sdkCode: 20001".
        String ret = "code: " + code + ", msg: " + msg;
        if (!TextUtils.isEmpty(sdkCode)) {
            ret += ", sdkCode: " + sdkCode;
        }
        if (!TextUtils.isEmpty(sdkMsg)) {
            ret += ", sdkMsg: " + sdkMsg;
        }
        return ret;
    }
}
