/*
 * Offers an app update and, once the user agrees, downloads the package into the cache directory
 * and opens the system installer. Pressing upgrade checks or requests all-files storage access,
 * swaps the button for a progress bar and calls down, which runs the download inside an RxJava
 * Observable and shows its percent values on the main thread. downApk makes a full request; any
 * failure there goes to breakpoint, which makes one ranged request from the byte count already
 * saved and writes the rest at that offset. downloadLength and contentLength carry state between
 * the two attempts, and isQuit lets cancel stop either loop.
 */
package com.lanlabex.glasscutter.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.databinding.UpdateDialogBinding;
import com.lanlabex.glasscutter.netservice.bean.UpdateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends AlertDialog {

    /**
     * Bytes written to the cache file so far. It is updated after every chunk in both loops and
     * used as the Range start and the seek offset when resuming.
     */
    private long downloadLength = 0;
    /**
     * Total size reported by the first full response. It is kept because a ranged response reports
     * only the remaining bytes, so percentages while resuming still use the whole size.
     */
    private long contentLength = 0;
    private final Activity activity;
    private final String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Set by the cancel button. Both download loops check it before each chunk, then stop writing
     * and skip the install.
     */
    private boolean isQuit = false;

    UpdateDialogBinding binding;

    public UpdateDialog(Activity activity, String url) {
        super(activity);
        binding = UpdateDialogBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        this.activity = activity;
        getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_big2);
        setIcon(R.drawable.ic_glass_cutter_icon);
        binding.upgrade.setOnClickListener(v -> {
            if(!XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                // The download starts only when every requested permission is granted; otherwise
                // the button stays as it was and nothing else happens.
                XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE).request((permissions, all) -> {
                    if (all) {
                        binding.upgrade.setVisibility(View.INVISIBLE);
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressText.setVisibility(View.VISIBLE);
                        down(url);
                    }
                });
            } else {
                binding.upgrade.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressText.setVisibility(View.VISIBLE);
                down(url);
            }
        });
        binding.cancel.setOnClickListener(v -> {
            isQuit = true;
            cancel();
            activity.finish();
        });
        binding.progressBar.setMax(100);
        // Back presses and outside taps cannot close the dialog, so the cancel button is the way
        // out, and it also finishes the activity.
        setCancelable(false);
    }

    /**
     * The constructor sets neither title nor message; both come only from this call.
     */
    public void setUpdateInfo(UpdateInfo updateInfo) {
        setTitle(activity.getString(R.string.upgradeToNew)+" " + updateInfo.getVersionName());
        binding.message.setText(updateInfo.getContent());
    }

    /**
     * Deletes any earlier cache.apk so the first attempt starts from an empty file. On an
     * IOException it returns null; the FileOutputStream built from that throws inside downApk's
     * try, which sends the flow to breakpoint.
     */
    private File createFile() {
        File apkFile = new File(activity.getCacheDir(), "cache.apk");

        if (apkFile.exists()) {
            apkFile.delete();
        }
        try {
            //创建文件
            apkFile.createNewFile();
            return apkFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void installApk(Context context, File file) {
        if (context == null) {
            return;
        }
        // The authority is the package name plus ".fileProvider", so it has to match the
        // FileProvider declared for this app or getUriForFile throws.
        String packageName = activity.getApplicationContext().getPackageName();
        String authority = packageName + ".fileProvider";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri = FileProvider.getUriForFile(context, authority, file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        context.startActivity(intent);
        // The app's own process is ended right after the installer activity is started, so nothing
        // after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    private void down(String url) {
        // subscribeOn moves downApk onto an IO thread, but downApk enqueues asynchronous OkHttp
        // calls, so values are emitted from OkHttp's callback threads. observeOn brings each one
        // back to the main thread before it touches views.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            //下载具体实现
            downApk(url, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer progress) {
                        binding.progressBar.setProgress(progress);
                        binding.progressText.setText(progress + "%");
                    }

                    // Reached when the ranged retry fails or throws; failures of the first attempt
                    // go to breakpoint instead of here.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity.getApplication(), "网络异常！请重新下载！", Toast.LENGTH_SHORT).show();
                        binding.upgrade.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(activity.getApplication(), "服务器异常！请重新下载！", Toast.LENGTH_SHORT).show();
                        binding.upgrade.setEnabled(true);
                    }
                });
    }

    private void downApk(String url, ObservableEmitter<Integer> emitter) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败，断点下载
                breakpoint(url, emitter);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body is treated like a network failure and handed
                // to breakpoint, which resumes from whatever downloadLength holds.
                if (!response.isSuccessful() || response.body() == null) {

                    //下载失败，断点下载
                    breakpoint(url, emitter);
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    File file = createFile();
                    fos = new FileOutputStream(file);

                    // Progress is bytes so far times 100 over this total. After 250,000 of
                    // 1,000,000 bytes that is 25; the int cast drops fractions, so 2,048 bytes
                    // gives 0.
                    long contentLength = response.body().contentLength();
                    UpdateDialog.this.contentLength = contentLength;
                    long downloadLength = 0;
                    while ((len = is.read(buf, 0, 2048)) != -1) {
                        if(isQuit) {
                            break;
                        }
                        fos.write(buf, 0, len);
                        downloadLength += len;
                        //计算下载百分比
                        int progress = (int) (downloadLength * 100.0f / contentLength);

                        //传递给Observer()
                        emitter.onNext(progress);
                        //保存下载长度
                        UpdateDialog.this.downloadLength = downloadLength;
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                    response.close();

                    // The installer opens only after the whole body was read; a quit leaves the
                    // partial file in the cache.
                    if(!isQuit) installApk(activity, file);
                } catch (Exception e) {
                    // Any exception while writing, including a connection lost mid-stream, passes
                    // to breakpoint, which continues from the last saved downloadLength.
                    e.printStackTrace();
                    //下载失败，断点下载
                    breakpoint(url, emitter);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void breakpoint(String url, ObservableEmitter<Integer> emitter) {
        OkHttpClient client = new OkHttpClient();
        // Asks the server for the bytes after those already saved; with 300,000 bytes written, the
        // header is "bytes=300000-".
        Request request = new Request.Builder().url(url).addHeader("RANGE", "bytes=" + downloadLength + "-").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //断点下载也失败，告知下载失败
                emitter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {

                    //断点下载也失败，告知下载失败
                    emitter.onError(new IOException("HTTP " + response.code()));
                    return;
                }

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                RandomAccessFile savedFile = null;
                // The RandomAccessFile below opens in "rwd" mode, which allows reading and writing
                // and writes each content update through to storage synchronously.
                try {
                    is = response.body().byteStream();

                    //保存路径（与首次下载为同一文件）
                    File file = new File(activity.getCacheDir(), "cache.apk");
                    //分段写，不覆盖
                    savedFile = new RandomAccessFile(file, "rwd");
                    //定位到上一段下载的位置
                    savedFile.seek(downloadLength);

                    long contentLength = UpdateDialog.this.contentLength;
                    //追加下载长度
                    long downloadLength = UpdateDialog.this.downloadLength;

                    while ((len = is.read(buf)) != -1) {
                        if(isQuit) {
                            break;
                        }
                        //写入文件
                        savedFile.write(buf, 0, len);
                        //累积长度
                        downloadLength += len;
                        //计算下载百分比
                        int progress = (int) (downloadLength * 1.0f / contentLength * 100.00f);

                        // Continuing the example, resuming at 300,000 of 1,000,000 bytes and
                        // writing another 2,048 gives 302,048 / 1,000,000 × 100 = 30.2, shown as
                        // 30.
                        emitter.onNext(progress);
                        UpdateDialog.this.downloadLength = downloadLength;
                    }

                    if(!isQuit) installApk(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    //断点下载也失败，告知下载失败
                    emitter.onError(e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (savedFile != null) {
                            savedFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
