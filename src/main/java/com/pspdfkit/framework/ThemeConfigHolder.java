/*
 * Holds the annotation and form-selection theme configurations in static fields, which must be
 * assigned before the getters run, and derives form colors and an excluded-type set from them. The
 * getters throw PSPDFKitException while their field is null. The color methods return transparent
 * values when the license manager denies form support.
 */
package com.pspdfkit.framework;

import android.graphics.Color;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.PSPDFKitException;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ThemeConfigHolder {

  /**
   * These fields are public and static, so any code may set or replace them; they stay null until
   * then.
   */
  public static AnnotationThemeConfiguration annotationThemeConfiguration;
  public static FormSelectionThemeConfiguration formSelectionThemeConfiguration;

  public static AnnotationThemeConfiguration getAnnotationThemeConfiguration2() {
    if (annotationThemeConfiguration == null) {
      throw new PSPDFKitException("Make sure to call ConfigurationUtils#parseThemeConfigurations() before calling getAnnotationThemeConfiguration()");
    }
    return annotationThemeConfiguration;
  }

  public static FormSelectionThemeConfiguration getFormSelectionThemeConfiguration2() {
    if (formSelectionThemeConfiguration == null) {
      throw new PSPDFKitException("Make sure to call ConfigurationUtils#parseThemeConfigurations() before calling getFormSelectionThemeConfiguration()");
    }
    return formSelectionThemeConfiguration;
  }

  public static EnumSet<AnnotationType> getExcludedAnnotationTypeSet(PdfConfiguration pdfConfiguration) {
    ArrayList<AnnotationType> excludedAnnotationTypes = pdfConfiguration.getExcludedAnnotationTypes();
    // EnumSet.copyOf rejects an empty collection that is not itself an EnumSet, hence the explicit
    // empty case. Duplicate types collapse into one entry.
    return excludedAnnotationTypes.isEmpty() ? EnumSet.noneOf(AnnotationType.class) : EnumSet.copyOf(excludedAnnotationTypes);
  }

  public static int getFormSelectionColor(PdfConfiguration pdfConfiguration, PdfDocument document) {
    boolean isLicensed = GlobalState.getLicenseManager().canEditForms(pdfConfiguration, document);

    if (!isLicensed) {
      return Color.TRANSPARENT;
    } else {
      return getFormSelectionThemeConfiguration2().selectionColor;
    }
  }

  public static Integer getFormSelectionOutlineColor() {
    boolean isLicensed = GlobalState.getLicenseManager().supportsAcroForms();

    Integer outlineColor;
    if (!isLicensed) {
      // An unlicensed caller gets transparent (0), while a licensed but transparent outline gives
      // null, so callers can tell the two cases apart.
      outlineColor = Color.TRANSPARENT;
    } else {
      int outlineColorInt = getFormSelectionThemeConfiguration2().outlineColor;
      outlineColor = outlineColorInt != Color.TRANSPARENT ? outlineColorInt : null;
    }
    return outlineColor;
  }

}
