/*
 * Wraps one StockCommit under result, next to BaseBean's error fields.
 */
package com.lanronia.YHM_APP.bean;

public class StockCommitResult extends BaseBean {
    public StockCommit result;
}
