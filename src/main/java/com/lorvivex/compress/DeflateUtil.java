/*
 * Converts byte arrays to and from zlib-wrapped deflate data in memory, working in 256-byte chunks
 * that collect in a growing output buffer; unCompress reverses compress and reports unusable input
 * as null instead of throwing.
 */
package com.lorvivex.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflateUtil {
    /**
     * 压缩
     */
    public static byte[] compress(byte[] source) {
        // 根据压缩级别构建压缩器
        Deflater d = new Deflater(Deflater.BEST_COMPRESSION);
        d.setInput(source);
        // finish marks the whole input as supplied; without it, finished never turns true and the
        // loop below would not end.
        d.finish();
        // 用来缓存数据的
        byte[] buf = new byte[256];
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length);
        // 使用循环来压缩数据
        while (!d.finished()) {
            // 压缩的字节放入自定义的缓存中
            int len = d.deflate(buf);
            // 将压缩后的数据取出来
            bos.write(buf, 0, len);
        }
        // 结束压缩
        d.end();
        // 返回结果
        return bos.toByteArray();
    }

    /**
     * 解压
     */
    public static byte[] unCompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        byte[] buf = new byte[256];
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buf.length);
        try {
            //循环解压缩  
            while (!inflater.finished()) {
                int len = inflater.inflate(buf);
                // 数据不完整时无法继续解压
                if (len == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                bos.write(buf, 0, len);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early null returns.
            inflater.end();
        }
        return bos.toByteArray();
    }
}
