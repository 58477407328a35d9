/*
 * Serializable holder for a response code and a list of GeDanTypeContentBean entries, filled
 * through setters.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

public class GeDanTypeBean implements Serializable{

    private int code;
    private List<GeDanTypeContentBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GeDanTypeContentBean> getData() {
        return data;
    }

    public void setData(List<GeDanTypeContentBean> data) {
        this.data = data;
    }

    /**
     * Prints the list through List.toString, which calls each entry's toString; a null list prints
     * as null.
     */
    @Override
    public String toString() {
        return "GeDanTypeBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

}
