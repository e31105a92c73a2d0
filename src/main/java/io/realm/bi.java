/*
 * Declares getter and setter pairs for eight properties: serverId as a nullable Integer, three
 * Strings, a single VoiceMap, lists of Module and PdfFormTemplate, and a Boolean
 * disableMicrophone.
 */
package io.realm;

import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.VoiceMap;

public interface bi {
    public Integer realmGet$serverId();
    public void realmSet$serverId(Integer value);
    public String realmGet$introVideoUrl();
    public void realmSet$introVideoUrl(String value);
    /**
     * Unlike the lists, voiceMap refers to one object, so its setter takes a single VoiceMap.
     */
    public VoiceMap realmGet$voiceMap();
    public void realmSet$voiceMap(VoiceMap value);
    public RealmList<com.telvedex.sdk.model.Module> realmGet$modules();
    public void realmSet$modules(RealmList<com.telvedex.sdk.model.Module> value);
    public String realmGet$fieldMapJson();
    public void realmSet$fieldMapJson(String value);
    public String realmGet$workflow();
    public void realmSet$workflow(String value);
    public RealmList<PdfFormTemplate> realmGet$pdfFormTemplates();
    public void realmSet$pdfFormTemplates(RealmList<PdfFormTemplate> value);
    public Boolean realmGet$disableMicrophone();
    public void realmSet$disableMicrophone(Boolean value);
}
