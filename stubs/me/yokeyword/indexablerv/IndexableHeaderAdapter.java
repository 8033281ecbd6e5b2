// Stand-in for IndexableRecyclerView's IndexableHeaderAdapter (me.yokeyword.indexablerv), which is not served.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows shown above the indexed entries: a title row with indexTitle (none when null), then one
 * row per item of the list.
 */
public abstract class IndexableHeaderAdapter<T> {
    final String mIndexTitle;
    final List<T> mDatas;

    /**
     * index is the real library's index-bar letter; the stand-in has no index bar.
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    /**
     * Must differ from the other headers' and from IndexableLayout's own row types.
     */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
