// Stand-in for DialogUI (com.dou361.dialogui), which is not served: the bottom sheet of choices
// that FeedbackYNActivity opens, built on the platform's AlertDialog.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {
    /** A sheet listing the items, with bottomTxt as its cancel button; call show() on it. */
    public static AlertDialog showSheet(Context context, final List<TieBean> datas, String bottomTxt, int gravity,
                                        boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        CharSequence[] names = new CharSequence[datas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = datas.get(i).getTitle();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemClick(datas.get(which).getTitle(), which);
                    }
                })
                .setNegativeButton(bottomTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onBottomBtnClick();
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }
}
