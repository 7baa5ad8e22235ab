/*
 * A Retrofit response converter that reads the whole body into a string. It then parses that
 * string with fastjson into the Type given at construction.
 */
package com.lanlabex.glasscutter.netservice.fastjson

import com.alibaba.fastjson.JSONObject

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class FastJsonResponseBodyConverter<T>(type: Type) :
    Converter<ResponseBody, T> {
    private val type: Type
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // `use` closes the response body even when reading or parsing throws.
        value.use { responseBody ->
            val respStr = responseBody.string()
            return JSONObject.parseObject(respStr, type) as T
        }
    }

    init {
        this.type = type
    }
}
