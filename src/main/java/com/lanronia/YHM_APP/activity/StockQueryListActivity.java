/*
 * Shows a stock list for one warehouse and lets the user narrow it by product type, brand, keyword
 * and stock status. The launch extras supply the starting warehouse and the warehouse list. Filter
 * widgets sit in a list header and only store their choice in fields. The query button or a new
 * warehouse calls refreshStockList, which resets pageNo and sends a GetStockInfo request built
 * from those fields. Replies go through onProductsLoaded, which replaces or appends rows and
 * advances pageNo, and the adapter's load-more callback asks for the next page with the same
 * fields. One bottom-sheet wheel picker serves both warehouse and brand choice, switched by
 * pickerMode.
 */
package com.lanronia.YHM_APP.activity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanronia.YHM_APP.ApiUrls;
import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.adapter.StockProductAdapter2;
import com.lanronia.YHM_APP.bean.BrandBean;
import com.lanronia.YHM_APP.bean.BrandResult;
import com.lanronia.YHM_APP.bean.FilterData;
import com.lanronia.YHM_APP.bean.StockHouseBean;
import com.lanronia.YHM_APP.bean.StockProduct;
import com.lanronia.YHM_APP.bean.StockProductResult;
import com.lanronia.YHM_APP.dialog.ActionSheetDialog;
import com.lanronia.YHM_APP.dialog.InputDialog;
import com.lanronia.YHM_APP.dialog.LoadingUtil;
import com.lanronia.YHM_APP.network.ApiClient;
import com.lanronia.YHM_APP.util.AppUtils;
import com.lanronia.YHM_APP.util.JsonParser;
import com.lanronia.YHM_APP.util.JsonValidator;
import com.lanronia.YHM_APP.util.ListUtils;
import com.lanronia.YHM_APP.util.LogUtils;
import com.lanronia.YHM_APP.view.PtrDefaultFrameLayout;
import com.lanronia.YHM_APP.wheelview.WheelView;
import com.lanronia.YHM_APP.wrapper.HeaderFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stock query screen: lists products for the selected warehouse, filtered by type, brand, keyword
 * and stock status, ten per page, with later pages loaded through onLoadMore.
 */
public class StockQueryListActivity extends BaseActivity implements HeaderFooterWrapper.OnLoadMoreListener {
  private PtrDefaultFrameLayout ptrLayout;
  private RecyclerView recyclerView;
  private View filterLayout;

  private View headerView;
  private View loadingView;

  private TextView typeNameView;
  private TextView brandNameView;
  private TextView keywordView;
  private TextView queryView;
  private RadioGroup stockTypeGroup;

  private View brandLayout;
  private View classLayout;

  private StockProductAdapter2 productAdapter;

  private ActionSheetDialog actionSheetDialog;
  private View dialogView;
  private WheelView houseWheelView;

  /**
   * Names of houseList in the same order, so a wheel position picked from this list indexes the
   * matching warehouse.
   */
  private ArrayList<String> houseNames = new ArrayList<>();
  private ArrayList<StockHouseBean> houseList;//仓库列表
  private StockHouseBean selectedHouse;//选中仓库
  private ArrayList<BrandBean> brandList;//品牌列表
  /**
   * Filled from brandList in order after a successful loadBrands, with the all-brands entry first;
   * while it is empty, tapping the brand row starts a load instead of opening the picker.
   */
  private ArrayList<String> brandNames = new ArrayList<>();
  private ArrayList<String> typeNames = new ArrayList<>();
  /**
   * Next page to request. Only a refresh resets it to 1, and every loaded page except a null first
   * page moves it forward.
   */
  private int pageNo = 1;

  /**
   * Current filters, read only when a request is built. An empty value is left out of the request,
   * and so is "0" for type, brand and warehouse; the all-brands entry with id "0" therefore clears
   * the brand filter.
   */
  private String productTypeCode;
  private String brandId;
  private String warehouseId;
  private String keyword;
  private String stockType;
  private String BRAND_MODE = "brand";
  private String HOUSE_MODE = "house";
  /**
   * Tells the shared picker's confirm button whether the pick is a brand or a warehouse; it is set
   * just before each showPicker call, and while it is empty confirm only closes the dialog.
   */
  private String pickerMode = "";

  /**
   * Loads page 1 with whatever the filter fields hold at this point.
   */
  @Override public void initContext(Context context) {
    refreshStockList();
  }

  /**
   * Both extras are read as serializable values; a missing or empty list leaves houseNames empty,
   * and then the title bar filter icon does nothing.
   */
  @Override public void initData(Bundle extras) {
    if (extras != null) {
      selectedHouse = (StockHouseBean) extras.getSerializable("extra_house");
      houseList =
          (ArrayList<StockHouseBean>) extras.getSerializable("extra_house_list");
      if (!ListUtils.isEmpty(houseList)) {
        for (StockHouseBean stockHouseBean : houseList) {
          houseNames.add(stockHouseBean.name);
        }
      }
    }
  }

  @Override
  public void initViews(Bundle savedInstanceState, View rootView) {
    // warehouseId starts as the launch warehouse, so the first request is limited to it.
    if (selectedHouse != null) {
      setBarTitle(selectedHouse.name);
      warehouseId = selectedHouse.id;
    }
    getTitleBar().setRightIcon(R.mipmap.stock_query_filter, new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The picker opens only with warehouses to pick; confirm looks the pick up in houseList.
        if (!ListUtils.isEmpty(houseNames)) {
          pickerMode = HOUSE_MODE;
          showPicker(houseNames);
        }
      }
    });
    ptrLayout = (PtrDefaultFrameLayout) findView(R.id.ptrFrameLayout);
    recyclerView = (RecyclerView) findView(R.id.recyclerView);
    filterLayout = findView(R.id.layoutFilter);
    // checkCanDoRefresh returns false and pull-to-refresh is turned off below, so the frame never
    // starts a refresh; new data comes only from the query button, a warehouse change or
    // load-more.
    ptrLayout.setPtrHandler(new PtrHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        ptrLayout.refreshComplete();
      }

      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        int firstVisibleItemPosition =
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View firstChildView = recyclerView.getChildAt(0);
        if (firstChildView != null
            && firstVisibleItemPosition == 0
            && firstChildView.getTop() == 0) {
        }
        return false;
      }
    });
    ptrLayout.setPullToRefresh(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    productAdapter = new StockProductAdapter2(this);
    recyclerView.setAdapter(productAdapter.getWrappedAdapter());
    if (selectedHouse != null) {
      productAdapter.setDefaultWarehouse(selectedHouse.name);
    }

    // The filter controls live in a list header, so they scroll together with the rows.
    headerView = LayoutInflater.from(this).inflate(R.layout.header_stock_query, recyclerView, false);
    stockTypeGroup = (RadioGroup) headerView.findViewById(R.id.rgStock);
    classLayout = headerView.findViewById(R.id.layoutStockClass);
    brandLayout = headerView.findViewById(R.id.layoutStockBrand);
    keywordView = (TextView) headerView.findViewById(R.id.tvKeyWord);
    queryView = (TextView) headerView.findViewById(R.id.tvQuery);
    typeNameView = (TextView) headerView.findViewById(R.id.tvTypeName);
    brandNameView = (TextView) headerView.findViewById(R.id.tvBrandName);
    productAdapter.addHeader(headerView);

    // Footer placed under the rows while more pages may follow; onProductsLoaded sets it or passes
    // null instead.
    loadingView = LayoutInflater.from(this).inflate(R.layout.load_layout, recyclerView, false);

    productAdapter.setLoadMoreListener(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_stock_query_list;
  }

  /**
   * Radio, keyword, type and brand choices only set fields, and nothing reloads until tvQuery is
   * tapped. A load-more that runs before then already sends the new values.
   */
  @Override public void initListeners() {
    classLayout.setOnClickListener(this);
    brandLayout.setOnClickListener(this);

    queryView.setOnClickListener(this);
    keywordView.setOnClickListener(this);

    stockTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Status codes sent as kctype: all "0", loss "1", empty "2", overplus "3". With no change,
        // stockType stays null and the parameter is left out.
        switch (checkedId) {
          case R.id.rbAll:
            stockType = "0";
            break;
          case R.id.rbEmpty:
            stockType = "2";
            break;
          case R.id.rbLoss:
            stockType = "1";
            break;
          case R.id.rbOverPlus:
            stockType = "3";
            break;
        }
      }
    });
  }

  /**
   * One dialog and one wheel serve both pickers. They are built on first use and kept, and confirm
   * reads the live pickerMode, houseList and brandList at click time. A null list only shows a
   * toast.
   */
  private void showPicker(final ArrayList<String> list) {
    if (list == null) {
      showToast("数据异常");
    } else {
      if (dialogView == null || houseWheelView == null) {
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_house, null);

        houseWheelView = (WheelView) dialogView.findViewById(R.id.wvHouse);
        TextView confirmBtn = (TextView) dialogView.findViewById(R.id.tvConfirm);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.tvCancel);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            actionSheetDialog.dismiss();
            String selected = houseWheelView.getSelectedItem();
            // The position indexes brandList or houseList directly, which works because each names
            // list was built from its list in the same order. For example, with the all-brands
            // entry first, position 2 is the second brand the server returned.
            final int selectPosition = houseWheelView.getSelectedPosition();

            // A brand pick only updates the label and brandId and waits for the query button,
            // while a warehouse pick reloads page 1 at once.
            if (pickerMode.equals(BRAND_MODE)) {
              brandNameView.setText(selected);
              brandId = brandList.get(selectPosition).id;
            } else if (pickerMode.equals(HOUSE_MODE)) {
              setBarTitle(houseList.get(selectPosition).name);
              selectedHouse = houseList.get(selectPosition);
              warehouseId = houseList.get(selectPosition).id;
              if (selectedHouse != null) {
                productAdapter.setDefaultWarehouse(selectedHouse.name);
              }
              refreshStockList();
            }
          }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            actionSheetDialog.dismiss();
          }
        });
      }
      // Resets the wheel to the first entry each time it opens, so the earlier pick is not kept.
      houseWheelView.setItems(list, 0);
      // The dialog is created once and shown again later; if it is already on screen, only its
      // items change.
      if (actionSheetDialog == null || !actionSheetDialog.isShowing()) {
        if (actionSheetDialog == null) {
          actionSheetDialog =
              new ActionSheetDialog(StockQueryListActivity.this, R.style.ActionSheetDialogStyle);
          actionSheetDialog.setContentView(dialogView);
        }
        actionSheetDialog.show();
      }
    }
  }

  @Override
  public void onLoadMore() {
    // pageNo already points at the next page, because the previous load advanced it.
    loadStockInfo("load_more");
  }

  @Override public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.layoutStockClass:
        // Request code 1001 is matched in onActivityResult to read the picked type.
        openActivityForResult(TypeActivity.class, 1001);
        break;
      case R.id.layoutStockBrand:
        // Brand names are cached after the first successful load; until then a tap fetches them,
        // and the picker opens from the reply.
        if (!ListUtils.isEmpty(brandNames)) {
          pickerMode = BRAND_MODE;
          showPicker(brandNames);
        } else {
          loadBrands();
        }
        break;
      case R.id.tvQuery:
        refreshStockList();
        break;
      case R.id.tvKeyWord:
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitleText("搜索");
        inputDialog.setDefaultText(keyword);
        inputDialog.setOnInputListener(new InputDialog.InputListener() {
          @Override public void onInput(String text) {
            // An empty entry shows the placeholder and clears keyword, which leaves the product
            // parameter out of the next request.
            if (TextUtils.isEmpty(text)) {
              keywordView.setText("请输入商品名称");
            } else {
              keywordView.setText(text);
            }
            keyword = text;
          }
        });
        inputDialog.show();
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the type screen that carries the type extra changes the filter; the
    // label and productTypeCode change together.
    if (resultCode == RESULT_OK && requestCode == 1001 && data.hasExtra("extra_product_type")) {
      FilterData typeBean =
          (FilterData) data.getSerializableExtra("extra_product_type");
      if (typeBean != null) {
        typeNameView.setText(typeBean.getText());
        productTypeCode = typeBean.getId();
      }
    }
  }

  //商品数据
  private void onProductsLoaded(ArrayList<StockProduct> data, String type) {
    // A null first page shows an empty list and leaves pageNo at 1, so the next load-more asks for
    // page 1 again. Any other reply sets the footer, replaces rows on refresh or appends them on
    // load-more, and advances pageNo. Example: a refresh that returns ten rows shows them with the
    // loading footer and sets pageNo to 2.
    if (pageNo == 1 && data == null) {
      data = new ArrayList<>();
      productAdapter.setProducts(data);
    } else {
      // An empty page passes null as the footer in place of the loading view.
      if (ListUtils.isEmpty(data)) {
        productAdapter.addFooter(null);
      } else {
        productAdapter.addFooter(loadingView);
      }
      if ("refresh".equals(type)) {
        productAdapter.setProducts(data);
      } else {
        productAdapter.addProducts(data);
      }
      pageNo++;
    }
  }

  //库存查询
  private void loadStockInfo(final String type) {
    // Builds the filter as two parallel lists, names and values, holding only the filters that are
    // set. For example, warehouseId "12", keyword "abc" and stockType "2" give names [warehouseid,
    // product, kctype] and values ["12", "abc", "2"]. The type string passes through untouched to
    // onProductsLoaded.
    LoadingUtil.show(StockQueryListActivity.this);
    ArrayList<String> paramNames = new ArrayList<>();
    ArrayList<String> paramValues = new ArrayList<>();

    if (!TextUtils.isEmpty(productTypeCode) && !"0".equals(productTypeCode)) {
      paramNames.add("goodstypecode");
      paramValues.add(productTypeCode);
    }

    if (!TextUtils.isEmpty(warehouseId) && !"0".equals(warehouseId)) {
      paramNames.add("warehouseid");
      paramValues.add(warehouseId);
    }

    if (!TextUtils.isEmpty(brandId) && !"0".equals(brandId)) {
      paramNames.add("brandid");
      paramValues.add(brandId);
    }

    if (!TextUtils.isEmpty(keyword)) {
      paramNames.add("product");
      paramValues.add(keyword);
    }

    if (!TextUtils.isEmpty(stockType)) {
      paramNames.add("kctype");
      paramValues.add(stockType);
    }

    ArrayList<ArrayList<String>> params = new ArrayList<>();
    params.add(paramNames);
    params.add(paramValues);

    // Ten rows per page, sorted by productid ascending; pageno is read here, so the request asks
    // for the page pageNo held when the call was made.
    HashMap<String, String> paging = new HashMap<>();
    paging.put("pageno", String.valueOf(pageNo));
    paging.put("pagesize", "10");
    paging.put("sortby", "productid");
    paging.put("sortorder", "asc");

    Object[] requestArgs = { params, paging, 0 };
    ApiClient.request(ApiUrls.stockSearchUrl, "GetStockInfo", requestArgs,
        new ApiClient.Callback<String>() {
          // Both callbacks close the loading indicator opened above, so it does not stay up after
          // a failure.
          @Override public void onError(String method, Throwable t) {
            LoadingUtil.dismiss();
            LogUtils.log("appdev", "GetStockInfo:" + t);
            AppUtils.handleAuthError(StockQueryListActivity.this, t);
          }

          @Override public void onSuccess(String result, Object[] args) {
            LoadingUtil.dismiss();
            Log.i("appdev", "GetStockInfo: " + result);
            // A reply must be valid JSON and carry a zero error code before any rows change;
            // otherwise a toast is shown and the list and pageNo stay as they were.
            if (!new JsonValidator().isValid(result)) {
              showToast(getString(R.string.not_json));
            } else {
              try {
                StockProductResult response =
                    JsonParser.fromJson(result, StockProductResult.class);
                if (response != null) {
                  if (AppUtils.isZero(response.error)) {
                    onProductsLoaded(response.result, type);
                  } else {
                    AppUtils.showToast(StockQueryListActivity.this, response.error,
                        response.err_msg);
                  }
                } else {
                  // response为空
                  showToast("数据异常");
                }
              } catch (Exception e) {
                showToast(getString(R.string.not_json));
                e.printStackTrace();
              }
            }
          }
        });
  }

  //刷新商品数据
  private void refreshStockList() {
    // Resetting before the request makes it ask for page 1, and onProductsLoaded then sees pageNo
    // 1 and replaces the rows.
    pageNo = 1;
    loadStockInfo("refresh");
  }

  //品牌请求
  private void loadBrands() {
    // Fetches brands, adds an all-brands entry with id "0" at the front, appends the names to
    // brandNames in the same order and opens the picker in brand mode.
    LoadingUtil.show(StockQueryListActivity.this);
    Object[] requestArgs = { "", "", "" };
    ApiClient.request(ApiUrls.publicInterfaceUrl, "GetBrandInfo", requestArgs,
        new ApiClient.Callback<String>() {
          @Override public void onError(String method, Throwable t) {
            LoadingUtil.dismiss();
            LogUtils.log("appdev", "GetBrandInfo:" + t);
            AppUtils.handleAuthError(StockQueryListActivity.this, t);
          }

          @Override public void onSuccess(String result, Object[] args) {
            LoadingUtil.dismiss();
            Log.i("appdev", "GetBrandInfo: " + result);
            if (!new JsonValidator().isValid(result)) {
              showToast(getString(R.string.not_json));
            } else {
              try {
                BrandResult response = JsonParser.fromJson(result, BrandResult.class);
                if (response != null) {
                  if (AppUtils.isZero(response.error)) {
                    brandList = response.result;
                    BrandBean firstAll = new BrandBean();
                    firstAll.id = "0";
                    firstAll.name = "全部品牌";
                    // Inserting at index 0 keeps the all-brands choice first, so wheel position 0
                    // maps to id "0", which loadStockInfo leaves out of the request.
                    brandList.add(0, firstAll);
                    if (!ListUtils.isEmpty(brandList)) {
                      for (BrandBean brandBean : brandList) {
                        brandNames.add(brandBean.name);
                      }
                      pickerMode = BRAND_MODE;
                      showPicker(brandNames);
                    }
                  } else {
                    AppUtils.showToast(StockQueryListActivity.this, response.error,
                        response.err_msg);
                  }
                } else {
                  // response为空
                  showToast("数据异常");
                }
              } catch (Exception e) {
                showToast(getString(R.string.not_json));
                e.printStackTrace();
              }
            }
          }
        });
  }
}
