/*
 * Holds a list of FilterData tree nodes under result, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

import java.util.ArrayList;

public class TypeResult extends BaseBean {
    public ArrayList<FilterData> result;
}
