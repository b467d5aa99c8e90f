package com.lanronia.YHM_APP.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that sits at the bottom of the screen across its full width, like an action sheet.
 */
public class ActionSheetDialog extends Dialog {

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A tap outside the sheet dismisses it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        // Gravity and width are set after the content, and only here, so content set through the
        // other setContentView overloads is not pinned to the bottom.
        super.setContentView(view);
        Window window = getWindow();
        // A dialog without a window keeps its default layout.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
