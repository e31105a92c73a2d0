/*
 * Realm record describing one voice file by name, size and a last-modified string; a size that was
 * never set reads back as zero.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class VoiceRecognitionFile extends RealmObject {
	
	private String fileName;
	private Long fileSize;
	private String lastModifiedDate;
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	public long getFileSize() {
		// The boxed field stays null until a size is set or the three-argument constructor runs,
		// so the getter maps null to 0 instead of unboxing it.
		if (fileSize != null) {
			return fileSize;
		}
		return 0;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public VoiceRecognitionFile() {
		//Realm objects need an empty public constructor
	}
	/**
	 * Builds a fully populated record; lastUpdated is stored as given, with no parsing.
	 */
	public VoiceRecognitionFile(String fileName, String lastUpdated, long size) {
		this.fileName = fileName;
		this.lastModifiedDate = lastUpdated;
		this.fileSize = size;
	}
}
