/*
 * Runs one calculation session against the calculation server and reports on it by broadcast. run
 * connects a GcFetcher and sends the stock, the requirement and a doCut request. It then starts a
 * Timer that polls getCutSolution, keeps the latest solutions text and broadcasts it until every
 * CutResult is finished. stopCalcSolution cancels the timer, sends quit and closes the connection,
 * and it is the common end of the success, timeout and failure paths. The timer, fetcher, solution
 * index, started flag and last text are shared between the thread running run, the timer thread
 * and the thread started by stopCalc.
 */
package com.lanlabex.glasscutter.ui.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.distrisystem.DSCommandResponse;
import com.lanlabex.distrisystem.DSCommandResponseListener;
import com.lanlabex.distrisystem.DSConfigerCommand;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.net.GcFetcher;
import com.lanlabex.glasscutter.ui.glassImage.CutResult;
import com.lanlabex.glasscutter.ui.glassImage.RStatus;
import com.lanlabex.glasscutter.ui.utils.BuildUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CalcSolutionTask implements Runnable {

    /**
     * Null when no polling is active; stopCalcSolution cancels and clears it.
     */
    private Timer timer=null;
    private long solutionIndex=0;

    private boolean isStarted = false;
    private List<Long> solutionIndexList;
    private GcFetcher fetcher;
    private CalcService calcService;
    private Context context;
    private String lastCutSolutionText;
    private final CalcBroadCaster calcBroadCaster = new CalcBroadCaster();
    /**
     * Starts as a default configuration whose stock and require stay null until
     * setCalcConfiguration replaces it.
     */
    private CalcConfiguration calcConfiguration = new CalcConfiguration();

    public CalcSolutionTask(CalcService calcService)
    {
        this.calcService = calcService;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public void setCalcConfiguration(CalcConfiguration calcConfiguration) {
        this.calcConfiguration = calcConfiguration;
    }

    public CalcConfiguration getCalcConfiguration() {
        return calcConfiguration;
    }

    /**
     * Sends only the index, without a user token; startGetSolution uses it.
     */
    private void getCutSolution(long index, DSCommandResponseListener listener) throws Exception
    {
        DSConfigerCommand getSolutionCommand = new DSConfigerCommand("getCutSolution");
        getSolutionCommand.addParam("index",index);
        fetcher.execCommand(getSolutionCommand,listener);
    }


    @Override
    public void run() {
        try {
            fetcher = new GcFetcher();
            // The three commands below go over this one connection in order: stock, then require,
            // then doCut.
            fetcher.connect();
            // 提交库存
            DSConfigerCommand addStockCommand = new DSConfigerCommand("addStock");
            // stock and require must be non-null here, or the NullPointerException lands in the
            // generic catch, which ends the calculation.
            Log.i("stock",calcConfiguration.stock.toJsonString());
            addStockCommand.addParam("depotJsonString", calcConfiguration.stock.toJsonString());
            fetcher.execCommand(addStockCommand);

            //提交需求
            DSConfigerCommand addRequireCommand = new DSConfigerCommand("addRequire");
            addRequireCommand.addParam("depotJsonString", calcConfiguration.require.toJsonString());
            fetcher.execCommand(addRequireCommand);

            //开始执行计算
            DSConfigerCommand doCutCommand = new DSConfigerCommand("doCut");
            // The value comes from the configuration and is 50 when the caller kept the default.
            doCutCommand.addParam("error", calcConfiguration.error);
            doCutCommand.addParam("systemInfo", Utils.getSystemInfo());
            doCutCommand.addParam("versionCode", BuildUtils.getVersionCode());
            doCutCommand.addParam("versionName",BuildUtils.getVersionName());
            doCutCommand.addParam("userToken",Configs.global.userAccountConfig.getUserToken());
            // A response whose code is not the Success ordinal is thrown as DoCutException, which
            // carries the server's code and message to the matching catch below.
            fetcher.execCommand(doCutCommand,(DSCommandResponse response)->{
                if(response.json().getInteger("code")!= RStatus.StatusCode.Success.ordinal()) {
                    throw new DoCutException(response.json().getInteger("code"),response.json().getString("message"));
                }
            });

            // The counter is sent first and incremented afterwards, so the first poll asks for
            // index -1, the next for 0, then 1 and so on, one per period.
            solutionIndex = -1;
            // Set only after doCut has returned, so isCalcStarted stays false while the stock and
            // require are still being sent.
            isStarted = true;

            timer = new Timer();
            // The first poll runs at once and then repeats every period from the app settings, on
            // the Timer's own thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        //获得计算结果
                        DSConfigerCommand getSolutionCommand = new DSConfigerCommand("getCutSolution");
                        getSolutionCommand.addParam("index", solutionIndex++);
                        getSolutionCommand.addParam("userToken",Configs.global.userAccountConfig.getUserToken());
                        fetcher.execCommand(getSolutionCommand, (DSCommandResponse response)->{
                            // Only a true status replaces the stored text and broadcasts it; an
                            // attached user account refreshes the global account settings.
                            if(response.json().getBoolean("status"))//拿到了新结果
                            {
                                lastCutSolutionText = response.json().getString("solutions");
                                calcBroadCaster.onUpdateSolutions(lastCutSolutionText);
                                JSONObject userAccount = response.json().getJSONObject("userAccount");
                                if(userAccount!=null)
                                {
                                    Configs.global.userAccountConfig.parseJson(userAccount);
                                }

                            }
                        });
                        // Parses the latest stored solutions, not only this tick's response;
                        // before any result is stored, the text is null and polling goes on.
                        List<CutResult> list = JSONObject.parseArray(lastCutSolutionText,CutResult.class);
                        if(list == null) return;
                        // An empty list leaves isFinished true, so an empty result also ends
                        // polling.
                        boolean isFinished=true;
                        for(CutResult result:list)
                        {
                            if(!result.status.finished) {
                                isFinished=false;
                                break;
                            }
                        }
                        if(isFinished)
                        {
                            // Completion stops the timer and the connection but sends no
                            // onCalcFinished broadcast.
                            stopCalcSolution();
                        }
                    }catch (SocketTimeoutException exception) {
                        // A timeout ends polling and reports ServerDisconnected with a fixed
                        // message.
                        stopCalcSolution();
                        calcBroadCaster.onCalcFinished(null, RStatus.StatusCode.ServerDisconnected.ordinal(),"无法连接服务器.");
                    } catch(Exception e) {
                        // Any other failure in a tick goes through stopCalc, so it is reported
                        // with the UserStopped code.
                        stopCalc();
                    }
                }
            },0,Configs.global.appSetting.getFetchSolutionPeriod());

        } catch (SocketTimeoutException exception) {
            stopCalcSolution();
            calcBroadCaster.onCalcFinished(null, RStatus.StatusCode.ServerDisconnected.ordinal(),"无法连接服务器.");
        } catch(DoCutException exception) {
            // The error code and message here are the ones the server returned for doCut.
            stopCalcSolution();
            calcBroadCaster.onCalcFinished(null, exception.errorCode,exception.getMessage());

        } catch (Exception e) {
            // Covers all other setup failures, including a null stock or require, and reports them
            // as ServerDisconnected.
            e.printStackTrace();
            stopCalcSolution();
            calcBroadCaster.onCalcFinished(null, RStatus.StatusCode.ServerDisconnected.ordinal(),"无法连接服务器.");
        }
    }

    /**
     * Carries the server's status code next to the message, so onCalcFinished can forward both.
     */
    static class DoCutException extends Exception {
        public int errorCode;
        public DoCutException(int errorCode,String message)
        {
            super(message);
            this.errorCode=errorCode;
        }
    }
    /**
     * Polls with the current fetcher, which only run creates, and broadcasts each raw response
     * body; solutionIndex stays -1 here, so every tick asks for the same index.
     */
    public void startGetSolution()  {
        solutionIndex=-1;
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    getCutSolution(solutionIndex,(DSCommandResponse response)->{
                        calcBroadCaster.onUpdateSolutions(response.body());
                    });

                } catch (SocketTimeoutException exception) {
                    stopCalcSolution();
                    calcBroadCaster.onCalcFinished(null, RStatus.StatusCode.ServerDisconnected.ordinal(),"无法连接服务器.");
                } catch (Exception e) {
                    stopCalc();
                }
            }
        },0, Configs.global.appSetting.getFetchSolutionPeriod());
    }

    /**
     * The null checks mean that repeat calls do nothing beyond clearing isStarted; a failed quit
     * is only printed, so the connection is still closed.
     */
    private void stopCalcSolution(){

        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if(fetcher!=null)
        {
            try {
                fetcher.execCommand("quit");
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetcher.close();
            fetcher = null;
        }
        isStarted= false;
    }

    public boolean isCalcStarted()
    {
        return isStarted;
    }

    /**
     * Shutdown runs on a new thread, so the quit command and the close do not block the caller;
     * the UserStopped broadcast follows the shutdown.
     */
    public void stopCalc()
    {

        new Thread(()->{
            stopCalcSolution();
            calcBroadCaster.onCalcFinished(null, RStatus.StatusCode.UserStopped.ordinal(),"用户停止.");
        }).start();
    }

    public boolean isBind(){
        return calcService.isBind();
    }

    /**
     * Each event becomes a broadcast whose action is "CalcBroadCast." plus the method name, sent
     * through calcService; every onCalcFinished call in this class passes a null solution.
     */
    class CalcBroadCaster {

        private final String actionName = "CalcBroadCast";

        public void onUpdateSolutions(String solutions){
            Intent intent = new Intent();
            intent.putExtra("solutions", solutions);
            intent.setAction(actionName+".onUpdateSolutions");
            calcService.sendBroadcast(intent);
        }

        public void onUpdateSolution(String solution){
            Intent intent = new Intent();
            intent.putExtra("solution", solution);
            intent.setAction(actionName+".onUpdateSolution");
            calcService.sendBroadcast(intent);
        }

        public void onCalcFinished(String solution,int status,String message){
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("message", message);
            intent.putExtra("solution", solution);

            intent.setAction(actionName+".onCalcFinished");
            calcService.sendBroadcast(intent);
        }

        public void onSolutionNotUpdated(String solution,long totalSolutionCount){
            Intent intent = new Intent();
            intent.putExtra("solution", solution);
            intent.putExtra("totalSolutionCount", totalSolutionCount);

            intent.setAction(actionName+".onSolutionNotUpdated");
            calcService.sendBroadcast(intent);
        }
    }
}
