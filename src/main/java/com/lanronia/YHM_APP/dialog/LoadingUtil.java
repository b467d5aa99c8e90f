/*
 * Keeps one shared loading dialog in a static field. Every show call closes any dialog still
 * showing and creates a fresh one, and dismiss closes whichever is current. Callers pair show with
 * dismiss around background work, as TypeActivity does around its request.
 */
package com.lanronia.YHM_APP.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

public class LoadingUtil {
    /**
     * Holds the last dialog created. The reference stays after dismissal until a later show
     * replaces it.
     */
    private static LoadingDialog dialog = null;

    public static void dismiss() {
        // Failures while closing are printed and swallowed, so callers never see them.
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void show(Context context) {
        // No message, and not cancelable with the back button.
        show(context, "", false);
    }

    public static void show(Context context, boolean cancelable) {
        show(context, "", cancelable);
    }

    public static void show(Context context, CharSequence content, boolean cancelable) {
        // Nothing is shown for an Activity that is finishing, because its window is going away.
        // Any other Context, or a live Activity, gets a new dialog.
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = new LoadingDialog(context, content, cancelable);
            dialog.show();
        }
    }

    private static class LoadingDialog extends Dialog {

        private CharSequence message;
        private TextView contentView;

        public LoadingDialog(Context context, CharSequence message, boolean cancelable) {
            super(context, R.style.DialogProgress);
            setCancelable(cancelable);
            this.message = message;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_progress_loading);
            contentView = (TextView) findViewById(R.id.textViewContent);

            // An empty or null message hides the text line, so the shorter show overloads display
            // only the progress layout.
            if (!TextUtils.isEmpty(message)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(message);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
