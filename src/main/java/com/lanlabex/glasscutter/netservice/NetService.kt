/*
 * Declares the app's main Retrofit API, grouped by feature: sign-in activity, orders and payment
 * queries, member types, update info, config, user account, cut jobs and scan upload. create
 * builds it against GLConfigs.baseUrl() through RetrofitUtils, whose interceptor adds a token
 * header to every request. Suspend methods return their result directly and must be called from a
 * coroutine. The rest return a Call that the caller runs. Most replies are wrapped in ResultData,
 * but getAvatar returns the raw body and newUserCome returns nothing.
 */
package com.lanlabex.glasscutter.netservice

import com.alibaba.fastjson.JSONObject
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.netservice.bean.ConfigItem
import com.lanlabex.glasscutter.netservice.bean.MemberType
import com.lanlabex.glasscutter.netservice.bean.OrderTypeItem
import com.lanlabex.glasscutter.netservice.bean.UpdateInfo
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.bean.ActivityItem

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface NetService {

    //签到
    @GET("activity/signIn")
    suspend fun fetchSignInActivity(): ResultData<ActivityItem>

    /**
     * Sends the phone number as a form field.
     */
    @FormUrlEncoded
    @POST("signIn/try")
    suspend fun signIn(@Field("phone") phone: String): ResultData<Boolean>

    @GET("signIn/isAllow")
    suspend fun isAllowSignIn(): ResultData<Boolean>


    /**
     * 订单
     */
    @GET("orderType")
    fun getOrderTypeList(): Call<ResultData<List<OrderTypeItem>>>


    /**
     * The order type goes into the URL path.
     */
    @GET("orderType/alipay/{type}")
    fun aliOrder(@Path("type") type: Int): Call<ResultData<String>>

    /**
     * The reply data is kept as a raw JSONObject rather than a typed bean.
     */
    @GET("orderType/wxpay/{type}")
    fun wxOrder(@Path("type") type: Int): Call<ResultData<JSONObject>>


    /**
     * The trade number is placed in the URL path.
     */
    @GET("orderType/wxQuery/{outTradeNo}")
    fun wxQuery(@Path("outTradeNo") outTradeNo: String): Call<ResultData<JSONObject>>

    @GET("orderType/aliQuery")
    fun aliQuery(): Call<ResultData<JSONObject>>

    @GET("memberType/member")
    fun fetchMemberTypeList(): Call<ResultData<List<MemberType>>>


    /**
     * 版本升级
     */
    @GET("updateInfo")
    fun getUpdateInfo(): Call<ResultData<UpdateInfo?>?>

    /**
     * 配置
     */
    @GET("config/{key}")
    fun getConfig(@Path("key") key: String): Call<ResultData<ConfigItem>>

    /**
     * Same endpoint as getConfig, as a suspend call.
     */
    @GET("config/{key}")
    suspend fun getConfigSuspend(@Path("key") key: String): ResultData<ConfigItem>

    /**
     * 用户相关
     */

    @FormUrlEncoded
    @POST("userAccount/getCode")
    fun getCode(
        @Field("countryCode") countryCode: String,
        @Field("phoneNumber") phoneNumber: String
    ): Call<ResultData<String>>

    /**
     * Sends the token, country code, phone number and code as form fields.
     */
    @FormUrlEncoded
    @POST("userAccount/checkCode")
    fun checkCode(
        @Field("token") token: String, @Field("countryCode") countryCode: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("code") code: String
    ): Call<ResultData<String>>

    @FormUrlEncoded
    @POST("userAccount/login")
    fun loginOrRegister(
        @Field("token") token: String
    ): Call<ResultData<String>>

    /**
     * The RetrofitUtils interceptor sets the token header with header(), which replaces the value
     * passed here with the stored user token.
     */
    @GET("userAccount")
    fun fetchUserAccountInfo(@Header("token") token: String): Call<ResultData<UserAccount>>

    /**
     * Same endpoint as fetchUserAccountInfo, as a suspend call.
     */
    @GET("userAccount")
    suspend fun fetchUserAccount(@Header("token") token: String): ResultData<UserAccount>

    /**
     * Same endpoint again, but the reply data is decoded as a String.
     */
    @GET("userAccount")
    suspend fun getUserAccount(@Header("token") token: String): ResultData<String>

    /**
     * The JSONObject is written as the request body by the FastJson converter.
     */
    @POST("newUser")
    suspend fun newUserCome(@Body newUser: JSONObject)

    /**
     * Takes no arguments, so which account is deleted rests on the token header the interceptor
     * adds.
     */
    @DELETE("userAccount")
    fun deleteUserAccount(): Call<ResultData<Boolean>>

    @FormUrlEncoded
    @POST("userAccount/userName")
    fun updateUserName(@Field("userName") userName: String): Call<ResultData<Boolean>>

    @FormUrlEncoded
    @POST("userAccount/companyName")
    fun updateCompanyName(@Field("companyName") companyName: String): Call<ResultData<Boolean>>

    @FormUrlEncoded
    @POST("userAccount/introduce")
    fun updateIntroduce(@Field("introduce") introduce: String): Call<ResultData<Boolean>>

    /**
     * Both address fields are sent together in one form request.
     */
    @FormUrlEncoded
    @POST("userAccount/companyAddress")
    fun updateCompanyAddress(
        @Field("companyAddress") companyAddress: String,
        @Field("detailAddress") detailAddress: String
    ): Call<ResultData<Boolean>>

    /**
     * Here the token is a form field, not a header, so the interceptor leaves it unchanged.
     */
    @FormUrlEncoded
    @POST("userAccount/phoneNumber")
    fun updatePhoneNumber(@Field("token") token: String): Call<ResultData<String>>

    @GET("userAccount/avatar")
    fun getAvatar(): Call<ResponseBody>

    /**
     * Sends the image file as one part and the name as a second part.
     */
    @Multipart
    @POST("userAccount/uploadAvatar")
    fun updateAvatar(
        @Part file: MultipartBody.Part,
        @Part("name") name: String
    ): Call<ResultData<Boolean>>

    /**
     * 裁剪
     */
    @FormUrlEncoded
    @POST("cutter/requestCutJob")
    suspend fun requestCutJob(
        @Field("exist") exist: String,
        @Field("require") require: String
    ): ResultData<Boolean>

    /**
     * Posts to the same path as requestCutJob, adding a config form field.
     */
    @FormUrlEncoded
    @POST("cutter/requestCutJob")
    suspend fun requestCutJobV2(
        @Field("exist") exist: String,
        @Field("require") require: String,
        @Field("config") config: String
    ): ResultData<Boolean>

    @GET("cutter/checkProgress")
    fun checkProgress(): Call<ResultData<String>>

    /**
     * 识别
     */
    @GET("scan/hello")
    fun scanHello(): Call<ResultData<String>>

    /**
     * Multipart upload with the same shape as updateAvatar, as a suspend call that returns a
     * String.
     */
    @Multipart
    @POST("scan/upload")
    suspend fun uploadScanImage(
        @Part file: MultipartBody.Part,
        @Part("name") name: String
    ): ResultData<String>

    companion object {
        @JvmStatic
        fun create(): NetService {
            return RetrofitUtils.createService(
                NetService::class.java, GLConfigs.baseUrl()
            )
        }
    }
}
