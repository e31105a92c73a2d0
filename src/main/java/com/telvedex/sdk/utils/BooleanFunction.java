/*
 * Passes each item through unchanged. As a side effect, it installs the owner's gesture detector
 * and registers the owner as its own touch listener, so the owner starts handling touches once an
 * item flows through this function.
 */
package com.telvedex.sdk.utils;

import io.reactivex.functions.Function;

final class BooleanFunction implements Function {
        private final CameraPreview owner;

        private BooleanFunction(CameraPreview owner) {
            this.owner = owner;
        }

        public static Function create(CameraPreview owner) {
            return new BooleanFunction(owner);
        }

        @Override
        public Object apply(Object p1) throws Exception {
            owner.gestureDetector = owner.getGestureDetector();
            owner.setOnTouchListener(owner);
            return p1;
        }
    }
