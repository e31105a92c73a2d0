/*
 * Holds a template's workflow, modules, PDF form templates, field map JSON, voice map and
 * microphone setting as a Realm object. setModules filters its input against workflow, so
 * setWorkflow must run first for the filter to apply. getHomeModule then searches the modules that
 * were kept.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Template extends RealmObject{

    private String workflow;
    private String introVideoUrl;
    private String fieldMapJson;
    private RealmList<Module> modules;
    private RealmList<PdfFormTemplate> pdfFormTemplates;
    private Boolean disableMicrophone;
    private Integer serverId;
    private VoiceMap voiceMap;

    public Template() {
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }

    public RealmList<Module> getModules() {
        return modules;
    }

    public String getIntroVideoUrl() {
        return introVideoUrl;
    }

    public void setIntroVideoUrl(String introVideoUrl) {
        this.introVideoUrl = introVideoUrl;
    }

    /**
     * Replaces the list on every call. Keys starting with LB or F are always kept; any other key
     * is kept only when workflow is null or contains the key as a substring, so workflow "ABC"
     * keeps key "B" but drops "X".
     */
    public void setModules(List<Module> modules) {
        this.modules = new RealmList<>();
        for (Module module : modules){
            String moduleKey = module.getModuleKey();
            if (moduleKey.startsWith("LB") || moduleKey.startsWith("F")){
                this.modules.add(module);
            }else if(workflow == null || workflow.contains(moduleKey)) {
                this.modules.add(module);
            }
        }
    }

    public void setDisableMicrophone(Boolean disableMicrophone) {
        this.disableMicrophone = disableMicrophone;
    }

    /**
     * A null flag counts as enabled, so only an explicit true disables the microphone.
     */
    public boolean isMicrophoneDisabled(){
        return disableMicrophone != null && disableMicrophone == true;
    }

    public void addPdfFormTemplate(PdfFormTemplate pdfFormTemplate){
        if (pdfFormTemplates == null){
            pdfFormTemplates = new RealmList<>();
        }
        pdfFormTemplates.add(pdfFormTemplate);
    }

    /**
     * Returns null both when no template was ever added and when no entry's id field matches.
     */
    public PdfFormTemplate getPdfFormTemplateWithId(String pdfFormTemplateId){
        PdfFormTemplate result = null;
        if (pdfFormTemplates != null){
            result = pdfFormTemplates.where().equalTo("id", pdfFormTemplateId).findFirst();
        }
        return result;
    }

    /**
     * Returns the first home module in list order, or null if there is none. setModules must have
     * run first, since the field starts null.
     */
    public Module getHomeModule(){
        for (Module module : modules){
            if (module.isHome()){
                return module;
            }
        }
        return null;
    }

    public String getFieldMapJson() {
        return fieldMapJson;
    }

    public void setFieldMapJson(String fieldMapJson) {
        this.fieldMapJson = fieldMapJson;
    }

    public void setVoiceMap(VoiceMap voiceMap) {
        this.voiceMap = voiceMap;
    }

    public VoiceMap getVoiceMap() {
        return voiceMap;
    }

}
