/*
 * A node of a category tree used for filtering, holding an id, a parent code, display text, a
 * checked flag and child nodes. Unlike the other beans, it does not extend BaseBean; it implements
 * Serializable and Cloneable itself.
 */
package com.lanronia.YHM_APP.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterData implements Serializable,Cloneable{
    /**
     * id : 0
     * pcode : null
     * text : 电子类
     * children : []
     */

    private String id;
    private String pcode;
    private String text;
    /**
     * Unlike the other fields, this one is public and has no accessors.
     */
    public boolean isCheck;
    private ArrayList<FilterData> children;

    /**
     * super.clone() makes a shallow copy, so a clone shares the same children list. A change to a
     * child's isCheck made through either copy shows in both.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArrayList<FilterData> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getPcode() {
        return pcode;
    }

    public String getText() {
        return text;
    }

    public void setChildren(ArrayList<FilterData> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setText(String text) {
        this.text = text;
    }
}
