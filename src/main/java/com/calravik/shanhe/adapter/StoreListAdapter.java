/*
 * Shows stores in a list and narrows them by a store-name search through Android's Filter.
 * getFilter builds one CustomFilter over the list held at the first call. performFiltering picks
 * the matches off the UI thread, and publishResults swaps them into the adapter with setNewData
 * and hands the same list to the FilterListener. Clicks on each row's delete, WeChat-bind and
 * content views are reported through the adapter's child-click mechanism.
 */
package com.calravik.shanhe.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> implements Filterable {

    /**
     * Starts as the same list given to the superclass, and publishResults replaces it with each
     * result list.
     */
    private List<StoreBean> mData;
    private CustomFilter<StoreBean> filter = null;
    private FilterListener listener = null;

    public StoreListAdapter(List<StoreBean> data, FilterListener listener) {
        super(R.layout.module_item_store_list, data);
        this.mData = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBean item) {
        FontHelper.injectFont(holder.itemView);
        holder.setText(R.id.tv_store_name, item.getStoreName());
        holder.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_bind_wx)
                .addOnClickListener(R.id.ll_content);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is built only once, so it keeps searching the list mData referred to at
            // this first call, not any later result list.
            filter = new CustomFilter(mData);
        }
        return filter;
    }

    class CustomFilter<T> extends Filter {

        private List<T> original = new ArrayList<>();

        /**
         * Keeps only the first argument, so at least one list must be passed.
         */
        public CustomFilter(List<T>... original) {
            this.original = original[0];
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A constraint made only of spaces is not empty here; after trimming it becomes an
            // empty string, which every name contains, so all items pass.
            if (TextUtils.isEmpty(constraint)) {
                results.values = original;
                results.count = original.size();
            } else {
                List filterList = new ArrayList();
                for (Object itemBean : original) {
                    if (itemBean instanceof StoreBean) {
                        String search = constraint.toString().trim();
                        // This is a plain case-sensitive substring test: the search "ab" keeps
                        // "Lab shop" but not "AB shop".
                        if (((StoreBean) itemBean).getStoreName().contains(search)) {
                            Log.e("tag", "根据店铺名称匹配: ");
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
            mData = (List<StoreBean>) results.values;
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
