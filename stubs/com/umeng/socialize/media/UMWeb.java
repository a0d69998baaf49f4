// Stand-in for Umeng share (not served in this build's registries): a web link card to share.
// Nothing is shared in this build (see ShareAction), so its parts are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
