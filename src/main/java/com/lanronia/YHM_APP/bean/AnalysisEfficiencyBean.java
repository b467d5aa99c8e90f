/*
 * Holds one salesperson's efficiency row. Each of gross profit, margin rate, amount, bill count,
 * ticket price, APR, quantity, conversion and new members has a change against the previous period
 * (LinkRelative) and a share of the whole shop (Shopshare). The row also carries member and
 * non-member bill counts and three percent fields. Base figures are mostly String while changes
 * and shares are double, so unset text reads null and unset numbers read 0.0. The class derives
 * nothing and returns values exactly as set.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 说明：队员潜力效率bean
 */

public class AnalysisEfficiencyBean extends BaseBean {
    //营业员Code
    private String saler;
    //营业员
    private String name;
    //毛利额
    private String grossprofit;
    //较上期环比涨跌
    private double grossprofitLinkRelative;
    //毛利额营业额毛利率
    private String grossprofitrate;
    //毛利额营业额毛利率较上期环比涨跌
    private double grossprofitrateLinkRelative;
    //营业额
    private String amount;
    //较上期营业额环比涨跌
    private double amountLinkRelative;
    //小票量
    private String billcount;
    //较上期小票量环比涨跌
    private double billcountLinkRelative;
    //客单价
    private String perticketsales;
    //较上期客单价环比涨跌
    private double perticketsalesLinkRelative;
    //APR(进销比)
    private String apr;
    //较上期APR(进销比)环比涨跌
    private double aprLinkRelative;
    //销售量
    private String quantity;
    //较上期销售量环比涨跌
    private double quantityLinkRelative;
    //会员单据数（交易笔数）
    private int hybillcount;
    //非会员单据数（交易笔数）
    private int unhybillcount;
    //转化率
    private String conversionrate;
    //较上期转化率环比涨跌
    private double conversionrateLinkRelative;
    //新增会员
    private String newhycount;
    //较上期新增会员环比涨跌
    private String newhycountLinkRelative;
    //毛利额占店铺百分比
    private double grossprofitShopshare;
    //毛利额营业额毛利率占店铺百分比
    private double grossprofitrateShopshare;
    //营业额占店铺百分比
    private double amountShopshare;
    //小票量占店铺百分比
    private double billcountShopshare;
    //客单价占店铺百分比
    private double perticketsalesShopshare;
    //APR(进销比)占店铺百分比
    private double aprShopshare;
    //销售量占店铺百分比
    private double quantityShopshare;
    //转化率占店铺百分比
    private double conversionrateShopshare;
    //新增会员占店铺百分比
    private double newhycountShopshare;
    //金额百分比
    private double amountpercent;
    //单据百分比
    private double billcountpercent;
    //数量百分比
    private double quantityperceent;

    /**
     * Amount is text, so a caller comparing staff must parse it. amountShopshare and amountpercent
     * are already numbers.
     */
    public String getAmount() {
        return amount;
    }

    public double getAmountLinkRelative() {
        return amountLinkRelative;
    }

    /**
     * The class does not divide amount by any shop total itself. For example, 2000 of a shop total
     * of 10000 is a fifth, but whether that is stored as 0.2 or 20 is decided by whoever sets it.
     */
    public double getAmountShopshare() {
        return amountShopshare;
    }

    /**
     * A separate field from amountShopshare. The two are not linked, so changing one leaves the
     * other as it was.
     */
    public double getAmountpercent() {
        return amountpercent;
    }

    public String getApr() {
        return apr;
    }

    public double getAprLinkRelative() {
        return aprLinkRelative;
    }

    public double getAprShopshare() {
        return aprShopshare;
    }

    public String getBillcount() {
        return billcount;
    }

    public double getBillcountLinkRelative() {
        return billcountLinkRelative;
    }

    public double getBillcountShopshare() {
        return billcountShopshare;
    }

    public double getBillcountpercent() {
        return billcountpercent;
    }

    public String getConversionrate() {
        return conversionrate;
    }

    public double getConversionrateLinkRelative() {
        return conversionrateLinkRelative;
    }

    public double getConversionrateShopshare() {
        return conversionrateShopshare;
    }

    public String getGrossprofit() {
        return grossprofit;
    }

    public double getGrossprofitLinkRelative() {
        return grossprofitLinkRelative;
    }

    public double getGrossprofitShopshare() {
        return grossprofitShopshare;
    }

    public String getGrossprofitrate() {
        return grossprofitrate;
    }

    public double getGrossprofitrateLinkRelative() {
        return grossprofitrateLinkRelative;
    }

    public double getGrossprofitrateShopshare() {
        return grossprofitrateShopshare;
    }

    /**
     * Member and non-member bill counts are ints, unlike billcount, which is text. The class does
     * not check that their sum matches billcount.
     */
    public int getHybillcount() {
        return hybillcount;
    }

    public String getName() {
        return name;
    }

    public String getNewhycount() {
        return newhycount;
    }

    /**
     * Unlike every other LinkRelative field here, this one is a String. It reads null rather than
     * 0.0 when unset and must be parsed before any arithmetic.
     */
    public String getNewhycountLinkRelative() {
        return newhycountLinkRelative;
    }

    public double getNewhycountShopshare() {
        return newhycountShopshare;
    }

    public String getPerticketsales() {
        return perticketsales;
    }

    public double getPerticketsalesLinkRelative() {
        return perticketsalesLinkRelative;
    }

    public double getPerticketsalesShopshare() {
        return perticketsalesShopshare;
    }

    public String getQuantity() {
        return quantity;
    }

    public double getQuantityLinkRelative() {
        return quantityLinkRelative;
    }

    public double getQuantityShopshare() {
        return quantityShopshare;
    }

    /**
     * The property name follows the getter spelling quantityperceent. No property called
     * quantitypercent exists on this class.
     */
    public double getQuantityperceent() {
        return quantityperceent;
    }

    /**
     * Returns the salesperson code, which is held apart from name. The class does not check that
     * the two belong together.
     */
    public String getSaler() {
        return saler;
    }

    public int getUnhybillcount() {
        return unhybillcount;
    }

    /**
     * Setters store values as given, with no parsing, null check or range check. A later call
     * overwrites the earlier value.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Takes a primitive double, so null cannot be passed. A missing comparison has to be sent as
     * some number, and 0.0 then cannot be told apart from a real zero change.
     */
    public void setAmountLinkRelative(double amountLinkRelative) {
        this.amountLinkRelative = amountLinkRelative;
    }

    public void setAmountShopshare(double amountShopshare) {
        this.amountShopshare = amountShopshare;
    }

    public void setAmountpercent(double amountpercent) {
        this.amountpercent = amountpercent;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public void setAprLinkRelative(double aprLinkRelative) {
        this.aprLinkRelative = aprLinkRelative;
    }

    public void setAprShopshare(double aprShopshare) {
        this.aprShopshare = aprShopshare;
    }

    public void setBillcount(String billcount) {
        this.billcount = billcount;
    }

    public void setBillcountLinkRelative(double billcountLinkRelative) {
        this.billcountLinkRelative = billcountLinkRelative;
    }

    public void setBillcountShopshare(double billcountShopshare) {
        this.billcountShopshare = billcountShopshare;
    }

    public void setBillcountpercent(double billcountpercent) {
        this.billcountpercent = billcountpercent;
    }

    public void setConversionrate(String conversionrate) {
        this.conversionrate = conversionrate;
    }

    public void setConversionrateLinkRelative(double conversionrateLinkRelative) {
        this.conversionrateLinkRelative = conversionrateLinkRelative;
    }

    public void setConversionrateShopshare(double conversionrateShopshare) {
        this.conversionrateShopshare = conversionrateShopshare;
    }

    public void setGrossprofit(String grossprofit) {
        this.grossprofit = grossprofit;
    }

    public void setGrossprofitLinkRelative(double grossprofitLinkRelative) {
        this.grossprofitLinkRelative = grossprofitLinkRelative;
    }

    public void setGrossprofitShopshare(double grossprofitShopshare) {
        this.grossprofitShopshare = grossprofitShopshare;
    }

    public void setGrossprofitrate(String grossprofitrate) {
        this.grossprofitrate = grossprofitrate;
    }

    public void setGrossprofitrateLinkRelative(double grossprofitrateLinkRelative) {
        this.grossprofitrateLinkRelative = grossprofitrateLinkRelative;
    }

    public void setGrossprofitrateShopshare(double grossprofitrateShopshare) {
        this.grossprofitrateShopshare = grossprofitrateShopshare;
    }

    /**
     * Takes an int while setBillcount takes text, so callers filling both from the same source
     * must convert them differently.
     */
    public void setHybillcount(int hybillcount) {
        this.hybillcount = hybillcount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewhycount(String newhycount) {
        this.newhycount = newhycount;
    }

    /**
     * Takes a String, so a value such as 5 or +5% is stored exactly as given. Code expecting a
     * number must parse it first.
     */
    public void setNewhycountLinkRelative(String newhycountLinkRelative) {
        this.newhycountLinkRelative = newhycountLinkRelative;
    }

    public void setNewhycountShopshare(double newhycountShopshare) {
        this.newhycountShopshare = newhycountShopshare;
    }

    public void setPerticketsales(String perticketsales) {
        this.perticketsales = perticketsales;
    }

    public void setPerticketsalesLinkRelative(double perticketsalesLinkRelative) {
        this.perticketsalesLinkRelative = perticketsalesLinkRelative;
    }

    public void setPerticketsalesShopshare(double perticketsalesShopshare) {
        this.perticketsalesShopshare = perticketsalesShopshare;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityLinkRelative(double quantityLinkRelative) {
        this.quantityLinkRelative = quantityLinkRelative;
    }

    public void setQuantityShopshare(double quantityShopshare) {
        this.quantityShopshare = quantityShopshare;
    }

    public void setQuantityperceent(double quantityperceent) {
        this.quantityperceent = quantityperceent;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    /**
     * As with setHybillcount, the value is not checked against billcount or hybillcount.
     */
    public void setUnhybillcount(int unhybillcount) {
        this.unhybillcount = unhybillcount;
    }

}
