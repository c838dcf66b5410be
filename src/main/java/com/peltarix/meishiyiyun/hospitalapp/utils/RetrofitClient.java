/*
 * Builds a fresh MyService on every getService call: an OkHttp client with retry on connection
 * failure, a 60-second connect timeout and BASIC request logging, wrapped in a Retrofit instance
 * that returns RxJava Observables and converts with scalars first and Gson second.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    public static String BASE_URL = "http://203.0.113.10:8013/index.php/home/";

    public static MyService getService() {

        OkHttpClient.Builder client = new OkHttpClient.Builder();

        client.retryOnConnectionFailure(true);

        client.connectTimeout(60, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        client.addInterceptor(loggingInterceptor);

        OkHttpClient mOkHttpClient = client.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit asks converter factories in the order added, so String results and String
        // multipart parts such as upLoadImage's user_id go through the scalars converter as plain
        // text, while bean types fall through to Gson.
        Retrofit retrofit = retrofitBuilder.addConverterFactory(
                 ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .build();

        MyService myService = retrofit.create(MyService.class);

        return myService;
    }
}
