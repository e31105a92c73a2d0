/*
 * Realm transaction that, on the template's voice map, calls setDictionaryLastUpdated(key,
 * timestamp) on the language that getVoiceRecognitionLanguage returns for name. Realm runs execute
 * inside a write transaction. Nothing is written when the template has no voice map or the voice
 * map is no longer valid, for example because it was deleted or its Realm was closed.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.VoiceMap;

import com.telvedex.sdk.model.Template;

import io.realm.Realm;

final class TemplateInsertTransaction implements Realm.Transaction {
    private final Template template;
    private final String name;
    private final String key;
    private final long timestamp;

    private TemplateInsertTransaction(Template template, String name, String key, long timestamp) {
        this.template = template;
        this.name = name;
        this.key = key;
        this.timestamp = timestamp;
    }

    public static Realm.Transaction create(Template template, String name, String key, long timestamp) {
        return new TemplateInsertTransaction(template, name, key, timestamp);
    }

    @Override
    public void execute(Realm realm) {
        VoiceMap voiceMap = template.getVoiceMap();
        if (voiceMap != null && voiceMap.isValid()) {
            voiceMap.getVoiceRecognitionLanguage(name)
                    .setDictionaryLastUpdated(key, timestamp);
        }
    }
}
