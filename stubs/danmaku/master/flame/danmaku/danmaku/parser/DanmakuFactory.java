// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes empty comments of a type.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** Every type scrolls right to left here (TYPE_SCROLL_RL is the only one used). */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku() {
        };
    }
}
