/*
 * Binds a list of stock products into rows of item_stock_query, using one kind of ViewHolder for
 * every row. setProducts replaces the list and addProducts appends to it, and each refreshes
 * through notifyDataChanged. setDefaultWarehouse supplies the warehouse text for rows whose own
 * warehouse name is null or empty.
 */
package com.lanronia.YHM_APP.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StockProductAdapter2 extends BaseHeaderFooterAdapter {

    /**
     * Used only when a product's warehousename is null or empty; if this is also unset, that row's
     * warehouse text is null.
     */
    private String defaultWarehouse;
    /**
     * Null until setProducts is first called; getItemCount reports 0 in that state.
     */
    private List<StockProduct> products;
    private Context context;


    public StockProductAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return createProductViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        bindProduct((ProductViewHolder) holder, position);
    }

    public void bindProduct(ProductViewHolder holder, int position) {
        StockProduct product = products.get(position);
        // A null entry skips all binding, so the recycled row keeps the text it was last bound
        // with.
        if (product != null) {
            holder.productNameView.setText(product.productname);
            holder.brandNameView.setText(product.brandname);
            holder.typeNameView.setText(product.goodstypename);
            if (!TextUtils.isEmpty(product.warehousename)) {
                holder.houseNameView.setText(product.warehousename);
            } else {
                holder.houseNameView.setText(defaultWarehouse);
            }
            holder.quantityView.setText(product.realquantity);
            holder.priceView.setText(product.price);
            holder.storeCodeView.setText(product.storecode);
            holder.barCodeView.setText(product.barcode);
        }
    }

    public void setDefaultWarehouse(String defaultWarehouse) {
        this.defaultWarehouse = defaultWarehouse;
    }

    public void setProducts(List<StockProduct> products) {
        // A null or empty input is replaced by a new empty list, so the field is non-null
        // afterwards and addProducts can append to it.
        this.products = ListUtils.isEmpty(products) ? new ArrayList<StockProduct>() : products;
        notifyDataChanged();
    }

    public void addProducts(List<StockProduct> products) {
        // A null input appends nothing but still notifies. this.products must already be non-null,
        // so setProducts has to be called before the first addProducts.
        products = products == null ? new ArrayList<StockProduct>() : products;
        this.products.addAll(products);
        notifyDataChanged();
    }

    public ProductViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving RecyclerView to attach the row itself.
        return new ProductViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_stock_query, parent, false));
    }

    // 现存单据查询盘点单里面item里的ViewHolder
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView productNameView;
        private TextView brandNameView;
        private TextView typeNameView;
        private TextView houseNameView;
        private TextView quantityView;
        private TextView priceView;
        private TextView storeCodeView;
        private TextView barCodeView;
        private View itemView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            productNameView = (TextView) itemView.findViewById(R.id.tvProductName);
            brandNameView = (TextView) itemView.findViewById(R.id.tvBrandName);
            typeNameView = (TextView) itemView.findViewById(R.id.tvTypeName);
            houseNameView = (TextView) itemView.findViewById(R.id.tvHouseName);
            quantityView = (TextView) itemView.findViewById(R.id.tvRealQuantity);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            storeCodeView = (TextView) itemView.findViewById(R.id.tvStoreCode);
            barCodeView = (TextView) itemView.findViewById(R.id.tvBarCode);
        }
    }

}
