/*
 * Turns the update server's JSON into an XUpdate UpdateEntity, marking an update only when it is
 * offered and its version code is newer than the installed app's.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONObject;

/**
 * 解析 /other/getAppVersion 的版本信息: UpdateStatus 0 无更新 1 可选更新 2 强制更新
 */
public class CustomUpdateParser implements IUpdateParser {

    private Context mContext;

    public CustomUpdateParser(Context context) {
        mContext = context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        // A missing "data" object makes getJSONObject throw; parseJson passes the exception on to
        // its caller.
        JSONObject data = new JSONObject(json).getJSONObject("data");
        int status = data.optInt("UpdateStatus");
        int versionCode = data.optInt("VersionCode");
        // Missing fields read as 0 or "", so no update is reported. Example: status 1, server
        // version 12, installed 11 gives hasUpdate true. Status 2 with installed 12 gives
        // hasUpdate false even though isForce is true.
        return new UpdateEntity()
                .setHasUpdate(status != 0 && versionCode > UpdateUtils.getVersionCode(mContext))
                .setIsForce(status == 2)
                .setVersionName(data.optString("VersionName"))
                .setUpdateContent(data.optString("ModifyContent"));
    }
}
