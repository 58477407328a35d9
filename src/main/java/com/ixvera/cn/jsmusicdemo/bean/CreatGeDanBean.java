/*
 * Result holder that adds an int gedanId and its own String data field to BaseBean.
 */
package com.ixvera.cn.jsmusicdemo.bean;

public class CreatGeDanBean extends BaseBean {

    private String data;
    private int gedanId;

    /**
     * Overrides BaseBean's getter so callers read this class's own data field.
     */
    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getGedanId() {
        return gedanId;
    }

    public void setGedanId(int gedanId) {
        this.gedanId = gedanId;
    }


}
