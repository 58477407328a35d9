package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 上传图片的结果 {code, data:link}
 */
public class UploadImageBean extends MyBaseBean {
}
