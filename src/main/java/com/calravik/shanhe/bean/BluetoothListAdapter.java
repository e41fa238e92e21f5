/*
 * Uses the view-holder pattern: each row's three text views are looked up once, kept in the row's
 * tag and refilled on every getView call. It reads the caller's list directly, so after changing
 * that list the caller must call notifyDataSetChanged to redraw.
 */
package com.calravik.shanhe.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calravik.shanhe.R;

import java.util.List;

/**
 * ListView adapter of the printer screen: one row per Bluetooth device with its name, address and
 * connection status.
 */
public class BluetoothListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list the caller passed in; the adapter keeps that reference, so the caller's later
     * changes show up here.
     */
    private List<BluetoothBean> mList;

    public BluetoothListAdapter(Context context, List<BluetoothBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when the ListView offers no recycled row; the holder in the tag saves the
        // findViewById calls on reuse.
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.module_item_bluetooth, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_bluetooth_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_bluetooth_address);
            holder.status = (TextView) convertView.findViewById(R.id.tv_bluetooth_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BluetoothBean bean = mList.get(position);
        // All three fields are set on every call, so a reused row shows none of its previous
        // device's text.
        holder.name.setText(bean.getName());
        holder.address.setText(bean.getAddress());
        holder.status.setText(bean.getStatus());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        TextView address;
        TextView status;
    }
}
