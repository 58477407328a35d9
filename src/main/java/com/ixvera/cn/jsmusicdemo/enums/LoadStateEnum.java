package com.ixvera.cn.jsmusicdemo.enums;

/**
 * 加载状态
 */
public enum LoadStateEnum {
    /**
     * One of three states for a load: in progress, succeeded or failed.
     */
    LOADING,// 正在加载
    LOAD_SUCCESS,//加载成功
    LOAD_FAIL//加载失败
}
