/*
 * Declares the operations on a server-backed document: identifier, download with a progress
 * observer, local path, NativeDocument access, local storage removal, starting and stopping sync,
 * token update and retrieval, delegate access, invalidation and state query. CppProxy implements
 * every one by forwarding its arguments, together with a nonzero native handle, to a matching
 * native method. After destroy, which releases the handle once, no method may be called, and only
 * assertions check this. The proxy keeps no Java-side state besides the handle and the destroyed
 * flag, so values such as the token or the delegate are read back from native code on each call.
 */
package com.pspdfkit.instant.framework.jni;

import com.pspdfkit.framework.jni.NativeDocument;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeServerDocument {
  public abstract String getDocumentIdentifier();

  public abstract NativeProgressReporter downloadDocument(String JWT, NativeProgressObserver initialObserver);

  public abstract boolean isDownloaded();

  public abstract String getLocalDocumentPath();

  public abstract NativeDocument getDocument();

  public abstract NativeInstantError removeLocalStorage();

  public abstract NativeInstantError startSyncingWithHint(NativeSyncRequestHint hint);

  public abstract void didRefreshAfterApplyingChanges(NativeServerChangeApplicator changeApplicator, boolean shouldListenForMoreChanges);

  public abstract void stopSyncing(boolean cancelCurrentRequest);

  public abstract void updateAuthenticationToken(String JWT);

  public abstract String getJWT();

  public abstract NativeServerDocumentDelegate getDelegate();

  public abstract void setDelegate(NativeServerDocumentDelegate delegate);

  public abstract void invalidate();

  public abstract NativeServerDocumentState getCurrentState();

  public static final class CppProxy extends NativeServerDocument
  {
    /**
     * Set once in the constructor and never zero; every native_ method receives it as its first
     * argument.
     */
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef)
    {
      // Rejecting zero here means no proxy can exist whose calls would hand a zero handle to
      // native code.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy()
    {
      // Because getAndSet is atomic, two threads calling destroy, or an explicit call followed by
      // finalize, still trigger nativeDestroy exactly once.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    protected void finalize() throws Throwable
    {
      // Releases the native object when the collector reclaims a proxy that was never destroyed
      // explicitly; after an explicit destroy it makes no native call.
      destroy();
      super.finalize();
    }

    @Override
    public String getDocumentIdentifier()
    {
      // Like every guard in this class, the assert runs only with assertions enabled (-ea);
      // without them, a call after destroy still reaches native code with the old handle.
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDocumentIdentifier(this.nativeRef);
    }
    private native String native_getDocumentIdentifier(long _nativeRef);

    @Override
    public NativeProgressReporter downloadDocument(String JWT, NativeProgressObserver initialObserver)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The token and the observer object both go to native code with the handle, and the returned
      // NativeProgressReporter is created on the native side.
      return native_downloadDocument(this.nativeRef, JWT, initialObserver);
    }
    private native NativeProgressReporter native_downloadDocument(long _nativeRef, String JWT, NativeProgressObserver initialObserver);

    @Override
    public boolean isDownloaded()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_isDownloaded(this.nativeRef);
    }
    private native boolean native_isDownloaded(long _nativeRef);

    @Override
    public String getLocalDocumentPath()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getLocalDocumentPath(this.nativeRef);
    }
    private native String native_getLocalDocumentPath(long _nativeRef);

    @Override
    public NativeDocument getDocument()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDocument(this.nativeRef);
    }
    private native NativeDocument native_getDocument(long _nativeRef);

    @Override
    public NativeInstantError removeLocalStorage()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The outcome comes back as a NativeInstantError return value rather than through a
      // Java-side check.
      return native_removeLocalStorage(this.nativeRef);
    }
    private native NativeInstantError native_removeLocalStorage(long _nativeRef);

    @Override
    public NativeInstantError startSyncingWithHint(NativeSyncRequestHint hint)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The hint is passed through unchecked, and the outcome is reported as a NativeInstantError
      // return value.
      return native_startSyncingWithHint(this.nativeRef, hint);
    }
    private native NativeInstantError native_startSyncingWithHint(long _nativeRef, NativeSyncRequestHint hint);

    @Override
    public void didRefreshAfterApplyingChanges(NativeServerChangeApplicator changeApplicator, boolean shouldListenForMoreChanges)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The applicator object and the listening flag go through unchanged; the method returns
      // nothing, so Java sees no result of the call.
      native_didRefreshAfterApplyingChanges(this.nativeRef, changeApplicator, shouldListenForMoreChanges);
    }
    private native void native_didRefreshAfterApplyingChanges(long _nativeRef, NativeServerChangeApplicator changeApplicator, boolean shouldListenForMoreChanges);

    @Override
    public void stopSyncing(boolean cancelCurrentRequest)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_stopSyncing(this.nativeRef, cancelCurrentRequest);
    }
    private native void native_stopSyncing(long _nativeRef, boolean cancelCurrentRequest);

    @Override
    public void updateAuthenticationToken(String JWT)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The new token is held only on the native side, and getJWT reads it back through a separate
      // native call rather than from a Java field.
      native_updateAuthenticationToken(this.nativeRef, JWT);
    }
    private native void native_updateAuthenticationToken(long _nativeRef, String JWT);

    @Override
    public String getJWT()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getJWT(this.nativeRef);
    }
    private native String native_getJWT(long _nativeRef);

    @Override
    public NativeServerDocumentDelegate getDelegate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDelegate(this.nativeRef);
    }
    private native NativeServerDocumentDelegate native_getDelegate(long _nativeRef);

    @Override
    public void setDelegate(NativeServerDocumentDelegate delegate)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The delegate reference is handed to native code with no Java field kept, so getDelegate
      // fetches it through native_getDelegate.
      native_setDelegate(this.nativeRef, delegate);
    }
    private native void native_setDelegate(long _nativeRef, NativeServerDocumentDelegate delegate);

    @Override
    public void invalidate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_invalidate(this.nativeRef);
    }
    private native void native_invalidate(long _nativeRef);

    @Override
    public NativeServerDocumentState getCurrentState()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The state comes from native code on every call, and nothing is cached between calls.
      return native_getCurrentState(this.nativeRef);
    }
    private native NativeServerDocumentState native_getCurrentState(long _nativeRef);
  }
}
