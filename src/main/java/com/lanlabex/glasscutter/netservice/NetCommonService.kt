/*
 * Retrofit interface for a fixed host that serves the list of host strings.
 */
package com.lanlabex.glasscutter.netservice

import retrofit2.Call
import retrofit2.http.GET

interface NetCommonService {
    @GET("host.html")
    fun fetchHostList(): Call<List<String?>?>?

    companion object {
        @JvmStatic
        fun create(): NetCommonService {
            return RetrofitUtils.createService(
                NetCommonService::class.java, "https://service.example/"
            )
        }
    }
}
