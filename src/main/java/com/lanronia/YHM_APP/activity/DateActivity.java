/*
 * Shows the current date and the current date-time in two text views, and opens a CustomDatePicker
 * dialog when either row is tapped. onCreate finds the rows and text views before it calls
 * initPickers, because initPickers writes the starting text into those views. Each picker is
 * seeded with the text currently shown and writes the user's choice back to its view. As a result,
 * reopening a picker starts from the last selection.
 */
package com.lanronia.YHM_APP.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateActivity extends Activity implements View.OnClickListener {
    private TextView currentDate, currentTime;
    private RelativeLayout selectDateLayout, selectTimeLayout;


    private CustomDatePicker datePicker, timePicker;
    private void initPickers() {
        // The "yyyy-MM-dd HH:mm" pattern matches the picker format. The part before the space is
        // the date alone, and the full string is the date-time.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        currentDate.setText(now.split(" ")[0]);
        currentTime.setText(now);

        /**
         * 设置日期滚轮只显示年月日
         */
        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateString) {
                currentDate.setText(dateString.split(" ")[0]);
            }
        }, "2016-01-01 00:00", now); // 日期格式为 yyyy-MM-dd HH:mm
        datePicker.setCanShowPreciseTime(false); // 不显示时和分
        datePicker.setScrollLoop(false); // 不允许循环滚动


        /**
         * 设置时间滚轮显示年月日时分
         */
        timePicker = new CustomDatePicker(this, new CustomDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String timeString) {
                currentTime.setText(timeString);
            }
        }, "2010-01-01 00:00", now); // 日期格式为 yyyy-MM-dd HH:mm
        timePicker.setCanShowPreciseTime(true); // 显示时和分
        timePicker.setScrollLoop(true); // 允许循环滚动
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectTime:
                // 日期格式为yyyy-MM-dd HH:mm
                timePicker.show(currentTime.getText().toString());
                break;
            case R.id.selectDate:
                // 日期格式为yyyy-MM-dd
                datePicker.show(currentDate.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

        selectTimeLayout = (RelativeLayout) findViewById(R.id.selectTime);
        selectTimeLayout.setOnClickListener(this);
        selectDateLayout = (RelativeLayout) findViewById(R.id.selectDate);
        selectDateLayout.setOnClickListener(this);

        currentDate = (TextView) findViewById(R.id.currentDate);
        currentTime = (TextView) findViewById(R.id.currentTime);
        initPickers();
    }
}
