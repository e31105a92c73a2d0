/*
 * Persists voice-recognition settings as a Realm object: a base URL, an optional disable flag and
 * a list of per-language entries, each found by its language code. The language list is created
 * lazily on the first add, so readers must handle a null list.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class VoiceMap extends RealmObject {

	private String baseUrl;
	private Boolean disableVoiceMap;
	private RealmList<VoiceRecognitionLanguage> languages;
	
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public RealmList<VoiceRecognitionLanguage> getLanguages() {
		return languages;
	}
	public boolean isVoiceMapDisabled() {
		// A null flag counts as enabled; only an explicit true disables the map.
		return disableVoiceMap != null && disableVoiceMap;
	}
	public void setDisableVoiceMap(Boolean disableVoiceMap) {
		this.disableVoiceMap = disableVoiceMap;
	}
	public void addLanguage(VoiceRecognitionLanguage languageFile) {
		if (languages == null) {
			languages = new RealmList<VoiceRecognitionLanguage>();
		}
		languages.add(languageFile);
	}
	public VoiceRecognitionLanguage getVoiceRecognitionLanguage(String languageCode) {
		if (languages != null) {
			// Queries the list on the "languageCode" field and returns the first match; a null
			// list or no match both give null.
			VoiceRecognitionLanguage languageFile = languages.where().equalTo("languageCode", languageCode).findFirst();
			if (languageFile != null) {
				return languageFile;
			}
		}
		return null;
	}
	public VoiceMap() {
		//Realm objects need an empty public constructor
	}
}
