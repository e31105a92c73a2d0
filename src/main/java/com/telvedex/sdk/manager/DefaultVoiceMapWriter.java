/*
 * Realm transaction that delegates to VoiceRecognitionManager.writeDefaultVoiceMap, so the default
 * map is inserted inside the write transaction run by initDefaultVoiceMap, before a second
 * transaction links it to the template.
 */
package com.telvedex.sdk.manager;

import io.realm.Realm;

final class DefaultVoiceMapWriter implements Realm.Transaction {

    private final VoiceRecognitionManager voiceManager;

    private DefaultVoiceMapWriter(VoiceRecognitionManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public static Realm.Transaction create(VoiceRecognitionManager voiceManager) {
        return new DefaultVoiceMapWriter(voiceManager);
    }

    @Override
    public void execute(Realm realm) {
        VoiceRecognitionManager.writeDefaultVoiceMap(voiceManager, realm);
    }
}
