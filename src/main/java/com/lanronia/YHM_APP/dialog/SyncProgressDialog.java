/*
 * A dialog with a single ProgressBar that callers size with setMax and advance with setProgress.
 * The bar is looked up in onCreate, so both setters work only after the dialog has been shown.
 */
package com.lanronia.YHM_APP.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.lanronia.YHM_APP.R;

public class SyncProgressDialog extends Dialog {

    private ProgressBar progressBar;

    /**
     * Whether the dialog is cancelable is left to the caller, unlike InputDialog and TextDialog.
     */
    public SyncProgressDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogProgress);
        setCancelable(cancelable);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sync_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }
}
