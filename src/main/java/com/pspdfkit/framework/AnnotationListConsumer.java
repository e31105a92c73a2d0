/*
 * Takes each reply list from an RxJava stream, copies it into the presenter's reply list and
 * rebuilds the shown items.
 */
package com.pspdfkit.framework;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class AnnotationListConsumer implements Consumer {
    final AnnotationInspectorPresenter presenter;

    public AnnotationListConsumer(AnnotationInspectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object _annotations) throws Exception {
        // An emitted value that is not a List fails here with a ClassCastException.
        List<Annotation> annotations = (List<Annotation>)_annotations;
        presenter.annotations.clear();
        presenter.annotations.addAll(annotations);
        presenter.updateItems();
    }
}
