/*
 * Deletes a VoiceMap and everything reached through its languages. For each language it removes
 * the dictionary file, the acoustic model files and the keywords, then the languages, and finally
 * the map.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.VoiceRecognitionLanguage;
import io.realm.RealmList;

import com.telvedex.sdk.model.VoiceMap;

import io.realm.Realm;

final class VoiceMapSaveTransaction implements Realm.Transaction {

    private final VoiceMap voiceMap;

    private VoiceMapSaveTransaction(final VoiceMap voiceMap) {
        this.voiceMap = voiceMap;
    }

    public static Realm.Transaction create(final VoiceMap voiceMap) {
        return new VoiceMapSaveTransaction(voiceMap);
    }

    @Override
    public void execute(final Realm realm) {
        RealmList<VoiceRecognitionLanguage> voiceRecognitionLanguages = voiceMap.getLanguages();
        if (voiceRecognitionLanguages != null && voiceRecognitionLanguages.size() > 0) {
            // Children are deleted while each language still references them. Every language must
            // have a non-null dictionary file.
            for (VoiceRecognitionLanguage language : voiceRecognitionLanguages) {
                language.getDictionaryFile().deleteFromRealm();
                language.getAcousticModelFiles().deleteAllFromRealm();
                language.getKeywordsList().deleteAllFromRealm();
            }
            voiceRecognitionLanguages.deleteAllFromRealm();
        }
        // This runs even when the language list is null or empty, so the map is deleted in every
        // case.
        voiceMap.deleteFromRealm();
    }
}
