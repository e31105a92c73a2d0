/*
 * A LinkedList in which add keeps a single copy of each element, moving a re-added element to the
 * end.
 */
package com.pspdfkit.framework;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * List in which adding an element removes an earlier occurrence of it, moving it to the end.
 */
public final class IntegerSet<E> extends LinkedList<E> implements Serializable, Cloneable {

    /**
     * The first equal element is removed, then the new one is appended: adding 2 to [1,2,3] gives
     * [1,3,2]. Other insertion methods are not affected.
     */
    @Override
    public final boolean add(E object) {
        super.remove(object);
        return super.add(object);
    }

}
