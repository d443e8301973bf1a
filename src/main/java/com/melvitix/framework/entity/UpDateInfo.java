/*
 * Holds the text fields that describe an available update: download address, version, description,
 * size, checksum and title. Each field defaults to an empty string.
 */
package com.melvitix.framework.entity;

public class UpDateInfo {
	public UpDateInfo() {
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String desc) {
		this.description = desc;
	}
	
	public String getSize() {
		return size;
	}
	
	public void setSize(String size) {
		this.size = size;
	}
	
	
	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}



	/**
	 * The fields are public, so code can read or write them directly as well as through the
	 * accessors. None of the setters checks its input.
	 */
	public String url = "";
	public String version = "";
	public String description = "";
	public String size = "";
	public String md5 = "";
	public String title = "";
}
