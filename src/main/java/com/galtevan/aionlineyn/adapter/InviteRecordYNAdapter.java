/*
 * Shows invite records in a RecyclerView, one row per InviteRecordBean with a running number and a
 * phone. onCreateViewHolder inflates item_invite_record from the parent's context and the holder
 * binds its two TextViews once; onBindViewHolder then only sets text for a position. The list is
 * kept as given, not copied.
 */
package com.galtevan.aionlineyn.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.bean.InviteRecordBean;

import java.util.List;

public class InviteRecordYNAdapter extends RecyclerView.Adapter<InviteRecordYNAdapter.ViewHolder> {
  private List<InviteRecordBean> inviteRecordBeanList;

  public InviteRecordYNAdapter(List<InviteRecordBean> inviteRecordBeanList) {
    this.inviteRecordBeanList = inviteRecordBeanList;
  }

  @Override public int getItemCount() {
    return inviteRecordBeanList.size();
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    InviteRecordBean inviteRecordBean = inviteRecordBeanList.get(position);
    // The number is the position plus one, so the first row reads "1"; adding an empty string
    // passes it as text, since setText with an int would look up a string resource.
    holder.tvItemInviteRecordXh.setText((position + 1) + "");
    holder.tvItemInviteRecordPhone.setText(inviteRecordBean.getPhone());
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_record, parent, false);
    return new ViewHolder(v);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_item_invite_record_xh)
    TextView tvItemInviteRecordXh;
    @BindView(R.id.tv_item_invite_record_phone)
    TextView tvItemInviteRecordPhone;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
