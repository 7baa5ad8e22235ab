/*
 * Wraps and unwraps the gzip format for in-memory byte arrays. Both methods treat null or empty
 * input as absent and return null. Errors are swallowed, so callers get whatever bytes were
 * produced.
 */
package com.lorvivex.compress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * gzip 压缩，空输入返回 null
     */
    public static byte[] compress(byte[] data) {

        if (data == null || data.length == 0) {

            return null;

        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            GZIPOutputStream gzipOut = new GZIPOutputStream(bos);
            gzipOut.write(data);
            // Closing writes the gzip trailer into bos; after an IOException, the returned array
            // may lack it.
            gzipOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    /**
     * gzip 解压缩，空输入返回 null；出错时返回已解出的部分
     */
    public static byte[] unCompress(byte[] data) {

        if (data == null || data.length == 0) {

            return null;

        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        ByteArrayInputStream bis = new ByteArrayInputStream(data);

        GZIPInputStream gis = null;

        try {

            // The constructor reads the header, so non-gzip input lands in the outer catch and
            // yields an empty array, not null.
            gis = new GZIPInputStream(bis);
            byte[] buf = new byte[256];
            int num;
            try {

                // A read error mid-stream, such as truncation, stops the loop and keeps the bytes
                // decoded so far.
                while ((num = gis.read(buf)) >= 0) {
                    bos.write(buf, 0, num);
                }

            } catch (IOException e) {

            } finally {

                try {

                    bos.close();

                    gis.close();

                } catch (IOException e) {

                }
            }
        } catch (IOException e) {

        }

        return bos.toByteArray();
    }

}
