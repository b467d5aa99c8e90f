/*
 * Shows a full-screen popup where the real stock quantity of one product is entered during a stock
 * check. A bind method fills the product labels and pre-fills the input from the saved record for
 * the check number and product id. Confirm passes the trimmed, non-empty input to the listener,
 * then clears the input and dismisses. A tap on the blank area only notifies the listener. The
 * focus listener is attached when the popup is shown at a location and detached on dismiss.
 */
package com.lanronia.YHM_APP.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.List;

public class StockQuantityPopup extends PopupWindow implements View.OnClickListener, View.OnFocusChangeListener {

    private TextView confirmButton;
    private EditText quantityInput;
    private View blankSpaceView;
    private Context context;
    /**
     * May be null; onClick checks it before each callback, so confirming still clears and
     * dismisses without one.
     */
    private OnQuantityListener listener;

    private TextView nameView;
    private TextView barcodeView;     //条形码
    private TextView storeCodeView;   //店内码
    private TextView unitsView;       //单位
    private TextView specView;        //规格

    /**
     * The views are inflated and wired here, so the bind methods can be called before the popup is
     * shown.
     */
    public StockQuantityPopup(Context context, View rootView, OnQuantityListener listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the layout root's own size attributes are ignored and the
        // popup size comes from setWidth/setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_publish_bottom, null);
        setContentView(contentView);

        //设置透明度
        contentView.getBackground().setAlpha(150);

        //实际库存数量edittext
        quantityInput = (EditText) contentView.findViewById(R.id.etRealQuantity);
        //确认按钮
        confirmButton = (TextView) contentView.findViewById(R.id.tvBtnConfirm);

        nameView = (TextView) contentView.findViewById(R.id.tvName);
        barcodeView = (TextView) contentView.findViewById(R.id.tvBarcode);
        storeCodeView = (TextView) contentView.findViewById(R.id.tvStoreCode);
        unitsView = (TextView) contentView.findViewById(R.id.tvUnits);
        specView = (TextView) contentView.findViewById(R.id.tvSpec);

        confirmButton.setOnClickListener(this);
        //空白区域
        blankSpaceView = contentView.findViewById(R.id.blankSpace);
        // A blank-area tap does not dismiss the popup by itself; closing on that tap is left to
        // the listener.
        blankSpaceView.setOnClickListener(this);

        // Matching the parent in both directions lets the content cover the screen, so taps beside
        // the panel land on the blank-space view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns without changes if either argument is null, so the views keep whatever the previous
     * bind set.
     */
    public void bindProduct(StockCheck stockCheck, StockProduct product) {
        if (stockCheck == null || product == null) {
            return;
        }
        nameView.setText(product.productname);
        barcodeView.setText("条码：" + product.barcode);
        storeCodeView.setText("店内码：" + product.storecode);
        unitsView.setText("单位：" + product.units);
        specView.setText("规格：" + product.spec);

        // The lookup key is the current check's crno plus the product id, so each product keeps
        // its own saved quantity per stock check.
        StockProductSaveRepository stockProductSaveRepository = new StockProductSaveRepository(MyApplication.getInstance());
        //根据当前盘点单号+商品id，查询，进行填充显示
        List<StockProductSave> stockProductSaveList = stockProductSaveRepository.findByCrnoAndProductId(stockCheck.crno, product.productid);
       // Only the first matching record is used; the cursor goes after its text, so "12" puts it
       // at position 2. With no record the input is cleared, so a value from the previously bound
       // product does not carry over.
       if (!ListUtils.isEmpty(stockProductSaveList)) {
            String realquantity = stockProductSaveList.get(0).getRealquantity();
            quantityInput.setText(realquantity);//实际库存数量
            quantityInput.setSelection(realquantity.length());
        } else {
            quantityInput.setText("");//实际库存数量
        }
    }

    /**
     * Same flow as bindProduct, for the StockProductInfo type: values come from getters and
     * getId() is the product id used in the lookup.
     */
    public void bindProductInfo(StockCheck stockCheck, StockProductInfo productInfo) {
        if (stockCheck == null || productInfo == null) {
            return;
        }
        nameView.setText(productInfo.getName());
        barcodeView.setText("条码：" + productInfo.getBarcode());
        storeCodeView.setText("店内码：" + productInfo.getStorecode());
        unitsView.setText("单位：" + productInfo.getUnits());
        specView.setText("规格：" + productInfo.getSpec());

        StockProductSaveRepository stockProductSaveRepository = new StockProductSaveRepository(MyApplication.getInstance());
        //根据当前盘点单号+商品id，查询，进行填充显示
        List<StockProductSave> stockProductSaveList = stockProductSaveRepository.findByCrnoAndProductId(stockCheck.crno, productInfo.getId());
        if (!ListUtils.isEmpty(stockProductSaveList)) {
            String realquantity = stockProductSaveList.get(0).getRealquantity();
            quantityInput.setText(realquantity);//实际库存数量
            quantityInput.setSelection(realquantity.length());
        } else {
            quantityInput.setText("");//实际库存数量
        }
    }

    /**
     * Implemented by the caller to receive the confirmed quantity and taps on the blank area.
     */
    public interface OnQuantityListener {
        void onConfirm(String quantity);   //实际库存数量

        void onBlankSpaceClick();              //空白区域
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnConfirm:
                // Whitespace-only input counts as empty: a toast is shown, the popup stays open
                // and the listener is not called. Input " 12 " is passed on as "12".
                if (TextUtils.isEmpty(quantityInput.getText().toString().trim())) {
                    AppUtils.showToast(context, "请输入数量");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(quantityInput.getText().toString().trim());
                }
                //清空存储的数据
                quantityInput.getText().clear();//清空输入框
                AppUtils.showKeyboard(context);
                dismiss();
                break;
            case R.id.blankSpace:   //空白区域点击
                if (listener != null) {
                    listener.onBlankSpaceClick();
                }
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Registered after super.showAtLocation; dismiss unregisters it, so it is set only while
        // the popup has been shown this way.
        quantityInput.setOnFocusChangeListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        quantityInput.setOnFocusChangeListener(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
