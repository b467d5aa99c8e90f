/*
 * Shows a first-run guide of four images in a ViewPager. If the "isFirst" flag in UserSession
 * reads false, initData goes straight to MainActivity and finishes. Otherwise initViews builds one
 * ImageView per image resource, and the adapter adds and removes those same instances as pages
 * come and go. When the last page is selected, its image gets a click listener that opens
 * MainActivity. Back clears the whole ActivityStack.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lanronia.YHM_APP.ActivityStack;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.util.ImageLoader;
import com.lanronia.YHM_APP.util.UserSession;

public class GuideActivity extends BaseActivity {

    private int[] guideImageIds;
    private ViewPager viewPager;
    private ImageView[] guideImages;
    private Button experienceButton;

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void initData(Bundle bundle) {
        // Only the first run shows the guide pages; later runs go straight to the main screen.
        if (!UserSession.getBoolean("isFirst", true)) {
            openActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void initViews(Bundle bundle, View rootView) {
        viewPager = (ViewPager) findViewById(R.id.first_viewpager);
        guideImageIds = new int[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
        // Every page view is built up front, so the page count always follows
        // guideImageIds.length.
        guideImages = new ImageView[guideImageIds.length];
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            ImageLoader.loadImage(this, imageView, guideImageIds[i]);
            guideImages[i] = imageView;
        }
        experienceButton = (Button) findViewById(R.id.immediately_experience);
        viewPager.setAdapter(new GuideAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void
            onPageSelected(int position) {
                // With four images, selecting position 3 sets MainLauncherListener on
                // guideImages[3] in every pass. Selecting any other position clears the listeners
                // of all four images, so only the last page responds to taps.
                for (int i = 0; i < guideImages.length; i++) {
                    if (position == guideImages.length - 1) {
                        guideImages[position].setOnClickListener(new MainLauncherListener());
                    } else {
                        guideImages[i].setOnClickListener(null);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * 点击启动主界面监听类
     */
    private class MainLauncherListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens MainActivity; the guide activity is not finished here.
            openActivity(MainActivity.class);
        }
    }

    /**
     * ViewPager适配器
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt instance is added here and removed again in destroyItem, so the same
            // ImageView can be re-added when its page returns.
            container.addView(guideImages[position]);
            return guideImages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideImages[position]);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity tracked by ActivityStack before the default back handling runs.
        ActivityStack.finishAll();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
