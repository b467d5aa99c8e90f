/*
 * Searches stock product records for a stock check, choosing a filter from the check's pdtype and
 * goodstypecode and matching the search text against product and extra-code columns. Each branch
 * builds a raw SQL tail that greenDAO appends after its select on STOCK_PRODUCT_INFO aliased T,
 * left-joins STOCK_PRODUCT_CODE as C on Productid, and binds values as ? parameters rather than
 * pasting them into the SQL. It can also empty the product table.
 */
package com.lanronia.YHM_APP.database.repository;

import android.content.Context;

import com.lanronia.YHM_APP.database.DatabaseManager;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.lanronia.YHM_APP.database.db.StockProductInfo;
import com.lanronia.YHM_APP.greendao.gen.StockProductCodeDao;
import com.lanronia.YHM_APP.greendao.gen.StockProductInfoDao;
import com.lanronia.YHM_APP.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockProductInfoRepository {
    private static final String TAG = StockProductInfoRepository.class.getSimpleName();

    private DatabaseManager databaseManager;

    public StockProductInfoRepository(Context context) {
        databaseManager = DatabaseManager.getInstance(context);
    }


    /**
     * The query string is bound unchanged to every LIKE placeholder, so the caller supplies any %
     * wildcards; for example "%123%" matches a barcode containing 123, while "123" needs an exact
     * match. Products whose status is '3' or NULL are left out by the <> test. Because of the
     * join, a product is returned once per matching code row, or once when it has none. A null
     * pdtype makes the switch throw NullPointerException.
     */
    public List<StockProductInfo> searchProducts(StockCheck stockCheck, String query) {
        String searchCond = "";
        List<StockProductInfo> list = new ArrayList<>();

        String pdtype = stockCheck.pdtype;
        String goodstypecode = stockCheck.goodstypecode;
        switch (pdtype) {
            // Type 0 applies no category filter, only the text match over the product barcode,
            // name and code and the joined code's barcode and product id.
            case "0":
                searchCond = " LEFT JOIN STOCK_PRODUCT_CODE C ON T." + StockProductInfoDao.Properties.Productid.columnName
                        + "=C." + StockProductCodeDao.Properties.Productid.columnName
                        + " WHERE T." + StockProductInfoDao.Properties.Status.columnName + " <> '3' AND "
                        + "(T." + StockProductInfoDao.Properties.Barcode.columnName + " like ? or T." + StockProductInfoDao.Properties.Productname.columnName + " like ? "
                        + "or T." + StockProductInfoDao.Properties.Productcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Barcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Productid.columnName + " like ?)";
                list = databaseManager.getDaoSession().getStockProductInfoDao().queryRawCreate(searchCond, query, query, query, query, query).list();
                break;

            case "1":
                // Type 1 makes a prefix match on Goodstypeextrcode: a goodstypecode of "01"
                // becomes "01%" and matches "0105" but not "1001". It is bound before the five
                // query values, matching the placeholder order.
                goodstypecode = goodstypecode+"%";
                searchCond = " LEFT JOIN STOCK_PRODUCT_CODE C ON T." + StockProductInfoDao.Properties.Productid.columnName
                        + "=C." + StockProductCodeDao.Properties.Productid.columnName
                        + " WHERE T." + StockProductInfoDao.Properties.Status.columnName + " <> '3' AND T." + StockProductInfoDao.Properties.Goodstypeextrcode.columnName + " like ? AND "
                        + "(T." + StockProductInfoDao.Properties.Barcode.columnName + " like ? or T." + StockProductInfoDao.Properties.Productname.columnName + " like ? "
                        + "or T." + StockProductInfoDao.Properties.Productcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Barcode.columnName + " like ? "
                        + "or C." + StockProductCodeDao.Properties.Productid.columnName + " like ?)";
                list = databaseManager.getDaoSession().getStockProductInfoDao().queryRawCreate(searchCond, goodstypecode,query, query, query, query, query).list();
                break;

            // Type 2 needs Goodstypefirstcode to equal goodstypecode exactly.
            case "2":
                searchCond = " LEFT JOIN STOCK_PRODUCT_CODE C ON T." + StockProductInfoDao.Properties.Productid.columnName
                        + "=C." + StockProductCodeDao.Properties.Productid.columnName
                        + " WHERE T." + StockProductInfoDao.Properties.Status.columnName + " <> '3' AND T." + StockProductInfoDao.Properties.Goodstypefirstcode.columnName + " =? AND "
                        + "(T." + StockProductInfoDao.Properties.Barcode.columnName + " like ? or T." + StockProductInfoDao.Properties.Productname.columnName + " like ? "
                        + "or T." + StockProductInfoDao.Properties.Productcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Barcode.columnName + " like ? "
                        + "or C." + StockProductCodeDao.Properties.Productid.columnName + " like ?)";
                list = databaseManager.getDaoSession().getStockProductInfoDao().queryRawCreate(searchCond, goodstypecode, query, query, query, query, query).list();
                break;


            case "3":
                // Type 3 treats goodstypecode as a comma-separated list of product ids; an empty
                // string splits into one empty id, so the IN list still has one placeholder.
                String[] codes = goodstypecode.split(",");
                searchCond = " LEFT JOIN STOCK_PRODUCT_CODE C ON T." + StockProductInfoDao.Properties.Productid.columnName
                        + "=C." + StockProductCodeDao.Properties.Productid.columnName
                        + " WHERE T." + StockProductInfoDao.Properties.Status.columnName + " <> '3' AND T." + StockProductInfoDao.Properties.Productid.columnName + " IN (";
                List<Object> params = new ArrayList<>();
                // One placeholder per id, with params filled in the same order so the ids bind
                // before the five query values; "a,b" yields "?,?," and then "IN (?,?)" once the
                // trailing comma is removed.
                for (int i = 0; i < codes.length; i++) {
                    searchCond += "?,";
                    params.add(codes[i]);
                }

                // 去掉末尾多余的逗号
                searchCond = StringUtils.trimEnd(searchCond, ",");
                searchCond += ") AND (T." + StockProductInfoDao.Properties.Barcode.columnName + " like ? or T." + StockProductInfoDao.Properties.Productname.columnName + " like ? or T." + StockProductInfoDao.Properties.Productcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Barcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Productid.columnName + " like ?)";
                params.add(query);params.add(query);params.add(query);params.add(query);params.add(query);
                // The list form is used because the argument count varies with the number of ids.
                list = databaseManager.getDaoSession().getStockProductInfoDao().queryRawCreateListArgs(searchCond, params).list();
                break;
            // Any other pdtype falls back to the same unfiltered text search as type 0.
            default:
                searchCond = " LEFT JOIN STOCK_PRODUCT_CODE C ON T." + StockProductInfoDao.Properties.Productid.columnName
                        + "=C." + StockProductCodeDao.Properties.Productid.columnName
                        + " WHERE T." + StockProductInfoDao.Properties.Status.columnName + " <> '3' AND "
                        + "(T." + StockProductInfoDao.Properties.Barcode.columnName + " like ? or T." + StockProductInfoDao.Properties.Productname.columnName + " like ? "
                        + "or T." + StockProductInfoDao.Properties.Productcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Barcode.columnName + " like ? or C." + StockProductCodeDao.Properties.Productid.columnName + " like ?)";
                list = databaseManager.getDaoSession().getStockProductInfoDao().queryRawCreate(searchCond, query, query, query, query, query).list();
                break;
        }
        return list;
    }

    /**
     * Exceptions are printed and turned into a false result instead of propagating.
     */
    public boolean deleteAll() {
        try {
            databaseManager.getDaoSession().deleteAll(StockProductInfo.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
