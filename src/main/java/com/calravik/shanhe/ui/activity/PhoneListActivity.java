/*
 * Lists four phone brands with an icon each, and tapping one opens PhoneDetailActivity with that
 * brand's GIF and name. init turns the parallel arrays into one map per row, and PhoneAdapter
 * renders each map. The click listener rebuilds the asset path from the same map list.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.views.CustomLinearLayoutItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneListActivity extends BaseActivity {

    RecyclerView rvPhone;
    /**
     * These three arrays are parallel: index i pairs a name, a GIF file and an icon. The loop runs
     * to name.length, so the other two must be at least as long and in the same order.
     */
    String name[] = {"华为/荣耀", "小米/红米", "VIVO", "OPPO"};
    String path[] = {"huawei.gif", "xiaomi.gif", "vivo.gif", "oppo.gif"};
    int imageId[] = {R.drawable.huawei, R.drawable.xiaomi, R.drawable.vivo, R.drawable.oppo};

    private String uri = "file:///android_asset/gif/";

    @Override
    public void init() {
        // Final so the click listener can read the same rows the adapter shows.
        final List<Map> mapList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            Map map = new HashMap<>();
            map.put("name", name[i]);
            map.put("image", imageId[i]);
            map.put("path", path[i]);
            mapList.add(map);
        }


        rvPhone.setLayoutManager(new LinearLayoutManager(mContext));
        PhoneAdapter adapter = new PhoneAdapter(mapList);
        rvPhone.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, PhoneDetailActivity.class)
                        .putExtra("path", uri + mapList.get(position).get("path"))
                        .putExtra("title", mapList.get(position).get("name").toString()));

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvPhone after the base onCreate.
        ButterKnife.bind(this);
    }


    /**
     * Renders each row map into the item layout's custom item view.
     */
    public class PhoneAdapter extends BaseQuickAdapter<Map, BaseViewHolder> {

        public PhoneAdapter(List<Map> data) {
            super(R.layout.item_phone, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map item) {
            CustomLinearLayoutItem view = helper.getView(R.id.ll_item);
            // The "image" value must be an Integer resource id and "name" a String, matching what
            // init puts in each map.
            view.setImageRes((Integer) item.get("image"));
            view.setTitleText((String) item.get("name"));
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_phone_list;
    }
}
