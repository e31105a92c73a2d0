/*
 * Realm transaction that attaches the first stored VoiceMap to the current template.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.VoiceMap;

import io.realm.Realm;

final class TemplateVoiceMapLinker implements Realm.Transaction {
    private final VoiceRecognitionManager voiceManager;
    /**
     * In initDefaultVoiceMap this is the same instance that runs the transaction, so the reads and
     * the setVoiceMap write happen inside that transaction.
     */
    private final Realm realm;

    private TemplateVoiceMapLinker(VoiceRecognitionManager voiceManager, Realm asyncRealm) {
        this.voiceManager = voiceManager;
        realm = asyncRealm;
    }

    public static Realm.Transaction create(VoiceRecognitionManager voiceManager, Realm asyncRealm) {
        return new TemplateVoiceMapLinker(voiceManager, asyncRealm);
    }

    @Override
    public void execute(Realm transactionRealm) {
        Template t = voiceManager.templateManager.getTemplate(realm);
        // Takes the first VoiceMap found; the preceding transaction in initDefaultVoiceMap has
        // just inserted the default one.
        VoiceMap m = realm.where(VoiceMap.class).findFirst();
        t.setVoiceMap(m);
    }
}
