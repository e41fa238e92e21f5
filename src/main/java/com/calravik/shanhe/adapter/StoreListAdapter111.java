/*
 * Plain RecyclerView adapter for the store list that builds rows wider than the screen and reports
 * taps to an OnItemClickListener. onCreateViewHolder inflates and sizes each row, and the
 * ViewHolder caches the row's delete and name views. onBindViewHolder sets the name and attaches
 * click handlers that pass the bound position. The listener has to be set through
 * setOnItemClickListener before any tap is handled.
 */
package com.calravik.shanhe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.util.ScreenUtil;

import java.util.List;

public class StoreListAdapter111 extends RecyclerView.Adapter<StoreListAdapter111.ViewHolder> {
    private List<StoreBean> data;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public StoreListAdapter111(Context mContext, List<StoreBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public StoreListAdapter111.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.module_item_store_list, parent, false);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // The row is 90dp wider than the screen while the name below is exactly one screen wide,
        // which leaves 90dp of the row past the screen edge. On a 1080-pixel screen where 90dp
        // converts to 270 pixels, the row is 1350 pixels and the name 1080.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) + ScreenUtil.dip2px(mContext, 90);
        v.setLayoutParams(layoutParams);
        View view = v.findViewById(R.id.tv_store_name);
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.width = ScreenUtil.getScreenWidth(mContext);
        view.setLayoutParams(layoutParams1);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDel;
        private TextView tv_store_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDel = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }

    @Override
    public void onBindViewHolder(final StoreListAdapter111.ViewHolder holder, final int position) {
        holder.tv_store_name.setText(data.get(position).getStoreName());
        // Taps on the delete view go to onItemChildClick, and taps elsewhere on the row go to
        // onItemClick; both pass the position this row was bound at.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemChildClick(v, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemChildClick(View v, int position);

        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
