/*
 * Holds a list of BrandBean entries under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class BrandResult extends BaseBean {
    public ArrayList<BrandBean> result;
}
