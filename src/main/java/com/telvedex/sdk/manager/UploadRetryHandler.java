/*
 * Serves as the retryWhen handler for the support-log upload. It maps each upstream error to
 * UploadRetryDelay's decision: a timer emission resubscribes the upload, and an error emission
 * ends the retries.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class UploadRetryHandler implements Function {

  private final SupportLogSender owner;

  private UploadRetryHandler(SupportLogSender owner) {
    this.owner = owner;
  }

  public static Function create(SupportLogSender owner) {
    return new UploadRetryHandler(owner);
  }

  @Override
  public Object apply(Object o) throws Exception {
    return ((Observable) o).flatMap(UploadRetryDelay.create(owner));
  }

}
