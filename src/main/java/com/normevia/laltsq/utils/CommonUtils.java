/*
 * Saves a remote image to the public pictures folder on a background thread. The caller gets no
 * result back, and any failure is only printed.
 */
package com.normevia.laltsq.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class CommonUtils {
    /** Downloads the image, off the main thread, into the pictures folder under its file name. */
    public static void downLoadImg(String imgUrl) {
        new Thread(() -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // The file is named after the last path segment of the URL, so an existing file of
            // that name is overwritten.
            try (InputStream in = new URL(imgUrl).openStream();
                 OutputStream out = new FileOutputStream(new File(dir, Uri.parse(imgUrl).getLastPathSegment()))) {
                in.transferTo(out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
