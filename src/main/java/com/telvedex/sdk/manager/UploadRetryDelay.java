/*
 * Decides, after each upload failure, whether to retry after a backoff delay or give up, counting
 * attempts in the owner's shared retryCount.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import com.telvedex.sdk.utils.BackoffCalculator;

final class UploadRetryDelay implements Function {
  private final SupportLogSender owner;

  private UploadRetryDelay(SupportLogSender owner) {
    this.owner = owner;
  }

  public static Function create(SupportLogSender owner) {
    return new UploadRetryDelay(owner);
  }

  @Override
  public Object apply(Object o) throws Exception {
    Throwable throwable = (Throwable) o;
    // The owner resets the count to 0 when the upload subscribes. Failures 1 to 10 return a timer
    // of calculateBackoff(1..10) seconds, and its emission makes retryWhen resubscribe; the 11th
    // failure returns the error, which ends the upload's retries.
    owner.retryCount++;

    if (owner.retryCount <= 10) {
      return Observable.timer(BackoffCalculator.calculateBackoff(owner.retryCount), TimeUnit.SECONDS);
    }
    return Observable.error(throwable);
  }
}
