/*
 * Holds the result of a file upload: a file id and name plus four path strings. Each getter
 * returns "" when its field is null, and each setter stores its argument unchanged.
 */
package com.melvitix.jhsmk.bean;

public class UploadPhoto  extends BaseBean {

    /**
     * The path fields are independent strings; nothing here builds one from another or checks that
     * they refer to the same file.
     */
    private String abstractPath;
    private String fileId;
    private String fileName;
    private String innerPath;
    private String mappingPath;
    private String path;

    public String getAbstractPath() {
        return abstractPath == null ? "" : abstractPath;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getInnerPath() {
        return innerPath == null ? "" : innerPath;
    }

    public String getMappingPath() {
        return mappingPath == null ? "" : mappingPath;
    }

    /**
     * Returns "" when unset, so a check for a missing path should test isEmpty rather than null.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setAbstractPath(String abstractPath) {
        this.abstractPath = abstractPath;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setInnerPath(String innerPath) {
        this.innerPath = innerPath;
    }

    public void setMappingPath(String mappingPath) {
        this.mappingPath = mappingPath;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
