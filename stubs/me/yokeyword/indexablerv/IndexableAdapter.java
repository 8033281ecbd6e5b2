// Stand-in for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv), which is not served.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Makes the letter title rows and the entry rows that IndexableLayout shows.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> mDatas;
    OnItemContentClickListener<T> mListener;
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        if (mLayout != null) {
            mLayout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * originalPosition is the entry's place in the list given to setDatas, currentPosition its
         * row in the shown list.
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
