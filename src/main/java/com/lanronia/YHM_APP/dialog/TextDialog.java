/*
 * A modal message dialog with up to two buttons. Callers set content, button texts and
 * ClickCallbacks before showing it, and onCreate applies them to the layout. Each button is made
 * visible only when its callback was set, and the left one brings the divider beside it. A button
 * tap runs its callback and then closes the dialog, which is otherwise not cancelable.
 */
package com.lanronia.YHM_APP.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

public class TextDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ClickCallback leftListener, rightListener;
    /**
     * These values are read only in onCreate, so changes after the first show do not reach the
     * views. Empty values leave the layout's own texts in place.
     */
    private String leftText, rightText, title, content;
    private TextView contentView, titleView;
    private Button leftButton, rightButton;
    private View divider;

    public TextDialog(Context context) {
        super(context, R.style.DialogText);
        this.context = context;
        setCancelable(false);
    }

    public void setLeftListener(ClickCallback leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setRightListener(ClickCallback rightListener) {
        this.rightListener = rightListener;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setContent(String content){
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogLeft: {
                leftListener.onClick();
                break;
            }
            case R.id.btnDialogRight: {
                rightListener.onClick();
                break;
            }
            default:
                break;
        }
        // The dialog is dismissed after the callback returns, so a callback that opens another
        // dialog does so while this one is still up.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        contentView = (TextView) findViewById(R.id.tvDialogContent);
        titleView = (TextView) findViewById(R.id.tvDialogTitle);
        leftButton = (Button) findViewById(R.id.btnDialogLeft);
        rightButton = (Button) findViewById(R.id.btnDialogRight);
        divider = findViewById(R.id.viewVLine);

        if (!TextUtils.isEmpty(title)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content))
            contentView.setText(content);
        if (!TextUtils.isEmpty(leftText))
            leftButton.setText(leftText);
        if (!TextUtils.isEmpty(rightText))
            rightButton.setText(rightText);

        // The divider separates the two buttons, so it is shown together with the left one.
        if (leftListener != null) {
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if (rightListener != null)
            rightButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }
}
