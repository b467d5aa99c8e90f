/*
 * Holds incoming and outgoing cost amounts, both kept as strings rather than numbers.
 */
package com.lanronia.YHM_APP.bean;

public class CostAmountBean  extends BaseBean{
    public String incostamount;

    public String outcostamount;
}
