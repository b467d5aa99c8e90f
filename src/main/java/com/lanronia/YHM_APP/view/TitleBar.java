/*
 * Builds the title bar in code: a 48 dp primary-coloured RelativeLayout holding a back button on
 * the left, a centred title and, in one right-hand slot, either a text button or an icon. By
 * default the back button tells the optional TitleBarListener and then finishes the hosting
 * Activity; tapping the title reports onScrollToTop. setRightButton and setRightIcon each hide the
 * other, so only one right control shows at a time. setTitleText also makes the bar visible.
 */
package com.lanronia.YHM_APP.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;

/**
 * Screen title bar: a back button on the left, the title in the middle and an optional text or
 * icon button on the right. It stays hidden until a title is set.
 */
public class TitleBar extends RelativeLayout {

    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;
    private ImageView rightIcon;
    private TitleBarListener listener;

    public TitleBar(Context context) {
        super(context);
        // 48 dp in pixels, e.g. 144 at density 3; used for the bar and for each child's height.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        setBackgroundColor(getResources().getColor(R.color.primary_color));

        leftButton = createButton(context, getResources().getString(R.string.back));
        leftButton.setId(R.id.tvTitleLeft);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
                // Finishes only when the view was created with the Activity itself as its context;
                // a wrapping context is left alone.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftButton, leftParams);

        titleView = new TextView(context);
        titleView.setId(R.id.tvTitleText);
        titleView.setTextSize(18);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        // Tapping the title asks the screen to scroll its list back to the top.
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScrollToTop();
                }
            }
        });
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        // Hidden until setRightButton supplies text and a click action.
        rightButton = createButton(context, "");
        rightButton.setId(R.id.tvTitleRight);
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightButton, rightParams);

        // Square, as wide as the bar is tall, and aligned to the same right edge as the text
        // button, so the two overlap.
        rightIcon = new ImageView(context);
        rightIcon.setId(R.id.ivTitleRight);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(height, height);
        iconParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightIcon, iconParams);
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        // 12 dp on each side widens the tap area beyond the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setText(text);
        return button;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // Visibility is restored here, so a bar hidden elsewhere reappears once a title is set.
        setVisibility(VISIBLE);
    }

    /**
     * An empty text with no listener removes the button, e.g. on a screen with nowhere to go back
     * to.
     */
    public void setLeftButton(String text, OnClickListener l) {
        if (TextUtils.isEmpty(text) && l == null) {
            leftButton.setVisibility(GONE);
            return;
        }
        leftButton.setVisibility(VISIBLE);
        leftButton.setText(text);
        // A listener replaces the default back action, including the finish; a text-only call
        // keeps the default.
        if (l != null) {
            leftButton.setOnClickListener(l);
        }
    }

    public void setRightButton(String text, OnClickListener l) {
        rightIcon.setVisibility(GONE);
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(text);
        // A null listener leaves the button without an action.
        rightButton.setOnClickListener(l);
    }

    public void setRightIcon(int resId, OnClickListener l) {
        rightButton.setVisibility(GONE);
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(resId);
        rightIcon.setOnClickListener(l);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Default methods let a screen override only the event it needs.
     */
    public interface TitleBarListener {
        default void onBackClick() {
        }

        default void onScrollToTop() {
        }
    }
}
