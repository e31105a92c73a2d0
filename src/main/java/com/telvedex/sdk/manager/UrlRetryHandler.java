/*
 * Serves as the retryWhen handler for the upload-URL request. It maps each upstream error to
 * UrlRetryDelay's decision: a timer emission resubscribes, and an error emission stops retrying.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class UrlRetryHandler implements Function {

  private final SupportLogSender owner;

  private UrlRetryHandler(SupportLogSender owner) {
    this.owner = owner;
  }

  public static Function create(SupportLogSender owner) {
    return new UrlRetryHandler(owner);
  }

  @Override
  public Object apply(Object o) throws Exception {


    return ((Observable) o).flatMap(UrlRetryDelay.create(owner));
  }
}
