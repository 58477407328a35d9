package com.ixvera.cn.jsmusicdemo.utils.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 选图用的图片引擎
 */
public class MyGlideEngine implements ImageEngine {
}
