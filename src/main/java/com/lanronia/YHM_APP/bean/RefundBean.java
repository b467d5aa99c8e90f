/*
 * Holds a refund amount as a string in money, plus BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

public class RefundBean extends BaseBean {
    public String money;//钱
}
