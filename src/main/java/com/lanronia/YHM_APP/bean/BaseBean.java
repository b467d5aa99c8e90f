/*
 * Parent class of the result beans, adding error and err_msg; because it is Serializable, its
 * subclasses are too.
 */
package com.lanronia.YHM_APP.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int error;
    public String err_msg;
}
