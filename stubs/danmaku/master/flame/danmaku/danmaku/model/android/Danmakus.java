// Stand-in for DanmakuFlameMaster's Danmakus: a list of comments.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Always empty; the library's list accepts items.
 */
public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public Iterator<BaseDanmaku> iterator() {
        return items.iterator();
    }
}
