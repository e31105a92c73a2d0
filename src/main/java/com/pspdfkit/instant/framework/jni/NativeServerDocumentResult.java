/*
 * Models a result that carries an error flag, a NativeServerDocument value and a
 * NativeInstantError. Each of these is read through CppProxy from a native object identified by a
 * nonzero handle. destroy releases that handle once, whether it is called explicitly or from
 * finalize.
 */
package com.pspdfkit.instant.framework.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeServerDocumentResult {
  public abstract boolean isError();

  public abstract NativeServerDocument value();

  public abstract NativeInstantError error();

  public static final class CppProxy extends NativeServerDocumentResult
  {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy()
    {
      boolean destroyed = this.destroyed.getAndSet(true);
      // Only the caller that flips the flag from false to true calls nativeDestroy, so a repeated
      // or concurrent destroy cannot release the handle twice.
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    protected void finalize() throws Throwable
    {
      destroy();
      super.finalize();
    }

    @Override
    public boolean isError()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_isError(this.nativeRef);
    }
    private native boolean native_isError(long _nativeRef);

    @Override
    public NativeServerDocument value()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // nativeDestroy receives only this result's own handle, so on the Java side nothing links
      // this proxy to the document proxy returned here.
      return native_value(this.nativeRef);
    }
    private native NativeServerDocument native_value(long _nativeRef);

    @Override
    public NativeInstantError error()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_error(this.nativeRef);
    }
    private native NativeInstantError native_error(long _nativeRef);
  }
}
