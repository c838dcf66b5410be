/*
 * OkHttp interceptor that reads the chain's current request and returns null without calling
 * proceed.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        chain.request();
        return null;
    }
}
