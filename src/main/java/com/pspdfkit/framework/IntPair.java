package com.pspdfkit.framework;

/**
 * Struct ("POD") holding a pair of integer first/second values.
 */
public final class IntPair {
  public int first;
  public int second;
}
