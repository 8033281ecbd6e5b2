/*
 * Feeds an indexed RecyclerView from the indexablerv library with CityBean entries, and the
 * library asks this adapter for two kinds of rows. Title rows come from item_index_contact and
 * show the index string; content rows come from item_contact and show an entry's name and pid.
 * Each holder finds its TextViews once at creation, so binding only sets text.
 */
package com.galtevan.aionlineyn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactYNAdapter extends IndexableAdapter<CityBean> {
  private LayoutInflater mInflater;

  public ContactYNAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
  }

  @Override public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
    View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
    return new IndexVH(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
    View view = mInflater.inflate(R.layout.item_contact, parent, false);
    return new ContentVH(view);
  }

  @Override public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
    IndexVH vh = (IndexVH) holder;
    vh.index.setText(indexTitle);
  }

  @Override
  public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityBean entity) {
    ContentVH vh = (ContentVH) holder;
    vh.name.setText(entity.getName());
    // Appending an empty string turns the pid into a String before it reaches setText, so the text
    // overload is the one chosen.
    vh.mobile.setText(entity.getPid() + "");
  }

  private class IndexVH extends RecyclerView.ViewHolder {
    TextView index;

    public IndexVH(View itemView) {
      super(itemView);
      index = (TextView) itemView.findViewById(R.id.tv_index);
    }
  }

  private class ContentVH extends RecyclerView.ViewHolder {
    TextView name;
    TextView mobile;

    public ContentVH(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.tv_name);
      mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
    }
  }
}
