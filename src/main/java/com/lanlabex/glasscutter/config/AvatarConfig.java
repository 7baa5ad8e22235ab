/*
 * Saves and reads the user's avatar as the file "avatar.jpg" through FileUtils, decoding raw bytes
 * to a Bitmap first.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanlabex.commonlib.utils.FileUtils;

public class AvatarConfig {
    private Context context = null;

    public AvatarConfig(Context context) {
        this.context = context;
    }

    public Bitmap load() {
        return FileUtils.getDiskBitmap(context, "avatar.jpg");
    }

    public void save(byte[] byteArray) {
        // A null array fails here on length; bytes that don't decode give a null Bitmap, which is
        // passed on as is.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        FileUtils.saveDiskBitmap(context, bitmap,"avatar.jpg");
    }

    public void clear() {

    }
}
