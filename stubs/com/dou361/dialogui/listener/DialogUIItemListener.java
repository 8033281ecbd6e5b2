// Stand-in for DialogUI (com.dou361.dialogui), which is not served: callbacks of a sheet.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
