/*
 * Lists the refund orders of one batch, taken from the "batch" extra, and prints the chosen ones
 * on the Bluetooth printer. mBeanList backs the adapter and is refilled in place by initData;
 * mPrintList holds the chosen beans. A row tap and the select-all row both change a bean's select
 * flag and its membership in mPrintList together. The print button sends mPrintList as it stands,
 * which may be empty.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.RefundOrderAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.RefundOrderBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CommonTopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOrderActivity extends BaseActivity {

    CommonTopBar mTopBar;
    RecyclerView mRvRefundOrder;
    ImageView mIvSelectAll;
    LinearLayout mLlSelectAll;
    Button mBtnPrint;
    LinearLayout mBottom;
    /**
     * Holds the same bean objects as mBeanList; remove uses the bean's equals, which is identity
     * unless RefundOrderBean overrides it.
     */
    private List<RefundOrderBean> mPrintList;
    private List<RefundOrderBean> mBeanList;
    private RefundOrderAdapter mAdapter;
    /**
     * Tracks only the select-all toggle; row taps never change it.
     */
    private boolean isAll = false;
    private String mBatch;

    @Override
    public void init() {
        mBatch = getIntent().getStringExtra("batch");
        mPrintList = new ArrayList<>();
        mRvRefundOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mBeanList = new ArrayList<>();
        // The adapter keeps a reference to mBeanList, which is why initData clears and refills
        // this list instead of replacing it.
        mAdapter = new RefundOrderAdapter(mBeanList);
        mRvRefundOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping an unselected row sets its flag and appends it to mPrintList;
                // tapping it again clears the flag and removes it.
                boolean select = mBeanList.get(position).isSelect();
                mBeanList.get(position).setSelect(!select);
                if (!select) {
                    mPrintList.add(mBeanList.get(position));
                } else {
                    mPrintList.remove(mBeanList.get(position));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Loaded once from init; there is no reload on resume.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> map = new HashMap<>();
        map.put("batch", mBatch);
        OrderApi.getRefundOrder(map, new BaseObserver<List<RefundOrderBean>>(mContext) {
            @Override
            public void onSuccess(List<RefundOrderBean> refundOrderBeans) {
                mBeanList.clear();
                mBeanList.addAll(refundOrderBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // The toggle flips on its own state: the first press flags every loaded bean and
                // copies all of them into mPrintList, and the next press unflags all and empties
                // the list, regardless of row taps in between.
                isAll = !isAll;
                if (isAll) {
                    mIvSelectAll.setImageResource(R.drawable.ic_check_checked);
                    // Clearing first keeps beans already chosen by tapping from being added twice.
                    mPrintList.clear();
                    mPrintList.addAll(mBeanList);
                } else {
                    mIvSelectAll.setImageResource(R.drawable.ic_check_normal_gray);
                    mPrintList.clear();
                }
                for (RefundOrderBean orderBean: mBeanList){
                    orderBean.setSelect(isAll);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_print:
                // Beans print in mPrintList's order: tap order, or load order after select-all.
                BluetoothPrinterUtil.getInstance().printRefundOrder(mPrintList);
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_refund_order;
    }
}
