// Stand-in for DanmakuFlameMaster's DanmakuTimer: handed to the draw callback each frame (the app reads nothing from it).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
