/*
 * Stand-in for the cloud IM (chat) SDK, which is not to be had here.
 * Only what the app calls; written from the app's callers.
 */
package com.hyphenate;

/**
 * 异步操作（登录等）的回调。
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
