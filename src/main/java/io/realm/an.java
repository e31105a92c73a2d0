/*
 * One accessor pair per PdfForm column, so copy code can read and write plain objects and proxies
 * alike.
 */
package io.realm;

public interface an {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$formTemplateId();
    public void realmSet$formTemplateId(String value);
    public String realmGet$formFieldsJson();
    public void realmSet$formFieldsJson(String value);
}
