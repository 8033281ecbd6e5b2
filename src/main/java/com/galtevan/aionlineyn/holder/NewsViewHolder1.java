/*
 * Binds one NewsBean to a list row: the creation-time string gives a day number, a month label and
 * an hour-minute text, the message is shown, and the status chooses the message color and whether
 * the image appears.
 */
package com.galtevan.aionlineyn.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtevan.aionlineyn.App;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.NewsBean;
import com.galtevan.aionlineyn.utils.DateUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.Date;

public class NewsViewHolder1 extends BaseViewHolder<NewsBean> {

    private TextView tvItemNewsDay;
    private TextView tvItemNewsMonth;
    private TextView tvItemNewsMsg;
    private TextView tvItemNewsTime;
    private ImageView imageView;

    public NewsViewHolder1(ViewGroup parent) {
        super(parent, R.layout.item_news_1);

        tvItemNewsDay = $(R.id.tv_item_news_day);
        tvItemNewsMonth = $(R.id.tv_item_news_month);
        tvItemNewsMsg = $(R.id.tv_item_news_msg);
        tvItemNewsTime = $(R.id.tv_item_news_time);
        imageView = $(R.id.iv_item_news);
    }

    @Override
    public void setData(NewsBean bean) {
        super.setData(bean);

        String strCreateTime = bean.getStrCreateTime();
        String hours = "";
        // Only strings longer than 16 characters give a time: substring(11, 16) takes the five
        // characters at indexes 11 to 15. A string of 16 characters or fewer leaves the time view
        // empty.
        if (strCreateTime.length() > 16) {
            hours = strCreateTime.substring(11, 16);
        }

        Date date = DateUtil.stringToTime(strCreateTime, DateUtil.DATE_FORMAT_20);
        // Date.getMonth counts from 0, so it indexes MONTHS directly from 0 to 11. getDate gives
        // the day of the month starting at 1.
        int mon = date.getMonth();
        int day = date.getDate();
        tvItemNewsDay.setText(day + "");
        tvItemNewsMonth.setText(DateUtil.MONTHS[mon]);
        tvItemNewsMsg.setText(bean.getMessage());
        tvItemNewsTime.setText(hours);

        // A status other than 1 or 2 keeps the text color and image visibility set on this reused
        // row by its previous binding.
        switch (bean.getStatus()) {
            case 1:
                tvItemNewsMsg.setTextColor(App.getAppContext().getResources().getColor(R.color.black1));
                imageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvItemNewsMsg.setTextColor(App.getAppContext().getResources().getColor(R.color.gray4));
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
