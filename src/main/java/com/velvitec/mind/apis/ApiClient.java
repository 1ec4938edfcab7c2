/*
 * Creates one shared Retrofit instance on first request and returns that same instance on every
 * later call.
 */
package com.velvitec.mind.apis;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient(Context context)
    {

        // Cached in a static field, so the timeouts and converter chosen here apply to each
        // service later created from it.
        if(retrofit == null)
        {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Connecting and reading each wait up to one minute before the call fails.
            builder.connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1,TimeUnit.MINUTES);

            retrofit = new Retrofit.Builder()
                    .baseUrl(APIUrl.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build();
        }

        return retrofit;

    }

}
