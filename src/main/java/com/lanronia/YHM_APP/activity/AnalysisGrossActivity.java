/*
 * Shows a read-only table of stock and sale figures split into twelve bands, which the getter
 * names label by range: below 10, 10–15 in steps of five up to 55–60, and above 60. initData takes
 * an AnalysisGrossProfitInfo out of the extras Bundle, initViews binds ten TextViews per band, and
 * initContext copies each band's AnalysisGrossProfitBean into its row, turning ratio fields into
 * percent text. The methods share only the view fields and grossProfitInfo. initContext gives the
 * intended output only after initViews has bound every view and initData has stored the data;
 * without data it leaves the layout's own text in place.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitBean;
import com.lanronia.YHM_APP.bean.AnalysisGrossProfitInfo;
import com.lanronia.YHM_APP.util.AppUtils;

/**
 * Screen class whose only inputs are the serialized info object and the layout; it registers no
 * listeners, so nothing it shows changes after initContext has run.
 */
public class AnalysisGrossActivity extends BaseActivity {

	/**
	 * Views for the lowest band, fed from getLow_p_10(). Every band repeats the same ten-view
	 * order: stock quantity, stock SKU, stock-quantity percent, quantity, sale SKU, quantity
	 * percent, stock amount, stock-amount percent, amount and amount percent. Four of the ten are
	 * percentage labels.
	 */
	private TextView lowP10StockQuantity;
	private TextView lowP10StockSKU;
	private TextView lowP10StockQuantityPercent;
	private TextView lowP10Quantity;
	private TextView lowP10SaleSKU;
	private TextView lowP10QuantityPercent;
	private TextView lowP10StockAmount;
	private TextView lowP10StockAmountPercent;
	private TextView lowP10Amount;
	private TextView lowP10AmountPercent;
	/**
	 * Views for the band fed from getLow_p_10_15(); the field name carries both edges, but the
	 * layout ids bound to it in initViews carry only the upper edge, 15.
	 */
	private TextView lowP10To15StockQuantity;
	private TextView lowP10To15StockSKU;
	private TextView lowP10To15StockQuantityPercent;
	private TextView lowP10To15Quantity;
	private TextView lowP10To15SaleSKU;
	private TextView lowP10To15QuantityPercent;
	private TextView lowP10To15StockAmount;
	private TextView lowP10To15StockAmountPercent;
	private TextView lowP10To15Amount;
	private TextView lowP10To15AmountPercent;
	/**
	 * Views for the band fed from getLow_p_15_20(), bound to the layout ids ending in 20.
	 */
	private TextView lowP15To20StockQuantity;
	private TextView lowP15To20StockSKU;
	private TextView lowP15To20StockQuantityPercent;
	private TextView lowP15To20Quantity;
	private TextView lowP15To20SaleSKU;
	private TextView lowP15To20QuantityPercent;
	private TextView lowP15To20StockAmount;
	private TextView lowP15To20StockAmountPercent;
	private TextView lowP15To20Amount;
	private TextView lowP15To20AmountPercent;
	/**
	 * Views for the band fed from getLow_p_20_25(), bound to the ids ending in 25.
	 */
	private TextView lowP20To25StockQuantity;
	private TextView lowP20To25StockSKU;
	private TextView lowP20To25StockQuantityPercent;
	private TextView lowP20To25Quantity;
	private TextView lowP20To25SaleSKU;
	private TextView lowP20To25QuantityPercent;
	private TextView lowP20To25StockAmount;
	private TextView lowP20To25StockAmountPercent;
	private TextView lowP20To25Amount;
	private TextView lowP20To25AmountPercent;
	/**
	 * Views for the band fed from getLow_p_25_30(), bound to the ids ending in 30.
	 */
	private TextView lowP25To30StockQuantity;
	private TextView lowP25To30StockSKU;
	private TextView lowP25To30StockQuantityPercent;
	private TextView lowP25To30Quantity;
	private TextView lowP25To30SaleSKU;
	private TextView lowP25To30QuantityPercent;
	private TextView lowP25To30StockAmount;
	private TextView lowP25To30StockAmountPercent;
	private TextView lowP25To30Amount;
	private TextView lowP25To30AmountPercent;
	/**
	 * Views for the band fed from getLow_p_30_35(), bound to the ids ending in 35.
	 */
	private TextView lowP30To35StockQuantity;
	private TextView lowP30To35StockSKU;
	private TextView lowP30To35StockQuantityPercent;
	private TextView lowP30To35Quantity;
	private TextView lowP30To35SaleSKU;
	private TextView lowP30To35QuantityPercent;
	private TextView lowP30To35StockAmount;
	private TextView lowP30To35StockAmountPercent;
	private TextView lowP30To35Amount;
	private TextView lowP30To35AmountPercent;
	/**
	 * Views for the band fed from getLow_p_35_40(), bound to the ids ending in 40.
	 */
	private TextView lowP35To40StockQuantity;
	private TextView lowP35To40StockSKU;
	private TextView lowP35To40StockQuantityPercent;
	private TextView lowP35To40Quantity;
	private TextView lowP35To40SaleSKU;
	private TextView lowP35To40QuantityPercent;
	private TextView lowP35To40StockAmount;
	private TextView lowP35To40StockAmountPercent;
	private TextView lowP35To40Amount;
	private TextView lowP35To40AmountPercent;
	/**
	 * Views for the band fed from getLow_p_40_45(), bound to the ids ending in 45.
	 */
	private TextView lowP40To45StockQuantity;
	private TextView lowP40To45StockSKU;
	private TextView lowP40To45StockQuantityPercent;
	private TextView lowP40To45Quantity;
	private TextView lowP40To45SaleSKU;
	private TextView lowP40To45QuantityPercent;
	private TextView lowP40To45StockAmount;
	private TextView lowP40To45StockAmountPercent;
	private TextView lowP40To45Amount;
	private TextView lowP40To45AmountPercent;
	/**
	 * Views for the band fed from getLow_p_45_50(), bound to the ids ending in 50.
	 */
	private TextView lowP45To50StockQuantity;
	private TextView lowP45To50StockSKU;
	private TextView lowP45To50StockQuantityPercent;
	private TextView lowP45To50Quantity;
	private TextView lowP45To50SaleSKU;
	private TextView lowP45To50QuantityPercent;
	private TextView lowP45To50StockAmount;
	private TextView lowP45To50StockAmountPercent;
	private TextView lowP45To50Amount;
	private TextView lowP45To50AmountPercent;
	/**
	 * Views for the band fed from getLow_p_50_55(), bound to the ids ending in 55.
	 */
	private TextView lowP50To55StockQuantity;
	private TextView lowP50To55StockSKU;
	private TextView lowP50To55StockQuantityPercent;
	private TextView lowP50To55Quantity;
	private TextView lowP50To55SaleSKU;
	private TextView lowP50To55QuantityPercent;
	private TextView lowP50To55StockAmount;
	private TextView lowP50To55StockAmountPercent;
	private TextView lowP50To55Amount;
	private TextView lowP50To55AmountPercent;
	/**
	 * Views for the band fed from getLow_p_55_60(), bound to the ids ending in 60, the last
	 * numbered suffix.
	 */
	private TextView lowP55To60StockQuantity;
	private TextView lowP55To60StockSKU;
	private TextView lowP55To60StockQuantityPercent;
	private TextView lowP55To60Quantity;
	private TextView lowP55To60SaleSKU;
	private TextView lowP55To60QuantityPercent;
	private TextView lowP55To60StockAmount;
	private TextView lowP55To60StockAmountPercent;
	private TextView lowP55To60Amount;
	private TextView lowP55To60AmountPercent;
	/**
	 * Views for the open-ended top band fed from getHigh_p_60(); it has no upper edge, so its
	 * layout ids end in More instead of a number.
	 */
	private TextView highP60StockQuantity;
	private TextView highP60StockSKU;
	private TextView highP60StockQuantityPercent;
	private TextView highP60Quantity;
	private TextView highP60SaleSKU;
	private TextView highP60QuantityPercent;
	private TextView highP60StockAmount;
	private TextView highP60StockAmountPercent;
	private TextView highP60Amount;
	private TextView highP60AmountPercent;
	/**
	 * Data for the whole table. It is written only in initData and read only in initContext. It
	 * stays null when no extras arrive or the key is absent, and in that case initContext skips
	 * all filling.
	 */
	private AnalysisGrossProfitInfo grossProfitInfo;

	/**
	 * The layout named here must define all 120 ids looked up in initViews, each as a view that
	 * can be cast to TextView.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_analysis_gross;
	}

	/**
	 * Binds the 120 row views in band order, ten ids per band. The (TextView) casts throw
	 * ClassCastException if any id in the layout belongs to another kind of view, so a layout
	 * change must keep these ids on TextViews.
	 */
	@Override
	public void initViews(Bundle savedInstanceState, View contentView) {
		// Sets the screen title before any rows are bound; the title is fixed text and does not
		// depend on the data.
		setBarTitle("商品毛利结构区间");
		// Lowest band: the ids use suffix 10, the band's upper edge, the same scheme every
		// numbered band below follows.
		lowP10StockQuantity = (TextView) findView(R.id.tvStockQuantity10);
		lowP10StockSKU = (TextView) findView(R.id.tvStockSKU10);
		lowP10StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent10);
		lowP10Quantity = (TextView) findView(R.id.tvQuantity10);
		lowP10SaleSKU = (TextView) findView(R.id.tvSaleSKU10);
		lowP10QuantityPercent = (TextView) findView(R.id.tvQuantityPercent10);
		lowP10StockAmount = (TextView) findView(R.id.tvStockAmount10);
		lowP10StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent10);
		lowP10Amount = (TextView) findView(R.id.tvAmount10);
		lowP10AmountPercent = (TextView) findView(R.id.tvAmountPercent10);
		// The shift between field names and ids starts here: lowP10To15 fields take ids ending in
		// 15, not 10. Pairing a field with the wrong suffix would show a neighbouring band's
		// numbers in this row.
		lowP10To15StockQuantity = (TextView) findView(R.id.tvStockQuantity15);
		lowP10To15StockSKU = (TextView) findView(R.id.tvStockSKU15);
		lowP10To15StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent15);
		lowP10To15Quantity = (TextView) findView(R.id.tvQuantity15);
		lowP10To15SaleSKU = (TextView) findView(R.id.tvSaleSKU15);
		lowP10To15QuantityPercent = (TextView) findView(R.id.tvQuantityPercent15);
		lowP10To15StockAmount = (TextView) findView(R.id.tvStockAmount15);
		lowP10To15StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent15);
		lowP10To15Amount = (TextView) findView(R.id.tvAmount15);
		lowP10To15AmountPercent = (TextView) findView(R.id.tvAmountPercent15);
		// Suffix 20 goes with the 15–20 fields; the upper-edge rule holds.
		lowP15To20StockQuantity = (TextView) findView(R.id.tvStockQuantity20);
		lowP15To20StockSKU = (TextView) findView(R.id.tvStockSKU20);
		lowP15To20StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent20);
		lowP15To20Quantity = (TextView) findView(R.id.tvQuantity20);
		lowP15To20SaleSKU = (TextView) findView(R.id.tvSaleSKU20);
		lowP15To20QuantityPercent = (TextView) findView(R.id.tvQuantityPercent20);
		lowP15To20StockAmount = (TextView) findView(R.id.tvStockAmount20);
		lowP15To20StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent20);
		lowP15To20Amount = (TextView) findView(R.id.tvAmount20);
		lowP15To20AmountPercent = (TextView) findView(R.id.tvAmountPercent20);
		// Suffix 25 goes with the 20–25 fields.
		lowP20To25StockQuantity = (TextView) findView(R.id.tvStockQuantity25);
		lowP20To25StockSKU = (TextView) findView(R.id.tvStockSKU25);
		lowP20To25StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent25);
		lowP20To25Quantity = (TextView) findView(R.id.tvQuantity25);
		lowP20To25SaleSKU = (TextView) findView(R.id.tvSaleSKU25);
		lowP20To25QuantityPercent = (TextView) findView(R.id.tvQuantityPercent25);
		lowP20To25StockAmount = (TextView) findView(R.id.tvStockAmount25);
		lowP20To25StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent25);
		lowP20To25Amount = (TextView) findView(R.id.tvAmount25);
		lowP20To25AmountPercent = (TextView) findView(R.id.tvAmountPercent25);
		// Suffix 30 goes with the 25–30 fields.
		lowP25To30StockQuantity = (TextView) findView(R.id.tvStockQuantity30);
		lowP25To30StockSKU = (TextView) findView(R.id.tvStockSKU30);
		lowP25To30StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent30);
		lowP25To30Quantity = (TextView) findView(R.id.tvQuantity30);
		lowP25To30SaleSKU = (TextView) findView(R.id.tvSaleSKU30);
		lowP25To30QuantityPercent = (TextView) findView(R.id.tvQuantityPercent30);
		lowP25To30StockAmount = (TextView) findView(R.id.tvStockAmount30);
		lowP25To30StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent30);
		lowP25To30Amount = (TextView) findView(R.id.tvAmount30);
		lowP25To30AmountPercent = (TextView) findView(R.id.tvAmountPercent30);
		// Suffix 35 goes with the 30–35 fields.
		lowP30To35StockQuantity = (TextView) findView(R.id.tvStockQuantity35);
		lowP30To35StockSKU = (TextView) findView(R.id.tvStockSKU35);
		lowP30To35StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent35);
		lowP30To35Quantity = (TextView) findView(R.id.tvQuantity35);
		lowP30To35SaleSKU = (TextView) findView(R.id.tvSaleSKU35);
		lowP30To35QuantityPercent = (TextView) findView(R.id.tvQuantityPercent35);
		lowP30To35StockAmount = (TextView) findView(R.id.tvStockAmount35);
		lowP30To35StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent35);
		lowP30To35Amount = (TextView) findView(R.id.tvAmount35);
		lowP30To35AmountPercent = (TextView) findView(R.id.tvAmountPercent35);
		// Suffix 40 goes with the 35–40 fields.
		lowP35To40StockQuantity = (TextView) findView(R.id.tvStockQuantity40);
		lowP35To40StockSKU = (TextView) findView(R.id.tvStockSKU40);
		lowP35To40StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent40);
		lowP35To40Quantity = (TextView) findView(R.id.tvQuantity40);
		lowP35To40SaleSKU = (TextView) findView(R.id.tvSaleSKU40);
		lowP35To40QuantityPercent = (TextView) findView(R.id.tvQuantityPercent40);
		lowP35To40StockAmount = (TextView) findView(R.id.tvStockAmount40);
		lowP35To40StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent40);
		lowP35To40Amount = (TextView) findView(R.id.tvAmount40);
		lowP35To40AmountPercent = (TextView) findView(R.id.tvAmountPercent40);
		// Suffix 45 goes with the 40–45 fields.
		lowP40To45StockQuantity = (TextView) findView(R.id.tvStockQuantity45);
		lowP40To45StockSKU = (TextView) findView(R.id.tvStockSKU45);
		lowP40To45StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent45);
		lowP40To45Quantity = (TextView) findView(R.id.tvQuantity45);
		lowP40To45SaleSKU = (TextView) findView(R.id.tvSaleSKU45);
		lowP40To45QuantityPercent = (TextView) findView(R.id.tvQuantityPercent45);
		lowP40To45StockAmount = (TextView) findView(R.id.tvStockAmount45);
		lowP40To45StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent45);
		lowP40To45Amount = (TextView) findView(R.id.tvAmount45);
		lowP40To45AmountPercent = (TextView) findView(R.id.tvAmountPercent45);
		// Suffix 50 goes with the 45–50 fields.
		lowP45To50StockQuantity = (TextView) findView(R.id.tvStockQuantity50);
		lowP45To50StockSKU = (TextView) findView(R.id.tvStockSKU50);
		lowP45To50StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent50);
		lowP45To50Quantity = (TextView) findView(R.id.tvQuantity50);
		lowP45To50SaleSKU = (TextView) findView(R.id.tvSaleSKU50);
		lowP45To50QuantityPercent = (TextView) findView(R.id.tvQuantityPercent50);
		lowP45To50StockAmount = (TextView) findView(R.id.tvStockAmount50);
		lowP45To50StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent50);
		lowP45To50Amount = (TextView) findView(R.id.tvAmount50);
		lowP45To50AmountPercent = (TextView) findView(R.id.tvAmountPercent50);
		// Suffix 55 goes with the 50–55 fields.
		lowP50To55StockQuantity = (TextView) findView(R.id.tvStockQuantity55);
		lowP50To55StockSKU = (TextView) findView(R.id.tvStockSKU55);
		lowP50To55StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent55);
		lowP50To55Quantity = (TextView) findView(R.id.tvQuantity55);
		lowP50To55SaleSKU = (TextView) findView(R.id.tvSaleSKU55);
		lowP50To55QuantityPercent = (TextView) findView(R.id.tvQuantityPercent55);
		lowP50To55StockAmount = (TextView) findView(R.id.tvStockAmount55);
		lowP50To55StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent55);
		lowP50To55Amount = (TextView) findView(R.id.tvAmount55);
		lowP50To55AmountPercent = (TextView) findView(R.id.tvAmountPercent55);
		// Suffix 60 goes with the 55–60 fields, so the ids ending in 60 belong to the band below
		// 60, not to the top band.
		lowP55To60StockQuantity = (TextView) findView(R.id.tvStockQuantity60);
		lowP55To60StockSKU = (TextView) findView(R.id.tvStockSKU60);
		lowP55To60StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercent60);
		lowP55To60Quantity = (TextView) findView(R.id.tvQuantity60);
		lowP55To60SaleSKU = (TextView) findView(R.id.tvSaleSKU60);
		lowP55To60QuantityPercent = (TextView) findView(R.id.tvQuantityPercent60);
		lowP55To60StockAmount = (TextView) findView(R.id.tvStockAmount60);
		lowP55To60StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercent60);
		lowP55To60Amount = (TextView) findView(R.id.tvAmount60);
		lowP55To60AmountPercent = (TextView) findView(R.id.tvAmountPercent60);
		// The top band has no numeric edge, so its ids end in More; these ten are the last views
		// bound.
		highP60StockQuantity = (TextView) findView(R.id.tvStockQuantityMore);
		highP60StockSKU = (TextView) findView(R.id.tvStockSKUMore);
		highP60StockQuantityPercent = (TextView) findView(R.id.tvStockQuantityPercentMore);
		highP60Quantity = (TextView) findView(R.id.tvQuantityMore);
		highP60SaleSKU = (TextView) findView(R.id.tvSaleSKUMore);
		highP60QuantityPercent = (TextView) findView(R.id.tvQuantityPercentMore);
		highP60StockAmount = (TextView) findView(R.id.tvStockAmountMore);
		highP60StockAmountPercent = (TextView) findView(R.id.tvStockAmountPercentMore);
		highP60Amount = (TextView) findView(R.id.tvAmountMore);
		highP60AmountPercent = (TextView) findView(R.id.tvAmountPercentMore);
	}

	/**
	 * Fills every row from grossProfitInfo, one band at a time, reusing the single local lpBean
	 * for each. It dereferences the view fields directly, so calling it before initViews would
	 * throw NullPointerException on the first setText.
	 */
	@Override
	public void initContext(Context context) {
		// With no data nothing is written, and every label keeps the text the layout gives it.
		// Without data no row is changed; rows are not cleared.
		if (grossProfitInfo != null) {
			// Band below 10. A missing band is replaced by a freshly built bean, so the row shows
			// that bean's default values instead of failing with a null dereference. The same
			// fallback repeats for every band below.
			AnalysisGrossProfitBean lpBean = grossProfitInfo.getLow_p_10();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			// Counts and amounts are passed through formatDecimal as they are. Only stock quantity
			// and stock amount go through an explicit Double.valueOf first; the others are handed
			// over unchanged.
			lowP10StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP10StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			// Percent labels treat the bean value as a ratio: 0.25 times 100 gives 25.0, which
			// formatDecimal renders and a literal % is appended. A value already stored as a
			// percentage would show 100 times too large.
			lowP10StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP10Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP10SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP10QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP10StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP10StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP10Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP10AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 10–15. It is filled in the same order as the first band, and the reassignment
			// of lpBean replaces the previous band's bean before any of this row is written.
			lpBean = grossProfitInfo.getLow_p_10_15();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP10To15StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP10To15StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			// Example: a stock-quantity ratio of 0.1 becomes 10.0 before formatting, and the label
			// ends in %.
			lowP10To15StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP10To15Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP10To15SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP10To15QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP10To15StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP10To15StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP10To15Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP10To15AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 15–20. Same fallback and the same ten setText calls, writing into the views
			// bound to ids ending in 20.
			lpBean = grossProfitInfo.getLow_p_15_20();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP15To20StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP15To20StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP15To20StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP15To20Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP15To20SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP15To20QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP15To20StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP15To20StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP15To20Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP15To20AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 20–25. If getLow_p_20_25() returns null, only this row falls back to default
			// values; the rows already filled stay as they are.
			lpBean = grossProfitInfo.getLow_p_20_25();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP20To25StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP20To25StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP20To25StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP20To25Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP20To25SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP20To25QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP20To25StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP20To25StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP20To25Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP20To25AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 25–30, written into the views bound to ids ending in 30.
			lpBean = grossProfitInfo.getLow_p_25_30();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP25To30StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP25To30StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP25To30StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP25To30Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP25To30SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP25To30QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP25To30StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP25To30StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP25To30Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP25To30AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 30–35. Each row is independent, so bands may be missing in any pattern without
			// affecting the others.
			lpBean = grossProfitInfo.getLow_p_30_35();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP30To35StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP30To35StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP30To35StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP30To35Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP30To35SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP30To35QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP30To35StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP30To35StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP30To35Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP30To35AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 35–40, written into the views bound to ids ending in 40.
			lpBean = grossProfitInfo.getLow_p_35_40();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP35To40StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP35To40StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP35To40StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP35To40Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP35To40SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP35To40QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP35To40StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP35To40StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP35To40Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP35To40AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 40–45. The four percent labels in this row use the same times-100 scaling as
			// every other row.
			lpBean = grossProfitInfo.getLow_p_40_45();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP40To45StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP40To45StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP40To45StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP40To45Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP40To45SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP40To45QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP40To45StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP40To45StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP40To45Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP40To45AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 45–50, written into the views bound to ids ending in 50.
			lpBean = grossProfitInfo.getLow_p_45_50();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP45To50StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP45To50StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP45To50StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP45To50Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP45To50SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP45To50QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP45To50StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP45To50StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP45To50Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP45To50AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 50–55, written into the views bound to ids ending in 55.
			lpBean = grossProfitInfo.getLow_p_50_55();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP50To55StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP50To55StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP50To55StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP50To55Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP50To55SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP50To55QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP50To55StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP50To55StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP50To55Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP50To55AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Band 55–60. Its views are the ones bound to ids ending in 60, not the top band's
			// views.
			lpBean = grossProfitInfo.getLow_p_55_60();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			lowP55To60StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			lowP55To60StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			lowP55To60StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			lowP55To60Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			lowP55To60SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			lowP55To60QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			lowP55To60StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			lowP55To60StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			lowP55To60Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			lowP55To60AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");


			// Open-ended top band, the last row written. Its missing-bean fallback matches the
			// numbered bands.
			lpBean = grossProfitInfo.getHigh_p_60();
			if (lpBean == null) {
				lpBean = new AnalysisGrossProfitBean();
			}
			highP60StockQuantity.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockquantity())));
			highP60StockSKU.setText(AppUtils.formatDecimal(lpBean.getStockSKU()));
			highP60StockQuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockquantitypercent() * 100)) + "%");
			highP60Quantity.setText(AppUtils.formatDecimal(lpBean.getQuantity()));
			highP60SaleSKU.setText(AppUtils.formatDecimal(lpBean.getSaleSKU()));
			highP60QuantityPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getQuantitypercent() * 100)) + "%");
			highP60StockAmount.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getTermfstockamount())));
			// Ratio example for the top band: 0.05 times 100 gives 5.0, shown with a trailing %.
			highP60StockAmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getStockamountpercent() * 100)) + "%");
			highP60Amount.setText(AppUtils.formatDecimal(lpBean.getAmount()));
			highP60AmountPercent.setText(AppUtils.formatDecimal(Double.valueOf(lpBean.getAmountpercent() * 100)) + "%");
		}
	}

	/**
	 * Left empty: no view on this screen gets a listener.
	 */
	@Override
	public void initListeners() {
	}

	/**
	 * Left empty: this class handles no clicks, so the table cannot be changed by user input.
	 */
	@Override
	public void widgetClick(View v) {
	}

	/**
	 * Pulls the table data from the Bundle. It must run before initContext for any row to be
	 * filled.
	 */
	@Override
	public void initData(Bundle extras) {
		// A null Bundle leaves grossProfitInfo null, which makes initContext skip all filling.
		if (extras != null) {
			// The key must match the one the sender uses to put the object in. An absent key
			// yields null, and an object of another Serializable type under this key would throw
			// ClassCastException at this cast.
			grossProfitInfo = (AnalysisGrossProfitInfo) extras.getSerializable("extra_sale_gross");
		}
	}
}
