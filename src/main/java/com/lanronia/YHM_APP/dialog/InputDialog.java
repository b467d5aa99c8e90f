/*
 * A modal text-input dialog. Callers set a title, default text and listener, then show it, and
 * onCreate applies those values to the inflated layout. The right button hands the trimmed text to
 * the listener. The dialog is not cancelable, so only a button tap closes it.
 */
package com.lanronia.YHM_APP.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private InputListener listener;
    private String defaultText;
    private EditText inputView;
    private String title;
    private TextView titleView;
    /**
     * Zero means no length limit; a nonzero value becomes a LengthFilter in onCreate.
     */
    private int maxLength = 0;
    private Button leftButton, rightButton;

    public InputDialog(Context context){
        super(context, R.style.DialogText);
        this.context = context;
        setCancelable(false);
    }

    public void setOnInputListener(InputListener listener){
        this.listener = listener;
    }

    /**
     * These values are read only in onCreate, so the setters take effect only when called before
     * the dialog is first shown.
     */
    public void setDefaultText(String text){
        defaultText = text;
    }

    public void setTitleText(String text){
        title = text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogRight: {
                if (listener != null) {
                    listener.onInput(inputView.getText().toString().trim());
                }
                break;
            }
            default:
                break;
        }
        // Every click dismisses the dialog, including one on the left button. Only the right
        // button reports the text, so a left tap acts as a silent cancel.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        titleView = (TextView) findViewById(R.id.tvTitle);
        inputView = (EditText) findViewById(R.id.etName);
        leftButton = (Button) findViewById(R.id.btnDialogLeft);
        rightButton = (Button) findViewById(R.id.btnDialogRight);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        if (maxLength != 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            inputView.setFilters(filters);
        }

        inputView.setText(defaultText);
        titleView.setText(title);
        // Puts the cursor at the end of the default text. This is skipped when the text is null or
        // empty, where length() would fail or move nothing.
        if (!TextUtils.isEmpty(defaultText))
            inputView.setSelection(defaultText.length());
    }

    public interface InputListener{
        void onInput(String text);
    }

}
