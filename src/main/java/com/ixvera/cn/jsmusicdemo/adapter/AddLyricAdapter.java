/*
 * Shows each lyric line in an editable field and reports edits to AddLyricActivity. Each bind
 * replaces the row's text watcher with a new one, and every non-blank edit is sent through the
 * activity's static handler as message 1, carrying the row index and the text.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AddLyricActivity;
import com.ixvera.cn.jsmusicdemo.bean.makemusic.MyAddMusicLyric;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddLyricAdapter extends BaseQuickAdapter<MyAddMusicLyric, BaseViewHolder> {

    public AddLyricAdapter() {
        super(R.layout.item_add_lyric, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddMusicLyric item) {
        EditText etLyric = helper.getView(R.id.et_lyric);
        // Rows are recycled, so the watcher from the previous bind is kept in the field's tag and
        // removed first; otherwise it would keep reporting edits for the item it was bound to.
        Object oldWatcher = etLyric.getTag(R.id.et_lyric);
        if (oldWatcher instanceof TextWatcher) {
            etLyric.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so loading a line does not send a
        // message.
        etLyric.setText("");
        if (StringUtils.isNotBlank(item.getTitle())) {
            etLyric.setText(item.getTitle());
        }

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String text = etLyric.getText().toString();
                if (!StringUtils.isBlank(text)) {
                    // 把该行的位置和歌词发给页面
                    Message message = AddLyricActivity.handler_.obtainMessage(1);
                    // The index sent is the adapter position minus one, so a row at adapter
                    // position 3 reports 2. Blank text is never sent.
                    message.arg1 = helper.getAdapterPosition() - 1;
                    message.obj = text;
                    message.sendToTarget();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };
        etLyric.addTextChangedListener(watcher);
        etLyric.setTag(R.id.et_lyric, watcher);


    }

}
