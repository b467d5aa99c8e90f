/*
 * Works out app storage locations: the app's folder under external storage when it is mounted,
 * otherwise the cache directory. The static fields initialise in order at class load, so loading
 * the class already creates the video directory. The temp, video and upload paths are only strings
 * built on it and are not created here. MyApplication.getInstance() must be ready before the class
 * is first used.
 */
package com.lanronia.YHM_APP.util;

import android.os.Environment;

import com.lanronia.YHM_APP.MyApplication;

import java.io.File;

public class StorageUtils {

    public static String externalDataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
            + MyApplication.getInstance().getPackageName();
    public static String internalFilesPath = MyApplication.getInstance().getFilesDir().getAbsolutePath();

    private static String videoDirectory = getVideoDirectory();
    private static String tempDirectory = videoDirectory + File.separator + "temp";
    private static String videoFilesDirectory = videoDirectory + File.separator + "video";
    private static String uploadDirectory = videoDirectory + File.separator + "upload";

    // * /mnt/sdcard1/android/data/xxx/video/
    private static String getOrCreateSubDirectory(String path) {
        StringBuilder storage = new StringBuilder();
        if (isExternalStorageMounted())
            storage.append(getExternalRootPath());
        else
            storage.append(getCacheRootPath());

        storage.append(path).append(File.separator);
        String pathStr = storage.toString();
        if (!ensureDirectory(pathStr))
            return null;

        return pathStr;
    }

    public static boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static String getVideoDirectory() {
        return getOrCreateSubDirectory("video");
    }

    private static boolean ensureDirectory(String path) {
        File dir = new File(path);
        // A plain file at the path makes mkdirs fail, so this returns false.
        if (!(dir.exists() && dir.isDirectory())) {
            return dir.mkdirs();
        }
        return true;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private static String getCacheRootPath() {
        return MyApplication.getInstance().getCacheDir().getAbsolutePath()
                + File.separator;
    }

    private static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Android/data/"
                + MyApplication.getInstance().getPackageName() + File.separator;
    }
}
