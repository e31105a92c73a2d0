/*
 * Streams a file as an OkHttp request body in 8 KB chunks, reporting progress to a listener before
 * each chunk is written. The length reported to OkHttp is the value given at construction, not one
 * measured from the file.
 */
package com.telvedex.sdk.utils;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileUploadBody extends RequestBody {

    /**
     * Required: writeTo calls it for every chunk without a null check.
     */
    private ProgressListener listener;

    //The real file to be written
    private File file;

    //Length of the source file
    private long contentLength;

    //Type of file for the Content-Type mime header
    private String contentType;

    /**
     * contentLen is not checked against the file's real size, and OkHttp sends whatever length
     * contentLength() reports.
     */
    public FileUploadBody(File file, String contentType, long contentLen, ProgressListener listener){
        this.file = file;
        this.contentLength = contentLen;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a malformed string, and the body then has no content
        // type.
        return MediaType.parse(this.contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long contentLength = this.contentLength;

        long uploaded = 0;
        int read;

        byte[] buffer = new byte[8192]; //Write 8k chunks at a time

        // A new stream is opened on each call, so the body can be written again if OkHttp retries
        // the request.
        InputStream inputStream = this.openStream();
        if(inputStream == null){
            // An open failure that openStream only logged surfaces here as an IOException, which
            // fails the request.
            throw new IOException("Error getting input stream for upload");
        }

        try{
            while((read = inputStream.read(buffer)) != -1){
                //Update progress display
                this.listener.onProgress(uploaded, contentLength);
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        }finally{
            // Only the file stream is closed; the sink belongs to OkHttp.
            inputStream.close();
        }
    }

    /**
     * Send back the content length given at construction
     */
    @Override
    public long contentLength() throws IOException {
        return this.contentLength;
    }

    /**
     * Returns null instead of throwing, so writeTo decides how to fail.
     */
    private InputStream openStream(){
        InputStream in = null;
        try {
            in = new FileInputStream(this.file);
        } catch (Exception e) {
            Timber.d(e, "Error getting input stream for upload");
        }
        return in;
    }


    public interface ProgressListener{
        void onProgress(long uploadedBytes, long totalBytes);
    }
}
