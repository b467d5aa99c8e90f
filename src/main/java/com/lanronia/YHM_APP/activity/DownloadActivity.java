/*
 * Shows the update note passed in the launch extras, downloads the new package into a fixed file
 * and opens the installer when the download ends. initData reads the URL and note, and initViews
 * finds the views. initContext uses those views, then starts the download. The download thread
 * reports the total length and the progress through the listener. Each progress call is moved to
 * the main thread, and the last one starts the install.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.download.FileDownloader;
import com.lanronia.YHM_APP.download.ProgressResponseBody;
import com.lanronia.YHM_APP.util.StorageUtils;

import java.io.File;

/**
 * 新版本下载：显示更新说明，下载安装包并显示进度，下载完成后打开安装。
 */
public class DownloadActivity extends BaseActivity {

    /**
     * MIME type for Android packages, set on the view intent so the system hands the file to the
     * package installer.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private TextView tipText, progressText;
    private ProgressBar progressBar;
    private String appUrl, appTip;
    private File apkFile;
    // Set on the download thread by onContentLength, read on the main thread.
    private volatile long totalBytes;

    @Override
    public void initData(Bundle bundle) {
        appUrl = bundle.getString("extra_app_url");
        appTip = bundle.getString("extra_app_tip");
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        setBarTitle("版本更新");
        tipText = (TextView) findView(R.id.tvDownloadTip);
        progressBar = (ProgressBar) findView(R.id.pbDownload);
        progressText = (TextView) findView(R.id.tvDownloadProgress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initContext(Context context) {
        // Uses the views found in initViews, so initViews must already have run.
        tipText.setText(appTip);
        showProgress(0);
        // A file left by an earlier download is removed, since the new one is written over it by range.
        apkFile = new File(StorageUtils.getVideoDirectory(), "YHM_APP.apk");
        apkFile.delete();
        new FileDownloader(appUrl, apkFile, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(final long currentBytes, final boolean done) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent is currentBytes * 100 / totalBytes in long arithmetic: 512000 of
                        // 2048000 bytes gives 25. Until onContentLength has given a positive
                        // total, it shows 0 instead of dividing by zero.
                        showProgress(totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0);
                        // Only the call with done set opens the installer, after that last
                        // progress is shown.
                        if (done) {
                            install();
                        }
                    }
                });
            }

            @Override
            public void onContentLength(long total) {
                totalBytes = total;
            }
        }).download(0);
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer reads the package through the app's FileProvider (a file:// Uri is refused from SDK 24 on).
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile), APK_MIME_TYPE);
        // NEW_TASK starts the installer in its own task; the read grant lets it open the content
        // Uri passed as data.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void widgetClick(View v) {

    }
}
