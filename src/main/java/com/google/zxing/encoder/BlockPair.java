/*
 * Holds one block's data bytes and error-correction bytes, returning the same arrays it was given
 * without copying.
 */
package com.google.zxing.encoder;

final class BlockPair {

  private final byte[] data;
  private final byte[] errorCorrection;

  BlockPair(byte[] data, byte[] errorCorrection) {
    this.data = data;
    this.errorCorrection = errorCorrection;
  }

  public byte[] getDataBytes() {
    return this.data;
  }

  public byte[] getErrorCorrectionBytes() {
    return this.errorCorrection;
  }
}
