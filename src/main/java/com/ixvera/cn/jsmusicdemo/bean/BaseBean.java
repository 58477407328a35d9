package com.ixvera.cn.jsmusicdemo.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * The {code, msg, data} envelope of every answer; data is whatever the answer carries (text,
 * object or list). data is read by the deserializer below and is transient for Gson's field
 * binding, so a subclass such as CreatGeDanBean can declare its own typed data field.
 */
@JsonAdapter(BaseBean.Deserializer.class)
public class BaseBean {

    private int code;
    private String msg;
    private transient Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    static class Deserializer implements JsonDeserializer<BaseBean> {

        @Override
        public BaseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            BaseBean bean = new BaseBean();
            JsonElement code = object.get("code");
            if (code != null && !code.isJsonNull()) {
                bean.code = code.getAsInt();
            }
            JsonElement msg = object.get("msg");
            if (msg != null && !msg.isJsonNull()) {
                bean.msg = msg.getAsString();
            }
            bean.data = context.deserialize(object.get("data"), Object.class);
            return bean;
        }
    }
}
