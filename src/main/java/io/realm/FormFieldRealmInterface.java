/*
 * Declares a realmGet$/realmSet$ pair for each field of a FormField, in the shape EmailRealmProxy
 * implements for Email. Optional flags and numbers use boxed Boolean, Integer and Double, so each
 * can be null as well as hold a value, while options is a list of FormOption objects that a copy
 * has to handle as a collection.
 */
package io.realm;

import com.telvedex.sdk.model.FormOption;

public interface FormFieldRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$dataField();
    public void realmSet$dataField(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$selectedValue();
    public void realmSet$selectedValue(String value);
    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);
    public Boolean realmGet$isRequired();
    public void realmSet$isRequired(Boolean value);
    public Boolean realmGet$isPrePostControl();
    public void realmSet$isPrePostControl(Boolean value);
    public Boolean realmGet$readonly();
    public void realmSet$readonly(Boolean value);
    public String realmGet$onlySendIfValue();
    public void realmSet$onlySendIfValue(String value);
    public Integer realmGet$numberOfLines();
    public void realmSet$numberOfLines(Integer value);
    /**
     * minValue and maxValue are independent Doubles; nothing in these signatures checks that
     * minValue is at most maxValue, and either may be null.
     */
    public Double realmGet$minValue();
    public void realmSet$minValue(Double value);
    public Double realmGet$maxValue();
    public void realmSet$maxValue(Double value);
    public String realmGet$keyboardAutocapitalizationType();
    public void realmSet$keyboardAutocapitalizationType(String value);
    /**
     * keyboardType is the only primitive field, so unlike numberOfLines or licenseIndex it has no
     * null state, and a null Integer passed to its setter throws on unboxing.
     */
    public int realmGet$keyboardType();
    public void realmSet$keyboardType(int value);
    public RealmList<FormOption> realmGet$options();
    public void realmSet$options(RealmList<FormOption> value);
    public String realmGet$preLabel();
    public void realmSet$preLabel(String value);
    public String realmGet$postLabel();
    public void realmSet$postLabel(String value);
    public String realmGet$prompt();
    public void realmSet$prompt(String value);
    public Boolean realmGet$performOfacCheck();
    public void realmSet$performOfacCheck(Boolean value);
    public Boolean realmGet$performFacialRecognition();
    public void realmSet$performFacialRecognition(Boolean value);
    public Integer realmGet$licenseIndex();
    public void realmSet$licenseIndex(Integer value);
}
