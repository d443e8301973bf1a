/*
 * Holds the descriptive text of one cached file: its network address, local path, checksum, size,
 * version, title, type and creation time. Every field starts as an empty string, and all of them,
 * size and time included, are stored as text behind plain getters and setters.
 */
package com.melvitix.framework.entity;

/**
 * 缓存文件信息
 */
public class CacheFileInfo {
	
	//网络地址
	private String url = "";
	//缓存路径
	private String path = "";
	//md5值
	private String md5 = "";
	//文件大小
	private String size = "";
	//版本号
	private String version = "";
	//名称
	private String title="";
	//类型
	private String type = "";
	//创建时间
	private String createTime = "";
	
	public CacheFileInfo() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		// Concatenating with empty strings turns a null argument into the four-letter text "null".
		// The other setters store null as given.
		this.path = "" + path +"";
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	
}
