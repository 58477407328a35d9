/*
 * Shows album rows through BaseQuickAdapter. convert loads the cover with rounded corners when one
 * is present, writes the album name and singer name, and makes the row open AlbumActivity. The
 * intent carries the item's id under the key gedanId and the singer name under singerName.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.bean.MyInfoMusic2Bean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyInfoMusic2Adapter extends BaseQuickAdapter<MyInfoMusic2Bean.DataBean, BaseViewHolder> {

    public MyInfoMusic2Adapter() {
        super(R.layout.item_myinfo_music2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyInfoMusic2Bean.DataBean listBean) {

        ImageView imageView = helper.getView(R.id.iv_myinfo_image);
        // Only a non-null image starts a load; when the image is null, the ImageView is left as it
        // was.
        if (listBean.getImage() != null) {
            String image = listBean.getImage();
            Glides.getInstance().loadFilletImg(mContext, image, imageView, R.drawable.default_bigpic);
        }

        helper.setText(R.id.tv_myinfo_title, !StringUtils.isBlank(listBean.getZjName()) ? listBean.getZjName() : "");
        helper.setText(R.id.tv_myinfo_time, !StringUtils.isBlank(listBean.getSingerName()) ? listBean.getSingerName() : "");

        View rl_main = helper.getView(R.id.rl_main);
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listBean is final, so the handler opens the item that was bound to this row at
                // bind time.
                Intent intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("gedanId", listBean.getId());
                intent.putExtra("singerName", listBean.getSingerName());
                mContext.startActivity(intent);
            }
        });
    }
}
