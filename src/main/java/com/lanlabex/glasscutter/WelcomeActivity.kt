/*
 * Splash screen that chooses a reachable server host and checks for an app update before opening
 * the main screen. onCreate fills in global config values, then starts a background thread. That
 * thread probes the configured host, and if the probe fails it tries hosts from a list fetched
 * from a fixed address. It then asks the update service for the latest version. A newer version
 * code shows the update dialog. A failed call, an unset flag, a null body or data, or a version
 * that is not newer leads to toMainActivity, which opens the main screen and finishes this one.
 */
package com.lanlabex.glasscutter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.DebugConfig
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.ResultData
import com.lanlabex.glasscutter.netservice.bean.UpdateInfo
import com.lanlabex.glasscutter.ui.dialog.UpdateDialog
import com.lanlabex.glasscutter.ui.utils.BuildUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

class WelcomeActivityKt : AppCompatActivity() {
    /**
     * Set from the update response in the Retrofit callback and then passed to the update dialog.
     */
    var updateInfo: UpdateInfo? = null
    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Configs.initGlobal(this@WelcomeActivityKt)
        // These writes go into Configs.global, so initGlobal must run first.
        Configs.global.app.fetchSolutionPeriod = 1000
        Configs.global.app.serverPort = 8900
        checkUpdate()
    }
    /**
     * Returns the body decoded with aEncode only for HTTP 200; any other status gives an empty
     * string. Connection and read errors propagate to the caller, and timeout limits only the
     * connect phase.
     */
    fun getHTML(
        aUrl: String,
        aEncode: String,
        timeout: Int
    ): String {
        val url = URL(aUrl)
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = timeout
        conn.requestMethod = "GET"
        var aHtml: String = ""
        if (conn.responseCode == 200) {
            val `in` = conn.inputStream
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = 0
            // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
            while (`in`.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
            aHtml = out.toString(aEncode)
            `in`.close()
            out.close()
        }
        return aHtml
    }
    private fun checkHostIP(host:String):Boolean{
        try {
            val testUrl = "http://${host.trim().trimEnd('/')}:2021/cutter.html"
            val html = getHTML(testUrl, "UTF-8", 1000).trim()
            if (html == "true") return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    private fun checkUpdate() {
        // The network work runs off the main thread, because Android throws
        // NetworkOnMainThreadException for network calls made there.
        Thread {
            try {
                if(!checkHostIP(GLConfigs.baseHost)){
                    val html = getHTML("http://cutter.example/cutter.html", "UTF-8", 1000)
                    // One host per line; the first that passes the probe is stored, trimmed. If
                    // none passes, baseHost keeps its earlier value.
                    val ips = html.split("\n")
                    for (ip in ips) {
                        Logger.d(ip)
                        if (checkHostIP(ip)) {
                            GLConfigs.baseHost = ip.trim().trimEnd('/')
                            break
                        }
                    }
                }
                val service = NetService.create()
                val updateInfoCall = service.getUpdateInfo()
                // On Android, Retrofit runs these callbacks on the main thread.
                updateInfoCall.enqueue(object : Callback<ResultData<UpdateInfo?>?> {
                    override fun onResponse(
                        call: Call<ResultData<UpdateInfo?>?>,
                        response: Response<ResultData<UpdateInfo?>?>
                    ) {
                        if (response.body() != null && response.body()!!.flag) {
                            updateInfo = response.body()!!.data
                            if(updateInfo!= null) {
                                Logger.d(updateInfo.toString())
                            }
                            // The dialog appears only when the server's versionCode is greater
                            // than the installed one; an equal or lower code goes straight to the
                            // main screen.
                            if (updateInfo!= null && updateInfo!!.versionCode!! > BuildUtils.getVersionCode()) {
                                // This branch does not call toMainActivity, so the splash stays
                                // open under the dialog.
                                runOnUiThread {
                                    val updateDialog = UpdateDialog(this@WelcomeActivityKt, updateInfo!!.apkUrl)
                                    updateDialog.setUpdateInfo(updateInfo)
                                    updateDialog.show()
                                }
                            } else{
                                toMainActivity()
                            }
                        } else toMainActivity()
                    }
                    override fun onFailure(
                        call: Call<ResultData<UpdateInfo?>?>,
                        t: Throwable
                    ) {
                        toMainActivity()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                toMainActivity()
            }
        }.start()
    }
    fun toMainActivity(){
        // This runs after host probing, so in this mode it replaces any host chosen there.
        if(DebugConfig.inAdmin) {
            GLConfigs.baseHost = "192.168.5.80" //如果开启开发模式，默认设置上位机为本机
        }
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }
}
