/*
 * Runs a cutting calculation on the server and publishes remote settings and account state as
 * LiveData. startCalcSolution sends the exist, require and config objects as JSON strings. Only if
 * the server accepts them does startCheckProgress begin polling through a chain of one-shot
 * java.util.Timer tasks held in timer. stopCheckProgress and onCleared end that chain by
 * cancelling timer and setting it to null. The ad text and account fetches write their results to
 * LiveData, and the account values live in companion fields that every instance shares.
 */
package com.lanlabex.glasscutter.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSONObject
import com.orhanobut.logger.Logger
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.data.JsonGlassConfig
import com.lanlabex.glasscutter.data.JsonGlassDepot
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.ResultData
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.utils.BuildUtils
import java.util.Timer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNREACHABLE_CODE", "UNCHECKED_CAST")
class MainViewModel : ViewModel() {

    /**
     * The Timer that holds the one pending poll; null means polling has stopped.
     */
    var timer: Timer? = null
    /**
     * Observed for the ad text; only fetchAdText sets it.
     */
    val adText = MutableLiveData<String>()

    /**
     * Cancels the pending poll when the ViewModel is destroyed; a request already in flight can
     * still reach the listener with success or error.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer = null
    }

    fun startCalcSolution(
        exist: JsonGlassDepot,
        require: JsonGlassDepot,
        config: JsonGlassConfig,
        checkProgressListener: CheckProgressListener? = null
    ) {
        // The block and the error handler are passed to launch; any failure sent to error is
        // reported to the listener as a fixed timeout message.
        launch(
            block = {
                val requestCutJobResult =
                    NetService.create()
                        .requestCutJobV2(
                            exist.toJsonString(),
                            require.toJsonString(),
                            config.toJsonString()
                        )
                if (requestCutJobResult.flag) {
                    // Polling starts only after the server accepts the job.
                    startCheckProgress(checkProgressListener)
                } else {
                    // A rejected job passes the server's msg to the listener and never starts
                    // polling.
                    checkProgressListener?.onError(requestCutJobResult.msg)
                    Logger.d(requestCutJobResult.msg)
                }
            },
            error = {
                checkProgressListener?.onError("网络连接超时")
            }
        )
    }

    private fun startCheckProgress(checkProgressListener: CheckProgressListener? = null) {
        // Polls the progress every 2 seconds until the server reports completion
        var pollProgress: (() -> Unit)? = null
        // The lambda reads pollProgress when a timer fires, so each retry schedules the same poll
        // again; declaring it first lets the closure refer to itself.
        pollProgress = {
            NetService.create().checkProgress().enqueue(object : Callback<ResultData<String>> {
                override fun onResponse(
                    call: Call<ResultData<String>>,
                    response: Response<ResultData<String>>
                ) {
                    val body = response.body()
                    // A null body, such as an HTTP error response, schedules nothing, so polling
                    // stops and the listener is told of the error.
                    if (body != null) {
                        if (body.flag) {
                            // On success the chain stops: no new timer is scheduled, and a null
                            // data payload is reported as an error.
                            timer?.cancel()
                            timer = null
                            body.data?.let {
                                checkProgressListener?.onSuccess(it)
                            } ?: checkProgressListener?.onError(body.msg)
                        } else if (timer != null) {
                            // A not-finished reply cancels any old timer before scheduling the
                            // next poll 2000 ms later, so at most one pending poll is tracked in
                            // timer; once polling was stopped (timer null), nothing is scheduled.
                            timer?.cancel()
                            timer = null
                            val newTimer = Timer()
                            newTimer.schedule(MyTimerTask(pollProgress), 2000L)
                            timer = newTimer
                        }
                    } else checkProgressListener?.onError("服务器异常")
                }

                // Retrofit calls this on network or conversion failures; polling stops for good
                // and the listener gets a fixed timeout message.
                override fun onFailure(call: Call<ResultData<String>>, t: Throwable) {
                    timer?.cancel()
                    timer = null
                    checkProgressListener?.onError("网络链接超时")
                    Logger.d("CheckProgress time out!")
                }
            })
        }
        // The first poll also waits 2000 ms; timer must be non-null when a not-finished reply
        // arrives, or the chain ends after one check.
        val newTimer = Timer()
        newTimer.schedule(MyTimerTask(pollProgress), 2000L)
        timer = newTimer
    }

    /**
     * Stops polling from outside; a finished reply already in flight still calls onSuccess or
     * onError.
     */
    fun stopCheckProgress() {
        timer?.cancel()
        timer = null
    }

    fun fetchAdText() {
        launch(
            block = {
                val result = NetService.create().getConfigSuspend("adText")
                if (result.flag) {
                    // Sets the value of the returned data, or null when data is null; a false flag
                    // leaves adText unchanged.
                    adText.value = result.data.takeIf { it != null }?.value
                }
            }
        )
    }

    /**
     * Sends the system info and the app version name and code; the reply is ignored.
     */
    fun notifyNewUserCome() {
        launch(
            block = {
                val service = NetService.create()
                val info = JSONObject()
                info["systemInfo"] = Utils.getSystemInfo()
                info["appVersionName"] = BuildUtils.getVersionName()
                info["appVersionCode"] = BuildUtils.getVersionCode()
                service.newUserCome(info)
            }
        )
    }

    /**
     * onSuccess receives the finished job's data string; onError receives the server's msg or a
     * fixed message.
     */
    interface CheckProgressListener {
        fun onSuccess(cutProjectJsonString: String)
        fun onError(message: String)
    }

    fun fetchUserAccount() {
        launch(
            block = {
                if (Configs.global.userAccount.userToken != null) {
                    val result = NetService.create()
                        .fetchUserAccount(
                            Configs.global.userAccount.userToken!!
                        )
                    // On success the global account and the LiveData get the same data; on failure
                    // the user is marked logged out and both are cleared.
                    if (result.flag) {
                        UserAccount.setGlobal(result.data)
                        userAccount.value = result.data
                    } else {
                        loginStatus.value = false
                        userAccount.value = null
                        UserAccount.setGlobal(null)
                    }
                }
            }
        )
    }

    companion object {
        @JvmStatic
        var lastLoginState = false

        @JvmStatic
        val userStatus = MutableLiveData(0L)

        @JvmStatic
        val loginStatus = MutableLiveData(false)

        @JvmStatic
        val userAccount = MutableLiveData<UserAccount?>(null)
    }
}
