/*
 * Keeps the defaults providers for annotations in two maps, one keyed by annotation type and one
 * by tool, and answers lookups and property-support queries from them. The constructor fills the
 * type map with a provider for each built-in type and fills the tool map with an eraser provider.
 * A tool lookup first checks the tool map and, when the tool has no entry, falls back to the
 * provider of the tool's annotation type. The typed lookup and the support check for tools go
 * through that same fallback. Setters replace an entry or, given null, remove it, so later lookups
 * of that key return null or fall back.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.defaults.AnnotationDefaultsManager;
import com.pspdfkit.annotations.defaults.AnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.AnnotationProperty;
import com.pspdfkit.annotations.defaults.EraserDefaultsProvider;
import com.pspdfkit.annotations.defaults.FreeTextAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.InkAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.LineAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.MarkupAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.NoteAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.ShapeAnnotationDefaultsProvider;
import com.pspdfkit.annotations.defaults.StampAnnotationDefaultsProvider;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.util.HashMap;
import java.util.Map;

final class AnnotationDefaultsRegistry implements AnnotationDefaultsManager
{
    /**
     * Providers keyed by annotation type; a type with no entry gets null from the lookups and
     * false from the support checks.
     */
    @NonNull private final Map<AnnotationType, AnnotationDefaultsProvider> annotationTypeProviders;

    /**
     * Providers that take precedence over the type map for a specific tool; only the eraser has
     * one at construction.
     */
    @NonNull private final Map<AnnotationTool, AnnotationDefaultsProvider> annotationToolProviders;

    /**
     * Each built-in provider gets the same context; the shape and markup providers are also told
     * which tool they serve, and the polyline uses a line provider bound to the polyline tool.
     */
    AnnotationDefaultsRegistry(@NonNull final Context context)
    {
        annotationTypeProviders = new HashMap<>();
        annotationToolProviders = new HashMap<>();

        // Initialize the default providers.
        annotationTypeProviders.put(AnnotationType.INK, new InkAnnotationDefaultsProvider(context));
        annotationTypeProviders.put(AnnotationType.LINE, new LineAnnotationDefaultsProvider(context));
        annotationTypeProviders.put(AnnotationType.SQUARE, new ShapeAnnotationDefaultsProvider(context, AnnotationTool.SQUARE));
        annotationTypeProviders.put(AnnotationType.CIRCLE, new ShapeAnnotationDefaultsProvider(context, AnnotationTool.CIRCLE));
        annotationTypeProviders.put(AnnotationType.POLYGON, new ShapeAnnotationDefaultsProvider(context, AnnotationTool.POLYGON));
        annotationTypeProviders.put(AnnotationType.POLYLINE, new LineAnnotationDefaultsProvider(context, AnnotationTool.POLYLINE));
        annotationTypeProviders.put(AnnotationType.FREETEXT, new FreeTextAnnotationDefaultsProvider(context));
        annotationTypeProviders.put(AnnotationType.NOTE, new NoteAnnotationDefaultsProvider(context));
        annotationTypeProviders.put(AnnotationType.UNDERLINE, new MarkupAnnotationDefaultsProvider(context, AnnotationTool.UNDERLINE));
        annotationTypeProviders.put(AnnotationType.SQUIGGLY, new MarkupAnnotationDefaultsProvider(context, AnnotationTool.SQUIGGLY));
        annotationTypeProviders.put(AnnotationType.STRIKEOUT, new MarkupAnnotationDefaultsProvider(context, AnnotationTool.STRIKEOUT));
        annotationTypeProviders.put(AnnotationType.HIGHLIGHT, new MarkupAnnotationDefaultsProvider(context, AnnotationTool.HIGHLIGHT));
        annotationTypeProviders.put(AnnotationType.STAMP, new StampAnnotationDefaultsProvider(context));

        // Initialize the tool-specific providers.
        annotationToolProviders.put(AnnotationTool.ERASER, new EraserDefaultsProvider());
    }

    @Override
    public void setAnnotationDefaultsProvider(@NonNull final AnnotationType annotationType, @Nullable final AnnotationDefaultsProvider provider)
    {
        // Null never gets stored: a null provider removes the entry, so get and containsKey agree
        // for every key.
        if (provider != null)
        {
            annotationTypeProviders.put(annotationType, provider);
        }
        else
        {
            annotationTypeProviders.remove(annotationType);
        }
    }

    @Override
    public void setAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool, @Nullable final AnnotationDefaultsProvider provider)
    {
        if (provider != null)
        {
            annotationToolProviders.put(annotationTool, provider);
        }
        else
        {
            // Removing a tool entry does not disable the tool: lookups then fall back to the
            // provider of its annotation type.
            annotationToolProviders.remove(annotationTool);
        }
    }

    @Override
    public AnnotationDefaultsProvider getAnnotationDefaultsProvider(@NonNull final AnnotationType annotationType)
    {
        return annotationTypeProviders.get(annotationType);
    }

    @Override
    public AnnotationDefaultsProvider getAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool)
    {
        // ERASER finds its own provider here; a tool without an entry resolves through
        // toAnnotationType() to whatever the type map holds for that type, possibly null.
        return annotationToolProviders.containsKey(annotationTool) ? annotationToolProviders.get(annotationTool) : getAnnotationDefaultsProvider(annotationTool.toAnnotationType());
    }

    @Override
    public <T extends AnnotationDefaultsProvider> T getAnnotationDefaultsProvider(@NonNull final AnnotationType annotationType, @NonNull final Class<T> requiredClass)
    {
        AnnotationDefaultsProvider provider = getAnnotationDefaultsProvider(annotationType);
        // isInstance is false for null, so a missing provider and a provider of another class both
        // yield null instead of throwing ClassCastException.
        return requiredClass.isInstance(provider) ? requiredClass.cast(provider) : null;
    }

    @Override
    public <T extends AnnotationDefaultsProvider> T getAnnotationDefaultsProvider(@NonNull final AnnotationTool annotationTool, @NonNull final Class<T> requiredClass)
    {
        AnnotationDefaultsProvider provider = getAnnotationDefaultsProvider(annotationTool);
        return requiredClass.isInstance(provider) ? requiredClass.cast(provider) : null;
    }

    @Override
    public boolean supportsAnnotationProperty(@NonNull final AnnotationType annotationType, @NonNull final AnnotationProperty property)
    {
        AnnotationDefaultsProvider provider = getAnnotationDefaultsProvider(annotationType);
        // Short-circuits on a missing provider; otherwise it checks the provider's own collection
        // of supported properties.
        return provider != null && provider.getSupportedProperties().contains(property);
    }

    @Override
    public boolean supportsAnnotationProperty(@NonNull final AnnotationTool annotationTool, @NonNull final AnnotationProperty property)
    {
        AnnotationDefaultsProvider provider = getAnnotationDefaultsProvider(annotationTool);
        return provider != null && provider.getSupportedProperties().contains(property);
    }
}
