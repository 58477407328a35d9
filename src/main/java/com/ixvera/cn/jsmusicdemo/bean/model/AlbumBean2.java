/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

public class AlbumBean2 {
}
