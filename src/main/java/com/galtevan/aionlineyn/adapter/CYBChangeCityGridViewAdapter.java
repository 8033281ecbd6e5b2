/*
 * Backs a grid of city names: each cell is an item_city_grid view, reused when the grid passes one
 * back, and its root is cast straight to a TextView showing the string at that position.
 */
package com.galtevan.aionlineyn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;

import java.util.List;

/**
 * City names in a grid, one TextView each.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public CYBChangeCityGridViewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list the caller passed in, not a copy, so later changes to it show once the
        // grid is refreshed.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_grid, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
