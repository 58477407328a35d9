// Stand-in for Matisse's ImageEngine: the app's image loader for the picker; the system picker used here draws its own thumbnails, so it asks nothing of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
