/*
 * Wraps an OkHttp response body so that reads through it report progress to a listener. The
 * constructor reports the wrapped body's length once. source() lazily builds one buffered source
 * over a forwarding source that keeps a running byte count and calls onProgress after every read.
 * Content type and length pass straight through from the wrapped body.
 */
package com.lanronia.YHM_APP.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 显示进度
 */

public class ProgressResponseBody extends ResponseBody {


    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    /**
     * Built on the first source() call and reused afterwards, so the running count continues
     * across calls instead of restarting.
     */
    private BufferedSource bufferedSource;


    /**
     * onContentLength fires once here with the wrapped body's length, which may be -1 when the length
     * is unknown.
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        if (progressListener != null) {
            progressListener.onContentLength(contentLength());
        }
    }

    /**
     * 包装完成的BufferedSource
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            long read = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing: reads of 8192, then 4000, then -1
                // report 8192, 12192, and again 12192 with done true.
                read += bytesRead == -1 ? 0 : bytesRead;
                // With a null listener, reads simply pass through unreported.
                if (progressListener != null) {
                    progressListener.onProgress(read, bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实现的Responsebody的contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写调用实现的Responsebody的source
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * currentBytes is the cumulative count since the source was built, not the size of the latest
     * read.
     */
    public interface ProgressListener {
        void onProgress(long currentBytes, boolean done);

        void onContentLength(long totalBytes);
    }


}
