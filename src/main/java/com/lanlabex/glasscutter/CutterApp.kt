/*
 * Sets up app-wide services. In attachBaseContext it configures crash reporting to POST JSON
 * reports to a configured URL. In onCreate it publishes the singleton, forces light mode and
 * initialises toasts, logging and the Tencent SDK permission flag. The class is also a
 * ViewModelStoreOwner, so ViewModels can be scoped to the whole process rather than one screen.
 */
package com.lanlabex.glasscutter

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.lanlabex.glasscutter.config.GLConfigs
import com.tencent.tauth.Tencent
import org.acra.ACRA
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.HttpSenderConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.sender.HttpSender

class CutterApp : Application(), ViewModelStoreOwner {
    companion object {
        /**
         * Assigned only in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: CutterApp
    }
    /**
     * Built on first request and kept for the life of the process, so ViewModels taken from this
     * owner outlive any single activity.
     */
    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }
    override fun getViewModelStore(): ViewModelStore = appViewModelStore
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Crash reports are sent as JSON via HTTP POST to the error feedback URL
        val builder = CoreConfigurationBuilder(this)
            .setBuildConfigClass(BuildConfig::class.java)
            .setReportFormat(StringFormat.JSON)
        builder.getPluginConfigurationBuilder(HttpSenderConfigurationBuilder::class.java).apply {
                setUri(GLConfigs.errorFeedbackUrl())
                setHttpMethod(HttpSender.Method.POST)
            setEnabled(true)
        }
        // Initialising here, before onCreate, lets crashes in later start-up code be reported too.
        ACRA.init(this, builder)
    }
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ToastUtils.init(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        Tencent.setIsPermissionGranted(true, Build.MODEL)
    }
}
