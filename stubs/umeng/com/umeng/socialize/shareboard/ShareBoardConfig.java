// Stand-in for Umeng share's ShareBoardConfig (share panel style): a plain host service stand-in, no panel is drawn here.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setShareboardBackgroundColor(int color) {
    }

    public void setIndicatorColor(int normalColor, int selectedColor) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setCancelButtonVisibility(boolean visible) {
    }

    public void setCancelButtonTextColor(int color) {
    }

    public void setCancelButtonBackground(int color) {
    }
}
