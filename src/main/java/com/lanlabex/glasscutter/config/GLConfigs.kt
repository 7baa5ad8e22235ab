/*
 * Gathers the server location and the handles for the third-party login and share SDKs. The URL
 * helpers join baseHost and port into http URLs at call time, so a reassignment affects later
 * calls but not strings already returned. The WeChat, QQ and Weibo API objects are each built
 * lazily on first read from CutterApp.instance. None of them may be read before that instance
 * exists.
 */
package com.lanlabex.glasscutter.config

import com.lanlabex.glasscutter.CutterApp
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

/**
 * 配置文件
 */
object GLConfigs {
    /**
     * The server's host; the system property glasscutter.baseHost, where set, points it elsewhere.
     */
    @JvmStatic
    var baseHost = System.getProperty("glasscutter.baseHost") ?: "app-server.example"
    /**
     * Unlike baseHost it has no JvmStatic, so Java callers reach it through GLConfigs.INSTANCE;
     * changing it changes every URL built afterwards.
     */
    var port = 8910
    @JvmField
    val hostProviderUrl = "http://host-provider.example/"

    /**
     * 使用微信相关功能的appid
     */
    private const val wxAppID = "YOUR_WX_APP_ID"

    /**
     * 使用QQ相关功能的appid
     */
    private const val qqAppId = "YOUR_QQ_APP_ID"

    /**
     * 获取相关url
     */
    fun baseUrl(): String {
        return "http://" + baseHost + ":" + port + "/"
    }

    /**
     * 获取相关url
     */
    fun path(path: String): String {
        // Builds the same prefix as baseUrl() and appends path unchanged, so "a/b" gives baseUrl()
        // + "a/b" and a path starting with "/" yields two slashes.
        return "http://" + baseHost + ":" + port + "/" + path
    }

    /**
     * 获取错误反馈url
     */
    fun errorFeedbackUrl(): String {
        return baseUrl() + "error/feedback"
    }

    /**
     * 获取微信相关功能api实例
     */
    val wxApi: IWXAPI by lazy {
        // The third argument false sets the SDK's signature check off when the API object is
        // created.
        val api = WXAPIFactory.createWXAPI(
            CutterApp.instance,
            wxAppID,
            false
        )
        // Registration runs once inside the lazy block, so every later reader of wxApi gets the
        // already registered instance.
        api.registerApp(wxAppID)
        api
    }

    /**
     * 获取QQ相关功能api实例
     */
    val tencent: Tencent by lazy {
        // The third argument is the FileProvider authority handed to the QQ SDK for sharing files.
        Tencent.createInstance(qqAppId,

             CutterApp.instance,
            "com.lanlabex.glasscutter.fileProvider"
        )
    }

    /**
     * 获取微博相关功能api实例
     */
    val wbApi: IWBAPI by lazy {
        val wbAppKey = "YOUR_WB_APP_KEY"
        val wbRedirectUrl = "http://www.sina.com"
        // The scope is a single comma-separated string of permission names requested during
        // authorization.
        val wbScope =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write"
        val mAuthInfo = AuthInfo(
            CutterApp.instance,
            wbAppKey,
            wbRedirectUrl,
            wbScope
        )
        val mWBAPI =
            WBAPIFactory.createWBAPI(CutterApp.instance)
        // The auth info is bound to the API object before the lazy block returns it.
        mWBAPI.registerApp(
            CutterApp.instance,
            mAuthInfo,
            object : SdkListener {
                override fun onInitSuccess() {

                }

                override fun onInitFailure(e: Exception) {

                }
            })
        mWBAPI
    }
}
