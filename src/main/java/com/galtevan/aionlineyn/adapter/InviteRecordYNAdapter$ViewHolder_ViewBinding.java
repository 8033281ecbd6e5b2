/*
 * Looks up the index and phone TextViews of an invite record row inside a root view and stores
 * them in the holder, clearing both again on unbind. The holder reference is dropped on the first
 * unbind, so any further call throws.
 */
package com.galtevan.aionlineyn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevan.aionlineyn.R;

public class InviteRecordYNAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteRecordYNAdapter.ViewHolder target;

  @UiThread
  public InviteRecordYNAdapter$ViewHolder_ViewBinding(InviteRecordYNAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemInviteRecordXh = Utils.findRequiredViewAsType(source, R.id.tv_item_invite_record_xh, "field 'tvItemInviteRecordXh'", TextView.class);
    target.tvItemInviteRecordPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_invite_record_phone, "field 'tvItemInviteRecordPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordYNAdapter.ViewHolder target = this.target;
    // A second unbind lands here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemInviteRecordXh = null;
    target.tvItemInviteRecordPhone = null;
  }
}
