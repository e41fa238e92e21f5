/*
 * Shows a paged list of bills for one store, with a total amount and count, and lets the user
 * switch store or apply filters. Every load goes through initData, which sends the shared mParams
 * map with the current storeNumber and page number to OrderApi.getBillList. Refresh, coming back
 * into view, picking a store and a filter result all reset page to 1 before loading, while
 * load-more increments page. A generation counter, raised on each page-1 request, drops late
 * responses that belong to a replaced query. The store list is fetched once at init and shown in a
 * bottom popup when the shop name row is tapped.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.ShopNameListAdapter;
import com.calravik.shanhe.adapter.TurnoverAdapter;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.bean.TurnoverBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantTurnoverFragment extends BaseFragment {

    @BindView(R.id.tv_turnover_today_money)
    TextView tvTurnoverTodayMoney;
    @BindView(R.id.tv_turnover_today_num)
    TextView tvTurnoverTodayNum;
    @BindView(R.id.rv_turnover_list)
    RecyclerView     mRvTurnoverList;
    @BindView(R.id.sm_turnover)
    SmartRefreshLayout smTurnover;
    @BindView(R.id.tv_shop_name)
    TextView         mTvShopName;
    @BindView(R.id.tv_total_title)
    TextView         mTvTotalTitle;
    @BindView(R.id.ll_main)
    LinearLayout     mLlMain;
    @BindView(R.id.ll_turnover_today)
    LinearLayout     mLlTurnoverToday;
    private TurnoverAdapter         turnoverAdapter;
    /**
     * Backing list of turnoverAdapter; it is cleared and refilled in place, never replaced, so the
     * adapter and the item click listener read the same list.
     */
    private List<TurnoverBean.BillListBean> mTurnoverBeans;
    /**
     * Store whose bills are loaded; starts from the saved global value and is overwritten by a
     * choice in the store popup.
     */
    private		 String 				storeNumber;
    /**
     * Null until getShopList succeeds; once set, index 0 is an added all-stores entry followed by
     * the server list.
     */
    private   	 List<StoreBean> 		mStoreBeans;
    /**
     * Next page to request, starting at 1; reset to 1 whenever the query changes.
     */
    private int page = 1;
    /**
     * Raised on every page-1 request; each callback captures the value at send time and ignores
     * its response if a newer page-1 query started since. Example: a search sends with gen 3, a
     * pull-to-refresh sends with gen 4, and the gen-3 response arriving afterwards is discarded.
     */
    private int mRequestGen;
    /**
     * Query parameters shared by all requests; filter keys set in onActivityResult survive
     * load-more and store changes and are only dropped by clear() on refresh or re-show.
     */
    private Map<String, Object> mParams = new HashMap<>();

    @Override
    public int initLayout() {
        return R.layout.module_activity_turnover;
    }

    @Override
    public void init() {
        initView();
        getShopList();
        // Put in before the first load, so the first request carries the same default that refresh
        // and re-show restore.
        mParams.put("timeType", -1);
        initData(page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view drops all filters: the map is cleared, only the default timeType
        // is put back and page 1 reloads. storeNumber is a field, not a map entry, so the chosen
        // store is kept.
        if (!hidden) {
        	page = 1;
			mParams.clear();
			mParams.put("timeType", -1);
			mTvTotalTitle.setText("合计(当日):");
			mLlTurnoverToday.setVisibility(View.VISIBLE);
            initData(page);
        }
    }

    private void initView() {
        FontHelper.injectFont(mLlMain);
        storeNumber = Global.getSpGlobalUtil().getStoreNumber();
        initPullRefresher();
        mRvTurnoverList.setLayoutManager(new LinearLayoutManager(mContext));
        // Guarded so the list and adapter are created once; the click listener looks up
        // mTurnoverBeans by position, which matches the rows because the adapter wraps that same
        // list.
        if (mTurnoverBeans == null) {
            mTurnoverBeans = new ArrayList<>();
            turnoverAdapter = new TurnoverAdapter(mTurnoverBeans);
            mRvTurnoverList.setAdapter(turnoverAdapter);
            turnoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent detailsIntent = new Intent(mContext, TurnoverDetailActivity.class);
                    detailsIntent.putExtra("orderNumber", mTurnoverBeans.get(position).getOrderNumber());
                    startActivity(detailsIntent);
                }
            });
        }
    }

    private void initPullRefresher() {
        smTurnover.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as onHiddenChanged. finishRefresh is called right away, not from the
                // response callback, so the indicator stops before the data arrives.
                page = 1;
                mParams.clear();
                mParams.put("timeType", -1);
                mTvTotalTitle.setText("合计(当日):");
                mLlTurnoverToday.setVisibility(View.VISIBLE);
                initData(page);
                smTurnover.finishRefresh();
            }
        });
        smTurnover.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before the request; onFault steps it back if this page fails.
                page++;
                initData(page);
                smTurnover.finishLoadMore();
            }
        });
    }

    public void initData(final int page) {
        // storeNumber and pageNo are written on every call, so after a clear() the map still
        // carries the current store and page.
        mParams.put("storeNumber", storeNumber);
        mParams.put("pageNo", page);
        // Only page-1 loads start a new generation, so load-more responses stay valid for the
        // query they extend.
        if (page == 1) {
            mRequestGen++;
        }
        final int gen = mRequestGen;

        OrderApi.getBillList(mParams, new BaseObserver<TurnoverBean>(mContext) {
            @Override
            public void onSuccess(TurnoverBean bean) {
                if (gen != mRequestGen) {
                    return;
                }
                // Totals are overwritten by every successful response, later pages included.
                tvTurnoverTodayMoney.setText(bean.getAllMoney());
                tvTurnoverTodayNum.setText(bean.getAllCount());

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mTurnoverBeans.clear();
                }
                mTurnoverBeans.addAll(bean.getBillList());
                turnoverAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                super.onFault(code, errorMsg);
                if (gen != mRequestGen) {
                    return;
                }
                // Steps back only if no later load-more has moved the field since. Example: page 3
                // fails while the field is still 3, the field becomes 2, and the next load-more
                // asks for page 3 again.
                if (page > 1 && page == MerchantTurnoverFragment.this.page) {
                    MerchantTurnoverFragment.this.page--;
                }
                // A failed first page empties the list instead of leaving rows from the previous
                // query.
                if (page == 1) {
                    mTurnoverBeans.clear();
                }
                turnoverAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.ll_shop_name, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_name:
                showShopListWindow(mStoreBeans);

                break;
            case R.id.tv_search:
                // Request code 101 is the one onActivityResult checks.
                startActivityForResult(new Intent(getActivity(), FilterOrderActivity.class), 101);
                break;
        }
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// 搜索
		if (requestCode == 101 && data != null) {
			// Each int extra falls back to -1 when absent.
			int timeType = data.getIntExtra("timeType", -1);
			int paymentStatus = data.getIntExtra("paymentStatus", -1);
			mParams.put("timeType", timeType);
			// getStringExtra returns null for a missing extra, so these keys can hold null.
			mParams.put("startTime", data.getStringExtra("startTime"));
			mParams.put("endTime", data.getStringExtra("endTime"));

			int paymentType = data.getIntExtra("paymentType", -1);
			// Types 8 and 9 go under orderType, all others under orderPayType. The other key is
			// removed, so no value from an earlier search stays.
			if (paymentType == 8 || paymentType == 9) {
				mParams.remove("orderPayType");
				mParams.put("orderType", paymentType);
			}else {
				mParams.remove("orderType");
				mParams.put("orderPayType", paymentType);
			}
			mParams.put("orderState", paymentStatus);

			// Only the header label changes here; a timeType outside -1 to 3 leaves the previous
			// label in place.
			if (timeType == -1 || timeType == 0) {
				mTvTotalTitle.setText("合计(当日):");
			}else if (timeType == 1) {
				mTvTotalTitle.setText("合计(昨天):");
			}else if (timeType == 2) {
				mTvTotalTitle.setText("合计(近七天):");
			}else if (timeType == 3) {
				mTvTotalTitle.setText("合计(自定义):");
			}

			// paymentStatus 4 or 5 hides the totals row; any other value shows it.
			if (paymentStatus == 4 || paymentStatus == 5) {
				mLlTurnoverToday.setVisibility(View.GONE);
			}else {
				mLlTurnoverToday.setVisibility(View.VISIBLE);
			}

			// A new filter changes the query, so loading restarts at page 1 with a new generation.
			page = 1;
			initData(page);
		}
	}

    /** 获取数据 */
    private void getShopList() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(mContext, false) {
            @Override
            public void onSuccess(List<StoreBean> beans) {
                // A fresh list is built on each success, with the all-stores entry added first so
                // it sits at position 0 of the popup.
                mStoreBeans = new ArrayList<>();
                StoreBean bean = new StoreBean();
                bean.setStoreName("全部门店");
                bean.setStoreNumber("");
                mStoreBeans.add(bean);
                mStoreBeans.addAll(beans);

            }
        });

    }


    /** 门店列表 */
    private void showShopListWindow(final List<StoreBean> respResult) {
        // The popup height is a third of this display height.
        int windowHeight = ((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getHeight();
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(windowHeight / 3)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_turnover, Gravity.BOTTOM, 0, 0);

        RecyclerView recyclerView = (RecyclerView) popupWindow.getItemView(R.id.rv_pop_shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Dims the activity to half opacity while the popup is open; the dismiss listener below
        // restores full opacity.
        Global.backgroundAlpha(((Activity) mContext), 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(((Activity) mContext), 1f);
            }
        });

        final ShopNameListAdapter adapter;
        adapter = new ShopNameListAdapter(respResult);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is told to rebind first, then the tapped row's icon and text colour
                // are set directly on its view.
                adapter.notifyDataSetChanged();
                // Picking a store only changes storeNumber, which initData writes into the map;
                // the filters already in mParams stay.
                storeNumber = respResult.get(position).getStoreNumber();
                mTvShopName.setText(respResult.get(position).getStoreName());
                view.findViewById(R.id.tv_item_pop_shop_filter_icon).setVisibility(View.VISIBLE);
                FontHelper.setColor(view.findViewById(R.id.tv_item_pop_shop_filter), R.color.main_color, mContext);
                popupWindow.dismiss();
                page = 1;
                initData(page);
            }
        });
    }

}
