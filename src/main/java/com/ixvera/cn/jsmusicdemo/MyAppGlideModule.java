/*
 * Empty Glide application module subclass; it overrides nothing and adds no configuration.
 */
package com.ixvera.cn.jsmusicdemo;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
