// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude:easyrecyclerview): a list adapter
// with one footer row that shows the "more" layout (and asks the listener for the next page when
// it comes into view), the "no more" layout after stopMore(), or the error layout after pauseMore().
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's adapter, this one keeps no header or footer views besides its single
 * more/no-more/error row and has no add, insert, remove or sort of items, so only addAll and clear
 * change the list.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int NONE = 0, MORE = -2, NO_MORE = -3, ERROR = -4;

    protected List<T> mObjects = new ArrayList<>();
    private final Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = NONE;
    private boolean moreAsked;
    private int moreLayout, noMoreLayout, errorLayout;
    private OnMoreListener moreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) mObjects.addAll(collection);
        if (state == MORE && (collection == null || collection.isEmpty())) {
            stopMore();
            return;
        }
        moreAsked = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        if (moreListener != null) state = MORE;
        moreAsked = false;
        notifyDataSetChanged();
    }

    public void setMore(int layout, OnMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
        if (state == NONE) setState(MORE);
    }

    public void setNoMore(int layout) {
        noMoreLayout = layout;
    }

    public void setError(int layout, OnErrorListener listener) {
        errorLayout = layout;
        errorListener = listener;
    }

    public void stopMore() {
        setState(NO_MORE);
    }

    public void pauseMore() {
        setState(ERROR);
    }

    public void resumeMore() {
        moreAsked = false;
        setState(MORE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void setState(int s) {
        state = s;
        notifyDataSetChanged();
    }

    private int footerLayout() {
        return state == MORE ? moreLayout : state == NO_MORE ? noMoreLayout : state == ERROR ? errorLayout : 0;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : state;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE || viewType == NO_MORE || viewType == ERROR) {
            View v = LayoutInflater.from(parent.getContext()).inflate(footerLayout(), parent, false);
            v.setOnClickListener(view -> {
                if (state == MORE && moreListener != null) moreListener.onMoreClick();
                if (state == ERROR && errorListener != null) errorListener.onErrorClick();
            });
            return new BaseViewHolder(v);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos >= 0 && pos < mObjects.size()) itemClickListener.onItemClick(pos);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.setData(mObjects.get(position));
        } else if (state == MORE && !moreAsked && moreListener != null) {
            // The listener may change the adapter, which RecyclerView forbids during layout.
            moreAsked = true;
            handler.post(() -> moreListener.onMoreShow());
        } else if (state == ERROR && errorListener != null) {
            handler.post(() -> errorListener.onErrorShow());
        }
    }
}
