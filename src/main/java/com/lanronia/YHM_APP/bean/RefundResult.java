/*
 * Adds no fields, so only BaseBean's error and err_msg carry the outcome.
 */
package com.lanronia.YHM_APP.bean;

public class RefundResult  extends BaseBean{
}
