/*
 * Shows a paged list of NewsBean items with pull-to-refresh, load-more and error views, and sends
 * a request when an item with status 1 is tapped. NewsYNPresenter fetches a page, reading the page
 * number through getPageIndex, and answers through getNewsSuccess or getError. NewsMsgYNPresenter
 * sends the tap request and reads the item id through getMessageId. The callbacks and the refresh,
 * load-more and error listeners share pageIndex, count, newsBeanList and adapter, and the
 * listeners move pageIndex before each fetch. initData uses the presenter created in
 * initPresenter.
 */
package com.galtevan.aionlineyn.module.borrowyn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.NewsBean;
import com.galtevan.aionlineyn.holder.NewsViewHolder1;
import com.galtevan.aionlineyn.module.base.BaseActivity;
import com.galtevan.aionlineyn.module.borrowyn.presenter.NewsMsgYNPresenter;
import com.galtevan.aionlineyn.module.borrowyn.presenter.NewsYNPresenter;
import com.galtevan.aionlineyn.module.contract.borrow.NewsMsgYNContract;
import com.galtevan.aionlineyn.module.contract.borrow.NewsYNContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MsgYNActivity extends BaseActivity implements NewsMsgYNContract.View ,NewsYNContract.View{


    private NewsYNPresenter mPresenter;
    /**
     * Mirrors the adapter's rows in the same order, since both are cleared on page 1 and appended
     * together, so a click position indexes straight into it.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    private RecyclerArrayAdapter<NewsBean> adapter;
    @BindView(R.id.rv_news)
    EasyRecyclerView rvNews;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    /**
     * pageIndex starts at 1 and is what getPageIndex hands to the presenter. count is the page
     * count from the latest response header.
     */
    private int pageIndex = 1;
    private int count =1;
    private NewsMsgYNPresenter mNewsMsgPresenter;

    /**
     * Set just before submitMsg so getMessageId returns the tapped item's id; it is 0 until the
     * first tap.
     */
    private int newsId;

    public static void createActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, MsgYNActivity.class));
    }

    @Override
    public void noData() {

    }

    @Override
    public void submitError(String s) {


    }

    // 首次创建适配器，之后只通知刷新，再追加数据
    private void setAdapter(List<NewsBean> list) {
        if (adapter == null) {
            adapter = new RecyclerArrayAdapter<NewsBean>(MsgYNActivity.this) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new NewsViewHolder1(parent);
                }
            };
            rvNews.setAdapterWithProgress(adapter);
        } else
            adapter.notifyDataSetChanged();
        // The no-more footer layout is set on every call, before the page is appended.
        adapter.setNoMore(R.layout.view_nomore);
        // Only the page passed in is appended; earlier pages are already in the adapter, and
        // getNewsSuccess has cleared it when this is page 1.
        adapter.addAll(list);
        // Listeners are registered again on every page, replacing the previous refresh, more,
        // click and error listeners.
        setListener();
    }

    private void setListener() {
        //刷新
        rvNews.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe stays disabled while the reload runs; getError turns it back on once an
                // adapter exists.
                rvNews.getSwipeToRefresh().setEnabled(false);
                pageIndex = 1;
                mPresenter.getNews();
            }
        });
        //加载
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // With pageIndex 1 and count 1, the list holds a single page, so the footer
                // switches to no-more instead of fetching page 2; with count 3, the footer raises
                // pageIndex to 2 and fetches.
                if (pageIndex == 1&&count ==1){

                    adapter.setNoMore(R.layout.view_nomore);
                    adapter.stopMore();
                }else {
                    pageIndex++;
                    mPresenter.getNews();
                }
            }

            @Override
            public void onMoreClick() {
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Only status 1 triggers the request, and the item is changed to 2 locally first,
                // so tapping it again sends nothing.
                if (newsBeanList.get(position).getStatus() == 1) {
                    newsBeanList.get(position).setStatus(2);
                    adapter.notifyDataSetChanged();
                    newsId = newsBeanList.get(position).getId();
                    mNewsMsgPresenter.submitMsg();
                }

            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // This undoes the increment from the failed load-more, so the next onMoreShow
                // after resumeMore asks for the same page again: page 3 fails, pageIndex goes from
                // 3 to 2, then back to 3.
                pageIndex--;
                adapter.resumeMore();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText(getString(R.string.my_news));
        // pageIndex is still 1 here, so the first response takes the replace path in
        // getNewsSuccess.
        mPresenter.getNews();
        initRecycler();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new NewsYNPresenter(this,this);
        mNewsMsgPresenter = new NewsMsgYNPresenter( this,this);
    }

    @Override
    public void getError(Throwable e) {
        // A failed page stops the refresh spinner, and a shown list can be pulled again. A failed
        // first load shows the error view in the empty list; later pages switch to the error footer.
        rvNews.setRefreshing(false);
        rvNews.getSwipeToRefresh().setEnabled(adapter != null);
        if (pageIndex != 1) {
            adapter.pauseMore();
            rvNews.setErrorView(R.layout.view_error);
        } else {
            rvNews.setEmptyView(R.layout.view_error);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    public void getNewsSuccess(List<NewsBean> newsBeanList, Header header) {
        rvNews.setRefreshing(false);
        // count is refreshed on every response, but onMoreShow only checks it while pageIndex is
        // 1.
        count = header.getPage().getCount();
        if (pageIndex == 1) {
            // Page 1 replaces both the list and the adapter's rows, so a refresh does not
            // duplicate entries.
            this.newsBeanList.clear();
            if (adapter != null)
                adapter.clear();
        }
        this.newsBeanList.addAll(newsBeanList);
        // The empty view appears only when nothing has been loaded in total; an empty later page
        // still goes through setAdapter and adds no rows.
        if (this.newsBeanList.size() == 0) {
            rvNews.setEmptyView(R.layout.view_empty_news);
        } else {
            setAdapter(newsBeanList);
            // When the header's index equals its page count, this is the last page, for example
            // index 2 of count 2, and load-more stops.
            if(header.getPage().getIndex()==header.getPage().getCount()) {
                adapter.setNoMore(R.layout.view_nomore);
                adapter.stopMore();
            }
        }
    }

    @Override
    public int getMessageId() {
        return newsId ;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
    public void initRecycler() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvNews.setLayoutManager(layoutManager);
        // This draws a divider of thickness 1 in this color with zero left and right padding, and
        // none after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#ECEDF0"), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvNews.addItemDecoration(itemDecoration);

    }
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null)
            mPresenter.onDetach();
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }
}
