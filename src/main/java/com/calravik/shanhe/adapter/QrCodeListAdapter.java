/*
 * Lists clerk QR code entries, showing each entry's equipment number and store name after passing
 * the whole row to FontHelper.injectFont.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class QrCodeListAdapter extends BaseQuickAdapter<ClerkBean,BaseViewHolder> {

    public QrCodeListAdapter(List<ClerkBean> data) {
        super(R.layout.module_item_qrcode_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClerkBean item) {
        FontHelper.injectFont(helper.itemView);
        // Both values come straight from the ClerkBean getters, with no fallback for missing
        // values.
        helper.setText(R.id.tv_number,item.getEquipmentNumber())
              .setText(R.id.tv_shop,item.getStoreName());
    }
}
