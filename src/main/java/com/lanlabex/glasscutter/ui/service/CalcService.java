/*
 * Runs cut calculations in a bound service. onCreate builds one CalcBinder, one CalcSolutionTask
 * and the notification channel; clients bind, call CalcBinder.getService, and then call startCalc
 * with a CalcConfiguration. Each startCalc or startCheckUpdate call runs its task on a new thread,
 * and results and errors reach the UI as broadcasts that the task sends through this service.
 * onBind sets the isBind flag, onUnbind clears it, and the task reads it back through isBind().
 */
package com.lanlabex.glasscutter.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lanlabex.glasscutter.MainActivity;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.glassImage.CutResult;

public class CalcService extends Service {

    public static final String TAG = "CalcService";
    private boolean isBind = false;

    private CalcBinder calcBinder;
    private CalcSolutionTask calcSolutionTask;
    private String cutSolutionText;
    /**
     * Serves both as the channel ID created in createNotificationChannel and as the channel given
     * to the builder in showNotify, so one value links the two.
     */
    private static final String CHANNEL_ID = "com.lanlabex.glasscutter";

    public CalcService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        calcBinder = new CalcBinder();
        calcSolutionTask = new CalcSolutionTask(this);
        createNotificationChannel();
    }



    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.RED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(true);
            }
            channel.setShowBadge(true);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void showNotify(String title){
        Intent switchIntent = new Intent(this, MainActivity.class);
        // The extra names the cut navigation item so that MainActivity can open that page;
        // CLEAR_TOP removes activities stacked above an existing MainActivity.
        switchIntent.putExtra("pageIndex",R.id.navigation_cut);
        switchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call and
        // replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotifyBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        } else {
            // Below API 26 the builder takes no channel, which matches createNotificationChannel
            // creating one only on API 26 and later.
            mNotifyBuilder = new NotificationCompat.Builder(this);
        }

// 定义通知栏展现的内容信息
        mNotifyBuilder.setContentTitle("通知")
                .setContentText(title)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setPriority(4)//设置优先级
                .setDefaults(NotificationCompat.DEFAULT_ALL)//设置通知方式
                .setAutoCancel(true)//设置点击时，自动删除
                .setContentIntent(pendingIntent);
// 显示通知栏
        manager.notify(1, mNotifyBuilder.build());
    }

    public void goToSetNotify(Context context) {
        Intent intent = new Intent();
        // Both branches use the same settings action; older versions get the package and uid under
        // the plain extra keys "app_package" and "app_uid" instead of EXTRA_APP_PACKAGE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getApplicationContext().getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);

    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId)
    {
        return super.onStartCommand(intent,flags,startId);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // stopCalc hands the shutdown to a new thread, which cancels polling, closes the server
        // connection and broadcasts a UserStopped result; the task field is cleared after that.
        stopCalc();
        calcSolutionTask=null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same CalcBinder, whose getService returns this instance.
        isBind = true;
        return calcBinder;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public CalcBinder getBinder() {
        return calcBinder;
    }

    public void setBinder(CalcBinder binder) {
        this.calcBinder = binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        isBind = false;
        return super.onUnbind(intent);
    }

    public CutResult getCutResult()
    {
        // Null or empty text gives null without a parse attempt.
        if(cutSolutionText==null || cutSolutionText.isEmpty())return null;
        return CutResult.parseFrom(cutSolutionText);
    }

    public void startCalc(CalcConfiguration calcConfiguration){
        // Each call starts a new thread running the same task object; the configuration set here
        // stays in place for later calls of startCalc().
        calcSolutionTask.setCalcConfiguration(calcConfiguration);
        new Thread(calcSolutionTask).start();
    }

    /**
     * Runs with whatever configuration the task already holds. Before any was set, that is a
     * default one with null stock and require, which run turns into a ServerDisconnected finished
     * broadcast.
     */
    public void startCalc(){

        new Thread(calcSolutionTask).start();
    }

    public boolean isCalcStarted()
    {
        return calcSolutionTask.isCalcStarted();
    }

    public void stopCalc(){
        calcSolutionTask.stopCalc();
    }

    public void startCheckUpdate(CalcConfiguration calcConfiguration)
    {
        // Creates a fresh UpdateTask and thread per call, with its own connection separate from
        // the calculation.
        UpdateTask updateTask = new UpdateTask(calcConfiguration);
        new Thread(updateTask).start();
    }

    public class CalcBinder extends Binder {
        public CalcService getService(){
            return CalcService.this;
        }
    }
}
