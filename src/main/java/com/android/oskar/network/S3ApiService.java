/*
 * Uploads local files to a fixed S3 bucket and deletes objects from it, each as a one-shot
 * Flowable whose work runs on subscription. Both operations build a shared S3 client lazily in
 * init() and fail with ConnectionException if it can't be built. An upload emits the object's URL,
 * and removeFile turns such a URL back into the key through its last path segment.
 */
package com.android.oskar.network;

import timber.log.Timber;

import android.net.Uri;
import android.text.TextUtils;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.android.oskar.error.ConnectionException;
import com.android.oskar.util.Convert;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;

class S3ApiService {
    // Setting: the S3 endpoint (the real one by default); files go to it path-style.
    private final String endpoint = System.getProperty("oskar.s3.url", "https://s3.us-east-1.amazonaws.com");
    /**
     * The field is volatile so that the double-checked initialization in init() hands other
     * threads a fully configured client.
     */
    private volatile AmazonS3Client s3Client;

    private void init() {
        // If construction throws, the client stays null, so every later subscription tries to
        // build it again.
        if (s3Client == null) {
            synchronized (S3ApiClient.class) {
                if (s3Client == null) {
                    try {
                        AmazonS3Client client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
                        client.setEndpoint(endpoint);
                        // Path-style access keeps the bucket in the URL path, which matches the
                        // URL format uploadFile builds.
                        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                        s3Client = client;
                    } catch (Exception e) {
                        Timber.e(e, "Failed to init s3 client");
                        s3Client = null;
                    }
                }

            }
        }
    }

    Flowable<String> uploadFile(String filePath) {
        return Flowable.create(fp -> {
            init();
            if (s3Client == null) {
                fp.onError(new ConnectionException());
                return;
            }

            File tempFile = new File(filePath);
            try {
                // Splits off the extension so the timestamp goes before it: for "photo.jpg", dot
                // is 5 and the key becomes "photo_<timestamp>.jpg"; with no dot, the whole name is
                // kept and the extension is empty.
                int dot = tempFile.getName().lastIndexOf('.');
                if (dot < 0) dot = tempFile.getName().length();
                String fileName = tempFile.getName()
                        .substring(0, dot);
                String fileExt = tempFile.getName()
                        .substring(dot,
                                tempFile.getName().length());
                fileName += "_" + Convert.currentFileTimestamp();
                fileName += fileExt;

                Timber.d("Start uploading file: %s", tempFile.getAbsolutePath());
                s3Client.putObject("demo-uploads-bucket", fileName, tempFile);
                String url = endpoint + "/demo-uploads-bucket/" + fileName;
                Timber.i("Uploaded: %s", url);
                fp.onNext(url);
                fp.onComplete();
            } catch (Exception e) {
                Timber.w(e, "Failed to upload image");
                fp.onError(new ConnectionException());
            }
        }, BackpressureStrategy.BUFFER);
    }

    Flowable<Boolean> removeFile(String fileUrl) {
        return Flowable.create(fp -> {
            init();
            if (s3Client == null) {
                fp.onError(new ConnectionException());
                return;
            }

            if (!TextUtils.isEmpty(fileUrl)) {
                try {
                    // For a URL from uploadFile, the last path segment is the object key, because
                    // keys are plain file names.
                    String keyName = Uri.parse(fileUrl).getLastPathSegment();
                    s3Client.deleteObject("demo-uploads-bucket", keyName);
                    fp.onNext(true);
                } catch (Exception e) {
                    Timber.w(e, "Failed to remove file");
                    // A failed delete or an empty URL emits false rather than an error, so the
                    // stream still completes normally; only a missing client ends it with an
                    // error.
                    fp.onNext(false);
                }
            } else fp.onNext(false);

            fp.onComplete();
        }, BackpressureStrategy.BUFFER);
    }
}
