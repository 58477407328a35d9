// Stand-in for DanmakuFlameMaster's DanmakuTimer: the play time of a DanmakuView, in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
