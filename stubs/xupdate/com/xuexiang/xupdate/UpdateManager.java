// Stand-in for XUpdate's UpdateManager: runs one check (GET through the app's http service, its parser) and offers a found update in a plain prompt.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class UpdateManager {

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private float promptWidthRatio;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptWidthRatio(float ratio) {
            this.promptWidthRatio = ratio;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            final XUpdate xUpdate = XUpdate.get();
            xUpdate.httpService.asyncGet(updateUrl, xUpdate.params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    final UpdateEntity entity;
                    try {
                        entity = parser.parseJson(result);
                    } catch (Exception e) {
                        xUpdate.onFailure(UpdateError.CHECK_PARSE, String.valueOf(e));
                        return;
                    }
                    if (entity == null || !entity.isHasUpdate()) {
                        xUpdate.onFailure(UpdateError.CHECK_NO_NEW_VERSION, "no new version");
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            prompt(entity);
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    xUpdate.onFailure(UpdateError.CHECK_NET_REQUEST, String.valueOf(error));
                }
            });
        }

        /** Offers the new version; taking it reports that nothing can be installed here. */
        private void prompt(UpdateEntity entity) {
            // XUpdate shows its own styled prompt with a download progress bar, but this stub uses
            // a plain system dialog with fixed button texts.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Where XUpdate would download the new package and start its install,
                            // this stub only reports INSTALL_FAILED to the failure listener.
                            XUpdate.get().onFailure(UpdateError.INSTALL_FAILED, "no installer here");
                        }
                    });
            if (!entity.isForce()) {
                builder.setNegativeButton("以后再说", null);
            }
            AlertDialog dialog = builder.show();
            if (promptWidthRatio > 0) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * promptWidthRatio);
                dialog.getWindow().setAttributes(lp);
            }
        }
    }
}
