// Stand-in for XUpdate's UpdateEntity: what the parser found (is there an update, is it forced, its version and notes).
package com.xuexiang.xupdate.entity;

/**
 * Unlike XUpdate's UpdateEntity, this stub keeps no version code or download details, only what
 * the prompt shows.
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private boolean isForce;
    private String versionName;
    private String updateContent;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return isForce;
    }

    public UpdateEntity setIsForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }
}
