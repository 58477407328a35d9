// Stand-in for Umeng share's UMusic: a song to share (audio URL plus the page it links to).
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String musicUrl) {
    }

    public void setmTargetUrl(String targetUrl) {
    }
}
