/*
 * Withdrawal method option for a picker: the picker shows name, and id tells which method was
 * chosen. Both are fixed at construction.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 提现方式 in the picker: 0 支付宝, 1 银行卡.
 */
public class CardBean implements IPickerViewData {

    private int id;
    private String name;

    public CardBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
