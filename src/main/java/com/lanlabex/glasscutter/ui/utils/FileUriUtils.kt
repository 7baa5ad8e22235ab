/*
 * Turns a Uri into a filesystem path. Content Uris are resolved through the media DATA column.
 * When the provider gives no DATA column, the content is copied into the external cache dir under
 * its display name and that copy's path is returned. File Uris and any other scheme just use the
 * Uri's path. getFileFromUri is the only public entry, and the private helpers run in order:
 * query, open stream, copy.
 */
package com.lanlabex.glasscutter.ui.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUriUtils {

    fun getFileFromUri(context: Context, uri: Uri?): String? {
        return uri?.let {
            when (it.scheme) {
                ContentResolver.SCHEME_CONTENT -> getFilePathFromContentUri(context, it)
                // path!! throws if the Uri has no path; any scheme other than content is handled
                // exactly like a file Uri.
                ContentResolver.SCHEME_FILE -> File(it.path!!).absolutePath
                else -> File(it.path!!).absolutePath
            }
        }
    }

    private fun getFilePathFromContentUri(context: Context, contentUri: Uri?): String? {
        var filePath: String? = null
        contentUri?.let {
            // Both columns are requested so the display name is there as a fallback when the
            // provider has no DATA column.
            val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA,MediaStore.MediaColumns.DISPLAY_NAME)
            val cursor: Cursor? = context.contentResolver.query(contentUri, filePathColumn, null, null, null)
            if (cursor != null) {
                // Only the first row is read; an empty result leaves filePath null.
                if (cursor.moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // getColumnIndex returns -1 when the provider did not supply DATA, which sends
                    // control to the copy fallback.
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex)
                    } else {
                        val nameIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        val fileName: String = cursor.getString(nameIndex)
                        filePath = getPathFromInputStreamUri(context, contentUri, fileName)
                    }
                }
                cursor.close()
            }
        }
        return filePath
    }

    /**
     * Returns null when the Uri has no authority or when opening or copying the stream throws; the
     * stream is closed in every case it was opened.
     */
    @SuppressLint("Recycle")
    private fun getPathFromInputStreamUri(context: Context, uri: Uri, fileName: String): String? {
        var inputStream: InputStream? = null
        var filePath: String? = null
        if (uri.authority != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                // If the resolver gives a null stream, createTemporalFileFrom returns null and !!
                // throws; the catch below logs that, so filePath stays null.
                val file = createTemporalFileFrom(context, inputStream, fileName)!!
                filePath = file.path
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return filePath
    }

    /**
     * Copies the stream into externalCacheDir in 8 KiB chunks and returns the target file, or null
     * when no stream was given; closing the input stream is left to the caller.
     */
    private fun createTemporalFileFrom(context: Context, inputStream: InputStream?, fileName: String): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            // Keep only the last path segment so the copy stays inside the cache dir
            targetFile = File(context.externalCacheDir, File(fileName).name)
            // An older copy with the same name is removed first.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outputStream: OutputStream = FileOutputStream(targetFile)
            try {
                // read returns -1 at end of stream and each pass writes exactly the bytes read,
                // e.g. a 20000-byte source typically gives writes of 8192, 8192 and 3616.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }
}
