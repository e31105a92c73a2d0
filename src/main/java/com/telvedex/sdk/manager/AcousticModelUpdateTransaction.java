/*
 * Realm transaction that records when an acoustic model, identified by a key and value, was last
 * updated for one named language of a template's VoiceMap.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.VoiceMap;

import com.telvedex.sdk.model.Template;

import io.realm.Realm;

final class AcousticModelUpdateTransaction implements Realm.Transaction {
    private final Template template;
    private final String name;
    private final String key;
    private final String value;
    private final long timestamp;

    private AcousticModelUpdateTransaction(Template template, String name, String key, String value, long timestamp) {
        this.template = template;
        this.name = name;
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * The values are captured now and written only when Realm calls execute inside a write
     * transaction.
     */
    public static Realm.Transaction create(Template template, String name, String key, String value, long timestamp) {
        return new AcousticModelUpdateTransaction(template, name, key, value, timestamp);
    }

    @Override
    public void execute(Realm realm) {
        VoiceMap voiceMap = template.getVoiceMap();
        // A missing VoiceMap, or one that is no longer valid because it was deleted or its Realm
        // closed, makes the transaction a no-op instead of throwing.
        if (voiceMap != null && voiceMap.isValid()) {
            voiceMap.getVoiceRecognitionLanguage(name)
                    .setAcousticModelLastUpdated(key, value, timestamp);
        }
    }
}
