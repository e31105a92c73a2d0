/*
 * Callable that runs one prepared OkHttp request synchronously and returns the Response whatever
 * its status. A thrown IOException propagates, so Observable.fromCallable turns network failures,
 * but not error statuses, into errors that retryWhen can retry.
 */
package com.telvedex.sdk.manager;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

final class UploadCall implements Callable {
  private final OkHttpClient client;
  private final Request request;

  private UploadCall(OkHttpClient client, Request request) {
    this.client = client;
    this.request = request;
  }

  public static Callable create(OkHttpClient client, Request s3UploadRequest) {
    return new UploadCall(client, s3UploadRequest);
  }

  @Override
  public Object call() throws Exception {
    return client.newCall(request).execute();
  }
}
