/*
 * Declares a getter and setter for each of the three fields; bx implements them, and its copy
 * methods cast to this.
 */
package io.realm;

/**
 * Field accessors of {@code VoiceRecognitionFile}, implemented by its Realm proxy.
 */
public interface by {

    String realmGet$fileName();
    void realmSet$fileName(String value);

    String realmGet$lastModifiedDate();
    void realmSet$lastModifiedDate(String value);

    Long realmGet$fileSize();
    void realmSet$fileSize(Long value);
}
