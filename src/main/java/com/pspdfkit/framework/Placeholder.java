/*
 * Declares no fields or methods, so it has no behavior of its own.
 */
package com.pspdfkit.framework;

public final class Placeholder {
}
