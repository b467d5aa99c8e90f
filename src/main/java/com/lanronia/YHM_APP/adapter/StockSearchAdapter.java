/*
 * Lists product search results and turns a chosen row into a saved stock-count line. A row is
 * chosen by a tap, or by binding when the list holds exactly one product. Choosing binds the
 * product into a quantity popup, shows the keyboard and sets popupShowing; a layout listener on
 * the anchor view then shows the popup once the keyboard takes enough height and dismisses it when
 * the keyboard goes. Confirming a quantity builds a StockProductSave from the selected product,
 * upserts it under the current stock check, calls back and may finish the activity. setAnchorView
 * must be called before any row is chosen.
 */
package com.lanronia.YHM_APP.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanronia.YHM_APP.MyApplication;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.view.StockQuantityPopup;

import java.util.ArrayList;
import java.util.List;

public class StockSearchAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    private List<StockProductInfo> products;
    private Context context;
    private View anchorView;
    /**
     * When true, the context is cast to Activity and finished 200 ms after a save.
     */
    private boolean finishOnSave;
    /**
     * Set on every choice, so onConfirm saves the most recently chosen product; it is null until
     * the first choice.
     */
    private StockProductInfo selectedProduct;
    /**
     * A save is written only while this is set; without it onConfirm still runs the callback but
     * stores nothing.
     */
    private StockCheck stockCheck;
    private SaveCallback saveCallback;
    private StockQuantityPopup inputPopup;
    /**
     * Shared by onItemChosen and the layout listener: true means the popup should appear with the
     * keyboard, and it is cleared once the keyboard is seen to close.
     */
    private boolean popupShowing = false;

    public StockSearchAdapter(Context context) {
        this(context, null);
    }

    public StockSearchAdapter(Context context, ArrayList<StockProductInfo> products) {
        // A null list becomes an empty one; a non-null list is kept as the same object and is not
        // copied.
        if (products == null) {
            this.products = new ArrayList<>();
        } else {
            this.products = products;
        }
        this.context = context;
    }


    /**
     * Does nothing until setAnchorView has created the popup. Each call shows the keyboard and
     * flags the popup to show with it.
     */
    private void onItemChosen(StockProductInfo product) {
        if (inputPopup != null) {
            inputPopup.bindProductInfo(stockCheck, product);

            AppUtils.showKeyboard(context);
            popupShowing = true;
        }
    }

    @Override
    public int getItemCount() {
        // setProducts stores null as given, so this check covers that case.
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener can capture the product belonging to this row.
        final StockProductInfo product = products.get(position);
        if (holder instanceof SearchViewHolder) {
            SearchViewHolder viewHolder = (SearchViewHolder) holder;
            viewHolder.nameView.setText(product.getName());
            viewHolder.barcodeView.setText(product.getBarcode());
            viewHolder.specView.setText("规格：" + product.getSpec());
            viewHolder.storeCodeView.setText(product.getStorecode());
            viewHolder.unitsView.setText("单位：" + product.getUnits());

            // A new listener is set on every bind, so a recycled row always selects the product it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedProduct = product;
                    onItemChosen(product);
                }
            });
            // With exactly one result, binding the row chooses it straight away. This runs on
            // every rebind of that row, and each run keeps the popup flagged.
            if (!ListUtils.isEmpty(products) && products.size() < 2) {
                selectedProduct = product;
                onItemChosen(product);
            }
        }
    }

    public void setSaveCallback(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    public void setStockCheck(StockCheck stockCheck) {
        this.stockCheck = stockCheck;
    }

    public void setProducts(List<StockProductInfo> products) {
        // Unlike the constructor, this keeps a null list as null, and getItemCount then reports 0.
        this.products = products;
        notifyDataChanged();
    }

    public void setFinishOnSave(boolean finishOnSave) {
        this.finishOnSave = finishOnSave;
    }

    public void setAnchorView(View view) {
        // createInputPopup registers its layout listener on anchorView, so the view has to be
        // assigned first.
        anchorView = view;
        createInputPopup();
    }

    public interface SaveCallback {
        public void onSaved();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView nameView;
        private TextView barcodeView;
        private TextView specView;
        private TextView storeCodeView;
        private TextView unitsView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tvProductName);
            barcodeView = (TextView) itemView.findViewById(R.id.tvBarcode);
            specView = (TextView) itemView.findViewById(R.id.tvSpec);
            storeCodeView = (TextView) itemView.findViewById(R.id.tvStoreCode);
            unitsView = (TextView) itemView.findViewById(R.id.tvUnits);
        }
    }

    private void createInputPopup() {
        // Inflated without a parent because the popup window hosts this view rather than an
        // existing view tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_publish_bottom, null);
        inputPopup = new StockQuantityPopup(context, rootView, new StockQuantityPopup.OnQuantityListener() {
            @Override
            public void onConfirm(String quantity) {
                StockProductSaveRepository repository = new StockProductSaveRepository(MyApplication.getInstance());
                StockProductSave stockProductSave = new StockProductSave();
                stockProductSave.setName(selectedProduct.getName());
                stockProductSave.setBarcode(selectedProduct.getBarcode());
                stockProductSave.setShortcode(selectedProduct.getShortcode());
                stockProductSave.setUnits(selectedProduct.getUnits());
                stockProductSave.setSpec(selectedProduct.getSpec());
                stockProductSave.setAlianame(selectedProduct.getAlianame());
                stockProductSave.setStockproperty(selectedProduct.getStockproperty());
                stockProductSave.setStorecode(selectedProduct.getStorecode());
                stockProductSave.setMakedate(selectedProduct.getMakedate());
                stockProductSave.setMaker(selectedProduct.getMaker());
                // The edit time is stored as the current epoch milliseconds, written as a string.
                stockProductSave.setEdittime(String.valueOf(System.currentTimeMillis()));
                stockProductSave.setGoodstypecode(selectedProduct.getGoodstypecode());
                stockProductSave.setBrandid(selectedProduct.getBrandid());
                stockProductSave.setIsbulk(selectedProduct.getIsbulk());
                stockProductSave.setProductid(selectedProduct.getId());
                stockProductSave.setRealquantity(quantity);
                if (stockCheck != null) {
                    stockProductSave.setCrno(stockCheck.crno);
                    // Looks for a line already saved under the same crno and product id, to decide
                    // between updating it and inserting a new one.
                    ArrayList<StockProductSave> list = (ArrayList<StockProductSave>) repository
                            .findByCrnoAndProductId(stockProductSave.getCrno(), stockProductSave.getProductid());
                    // No saved line gives editmark "1" and local "1". A saved line whose local is
                    // not "1" keeps its _id and gets editmark "2", with local left unset. A saved
                    // line with local "1" keeps its _id and stays at "1" and "1". Reusing the _id
                    // points upsert at the existing row.
                    if (ListUtils.isEmpty(list)) {
                        stockProductSave.setEditmark("1");
                        stockProductSave.setLocal("1");
                    } else {
                        stockProductSave.set_id(list.get(0).get_id());
                        if (!"1".equals(list.get(0).getLocal())) {
                            stockProductSave.setEditmark("2");
                        } else {
                            stockProductSave.setEditmark("1");
                            stockProductSave.setLocal("1");
                        }
                    }
                    repository.upsert(stockProductSave);
                }
                if (saveCallback != null) {
                    saveCallback.onSaved();
                }

                // finishOnSave is read only when the delayed task runs, so a change to it within
                // the 200 ms still takes effect.
                anchorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finishOnSave) {
                            ((Activity) context).finish();
                        }
                    }
                }, 200);
            }

            @Override
            public void onBlankSpaceClick() {
                // This only hides the keyboard; the layout listener then dismisses the popup once
                // the height gap drops to 300 or less.
                AppUtils.hideKeyboard((Activity) context);
            }
        });

        // 使其聚集
        inputPopup.setFocusable(true);
        /** 设置键盘 显示方式 */
        inputPopup
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /**
         * 监听键盘弹出/收起
         */
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 当键盘弹出隐藏的时候会 调用此方法。
                    @Override
                    public void onGlobalLayout() {
                        // The gap is the root view's height minus the anchor's height. For
                        // example, root 1920 and anchor 1100 give 820, which is above 300, so a
                        // flagged popup is shown. Root 1920 and anchor 1800 give 120, so a flagged
                        // popup is dismissed.
                        final int heightDiff = anchorView.getRootView()
                                .getHeight() - anchorView.getHeight();
                        if (heightDiff > 300) { // 大小超过300时，一般为显示虚拟键盘状态
                            if (popupShowing) {
                                inputPopup.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                                        0);

                            }
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                }

                            }, 150);
                            if (popupShowing) {
                                // The flag is cleared here, so reopening the keyboard does not
                                // bring the popup back until a row is chosen again.
                                popupShowing = false;
                                inputPopup.dismiss();
                            }
                        }
                    }
                });

    }
}
