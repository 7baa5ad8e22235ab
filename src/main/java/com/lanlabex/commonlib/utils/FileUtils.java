/*
 * Static helpers for three kinds of files: an export folder under external storage, JPEG bitmaps
 * kept by name in the app's files folder, and cache files shared through a FileProvider content
 * uri and a send chooser.
 */
package com.lanlabex.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the app: its export folder, bitmaps kept in private storage, and sharing.
 */
public class FileUtils {

    /**
     * The folder that exported files go to, ending with a separator.
     */
    public static String getAppPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "GlassCutter");
        // The result of mkdirs is not checked; an existing folder is kept as it is.
        dir.mkdirs();
        // Ends with a separator, so callers can append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getAppPath(Context context) {
        return getAppPath();
    }

    /**
     * A content uri, through the app's FileProvider, for a file of that name in the cache folder.
     */
    public static Uri getFileUri(Context context, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        // The authority is the package name plus ".fileProvider" and must equal the authority of
        // the FileProvider declared for the app. getUriForFile throws IllegalArgumentException
        // when the file lies outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static void shareFile(Context context, Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app chosen from the chooser read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static File saveDiskBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, so any transparency in the bitmap is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On IOException the stack trace is printed and the File is still returned. The result
            // alone doesn't show whether the write worked.
            e.printStackTrace();
        }
        return file;
    }

    public static Bitmap getDiskBitmap(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // Null when the file is missing; decodeFile also gives null when the file can't be
        // decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static void deleteDiskBitmap(Context context, String fileName) {
        new File(context.getFilesDir(), fileName).delete();
    }
}
