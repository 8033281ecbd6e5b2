/*
 * Fills a help list from HelpBean items: each row inflates item_help once, then reuses it and sets
 * its title and content TextViews from the bean at that position.
 */
package com.galtevan.aionlineyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.HelpBean;

import java.util.List;

/**
 * 帮助中心问答列表：每行一个问题和它的解答。
 */
public class HelpYNAdapter extends BaseAdapter {
    private List<HelpBean> mList;
    private Context mContext;

    public HelpYNAdapter(List<HelpBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView or getItem for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_help, parent, false);
        }
        // findViewById runs for every row, recycled or not; getItemId is just the position.
        HelpBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_help_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_help_content)).setText(bean.getContent());
        return convertView;
    }
}
