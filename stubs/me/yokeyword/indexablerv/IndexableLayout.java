// Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv), which is not served.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView listing the header adapters' rows, then the adapter's entries sorted by their
 * index field under one title row per first letter ("#" for entries not starting with a letter).
 * It has no side index bar.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView mRecycler;
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private IndexableAdapter mAdapter;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecycler.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        refresh();
    }

    /**
     * The real library shows the touched index letter mid-screen; without an index bar there is
     * nothing to show.
     */
    public void setOverlayStyle_Center() {
    }

    public void addHeaderAdapter(IndexableHeaderAdapter adapter) {
        mHeaders.add(adapter);
        refresh();
    }

    void refresh() {
        mRows.clear();
        for (IndexableHeaderAdapter header : mHeaders) {
            if (header.mIndexTitle != null) {
                mRows.add(new Row(TYPE_TITLE, null, header.mIndexTitle, -1));
            }
            for (Object item : header.mDatas) {
                mRows.add(new Row(header.getItemViewType(), header, item, -1));
            }
        }
        if (mAdapter != null && mAdapter.mDatas != null) {
            List<Row> entries = new ArrayList<>();
            for (int i = 0; i < mAdapter.mDatas.size(); i++) {
                entries.add(new Row(TYPE_CONTENT, null, mAdapter.mDatas.get(i), i));
            }
            Collections.sort(entries, (a, b) -> name(a).compareToIgnoreCase(name(b)));
            String letter = null;
            for (Row row : entries) {
                String first = letter(name(row));
                if (!first.equals(letter)) {
                    letter = first;
                    mRows.add(new Row(TYPE_TITLE, null, letter, -1));
                }
                mRows.add(row);
            }
        }
        mRecycler.getAdapter().notifyDataSetChanged();
    }

    private static String name(Row row) {
        String name = ((IndexableEntity) row.item).getFieldIndexBy();
        return name == null ? "" : name;
    }

    // Names not starting with A–Z, Chinese ones included, are filed under "#" here, whereas the
    // library turns Chinese names into pinyin first and files them under the pinyin's first
    // letter.
    private static String letter(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static class Row {
        final int type;
        final IndexableHeaderAdapter header;
        final Object item;
        final int original;

        Row(int type, IndexableHeaderAdapter header, Object item, int original) {
            this.type = type;
            this.header = header;
            this.item = item;
            this.original = original;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType != TYPE_CONTENT) {
                for (IndexableHeaderAdapter header : mHeaders) {
                    if (header.getItemViewType() == viewType) {
                        return header.onCreateContentViewHolder(parent);
                    }
                }
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position >= 0 && mAdapter.mListener != null) {
                    Row row = mRows.get(position);
                    mAdapter.mListener.onItemClick(v, row.original, position, row.item);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, (String) row.item);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
            } else {
                row.header.onBindContentViewHolder(holder, row.item);
            }
        }
    }
}
