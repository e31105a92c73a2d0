package com.pspdfkit.framework;

/**
 * The settings a PDF fragment's view coordinator and its editors are created with. The callers
 * that are compiled only store it and hand it on.
 */
public final class CoordinatorConfig {
}
