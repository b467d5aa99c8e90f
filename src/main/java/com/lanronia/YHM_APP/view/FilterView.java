/*
 * Shows a three-column filter of FilterData, each column a RecyclerView with its own
 * FilterAdapter. A province click fills the city column with that entry's children and slides it
 * in; a city click does the same for the area column. A click that ends the choice builds a
 * three-id array of province, city and area ids, passes it with the clicked text to the select
 * listener, and then asks the dismiss listener to close. Such clicks are an entry with no
 * children, an entry whose id is "0", or any area. The adapters' selectedId fields and the
 * selectedCity and selectedArea entries carry state between the three click handlers.
 */
package com.lanronia.YHM_APP.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.FilterAdapter;
import com.lanronia.YHM_APP.bean.FilterData;
import com.lanronia.YHM_APP.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends FrameLayout {
    private RecyclerView provinceList;
    private RecyclerView cityList;
    private RecyclerView areaList;
    private FilterAdapter provinceAdapter;
    private FilterAdapter cityAdapter;
    private FilterAdapter areaAdapter;
    /**
     * Entries last chosen in the city and area columns; their isCheck flags are cleared when a
     * later click moves the selection.
     */
    private FilterData selectedArea;
    private FilterData selectedCity;
    /**
     * Last FilterData clicked in any column, returned by getCurrent; null until the first click.
     */
    private FilterData current;
    private int screenWidth;
    /**
     * Each flag is true while its slide animation runs, so a second show or hide call during those
     * 300 ms does nothing.
     */
    private boolean isCityShowing;
    private boolean isCityHiding;
    private boolean isAreaShowing;
    private boolean isAreaHiding;
    private OnDismissListener dismissListener;
    private OnItemDataSelectListener itemDataListener;
    /**
     * Positions recorded when a choice is completed; -1 means no selection at that level.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Column widths and the slide distance are both fractions of this width.
        screenWidth = AppUtils.getScreenWidth();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attach set to true, so the RecyclerViews found below are children of this
        // FrameLayout.
        inflater.inflate(R.layout.layout_filter, this, true);

        LinearLayoutManager provinceManager = new LinearLayoutManager(getContext());
        provinceManager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceList = (RecyclerView) findViewById(R.id.recyclerViewProvince);
        provinceList.setLayoutManager(provinceManager);

        LinearLayoutManager cityManager = new LinearLayoutManager(getContext());
        cityManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityList = (RecyclerView) findViewById(R.id.recyclerViewCity);
        cityList.setLayoutManager(cityManager);

        LinearLayoutManager areaManager = new LinearLayoutManager(getContext());
        areaManager.setOrientation(LinearLayoutManager.VERTICAL);
        areaList = (RecyclerView) findViewById(R.id.recyclerViewArea);
        areaList.setLayoutManager(areaManager);

        provinceAdapter = new FilterAdapter(getContext());
        cityAdapter = new FilterAdapter(getContext());
        areaAdapter = new FilterAdapter(getContext());
        areaAdapter.showDivider = true;

        // Colour pairs handed to the city and area adapters; the province adapter keeps its own.
        int[] cityColors = {Color.parseColor("#eeeeee"), Color.parseColor("#FFFFFF")};
        int[] areaColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};

        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        areaList.setAdapter(areaAdapter);

        cityAdapter.setBackgroundColors(cityColors);
        areaAdapter.setBackgroundColors(areaColors);

        areaAdapter.singleChoice = false;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cityList.getLayoutParams();
        // Example on a 1080-pixel-wide screen: the city column is 720 pixels wide and the area
        // column 360.
        params.width = screenWidth * 2 / 3;
        cityList.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) areaList.getLayoutParams();
        params.width = screenWidth / 3;
        areaList.setLayoutParams(params);

        provinceAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterData data, int position) {
                current = data;
                provinceAdapter.setCheckedPosition(position);
                // Clears the checks on city and area entries from an earlier path before the new
                // province takes effect.
                if (selectedCity != null) {
                    selectedCity.isCheck = false;
                }
                if (selectedArea != null) {
                    selectedArea.isCheck = false;
                }
                // An id of "0" takes the else branch, which reports all-"0" ids and closes.
                if (!"0".equals(data.getId())) {
                    // The selectedId fields carry the chosen province and city ids into the arrays
                    // reported by the city and area columns. Choosing a new province resets the
                    // city id to "0".
                    provinceAdapter.selectedId = data.getId();
                    cityAdapter.selectedId = "0";
                    provinceAdapter.singleChoice = true;
                    ArrayList<FilterData> children = data.getChildren();
                    // A province without children completes the choice at once, reporting its id
                    // for all three levels, e.g. {"12","12","12"} for id "12".
                    if (children == null) {
                        provinceAdapter.singleChoice = false;
                        // The city adapter is given the null children, replacing whatever it held.
                        cityAdapter.setData(children);
                        String[] itemData = {data.getId(), data.getId(), data.getId()};
                        if (itemDataListener != null) {
                            itemDataListener
                                    .onItemDataSelect(itemData, data.getText());
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    } else {
                        cityAdapter.setData(children);
                        // Slides the city column in when it is hidden, or again when the area
                        // column is open, since showCityList also hides the area column at once.
                        if (cityList.getVisibility() == View.GONE) {
                            showCityList();
                        } else if (areaList.getVisibility() == View.VISIBLE) {
                            showCityList();
                        }
                    }
                } else {
                    provinceIndex = position;
                    cityIndex = -1;
                    areaIndex = -1;
                    // Both child columns close before the all-"0" result is reported.
                    hideAreaList();
                    hideCityList();
                    provinceAdapter.singleChoice = false;
                    provinceAdapter.selectedId = "0";
                    cityAdapter.selectedId = "0";
                    String[] itemData = {"0", "0", "0"};
                    if (itemDataListener != null) {
                        itemDataListener.onItemDataSelect(itemData, data.getText());
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            }
        });
        cityAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterData data, int position) {
                current = data;
                if (selectedArea != null) {
                    selectedArea.isCheck = false;
                }
                if (selectedCity != null) {
                    selectedCity.isCheck = false;
                }
                // Remembered so the next province or city click can clear its check.
                selectedCity = data;
                cityAdapter.setCheckedPosition(position);
                if (!"0".equals(data.getId())) {
                    cityAdapter.selectedId = data.getId();
                    cityAdapter.singleChoice = true;
                    ArrayList<FilterData> children = data.getChildren();
                    // A city without children completes with the stored province id and this
                    // city's id in both the city and area slots.
                    if (children == null) {
                        cityAdapter.singleChoice = false;
                        areaAdapter.setData(children);
                        String[] itemData = {provinceAdapter.selectedId, data.getId(), data.getId()};
                        if (itemDataListener != null) {
                            itemDataListener
                                    .onItemDataSelect(itemData, data.getText());
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    } else {
                        areaAdapter.setData(children);
                        // The area column only slides in when it is hidden; if it is already open,
                        // its contents change in place.
                        if (areaList.getVisibility() == View.GONE) {
                            showAreaList();
                        }
                    }
                } else {
                    // A city id of "0" means the whole province: the stored province id is
                    // reported at every level, with the area position unset.
                    provinceIndex = provinceAdapter.selectedPosition;
                    cityIndex = position;
                    areaIndex = -1;
                    hideAreaList();
                    provinceAdapter.singleChoice = true;
                    cityAdapter.singleChoice = false;
                    String[] itemData = {provinceAdapter.selectedId, provinceAdapter.selectedId,
                            provinceAdapter.selectedId};
                    if (itemDataListener != null) {
                        itemDataListener
                                .onItemDataSelect(itemData, data.getText());
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            }
        });
        areaAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterData data, int position) {
                current = data;
                if (selectedArea != null) {
                    selectedArea.isCheck = false;
                }
                selectedArea = data;
                // An area click always completes the choice, recording all three positions.
                provinceIndex = provinceAdapter.selectedPosition;
                cityIndex = cityAdapter.selectedPosition;
                areaIndex = position;
                areaAdapter.setCheckedPosition(position);
                provinceAdapter.singleChoice = true;
                cityAdapter.singleChoice = true;
                areaAdapter.singleChoice = false;
                // Uses the selectedId values stored by the province and city clicks, e.g.
                // {"12","34","56"}.
                String[] itemData = {provinceAdapter.selectedId, cityAdapter.selectedId, data.getId()};
                if (itemDataListener != null) {
                    itemDataListener
                            .onItemDataSelect(itemData, data.getText());
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    private void showCityList() {
        if (!isCityShowing) {
            // Setting GONE and then VISIBLE resets the city column, and the area column is hidden
            // without animation.
            cityList.setVisibility(View.GONE);
            areaList.setVisibility(View.GONE);
            cityList.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(cityList, "translationX", screenWidth, 0);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isCityShowing = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isCityShowing = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    private void hideCityList() {
        if (!isCityHiding && cityList.getVisibility() == View.VISIBLE) {
            // The column becomes GONE before the animator starts, so it vanishes at once and the
            // animation only leaves its translationX at screenWidth; showCityList starts from that
            // same value.
            cityList.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(cityList, "translationX", 0,
                    screenWidth);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isCityHiding = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isCityHiding = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    private void showAreaList() {
        if (!isAreaShowing) {
            // Unlike showCityList, the city column is left as it is, so both columns can be open
            // together.
            areaList.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(areaList, "translationX",
                    screenWidth, 0);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isAreaShowing = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAreaShowing = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    private void hideAreaList() {
        if (!isAreaHiding && areaList.getVisibility() == View.VISIBLE) {
            // As in hideCityList, the column disappears at once and only its translationX is
            // animated.
            areaList.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(areaList, "translationX", 0,
                    screenWidth);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isAreaHiding = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAreaHiding = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    public FilterData getCurrent() {
        return current;
    }

    public void setData(List<FilterData> data) {
        // Only the province column is filled here; the other columns receive their data from
        // clicks.
        provinceAdapter.setData(data);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnItemDataSelect(OnItemDataSelectListener listener) {
        this.itemDataListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnItemDataSelectListener {
        /**
         * itemData holds the province, city and area ids in that order; lastSelectedText is the
         * text of the clicked entry.
         */
        void onItemDataSelect(String[] itemData, String lastSelectedText);
    }
}
