/*
 * Serves as the retryWhen handler for the support-log record post. It maps each upstream error to
 * ApiRetryDelay's decision: a timer emission resubscribes, and an error emission stops retrying.
 */
package com.telvedex.sdk.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ApiRetryHandler implements Function {

  private final SupportLogSender owner;

  private ApiRetryHandler(SupportLogSender owner) {
    this.owner = owner;
  }

  public static Function create(SupportLogSender owner) {
    return new ApiRetryHandler(owner);
  }

  @Override
  public Object apply(Object o) throws Exception {


    return ((Observable) o).flatMap(ApiRetryDelay.create(owner));
  }
}
