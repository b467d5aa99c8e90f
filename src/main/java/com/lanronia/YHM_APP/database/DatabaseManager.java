/*
 * Gives app code one shared entry point to the greenDAO session, handing out a lazily created
 * manager and passing session lookups to DatabaseHelper's static cache.
 */
package com.lanronia.YHM_APP.database;

import android.content.Context;

import com.lanronia.YHM_APP.greendao.gen.DaoSession;

/**
 * 数据库管理类
 */

public class DatabaseManager {
       private static DatabaseManager instance;
       private DatabaseHelper dbHelper;
       private Context context;

       public DatabaseManager(Context context) {
           this.context = context;
           dbHelper = new DatabaseHelper(context);
       }

       /**
        * 获取数据库管理实例，方便外部使用
        */
       public static DatabaseManager getInstance(Context context) {
           // The outer check skips the lock once the instance exists; the inner check stops a
           // thread that waited on the lock from creating a second one.
           if (instance == null) {
               synchronized (DatabaseManager.class) {
                   if (instance == null) {
                        instance = new DatabaseManager(context);
                   }
               }
           }

           return instance;
       }

       /**
        * 获取DaoSession
        */
       public DaoSession getDaoSession() {
          return DatabaseHelper.getDaoSession(context);
       }
}
