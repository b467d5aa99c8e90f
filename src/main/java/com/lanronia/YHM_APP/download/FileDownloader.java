/*
 * Downloads a URL into a local file, starting from a byte offset so an interrupted transfer can
 * resume. The constructor builds an OkHttp client whose interceptor adds an X-Platform header to
 * each request and wraps each response body in ProgressResponseBody, so the caller's listener
 * receives progress while the body is read. download(offset) enqueues a ranged request on OkHttp's
 * background threads. On a usable response, writeResponse memory-maps the matching region of the
 * target file and copies the body into it.
 */
package com.lanronia.YHM_APP.download;

import com.lanronia.YHM_APP.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用于文件下载
 */

public class FileDownloader {

    private String url;
    private File file;
    /**
     * Holds the most recent call started by download; each new download overwrites it.
     */
    private Call call;
    private ProgressResponseBody.ProgressListener listener;
    private OkHttpClient client;

    public FileDownloader(String url, File file, ProgressResponseBody.ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        // The interceptor built here reads the listener field each time a response arrives, not
        // once at creation.
        this.client = createClient();
    }

    /**
     * Maps only the region from offset that is total bytes long, so bytes before offset are left
     * as they are; for example offset 0 with length 1024 maps bytes 0 to 1023, and mapping past
     * the current end grows the file.
     */
    private void writeResponse(Response response, long offset) {
        InputStream is = null;
        // Reads in chunks of up to 1024 bytes; each put advances the buffer position, so chunks
        // land one after another in the file.
        byte[] buf = new byte[1024];
        int len = 0;
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        MappedByteBuffer mappedByteBuffer = null;
        ResponseBody body = response.body();
        try {
            is = body.byteStream();
            long total = body.contentLength();
            // Mode rwd creates the file if it does not exist and opens it for reading and writing.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            channel = randomAccessFile.getChannel();
            mappedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, offset, total);
            while ((len = is.read(buf)) != -1) {
                mappedByteBuffer.put(buf, 0, len);
            }
        } catch (IOException e) {
            // An IOException is only printed; the method returns normally and the caller is told
            // nothing.
            e.printStackTrace();
        } finally {
            // The stream is closed first, then the channel, then the file; a failing close is
            // printed and the closes after it still run.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Asks for everything from offset to the end: offset 2048 sends bytes=2048-, and offset 0 asks
     * for the whole file.
     */
    private Call newCall(long offset) {
        Request request = new Request
                .Builder()
                .url(url)
                .header("RANGE", "bytes=" + offset + "-")
                .build();
        return client.newCall(request);
    }

    /**
     * Public, so each call builds a separate client; the constructor calls it once.
     */
    public OkHttpClient createClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The header is added before the request proceeds, and the returned response gets
                // its body replaced so that reads report to listener.
                Response response = chain.proceed(chain.request().newBuilder().addHeader("X-Platform", "android").build());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        });
        // A connect timeout ends in onFailure and is only logged, while a read timeout hit while
        // copying the body is caught inside writeResponse.
        builder.connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS);

        return builder.build();

    }

    /**
     * Asynchronous; returns at once. A failure is only logged, and an error status or a body with
     * no known positive length is closed unread, so the caller receives no result either way.
     */
    public void download(long offset) {
        // Kept in the field so the latest request stays reachable from this object after the
        // method returns.
        call = newCall(offset);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.log("e", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // With offset 5000 and contentLength 3000, bytes 5000 to 7999 are written. An error
                // status writes nothing, and a whole file (200 instead of 206) is written from 0.
                if (response.isSuccessful() && response.body().contentLength() > 0) {
                    writeResponse(response, response.code() == HttpURLConnection.HTTP_PARTIAL ? offset : 0);
                } else {
                    // Closing releases the body and its connection without reading it.
                    response.close();
                }
            }
        });
    }


}
