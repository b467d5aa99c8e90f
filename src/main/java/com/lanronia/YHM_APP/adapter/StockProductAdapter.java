/*
 * Lists the products of one stock check and, for the check's maker, lets each line be edited or
 * deleted against the local StockProductSave table. A tap records the row, binds it into a
 * StockQuantityPopup and toggles the keyboard. A global layout listener on the host view then
 * shows the popup while the keyboard is up and hides it when the keyboard goes down. Confirming a
 * quantity or deleting a row updates the saved line first and the displayed list second. setCheck
 * and attachRootView must both be called before taps do anything.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.database.repository.StockProductSaveRepository;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductSave;
import com.lanronia.YHM_APP.dialog.ListDialog;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.UserSession;
import com.lanronia.YHM_APP.view.StockQuantityPopup;

import java.util.ArrayList;
import java.util.List;

public class StockProductAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    private List<StockProduct> products;
    private Context context;
    /**
     * Created by attachRootView. Without that call it stays null, and onProductClicked then does
     * nothing.
     */
    private StockQuantityPopup inputPopup;
    private StockCheck check;
    /**
     * Row index and product of the last tap. onConfirm writes the new quantity to these.
     */
    private int selectedPosition;
    private StockProduct selectedProduct;
    private View rootView;
    /**
     * The layout listener shows the popup only while this is true. It is cleared as soon as the
     * keyboard is measured as hidden.
     */
    private boolean editing = false;
    private StockProductSaveRepository stockProductDao = new StockProductSaveRepository(MyApplication.getInstance());

    public StockProductAdapter(Context context) {
        this(context, null);
    }

    public StockProductAdapter(Context context, ArrayList<StockProduct> products) {
        if (products == null) {
            this.products = new ArrayList<>();
        } else {
            this.products = products;
        }
        this.context = context;
    }

    /**
     * Each tap flips editing together with toggleKeyboard, so the flag tracks whether this tap is
     * meant to open the keyboard.
     */
    private void onProductClicked(StockProduct product) {
        if (inputPopup != null) {
            inputPopup.bindProduct(check, product);
            AppUtils.toggleKeyboard(context);

            if (editing) {
                editing = false;
            } else {
                editing = true;
            }
        }
    }

    private void createInputPopup() {
        View target = LayoutInflater.from(context).inflate(R.layout.pop_publish_bottom, null);
        inputPopup = new StockQuantityPopup(context, target, new StockQuantityPopup.OnQuantityListener() {
            @Override
            public void onBlankSpaceClick() {
                AppUtils.showKeyboard(context);
            }

            @Override
            public void onConfirm(String quantity) {
                // The saved line is looked up by crno and the last tapped product. If none exists,
                // neither the database nor the list changes.
                if (check != null) {
                    ArrayList<StockProductSave> saveList = (ArrayList<StockProductSave>) stockProductDao.findByCrnoAndProductId(check.crno, selectedProduct.productid);
                    if (!ListUtils.isEmpty(saveList)) {
                        StockProductSave save = saveList.get(0);
                        save.setRealquantity(quantity);
                        // A line with local "1" gets editmark "1" and keeps local "1". Any other
                        // line, including one whose local is null, gets editmark "2".
                        if (!"1".equals(saveList.get(0).getLocal())) {
                            save.setEditmark("2");
                        } else {
                            save.setEditmark("1");
                            save.setLocal("1");
                        }

                        // Stored in epoch milliseconds, like the server's line times it is merged with.
                        save.setEdittime(String.valueOf(System.currentTimeMillis()));
                        stockProductDao.upsert(save);

                        // The shown list is updated by index, so selectedPosition must still point
                        // at the tapped product.
                        products.get(selectedPosition).realquantity = quantity;
                        notifyDataChanged();
                    }
                }
            }
        });

        inputPopup.setFocusable(true);
        inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The keyboard height is measured as the gap between the window root's height and the host
        // view's height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int softHeight = 400;

            public void onGlobalLayout() {

                // 计算出可见屏幕的高度
                int displayHeight = rootView.getHeight();
                // 获得屏幕整体的高度
                int rootHeight = rootView.getRootView().getHeight();

                // 获得键盘高度
                int keyboardHeight = rootHeight - displayHeight;
                // Example: a root of 1920 px with the host view at 1100 px gives 820, which is
                // above the 400 px threshold. The keyboard then counts as shown, and the popup
                // opens if editing is set. A gap of 0 counts as hidden, which ends editing and
                // dismisses the popup.
                if (keyboardHeight > softHeight) {
                    if (editing) {
                        inputPopup.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    //键盘隐藏
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 150);

                    if (editing) {
                        editing = false;
                        inputPopup.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StockProductViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_stock_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
        final StockProduct product = products.get(position);
        selectedProduct = product;

        if (_holder instanceof StockProductViewHolder) {
            StockProductViewHolder holder = (StockProductViewHolder) _holder;
            holder.nameView.setText(product.productname);
            holder.barcodeView.setText("条码：" + product.barcode);
            holder.specView.setText("规格：" + product.spec);
            holder.storeCodeView.setText("店内码：" + product.storecode);
            holder.quantityView.setText("数量：" + product.realquantity);

            // Tap and long-press handlers are attached only for the check's maker; other users get
            // a read-only row.
            if (check != null && UserSession.getUserId().equals(check.makerid)) {
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedProduct = product;
                        selectedPosition = position;
                        onProductClicked(product);
                    }
                });

                holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new ListDialog(context, "操作", new String[]{"删除"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                switch (which) {
                                    case 0:
                                        if (check != null) {
                                            ArrayList<StockProductSave> saveList = (ArrayList<StockProductSave>) stockProductDao.findByCrnoAndProductId(check.crno, product.productid);
                                            if (!ListUtils.isEmpty(saveList)) {
                                                StockProductSave save = saveList.get(0);
                                                // A line with local "1" is deleted outright. Other
                                                // lines are kept, marked with editmark "3" and given
                                                // a fresh edittime.
                                                if ("1".equals(save.getLocal())) {
                                                    stockProductDao.deleteByCrnoAndProductId(save.getCrno(), save.getProductid());
                                                } else {
                                                    save.setEditmark("3");
                                                    save.setEdittime(String.valueOf(System.currentTimeMillis()));
                                                    stockProductDao.upsert(save);
                                                }
                                            }
                                        }
                                        // The row leaves the displayed list even when check is
                                        // null or no saved line was found.
                                        products.remove(product);
                                        notifyDataChanged();
                                        break;
                                }
                            }
                        }).show();
                        return true;
                    }
                });
            }
        }
    }

    public void setCheck(StockCheck check) {
        this.check = check;
    }

    /**
     * Stores the list as given. A null list shows no rows.
     */
    public void setProducts(List<StockProduct> products) {
        this.products = products;
        notifyDataChanged();
    }

    /**
     * Must be called with the host screen's view, because the popup's keyboard listener measures
     * that view and the popup is shown on it. Each call adds another layout listener and creates a
     * new popup.
     */
    public void attachRootView(View v) {
        rootView = v;
        createInputPopup();
    }

    public class StockProductViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView nameView;
        private TextView barcodeView;
        private TextView specView;
        private TextView storeCodeView;
        private TextView quantityView;

        public StockProductViewHolder(View view) {
            super(view);
            rootView = view;
            nameView = (TextView) view.findViewById(R.id.tvProductName);
            barcodeView = (TextView) view.findViewById(R.id.tvBarcode);
            specView = (TextView) view.findViewById(R.id.tvSpec);
            storeCodeView = (TextView) view.findViewById(R.id.tvStoreCode);
            quantityView = (TextView) view.findViewById(R.id.tvRealQuantity);
        }
    }
}
