// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview): a RecyclerView inside a
// SwipeRefreshLayout (swipe off until a refresh listener is set), with a progress view shown by
// setAdapterWithProgress until the adapter's data first changes, and an empty view shown while the
// adapter has no rows. The error view is never shown.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final ProgressBar mProgress;
    private final FrameLayout mEmpty;
    private boolean progressShown;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmpty = new FrameLayout(context);
        addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(mPtrLayout);
    }

    private void show(View v) {
        mPtrLayout.setVisibility(v == mPtrLayout ? VISIBLE : GONE);
        mProgress.setVisibility(v == mProgress ? VISIBLE : GONE);
        mEmpty.setVisibility(v == mEmpty ? VISIBLE : GONE);
    }

    private void update() {
        RecyclerView.Adapter a = mRecycler.getAdapter();
        if (progressShown) return;
        int count = a == null ? 0 : a instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) a).getCount() : a.getItemCount();
        show(count == 0 && mEmpty.getChildCount() > 0 ? mEmpty : mPtrLayout);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                progressShown = false;
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        update();
    }

    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        progressShown = adapter.getItemCount() == 0;
        show(progressShown ? mProgress : mPtrLayout);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    public void setEmptyView(int layout) {
        mEmpty.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, mEmpty);
        update();
    }

    /**
     * Ignores the layout; the library's EasyRecyclerView inflates it into an error view that its
     * showError() brings up.
     */
    public void setErrorView(int layout) {
    }
}
