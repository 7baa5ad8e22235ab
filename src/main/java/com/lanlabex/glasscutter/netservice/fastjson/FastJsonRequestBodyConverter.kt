/*
 * A Retrofit request converter that serializes any value to JSON text with fastjson. It sends that
 * text as a UTF-8 application/json OkHttp body.
 */
package com.lanlabex.glasscutter.netservice.fastjson

import com.alibaba.fastjson.JSON

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter

class FastJsonRequestBodyConverter<T> :
    Converter<T, RequestBody> {
    private val MEDIA_TYPE: MediaType =
        "application/json; charset=UTF-8".toMediaType()

    override fun convert(value: T): RequestBody {
        val json = JSON.toJSONString(value)
        return json.toRequestBody(MEDIA_TYPE)
    }
}
