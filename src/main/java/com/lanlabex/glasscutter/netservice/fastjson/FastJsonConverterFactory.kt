/*
 * Plugs fastjson into Retrofit: every request body and response body goes through the two
 * converters this factory returns.
 */
package com.lanlabex.glasscutter.netservice.fastjson

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters that read and write JSON with fastjson.
 */
class FastJsonConverterFactory : Converter.Factory() {
    /**
     * Answers for every type and never returns null, so Retrofit never asks a converter factory
     * registered after this one about bodies.
     */
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> = FastJsonResponseBodyConverter<Any>(type)

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = FastJsonRequestBodyConverter<Any>()

    companion object {
        @JvmStatic
        fun create() = FastJsonConverterFactory()
    }
}
