// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: gives the comments a DanmakuView starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    /** What parse() gives; read once by DanmakuView.prepare. */
    public IDanmakus getDanmakus() {
        return parse();
    }
}
