/*
 * Carries a list of per-table AppSyncCount entries, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class AppSync extends BaseBean {
    public ArrayList<AppSyncCount> result;
}
