/*
 * Declares the getter and setter pairs for baseUrl, disableVoiceMap and languages, which bv
 * implements and its static copy and insert paths call through casts.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceRecognitionLanguage;

public interface bw {
    public String realmGet$baseUrl();
    public void realmSet$baseUrl(String value);
    public Boolean realmGet$disableVoiceMap();
    public void realmSet$disableVoiceMap(Boolean value);
    public RealmList<VoiceRecognitionLanguage> realmGet$languages();
    public void realmSet$languages(RealmList<VoiceRecognitionLanguage> value);
}
