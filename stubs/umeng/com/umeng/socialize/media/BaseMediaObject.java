// Stand-in for Umeng share's common media type (UMImage, UMusic, UMWeb): takes what the app puts in a share; nothing here sends it.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
