/*
 * Shows a read-only table of stock and sales figures split into twelve price bands, with ten cells
 * in each band. One AnalysisPriceInfo arrives in the start extras and initData keeps it in a
 * field. initViews binds the 120 TextViews from the layout and sets the bar title. initContext
 * then copies each band's bean into its row, formatting every value through AppUtils.formatDecimal
 * and turning the four share columns into percentages. initContext needs the other two to have run
 * first, because it reads the stored data and writes to the bound views.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitBean;
import com.lanronia.YHM_APP.bean.AnalysisPriceInfo;
import com.lanronia.YHM_APP.util.AppUtils;

/**
 * 单价
 */

public class AnalysisPriceActivity extends BaseActivity {

    /**
     * Set only in initData, from the extras. While it is null, initContext writes
     * nothing and every cell keeps its layout text.
     */
    private AnalysisPriceInfo analysisPriceInfo;


    /**
     * Row for the lowest band, low_10. Every band row has the same ten cells in the same order:
     * stock quantity, stock SKU, stock quantity share, sold quantity, sale SKU, sold quantity
     * share, stock amount, stock amount share, amount and amount share. Keep that order when
     * adding a column, or the blocks in initContext and initViews will stop lining up.
     */
    private TextView stockQuantity10;
    private TextView stockSku10;
    private TextView stockQuantityPercent10;
    private TextView quantity10;
    private TextView saleSku10;
    private TextView quantityPercent10;
    private TextView stockAmount10;
    private TextView stockAmountPercent10;
    private TextView amount10;
    private TextView amountPercent10;
    /**
     * Row for between10_30. Each row's field suffix is the upper bound of its band, so the
     * suffixes run 10, 30, 60 and up, while the band getters in initContext name both ends.
     */
    private TextView stockQuantity30;
    private TextView stockSku30;
    private TextView stockQuantityPercent30;
    private TextView quantity30;
    private TextView saleSku30;
    private TextView quantityPercent30;
    private TextView stockAmount30;
    private TextView stockAmountPercent30;
    private TextView amount30;
    private TextView amountPercent30;
    /**
     * Row for between30_60, filled from getBetween30_60.
     */
    private TextView stockQuantity60;
    private TextView stockSku60;
    private TextView stockQuantityPercent60;
    private TextView quantity60;
    private TextView saleSku60;
    private TextView quantityPercent60;
    private TextView stockAmount60;
    private TextView stockAmountPercent60;
    private TextView amount60;
    private TextView amountPercent60;
    /**
     * Row for between60_90, filled from getBetween60_90.
     */
    private TextView stockQuantity90;
    private TextView stockSku90;
    private TextView stockQuantityPercent90;
    private TextView quantity90;
    private TextView saleSku90;
    private TextView quantityPercent90;
    private TextView stockAmount90;
    private TextView stockAmountPercent90;
    private TextView amount90;
    private TextView amountPercent90;
    /**
     * Row for between90_120, filled from getBetween90_120.
     */
    private TextView stockQuantity120;
    private TextView stockSku120;
    private TextView stockQuantityPercent120;
    private TextView quantity120;
    private TextView saleSku120;
    private TextView quantityPercent120;
    private TextView stockAmount120;
    private TextView stockAmountPercent120;
    private TextView amount120;
    private TextView amountPercent120;
    /**
     * Row for between120_150, filled from getBetween120_150.
     */
    private TextView stockQuantity150;
    private TextView stockSku150;
    private TextView stockQuantityPercent150;
    private TextView quantity150;
    private TextView saleSku150;
    private TextView quantityPercent150;
    private TextView stockAmount150;
    private TextView stockAmountPercent150;
    private TextView amount150;
    private TextView amountPercent150;
    /**
     * Row for between150_180, filled from getBetween150_180.
     */
    private TextView stockQuantity180;
    private TextView stockSku180;
    private TextView stockQuantityPercent180;
    private TextView quantity180;
    private TextView saleSku180;
    private TextView quantityPercent180;
    private TextView stockAmount180;
    private TextView stockAmountPercent180;
    private TextView amount180;
    private TextView amountPercent180;
    /**
     * Row for between180_210, the last band that is 30 wide.
     */
    private TextView stockQuantity210;
    private TextView stockSku210;
    private TextView stockQuantityPercent210;
    private TextView quantity210;
    private TextView saleSku210;
    private TextView quantityPercent210;
    private TextView stockAmount210;
    private TextView stockAmountPercent210;
    private TextView amount210;
    private TextView amountPercent210;
    /**
     * Row for between210_250, which is 40 wide. Band widths only change the names; the fields and
     * formatting are the same as in every other row.
     */
    private TextView stockQuantity250;
    private TextView stockSku250;
    private TextView stockQuantityPercent250;
    private TextView quantity250;
    private TextView saleSku250;
    private TextView quantityPercent250;
    private TextView stockAmount250;
    private TextView stockAmountPercent250;
    private TextView amount250;
    private TextView amountPercent250;
    /**
     * Row for between250_300, 50 wide.
     */
    private TextView stockQuantity300;
    private TextView stockSku300;
    private TextView stockQuantityPercent300;
    private TextView quantity300;
    private TextView saleSku300;
    private TextView quantityPercent300;
    private TextView stockAmount300;
    private TextView stockAmountPercent300;
    private TextView amount300;
    private TextView amountPercent300;
    /**
     * Row for between300_400, 100 wide and the last band with an upper bound.
     */
    private TextView stockQuantity400;
    private TextView stockSku400;
    private TextView stockQuantityPercent400;
    private TextView quantity400;
    private TextView saleSku400;
    private TextView quantityPercent400;
    private TextView stockAmount400;
    private TextView stockAmountPercent400;
    private TextView amount400;
    private TextView amountPercent400;
    /**
     * Row for the open-ended top band, high_400. It has no upper bound, so its fields end in More
     * instead of a number.
     */
    private TextView stockQuantityMore;
    private TextView stockSkuMore;
    private TextView stockQuantityPercentMore;
    private TextView quantityMore;
    private TextView saleSkuMore;
    private TextView quantityPercentMore;
    private TextView stockAmountMore;
    private TextView stockAmountPercentMore;
    private TextView amountMore;
    private TextView amountPercentMore;

    /**
     * Writes every cell from analysisPriceInfo, band by band from low_10 up to high_400. It writes
     * to the 120 views bound in initViews, so running it before initViews would call setText on
     * null fields and throw a NullPointerException. Nothing is cached between calls, so calling it
     * again rewrites all cells from whatever the field holds at that moment.
     */
    @Override
    public void initContext(Context context) {

        if (analysisPriceInfo != null) {
            // A band getter may return null when that band has no data. The next two lines swap in
            // a newly built bean so the row is still written. The getters are then never called on
            // null, and the row shows whatever that bean's defaults format to.
            AnalysisGrossProfitBean low_10Bean = analysisPriceInfo.getLow_10();
            if (low_10Bean == null)
                low_10Bean = new AnalysisGrossProfitBean();
            // Stock quantity and stock amount are wrapped in Double.valueOf before formatting. SKU
            // counts, sold quantity and amount go to formatDecimal as the getters return them.
            // Changing a getter's type means checking the call that wraps it.
            stockQuantity10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getTermfstockquantity())));
            stockSku10.setText(AppUtils.formatDecimal(low_10Bean.getStockSKU()));
            // The share is multiplied by 100 before formatting, and a literal % is appended
            // afterwards. A stored 0.125 is therefore formatted from 12.5 and shown as that text
            // followed by %. The getter is read as a fraction, not as a value already in percent.
            stockQuantityPercent10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getStockquantitypercent() * 100)) + "%");
            // Sold quantity is formatted directly with no Double.valueOf wrapper, unlike stock
            // quantity two cells earlier.
            quantity10.setText(AppUtils.formatDecimal(low_10Bean.getQuantity()));
            saleSku10.setText(AppUtils.formatDecimal(low_10Bean.getSaleSKU()));
            // Same scaling as the stock share: the fraction times 100, then the % sign.
            quantityPercent10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getQuantitypercent() * 100)) + "%");
            // Stock amount gets the same Double.valueOf wrapping as stock quantity.
            stockAmount10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getTermfstockamount())));
            stockAmountPercent10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getStockamountpercent() * 100)) + "%");
            amount10.setText(AppUtils.formatDecimal(low_10Bean.getAmount()));
            // Last of the ten cells. All four share cells follow the same times-100-plus-%
            // pattern, so a change to how percentages look has to be made in four places per row.
            amountPercent10.setText(AppUtils.formatDecimal(Double.valueOf(low_10Bean.getAmountpercent() * 100)) + "%");


            // Second band, between10_30, goes to the views ending in 30. This block matches the
            // one above except for the getter and the target views. Any formatting change to one
            // row has to be repeated in all twelve blocks, or rows will disagree.
            AnalysisGrossProfitBean between10_30Bean = analysisPriceInfo.getBetween10_30();
            if (between10_30Bean == null)
                between10_30Bean = new AnalysisGrossProfitBean();
            stockQuantity30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getTermfstockquantity())));
            stockSku30.setText(AppUtils.formatDecimal(between10_30Bean.getStockSKU()));
            stockQuantityPercent30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getStockquantitypercent() * 100)) + "%");
            quantity30.setText(AppUtils.formatDecimal(between10_30Bean.getQuantity()));
            saleSku30.setText(AppUtils.formatDecimal(between10_30Bean.getSaleSKU()));
            quantityPercent30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getQuantitypercent() * 100)) + "%");
            stockAmount30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getTermfstockamount())));
            stockAmountPercent30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getStockamountpercent() * 100)) + "%");
            amount30.setText(AppUtils.formatDecimal(between10_30Bean.getAmount()));
            amountPercent30.setText(AppUtils.formatDecimal(Double.valueOf(between10_30Bean.getAmountpercent() * 100)) + "%");


            // between30_60 fills the views ending in 60. The null fallback is checked separately
            // for each band, so one missing band does not affect its neighbours.
            AnalysisGrossProfitBean between30_60Bean = analysisPriceInfo.getBetween30_60();
            if (between30_60Bean == null)
                between30_60Bean = new AnalysisGrossProfitBean();
            stockQuantity60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getTermfstockquantity())));
            stockSku60.setText(AppUtils.formatDecimal(between30_60Bean.getStockSKU()));
            stockQuantityPercent60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getStockquantitypercent() * 100)) + "%");
            quantity60.setText(AppUtils.formatDecimal(between30_60Bean.getQuantity()));
            saleSku60.setText(AppUtils.formatDecimal(between30_60Bean.getSaleSKU()));
            quantityPercent60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getQuantitypercent() * 100)) + "%");
            stockAmount60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getTermfstockamount())));
            stockAmountPercent60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getStockamountpercent() * 100)) + "%");
            amount60.setText(AppUtils.formatDecimal(between30_60Bean.getAmount()));
            amountPercent60.setText(AppUtils.formatDecimal(Double.valueOf(between30_60Bean.getAmountpercent() * 100)) + "%");


            // between60_90 fills the views ending in 90.
            AnalysisGrossProfitBean between60_90Bean = analysisPriceInfo.getBetween60_90();
            if (between60_90Bean == null)
                between60_90Bean = new AnalysisGrossProfitBean();
            stockQuantity90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getTermfstockquantity())));
            stockSku90.setText(AppUtils.formatDecimal(between60_90Bean.getStockSKU()));
            stockQuantityPercent90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getStockquantitypercent() * 100)) + "%");
            quantity90.setText(AppUtils.formatDecimal(between60_90Bean.getQuantity()));
            saleSku90.setText(AppUtils.formatDecimal(between60_90Bean.getSaleSKU()));
            quantityPercent90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getQuantitypercent() * 100)) + "%");
            stockAmount90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getTermfstockamount())));
            stockAmountPercent90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getStockamountpercent() * 100)) + "%");
            amount90.setText(AppUtils.formatDecimal(between60_90Bean.getAmount()));
            amountPercent90.setText(AppUtils.formatDecimal(Double.valueOf(between60_90Bean.getAmountpercent() * 100)) + "%");


            // between90_120 fills the views ending in 120.
            AnalysisGrossProfitBean between90_120Bean = analysisPriceInfo.getBetween90_120();
            if (between90_120Bean == null)
                between90_120Bean = new AnalysisGrossProfitBean();
            stockQuantity120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getTermfstockquantity())));
            stockSku120.setText(AppUtils.formatDecimal(between90_120Bean.getStockSKU()));
            stockQuantityPercent120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getStockquantitypercent() * 100)) + "%");
            quantity120.setText(AppUtils.formatDecimal(between90_120Bean.getQuantity()));
            saleSku120.setText(AppUtils.formatDecimal(between90_120Bean.getSaleSKU()));
            quantityPercent120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getQuantitypercent() * 100)) + "%");
            stockAmount120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getTermfstockamount())));
            stockAmountPercent120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getStockamountpercent() * 100)) + "%");
            amount120.setText(AppUtils.formatDecimal(between90_120Bean.getAmount()));
            amountPercent120.setText(AppUtils.formatDecimal(Double.valueOf(between90_120Bean.getAmountpercent() * 100)) + "%");


            // between120_150 fills the views ending in 150.
            AnalysisGrossProfitBean between120_150Bean = analysisPriceInfo.getBetween120_150();
            if (between120_150Bean == null)
                between120_150Bean = new AnalysisGrossProfitBean();
            stockQuantity150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getTermfstockquantity())));
            stockSku150.setText(AppUtils.formatDecimal(between120_150Bean.getStockSKU()));
            stockQuantityPercent150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getStockquantitypercent() * 100)) + "%");
            quantity150.setText(AppUtils.formatDecimal(between120_150Bean.getQuantity()));
            saleSku150.setText(AppUtils.formatDecimal(between120_150Bean.getSaleSKU()));
            quantityPercent150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getQuantitypercent() * 100)) + "%");
            stockAmount150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getTermfstockamount())));
            stockAmountPercent150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getStockamountpercent() * 100)) + "%");
            amount150.setText(AppUtils.formatDecimal(between120_150Bean.getAmount()));
            amountPercent150.setText(AppUtils.formatDecimal(Double.valueOf(between120_150Bean.getAmountpercent() * 100)) + "%");


            // between150_180 fills the views ending in 180.
            AnalysisGrossProfitBean between150_180Bean = analysisPriceInfo.getBetween150_180();
            if (between150_180Bean == null)
                between150_180Bean = new AnalysisGrossProfitBean();
            stockQuantity180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getTermfstockquantity())));
            stockSku180.setText(AppUtils.formatDecimal(between150_180Bean.getStockSKU()));
            stockQuantityPercent180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getStockquantitypercent() * 100)) + "%");
            quantity180.setText(AppUtils.formatDecimal(between150_180Bean.getQuantity()));
            saleSku180.setText(AppUtils.formatDecimal(between150_180Bean.getSaleSKU()));
            quantityPercent180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getQuantitypercent() * 100)) + "%");
            stockAmount180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getTermfstockamount())));
            stockAmountPercent180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getStockamountpercent() * 100)) + "%");
            amount180.setText(AppUtils.formatDecimal(between150_180Bean.getAmount()));
            amountPercent180.setText(AppUtils.formatDecimal(Double.valueOf(between150_180Bean.getAmountpercent() * 100)) + "%");


            // between180_210 fills the views ending in 210.
            AnalysisGrossProfitBean between180_210Bean = analysisPriceInfo.getBetween180_210();
            if (between180_210Bean == null)
                between180_210Bean = new AnalysisGrossProfitBean();
            stockQuantity210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getTermfstockquantity())));
            stockSku210.setText(AppUtils.formatDecimal(between180_210Bean.getStockSKU()));
            stockQuantityPercent210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getStockquantitypercent() * 100)) + "%");
            quantity210.setText(AppUtils.formatDecimal(between180_210Bean.getQuantity()));
            saleSku210.setText(AppUtils.formatDecimal(between180_210Bean.getSaleSKU()));
            quantityPercent210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getQuantitypercent() * 100)) + "%");
            stockAmount210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getTermfstockamount())));
            stockAmountPercent210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getStockamountpercent() * 100)) + "%");
            amount210.setText(AppUtils.formatDecimal(between180_210Bean.getAmount()));
            amountPercent210.setText(AppUtils.formatDecimal(Double.valueOf(between180_210Bean.getAmountpercent() * 100)) + "%");


            // between210_250 fills the views ending in 250. From here the bands widen, but the
            // code path per row is unchanged.
            AnalysisGrossProfitBean between210_250Bean = analysisPriceInfo.getBetween210_250();
            if (between210_250Bean == null)
                between210_250Bean = new AnalysisGrossProfitBean();
            stockQuantity250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getTermfstockquantity())));
            stockSku250.setText(AppUtils.formatDecimal(between210_250Bean.getStockSKU()));
            stockQuantityPercent250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getStockquantitypercent() * 100)) + "%");
            quantity250.setText(AppUtils.formatDecimal(between210_250Bean.getQuantity()));
            saleSku250.setText(AppUtils.formatDecimal(between210_250Bean.getSaleSKU()));
            quantityPercent250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getQuantitypercent() * 100)) + "%");
            stockAmount250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getTermfstockamount())));
            stockAmountPercent250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getStockamountpercent() * 100)) + "%");
            amount250.setText(AppUtils.formatDecimal(between210_250Bean.getAmount()));
            amountPercent250.setText(AppUtils.formatDecimal(Double.valueOf(between210_250Bean.getAmountpercent() * 100)) + "%");


            // between250_300 fills the views ending in 300.
            AnalysisGrossProfitBean between250_300Bean = analysisPriceInfo.getBetween250_300();
            if (between250_300Bean == null)
                between250_300Bean = new AnalysisGrossProfitBean();
            stockQuantity300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getTermfstockquantity())));
            stockSku300.setText(AppUtils.formatDecimal(between250_300Bean.getStockSKU()));
            stockQuantityPercent300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getStockquantitypercent() * 100)) + "%");
            quantity300.setText(AppUtils.formatDecimal(between250_300Bean.getQuantity()));
            saleSku300.setText(AppUtils.formatDecimal(between250_300Bean.getSaleSKU()));
            quantityPercent300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getQuantitypercent() * 100)) + "%");
            stockAmount300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getTermfstockamount())));
            stockAmountPercent300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getStockamountpercent() * 100)) + "%");
            amount300.setText(AppUtils.formatDecimal(between250_300Bean.getAmount()));
            amountPercent300.setText(AppUtils.formatDecimal(Double.valueOf(between250_300Bean.getAmountpercent() * 100)) + "%");


            // between300_400 fills the views ending in 400.
            AnalysisGrossProfitBean between300_400Bean = analysisPriceInfo.getBetween300_400();
            if (between300_400Bean == null)
                between300_400Bean = new AnalysisGrossProfitBean();
            stockQuantity400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getTermfstockquantity())));
            stockSku400.setText(AppUtils.formatDecimal(between300_400Bean.getStockSKU()));
            stockQuantityPercent400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getStockquantitypercent() * 100)) + "%");
            quantity400.setText(AppUtils.formatDecimal(between300_400Bean.getQuantity()));
            saleSku400.setText(AppUtils.formatDecimal(between300_400Bean.getSaleSKU()));
            quantityPercent400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getQuantitypercent() * 100)) + "%");
            stockAmount400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getTermfstockamount())));
            stockAmountPercent400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getStockamountpercent() * 100)) + "%");
            amount400.setText(AppUtils.formatDecimal(between300_400Bean.getAmount()));
            amountPercent400.setText(AppUtils.formatDecimal(Double.valueOf(between300_400Bean.getAmountpercent() * 100)) + "%");


            // high_400 fills the row whose fields end in More. The null fallback applies here too,
            // so a missing top band still has all ten cells written.
            AnalysisGrossProfitBean high_400Bean = analysisPriceInfo.getHigh_400();
            if (high_400Bean == null)
                high_400Bean = new AnalysisGrossProfitBean();
            stockQuantityMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getTermfstockquantity())));
            stockSkuMore.setText(AppUtils.formatDecimal(high_400Bean.getStockSKU()));
            stockQuantityPercentMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getStockquantitypercent() * 100)) + "%");
            quantityMore.setText(AppUtils.formatDecimal(high_400Bean.getQuantity()));
            saleSkuMore.setText(AppUtils.formatDecimal(high_400Bean.getSaleSKU()));
            quantityPercentMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getQuantitypercent() * 100)) + "%");
            stockAmountMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getTermfstockamount())));
            stockAmountPercentMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getStockamountpercent() * 100)) + "%");
            amountMore.setText(AppUtils.formatDecimal(high_400Bean.getAmount()));
            // Final cell of the table. After this every bound view has been written, unless
            // analysisPriceInfo was null, in which case none were.
            amountPercentMore.setText(AppUtils.formatDecimal(Double.valueOf(high_400Bean.getAmountpercent() * 100)) + "%");
        }
    }

    /**
     * The data comes only from the extras under the key "extra_sale_price". The value must
     * deserialize as an AnalysisPriceInfo, or the cast throws a ClassCastException. If the bundle
     * is null or lacks the key, the field stays null and the table is not filled.
     */
    @Override
    public void initData(Bundle extras) {
        // Bundle.getSerializable returns null for a missing key, and null passes the cast. That is
        // how an absent key leaves the field null rather than throwing.
        if (extras != null)
            analysisPriceInfo = (AnalysisPriceInfo) extras.getSerializable("extra_sale_price");
    }

    /**
     * Binds each cell by layout id and sets the bar title. Each cast assumes the id refers to a
     * TextView in the layout named by getLayoutId. initContext writes to these fields without any
     * null checks, so it depends on every assignment here succeeding.
     */
    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        // Sets the bar title to a fixed literal rather than a string resource.
        setBarTitle("商品价格结构区间");

        // Ids follow tv, then the column name, then the band suffix. The ids spell SKU in capitals
        // where the field names use Sku. Pairing a field with the wrong id raises no error; the
        // wrong cell would simply show the value.
        stockQuantity10 = (TextView) findView(R.id.tvStockQuantity10);
        stockSku10 = (TextView) findView(R.id.tvStockSKU10);
        stockQuantityPercent10 = (TextView) findView(R.id.tvStockQuantityPercent10);
        quantity10 = (TextView) findView(R.id.tvQuantity10);
        saleSku10 = (TextView) findView(R.id.tvSaleSKU10);
        quantityPercent10 = (TextView) findView(R.id.tvQuantityPercent10);
        stockAmount10 = (TextView) findView(R.id.tvStockAmount10);
        stockAmountPercent10 = (TextView) findView(R.id.tvStockAmountPercent10);
        amount10 = (TextView) findView(R.id.tvAmount10);
        amountPercent10 = (TextView) findView(R.id.tvAmountPercent10);
        // The 30 row binds the same ten ids as the 10 row with only the suffix changed. Every
        // later row repeats this pattern.
        stockQuantity30 = (TextView) findView(R.id.tvStockQuantity30);
        stockSku30 = (TextView) findView(R.id.tvStockSKU30);
        stockQuantityPercent30 = (TextView) findView(R.id.tvStockQuantityPercent30);
        quantity30 = (TextView) findView(R.id.tvQuantity30);
        saleSku30 = (TextView) findView(R.id.tvSaleSKU30);
        quantityPercent30 = (TextView) findView(R.id.tvQuantityPercent30);
        stockAmount30 = (TextView) findView(R.id.tvStockAmount30);
        stockAmountPercent30 = (TextView) findView(R.id.tvStockAmountPercent30);
        amount30 = (TextView) findView(R.id.tvAmount30);
        amountPercent30 = (TextView) findView(R.id.tvAmountPercent30);
        // Ids for the 60 row.
        stockQuantity60 = (TextView) findView(R.id.tvStockQuantity60);
        stockSku60 = (TextView) findView(R.id.tvStockSKU60);
        stockQuantityPercent60 = (TextView) findView(R.id.tvStockQuantityPercent60);
        quantity60 = (TextView) findView(R.id.tvQuantity60);
        saleSku60 = (TextView) findView(R.id.tvSaleSKU60);
        quantityPercent60 = (TextView) findView(R.id.tvQuantityPercent60);
        stockAmount60 = (TextView) findView(R.id.tvStockAmount60);
        stockAmountPercent60 = (TextView) findView(R.id.tvStockAmountPercent60);
        amount60 = (TextView) findView(R.id.tvAmount60);
        amountPercent60 = (TextView) findView(R.id.tvAmountPercent60);
        // Ids for the 90 row.
        stockQuantity90 = (TextView) findView(R.id.tvStockQuantity90);
        stockSku90 = (TextView) findView(R.id.tvStockSKU90);
        stockQuantityPercent90 = (TextView) findView(R.id.tvStockQuantityPercent90);
        quantity90 = (TextView) findView(R.id.tvQuantity90);
        saleSku90 = (TextView) findView(R.id.tvSaleSKU90);
        quantityPercent90 = (TextView) findView(R.id.tvQuantityPercent90);
        stockAmount90 = (TextView) findView(R.id.tvStockAmount90);
        stockAmountPercent90 = (TextView) findView(R.id.tvStockAmountPercent90);
        amount90 = (TextView) findView(R.id.tvAmount90);
        amountPercent90 = (TextView) findView(R.id.tvAmountPercent90);
        // Ids for the 120 row.
        stockQuantity120 = (TextView) findView(R.id.tvStockQuantity120);
        stockSku120 = (TextView) findView(R.id.tvStockSKU120);
        stockQuantityPercent120 = (TextView) findView(R.id.tvStockQuantityPercent120);
        quantity120 = (TextView) findView(R.id.tvQuantity120);
        saleSku120 = (TextView) findView(R.id.tvSaleSKU120);
        quantityPercent120 = (TextView) findView(R.id.tvQuantityPercent120);
        stockAmount120 = (TextView) findView(R.id.tvStockAmount120);
        stockAmountPercent120 = (TextView) findView(R.id.tvStockAmountPercent120);
        amount120 = (TextView) findView(R.id.tvAmount120);
        amountPercent120 = (TextView) findView(R.id.tvAmountPercent120);
        // Ids for the 150 row.
        stockQuantity150 = (TextView) findView(R.id.tvStockQuantity150);
        stockSku150 = (TextView) findView(R.id.tvStockSKU150);
        stockQuantityPercent150 = (TextView) findView(R.id.tvStockQuantityPercent150);
        quantity150 = (TextView) findView(R.id.tvQuantity150);
        saleSku150 = (TextView) findView(R.id.tvSaleSKU150);
        quantityPercent150 = (TextView) findView(R.id.tvQuantityPercent150);
        stockAmount150 = (TextView) findView(R.id.tvStockAmount150);
        stockAmountPercent150 = (TextView) findView(R.id.tvStockAmountPercent150);
        amount150 = (TextView) findView(R.id.tvAmount150);
        amountPercent150 = (TextView) findView(R.id.tvAmountPercent150);
        // Ids for the 180 row.
        stockQuantity180 = (TextView) findView(R.id.tvStockQuantity180);
        stockSku180 = (TextView) findView(R.id.tvStockSKU180);
        stockQuantityPercent180 = (TextView) findView(R.id.tvStockQuantityPercent180);
        quantity180 = (TextView) findView(R.id.tvQuantity180);
        saleSku180 = (TextView) findView(R.id.tvSaleSKU180);
        quantityPercent180 = (TextView) findView(R.id.tvQuantityPercent180);
        stockAmount180 = (TextView) findView(R.id.tvStockAmount180);
        stockAmountPercent180 = (TextView) findView(R.id.tvStockAmountPercent180);
        amount180 = (TextView) findView(R.id.tvAmount180);
        amountPercent180 = (TextView) findView(R.id.tvAmountPercent180);
        // Ids for the 210 row.
        stockQuantity210 = (TextView) findView(R.id.tvStockQuantity210);
        stockSku210 = (TextView) findView(R.id.tvStockSKU210);
        stockQuantityPercent210 = (TextView) findView(R.id.tvStockQuantityPercent210);
        quantity210 = (TextView) findView(R.id.tvQuantity210);
        saleSku210 = (TextView) findView(R.id.tvSaleSKU210);
        quantityPercent210 = (TextView) findView(R.id.tvQuantityPercent210);
        stockAmount210 = (TextView) findView(R.id.tvStockAmount210);
        stockAmountPercent210 = (TextView) findView(R.id.tvStockAmountPercent210);
        amount210 = (TextView) findView(R.id.tvAmount210);
        amountPercent210 = (TextView) findView(R.id.tvAmountPercent210);
        // Ids for the 250 row.
        stockQuantity250 = (TextView) findView(R.id.tvStockQuantity250);
        stockSku250 = (TextView) findView(R.id.tvStockSKU250);
        stockQuantityPercent250 = (TextView) findView(R.id.tvStockQuantityPercent250);
        quantity250 = (TextView) findView(R.id.tvQuantity250);
        saleSku250 = (TextView) findView(R.id.tvSaleSKU250);
        quantityPercent250 = (TextView) findView(R.id.tvQuantityPercent250);
        stockAmount250 = (TextView) findView(R.id.tvStockAmount250);
        stockAmountPercent250 = (TextView) findView(R.id.tvStockAmountPercent250);
        amount250 = (TextView) findView(R.id.tvAmount250);
        amountPercent250 = (TextView) findView(R.id.tvAmountPercent250);
        // Ids for the 300 row.
        stockQuantity300 = (TextView) findView(R.id.tvStockQuantity300);
        stockSku300 = (TextView) findView(R.id.tvStockSKU300);
        stockQuantityPercent300 = (TextView) findView(R.id.tvStockQuantityPercent300);
        quantity300 = (TextView) findView(R.id.tvQuantity300);
        saleSku300 = (TextView) findView(R.id.tvSaleSKU300);
        quantityPercent300 = (TextView) findView(R.id.tvQuantityPercent300);
        stockAmount300 = (TextView) findView(R.id.tvStockAmount300);
        stockAmountPercent300 = (TextView) findView(R.id.tvStockAmountPercent300);
        amount300 = (TextView) findView(R.id.tvAmount300);
        amountPercent300 = (TextView) findView(R.id.tvAmountPercent300);
        // Ids for the 400 row, filled by the between300_400 band.
        stockQuantity400 = (TextView) findView(R.id.tvStockQuantity400);
        stockSku400 = (TextView) findView(R.id.tvStockSKU400);
        stockQuantityPercent400 = (TextView) findView(R.id.tvStockQuantityPercent400);
        quantity400 = (TextView) findView(R.id.tvQuantity400);
        saleSku400 = (TextView) findView(R.id.tvSaleSKU400);
        quantityPercent400 = (TextView) findView(R.id.tvQuantityPercent400);
        stockAmount400 = (TextView) findView(R.id.tvStockAmount400);
        stockAmountPercent400 = (TextView) findView(R.id.tvStockAmountPercent400);
        amount400 = (TextView) findView(R.id.tvAmount400);
        amountPercent400 = (TextView) findView(R.id.tvAmountPercent400);
        // The top band's ids end in More, matching the high_400 block in initContext. A new band
        // would need a field group, a block here and a block in initContext, all with the same
        // suffix.
        stockQuantityMore = (TextView) findView(R.id.tvStockQuantityMore);
        stockSkuMore = (TextView) findView(R.id.tvStockSKUMore);
        stockQuantityPercentMore = (TextView) findView(R.id.tvStockQuantityPercentMore);
        quantityMore = (TextView) findView(R.id.tvQuantityMore);
        saleSkuMore = (TextView) findView(R.id.tvSaleSKUMore);
        quantityPercentMore = (TextView) findView(R.id.tvQuantityPercentMore);
        stockAmountMore = (TextView) findView(R.id.tvStockAmountMore);
        stockAmountPercentMore = (TextView) findView(R.id.tvStockAmountPercentMore);
        amountMore = (TextView) findView(R.id.tvAmountMore);
        amountPercentMore = (TextView) findView(R.id.tvAmountPercentMore);
    }

    /**
     * Registers nothing, because the table has no interactive cells.
     */
    @Override
    public void initListeners() {

    }

    /**
     * Empty: none of this class's code gives a view a click handler, so there is nothing here to
     * dispatch.
     */
    @Override
    public void widgetClick(View v) {

    }

    /**
     * Supplies the layout that initViews searches. Every id bound there must exist in it.
     */
    @Override
    public int getLayoutId() {
        // Swapping this layout means it must still declare all 120 TextView ids bound in
        // initViews.
        return R.layout.activity_analysis_price;
    }
}
