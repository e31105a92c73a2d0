/*
 * Declares getters and setters for a model holding a RealmList of VoiceRecognitionFile, a single
 * VoiceRecognitionFile, a language code string and a RealmList of VoiceKeyword.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceRecognitionFile;

/**
 * Field accessors implemented by a Realm model proxy.
 */
public interface ca {

    /**
     * The list and single references hold VoiceRecognitionFile objects, whose own fields are
     * reached through by.
     */
    RealmList<VoiceRecognitionFile> realmGet$acousticModelFiles();
    void realmSet$acousticModelFiles(RealmList<VoiceRecognitionFile> value);

    VoiceRecognitionFile realmGet$dictionaryFile();
    void realmSet$dictionaryFile(VoiceRecognitionFile value);

    String realmGet$languageCode();
    void realmSet$languageCode(String value);

    RealmList<VoiceKeyword> realmGet$keywordsList();
    void realmSet$keywordsList(RealmList<VoiceKeyword> value);
}
