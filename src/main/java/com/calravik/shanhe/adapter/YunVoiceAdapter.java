/*
 * Shows cloud speaker bindings and narrows them by a search on store name or speaker id through
 * Android's Filter. convert fills each row and wires the switch and unbind views to the adapter's
 * child-click mechanism. getFilter builds one CustomFilter over the list held at the first call.
 * performFiltering runs off the UI thread, and publishResults, on the UI thread, puts the result
 * list into the adapter with setNewData and passes it to the FilterListener.
 */
package com.calravik.shanhe.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.CloudSpeakerBean;

import java.util.ArrayList;
import java.util.List;

public class YunVoiceAdapter extends BaseQuickAdapter<CloudSpeakerBean, BaseViewHolder> implements Filterable {
    private List<CloudSpeakerBean> mData;
    private CustomFilter<CloudSpeakerBean> filter = null;
    private FilterListener listener = null;

    public YunVoiceAdapter(List<CloudSpeakerBean> mData, FilterListener listener) {
        super(R.layout.module_item_yun_voice, mData);
        this.mData = mData;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSpeakerBean item) {
        helper.setText(R.id.tv_speaker_number, "编号：" + item.getId())
                .setText(R.id.tv_store_name, item.getStoreName())
                .addOnClickListener(R.id.cb_cloud_speaker_switch)
                .addOnClickListener(R.id.tv_unbind);
        // The switch is on only when enabled is the string "0"; any other value, null included,
        // turns it off, so a recycled row is always reset.
        if ("0".equals(item.getEnabled())) {
            ((Switch) helper.getView(R.id.cb_cloud_speaker_switch)).setChecked(true);
        } else {
            ((Switch) helper.getView(R.id.cb_cloud_speaker_switch)).setChecked(false);
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is created once, so every later search runs over the list mData held at
            // this first call.
            filter = new CustomFilter(mData);
        }
        return filter;
    }

    class CustomFilter<T> extends Filter {

        private List<T> original = new ArrayList<>();

        public CustomFilter(List<T>... original) {
            this.original = original[0];
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty constraint returns the original list itself. A constraint made only of
            // spaces is trimmed below to an empty string that every name contains, so all items
            // match.
            if (TextUtils.isEmpty(constraint)) {
                results.values = original;
                results.count = original.size();
            } else {
                List filterList = new ArrayList();
                for (Object itemBean : original) {
                    if (itemBean instanceof CloudSpeakerBean) {
                        String search = constraint.toString().trim();
                        String name = ((CloudSpeakerBean) itemBean).getStoreName();
                        String number = ((CloudSpeakerBean) itemBean).getId();
                        // The name is checked before the id, and the else-if adds an item at most
                        // once. For example, the search "12" keeps a speaker with id "A120" even
                        // when its store name lacks "12".
                        if (name.contains(search)) {
                            Log.e("tag", "根据店铺名称匹配: ");
                            filterList.add(itemBean);
                        } else if (number.contains(search)) {
                            Log.e("tag", "根据云喇叭编号匹配: ");
                            filterList.add(itemBean);
                        }
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mData = (List<CloudSpeakerBean>) results.values;
            setNewData(mData);
            if (listener != null) {
                listener.getFilterData(mData);
            }
        }
    }

    public interface FilterListener {
        void getFilterData(List list);
    }
}
