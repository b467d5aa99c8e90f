/*
 * Keeps a static list of live activities. BaseActivity pushes each one in onCreate and removes it
 * in onDestroy, so finishAll can close every activity still registered.
 */
package com.lanronia.YHM_APP;

import android.app.Activity;

import com.lanronia.YHM_APP.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity栈
 */
public class ActivityStack{

    private static List<Activity> activities = new ArrayList<>();

    private static Map<String,Activity> activitiesByName = new HashMap<>();

    public static void finishAll(){

        // Calls finish on each registered activity but leaves the list unchanged; an entry leaves
        // the list only when remove is called for it.
        for(Iterator<Activity> iterator = activities.iterator(); iterator.hasNext();){
            Activity activity = iterator.next();
            activity.finish();
        }

    }


    public static void push(Activity activity){

        activities.add(activity);
    }



    public static void remove(Activity activity) {

        LogUtils.log("ming",activity.getClass().getSimpleName()+"---------------remove");
        activities.remove(activity);
    }
}
