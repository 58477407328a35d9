package com.ixvera.cn.jsmusicdemo.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 歌单类型 {id, name}, shown by name in the picker.
 */
public class GeDanTypeContentBean implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
