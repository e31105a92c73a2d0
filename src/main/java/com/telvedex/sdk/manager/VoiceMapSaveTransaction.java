package com.telvedex.sdk.manager;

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
        RealmManager.deleteVoiceMap(voiceMap, realm);
    }
}
