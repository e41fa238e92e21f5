/*
 * Shows each message as a title and the date part of its insert time, after passing the whole row
 * view to FontHelper.injectFont.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MsgBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class MsgNotificationAdapter extends BaseQuickAdapter<MsgBean,BaseViewHolder>{
    public MsgNotificationAdapter(List<MsgBean> data) {
        super(R.layout.module_item_msg_notification,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        FontHelper.injectFont(helper.itemView);
        helper.setText(R.id.tv_title,item.getTitle());
        // Only the text before the first space is kept, so a value like "D T" shows D; a time
        // without a space shows in full.
        helper.setText(R.id.tv_date,item.getInsertTime().split(" ")[0]);
    }
}
