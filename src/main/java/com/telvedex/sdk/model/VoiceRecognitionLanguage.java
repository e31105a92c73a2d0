/*
 * Holds one language's voice-recognition assets in Realm: a list of acoustic-model files, a single
 * dictionary file and a list of keyword/threshold pairs. Model files are looked up by their
 * "fileName" field, so the per-file getters and setter work only for names already added through
 * addAcousticModelFile. Missing data yields 0 for sizes, null for dates, and null rather than
 * empty collections from the map and list converters, so callers must check for null. The date
 * setters update existing file records in place and do nothing when the record is absent.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VoiceRecognitionLanguage extends RealmObject {

	private String languageCode;
	private RealmList<VoiceRecognitionFile> acousticModelFiles;
	private VoiceRecognitionFile dictionaryFile;
	private RealmList<VoiceKeyword> keywordsList;

	/**
	 * Returns the size of the first model file whose name matches exactly, or 0 when the list is
	 * null, empty or has no match.
	 */
	public long getAcousticModelFileSize(String fileName) {
		if (acousticModelFiles != null && acousticModelFiles.size() > 0) {
			VoiceRecognitionFile modelFile = acousticModelFiles.where().equalTo("fileName", fileName).findFirst();
			if (modelFile != null) {
				return modelFile.getFileSize();
			}
		}
		return 0;
	}

	public long getDictionaryFileSize() {
		if (dictionaryFile != null) {
			return dictionaryFile.getFileSize();
		}
		return 0;
	}

	public String getAcousticModelLastUpdated(String fileName) {
		if (acousticModelFiles != null && acousticModelFiles.size() > 0) {
			VoiceRecognitionFile modelFile = acousticModelFiles.where().equalTo("fileName", fileName).findFirst();
			if (modelFile != null) {
				return modelFile.getLastModifiedDate();
			}
		}
		return null;
	}

	/**
	 * Updates date and size together on the first matching file; an unknown name is ignored rather
	 * than added as a new entry.
	 */
	public void setAcousticModelLastUpdated(String fileName, String acousticModelLastUpdated, long fileSize) {
		if (acousticModelFiles != null && acousticModelFiles.size() > 0) {
			VoiceRecognitionFile modelFile = acousticModelFiles.where().equalTo("fileName", fileName).findFirst();
			if (modelFile != null) {
				modelFile.setLastModifiedDate(acousticModelLastUpdated);
				modelFile.setFileSize(fileSize);
			}
		}
	}

	public RealmList<VoiceRecognitionFile> getAcousticModelFiles() {
		return acousticModelFiles;
	}

	public void addAcousticModelFile(VoiceRecognitionFile fileName) {
		if (this.acousticModelFiles == null) {
			this.acousticModelFiles = new RealmList<VoiceRecognitionFile>();
		}
		this.acousticModelFiles.add(fileName);
	}

	public String getDictionaryLastUpdated() {
		if (dictionaryFile != null) {
			return dictionaryFile.getLastModifiedDate();
		}
		return null;
	}

	/**
	 * Has no effect until setDictionaryFile has supplied a file record.
	 */
	public void setDictionaryLastUpdated(String dictionaryLastUpdated, long fileSize) {
		if (dictionaryFile != null) {
			this.dictionaryFile.setLastModifiedDate(dictionaryLastUpdated);
			this.dictionaryFile.setFileSize(fileSize);
		}
	}

	public VoiceRecognitionFile getDictionaryFile() {
		return dictionaryFile;
	}

	public void setDictionaryFile(VoiceRecognitionFile dictionaryFile) {
		this.dictionaryFile = dictionaryFile;
	}

	/**
	 * The TreeMap keeps keywords sorted, and a repeated keyword keeps the threshold of its last
	 * occurrence: entries (stop,"1e-5"), (go,"1e-3"), (stop,"1e-2") give {go=1e-3, stop=1e-2}. The
	 * method returns null, not an empty map, when there are no keywords.
	 */
	public Map<String, String> getKeywordsAsMap() {
		Map<String, String> keywordsMap = null;
		RealmList<VoiceKeyword> keywordList = getKeywordsList();
		if (keywordList != null && keywordList.size() > 0) {
			keywordsMap = new TreeMap<String, String>();
			for (VoiceKeyword key : keywordList) {
				keywordsMap.put(key.getKeyword(), key.getThreshold());
			}

		}
		return keywordsMap;
	}

	/**
	 * Collects non-empty file names in list order and logs each null or empty one. If none
	 * survive, the result is reset to null, so names [null, ""] give null and ["a", ""] give
	 * ["a"].
	 */
	public List<String> getAcousticModelFilesAsList() {
		List<String> acousticModelFilesList = null;
		RealmList<VoiceRecognitionFile> acousticModelFiles = getAcousticModelFiles();
		if (acousticModelFiles != null && acousticModelFiles.size() > 0) {
			acousticModelFilesList = new ArrayList<String>();
			boolean atLeastOne = false;
			for (VoiceRecognitionFile file : acousticModelFiles) {
				String fileName = file.getFileName();
				if (fileName != null && fileName.length() > 0) {
					atLeastOne = true;
					acousticModelFilesList.add(fileName);
				} else {
					Timber.e("Acoustic Model contains null urls");
				}
			}
			if (!atLeastOne) {
				acousticModelFilesList = null;
			}
		}
		return acousticModelFilesList;
	}

	public RealmList<VoiceKeyword> getKeywordsList() {
		return keywordsList;
	}

	public void setKeywordsList(RealmList<VoiceKeyword> keywordsList) {
		this.keywordsList = keywordsList;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public VoiceRecognitionLanguage() {
		// Realm objects need an empty public constructor
	}
}
