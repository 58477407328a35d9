/*
 * Rows for a sectioned list: the boolean-and-title constructor makes a header row, and the
 * ReplayBean constructor makes an item row.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommentSection extends SectionEntity<ReplayBean> {
    public CommentSection(boolean isHeader, String header) {
        super(isHeader,header);
    }
    public CommentSection( ReplayBean ReplayBean) {
        super(ReplayBean);
    }
}
