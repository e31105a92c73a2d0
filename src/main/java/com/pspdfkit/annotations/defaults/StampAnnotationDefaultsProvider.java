/*
 * Supplies the stamps offered in the stamp picker and the default stamp size. getStampsForPicker
 * builds a fresh list of predefined stamps on each call, using the Context to create each
 * StampPickerItem through its builder. The order in which items are added is the order the picker
 * shows. The default size is 210 by 70 PDF units, which gives an aspect ratio of 70 / 210, about
 * 0.333. The only supported property is the annotation note.
 */
package com.pspdfkit.annotations.defaults;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Provider for predefined stamps to be used in the property inspector.
 */
public class StampAnnotationDefaultsProvider implements AnnotationDefaultsStampProvider {

    /**
     * Default width of stamp annotations in PDF coordinates.
     */
    public static final float DEFAULT_STAMP_ANNOTATION_PDF_WIDTH = 210.f;

    /**
     * Default height of stamp annotations in PDF coordinates.
     */
    public static final float DEFAULT_STAMP_ANNOTATION_PDF_HEIGHT = 70.f;

    /**
     * The default stamp image's aspect ratio, calculated as the default stamp height divided by the default width.
     */
    public static final float DEFAULT_STAMP_ANNOTATION_ASPECT_RATIO =
            DEFAULT_STAMP_ANNOTATION_PDF_HEIGHT / DEFAULT_STAMP_ANNOTATION_PDF_WIDTH;

    /**
     * Passed to every StampPickerItem.fromPredefinedType call, once for each stamp whenever the
     * picker list is built.
     */
    private final Context context;

    public StampAnnotationDefaultsProvider(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public List<StampPickerItem> getStampsForPicker() {
        // A new mutable list is returned on every call, so a caller may reorder or extend it
        // without affecting the lists returned by later calls.
        final List<StampPickerItem> stampPickerItems = new ArrayList<>();

        // Order of items is the order that will be shown in the stamp picker.
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.APPROVED).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.NOT_APPROVED).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.DRAFT).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.FINAL).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.COMPLETED).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.CONFIDENTIAL).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.FOR_PUBLIC_RELEASE).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.NOT_FOR_PUBLIC_RELEASE).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.FOR_COMMENT).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.VOID).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.PRELIMINARY_RESULTS).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.INFORMATION_ONLY).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.ACCEPTED).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.REJECTED).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.INITIAL_HERE).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.SIGN_HERE).build());
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.WITNESS).build());
        // CUSTOM is built the same way as the other predefined types, with no extra builder
        // options.
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.CUSTOM).build());
        // The last two entries add date and time subtext, with true passed for both flags.
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.REVISED).withDateTimeSubtext(true, true).build());
        // REJECTED was already added above without subtext, so the picker lists it twice: once
        // plain and once with date and time subtext.
        stampPickerItems.add(StampPickerItem.fromPredefinedType(context, PredefinedStampType.REJECTED).withDateTimeSubtext(true, true).build());
        // The list holds twenty items: eighteen plain predefined stamps followed by the two with
        // subtext.
        return stampPickerItems;
    }

    @NonNull
    @Override
    public EnumSet<AnnotationProperty> getSupportedProperties() {
        // Only the note property is listed; this provider gives stamps no color, thickness or
        // alpha defaults.
        return EnumSet.of(AnnotationProperty.ANNOTATION_NOTE);
    }

    @Override
    public boolean forceDefaults() {
        return false;
    }
}
