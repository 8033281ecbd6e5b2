/*
 * Drives a paged order list through OrderPresenter. pageIndex is exposed through getPageIndex, and
 * each reply arrives in getOrderSuccess or submitError. A reply for page 1 replaces the list and
 * later pages append. The header's page index and count decide whether loading stops or the more
 * footer is armed. A failure on a later page undoes the page step, so a retry asks for the same
 * page again.
 */
package com.galtevan.aionlineyn.module.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.holder.OrderViewHolder;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.contract.order.OrderYNContract;
import com.galtevan.aionlineyn.module.order.presenter.OrderPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * The user's orders, newest first, 20 a page: the next page loads when the end of the list shows,
 * pull to refresh reloads page 1. A row opens the order's loan screen.
 */
public class OrderYNActivity extends BaseActivity implements OrderYNContract.View {

    private OrderPresenter mPresenter;
    private EasyRecyclerView rvOrder;
    private RecyclerArrayAdapter<OrderBean> adapter;
    /**
     * 1-based page number. It is reset to 1 on pull-to-refresh, raised when the more footer shows,
     * and lowered again when that page fails.
     */
    private int pageIndex = 1;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, OrderYNActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(R.string.my_order);
        findViewById(R.id.left_icon).setOnClickListener(v -> finish());
        rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // A one-pixel divider in a light grey with no left or right padding, and none under the
        // last row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#ECEDF0"), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvOrder.addItemDecoration(itemDecoration);
        // Each row is an OrderViewHolder. The adapter also owns the more, no-more and error
        // footers set below.
        adapter = new RecyclerArrayAdapter<OrderBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderViewHolder(parent);
            }
        };
        // Shown after stopMore, once the last page has arrived.
        adapter.setNoMore(R.layout.view_order_nomore);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes the more footer. Its onMoreShow then raises
                // pageIndex back to the page that failed and requests it.
                adapter.resumeMore();
            }
        });
        // The row's order number is the only value passed to the loan screen.
        adapter.setOnItemClickListener(position -> OrderLoanYNActivity.createActivity(this, adapter.getItem(position).getOrderNo()));
        // The progress variant shows a loading view until the adapter first has data, which covers
        // the first request from initData.
        rvOrder.setAdapterWithProgress(adapter);
        // Resetting to 1 makes the reply clear the old rows instead of appending to them.
        rvOrder.setRefreshListener(() -> {
            pageIndex = 1;
            mPresenter.getOrder();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getOrder();
    }

    @Override
    public int getPageIndex() {
        // getOrderSuccess and submitError both read pageIndex, so it must not change between a
        // request and its reply.
        return pageIndex;
    }

    @Override
    public void getOrderSuccess(List<OrderBean> orderBeans, Header h) {
        // Ends the pull-to-refresh spinner whether or not the request came from a pull.
        rvOrder.setRefreshing(false);
        // Page 1 replaces the list. Any later page appends; for example, page 2's rows go after
        // page 1's.
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.addAll(orderBeans);
        // An empty adapter after a reply means the user has no orders, so the empty layout
        // replaces the list.
        if (adapter.getCount() == 0) {
            rvOrder.setEmptyView(R.layout.view_order_empty);
        } else if (h.getPage().getIndex() >= h.getPage().getCount()) {
            // Last page reached. For example, a header page index of 3 with a count of 3 stops
            // here, while 2 of 3 falls through and arms the more footer.
            adapter.stopMore();
        } else {
            // The "more" footer asks for the next page once it is shown.
            adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
                @Override
                public void onMoreShow() {
                    // Raised before the request, so the reply counts as a later page and is
                    // appended.
                    pageIndex++;
                    mPresenter.getOrder();
                }

                @Override
                public void onMoreClick() {
                }
            });
        }
    }

    @Override
    public void getError(Throwable e) {
        // Only stops the spinner; the list and the page index stay as they were.
        rvOrder.setRefreshing(false);
    }

    /**
     * A failed later page steps back and shows the error footer (a tap retries); a failed first
     * page shows the error view, and pulling down retries.
     */
    @Override
    public void submitError(String msg) {
        rvOrder.setRefreshing(false);
        if (pageIndex > 1) {
            // Example: page 3 fails, so pageIndex goes back to 2. When the footer shows again,
            // onMoreShow raises it to 3 and asks once more.
            pageIndex--;
            adapter.pauseMore();
        } else {
            rvOrder.setEmptyView(R.layout.view_error);
            // Notifies the adapter's observers, so the list is redrawn with the error view just
            // set.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super. The null check keeps destroy from failing if the presenter was
        // never created.
        if (mPresenter != null) mPresenter.onDetach();
    }
}
