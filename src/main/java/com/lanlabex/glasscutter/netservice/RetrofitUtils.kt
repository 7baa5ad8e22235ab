/*
 * Builds Retrofit services that share one setup: an OkHttp client with a token header interceptor,
 * callbacks on the main thread and a FastJson converter. Each call to createService builds a new
 * client and a new Retrofit instance.
 */
package com.lanlabex.glasscutter.netservice

import android.os.Handler
import android.os.Looper
import com.orhanobut.logger.Logger
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.netservice.fastjson.FastJsonConverterFactory

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit

object RetrofitUtils {
    @JvmStatic
    fun <T> createService(service: Class<T>, baseUrl: String): T {
        val client = OkHttpClient.Builder()
            .addInterceptor(RetrofitHeaderInterceptor())
            .build()
        // Callbacks run on the main thread, as Retrofit does on Android
        return Retrofit.Builder().client(client).baseUrl(baseUrl)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(FastJsonConverterFactory.create()).build().create(service)
    }

    /**
     * Runs on every request made through services built here.
     */
    class RetrofitHeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // Logs each request URL before it is sent.
            Logger.d(originalRequest.url)
            val requestBuilder = originalRequest.newBuilder()
            // The token is read on each request, so a token saved after login applies to the next
            // call without rebuilding the service.
            val userToken = Configs.global.userAccount.userToken
            // header() replaces any token header already on the request, and a null token is sent
            // as an empty value.
            val request = requestBuilder
                .header("token", userToken ?: "")
                .method(originalRequest.method, originalRequest.body).build()
            return chain.proceed(request)
        }
    }
}
