/*
 * Parses one JSON mapping whose "src" and "dst" strings have the form prefix.field into a target
 * enum and a field name for each side. getTarget reads the prefix before the first dot, and
 * getFieldName then uses that target to decide how much of the string to keep, so the target must
 * be computed first.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import com.google.gson.JsonObject;

public class FieldMapping {

  public enum FieldMappingTarget {
    Provided,
    Asset,
    Transaction,
    Form,
    PdfForm,
    AssetExtended,
    TransactionExtended,
    Unknown
  }

  private FieldMappingTarget sourceTarget;
  private String sourceFieldName;
  private FieldMappingTarget destinationTarget;
  private String destinationFieldName;

  /**
   * The F and PF tests use case-sensitive startsWith, unlike the exact codes: "a.vin" gives Asset,
   * "PF1.x" gives PdfForm, "f2.x" gives Unknown; a string with no dot makes indexOf return -1 and
   * substring throw.
   */
  private static FieldMappingTarget getTarget(String mappingString) {
    FieldMappingTarget target;
    String targetString = mappingString.substring(0, mappingString.indexOf("."));
    if (targetString.equalsIgnoreCase("A")) {
      target = FieldMappingTarget.Asset;
    } else if (targetString.equalsIgnoreCase("T")) {
      target = FieldMappingTarget.Transaction;
    } else if (targetString.equalsIgnoreCase("AX")) {
      target = FieldMappingTarget.AssetExtended;
    } else if (targetString.equalsIgnoreCase("TX")) {
      target = FieldMappingTarget.TransactionExtended;
    } else if (targetString.equalsIgnoreCase("P")) {
      target = FieldMappingTarget.Provided;
    } else if (targetString.startsWith("F")) {
      target = FieldMappingTarget.Form;
    } else if (targetString.startsWith("PF")) {
      target = FieldMappingTarget.PdfForm;
    } else {
      Timber.e("Unknown field mapping");
      target = FieldMappingTarget.Unknown;
    }
    return target;
  }

  /**
   * Cuts after the first dot, so "A.b.c" gives "b.c"; form targets keep the whole string, and
   * Unknown yields null.
   */
  private static String getFieldName(String mappingString, FieldMappingTarget target) {
    String name;
    switch (target) {
      case Asset:
      case Transaction:
      case AssetExtended:
      case TransactionExtended:
      case Provided: {
        name = mappingString.substring(mappingString.indexOf(".") + 1);
        break;
      }
      case Form:
      case PdfForm: {
        name = mappingString;
        break;
      }
      default:
        name = null;
        break;
    }
    return name;
  }

  public FieldMapping(JsonObject mapping) {
    // Gson's get returns null for a missing key, so an absent "src" or "dst" throws
    // NullPointerException here.
    String source = mapping.get("src").getAsString();
    sourceTarget = getTarget(source);
    sourceFieldName = getFieldName(source, sourceTarget);

    String destination = mapping.get("dst").getAsString();
    destinationTarget = getTarget(destination);
    destinationFieldName = getFieldName(destination, destinationTarget);
  }

  public FieldMappingTarget getSourceTarget() {
    return sourceTarget;
  }

  public String getSourceFieldName() {
    return sourceFieldName;
  }

  public FieldMappingTarget getDestinationTarget() {
    return destinationTarget;
  }

  public String getDestinationFieldName() {
    return destinationFieldName;
  }
}
