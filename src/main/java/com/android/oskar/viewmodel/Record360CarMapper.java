/*
 * Stateless RxJava Function, shared through one static INSTANCE, that maps each Car to the value
 * returned by Record360ViewModel.getVin.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Car;

import io.reactivex.functions.Function;

final class Record360CarMapper implements Function {
  private static final Record360CarMapper INSTANCE = new Record360CarMapper();

  private Record360CarMapper() {}

  @Override
  public Object apply(Object obj) throws Exception {
    // A non-Car item fails this cast with ClassCastException.
    return Record360ViewModel.getVin(((Car) obj));
  }

  public static Function getInstance() {
    return INSTANCE;
  }
}
