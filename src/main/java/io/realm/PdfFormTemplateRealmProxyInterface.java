/*
 * Declares a getter and setter for each of the seven PdfFormTemplate fields. The realm proxy
 * implements them over table columns, and the copy and insert helpers read and write any model
 * object through this interface.
 */
package io.realm;

public interface PdfFormTemplateRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$fileName();

    void realmSet$fileName(String value);

    String realmGet$lastModifiedDate();

    void realmSet$lastModifiedDate(String value);

    Long realmGet$fileSize();

    void realmSet$fileSize(Long value);

    Boolean realmGet$isDownloaded();

    void realmSet$isDownloaded(Boolean value);

    String realmGet$localFilePath();

    void realmSet$localFilePath(String value);

    String realmGet$contentSignature();

    void realmSet$contentSignature(String value);
}
