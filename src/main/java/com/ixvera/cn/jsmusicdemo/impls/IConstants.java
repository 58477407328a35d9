/*
 * Empty interface; implementing it adds no constants or methods.
 */
package com.ixvera.cn.jsmusicdemo.impls;

public interface IConstants {
}
