package com.pspdfkit.instant.framework.jni;

public enum NativeServerDocumentState {
  UNKNOWN,
  CLEAN,
  /** The document stores changes that have not yet been synced with the server. */
  PENDING_CHANGES,
  /** The document is currently pushing changes to the server. */
  PUSHING_CHANGES,
  /** The document is currently requesting changes from the server. */
  FETCHING_CHANGES,
  /** The document is invalidated and unable to do anything. */
  INVALID;
}
