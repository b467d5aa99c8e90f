/*
 * Application entry point. It installs MultiDex, publishes a static instance, runs the app
 * initializer, configures Fresco's disk and memory image caches, and creates the database helper.
 */
package com.lanronia.YHM_APP;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lanronia.YHM_APP.database.DatabaseHelper;
import com.lanronia.YHM_APP.util.AppInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class MyApplication extends MultiDexApplication {
    /**
     * Created once in onCreate, after Fresco has been set up.
     */
    private DatabaseHelper databaseHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex as the base context is attached, before onCreate runs any code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run during the later init steps can already reach getInstance().
        instance = this;
        AppInitializer.getInstance().init(this);

        initFresco();
        initDatabase();
    }

    private void initDatabase() {
        databaseHelper = new DatabaseHelper(this);

    }

    /**
     * The disk cache limit is 104857600 bytes, which is 100 MB. Bitmaps are decoded as RGB_565,
     * which takes 2 bytes per pixel instead of 4 and drops alpha.
     */
    private void initFresco() {

        /*磁盘缓存配置，100MB*/
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setMaxCacheSize(104857600L)
                .build();

        /*内存缓存设置*/
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            // 20971520 bytes is 20 MB. It caps both the cache and the memory waiting to be
            // evicted. The count limits and the per-image limit are Integer.MAX_VALUE, so in
            // practice only total size limits the cache.
            @Override
            public MemoryCacheParams get() {
                /*MemoryCacheParams参数：1.最大缓存大小，2.内存缓存的图片的最大数量，3，准备清除但还没有清除的内存总量的最大值
                * 4，准备清除但还没有清除的缓存图片的最大数量，5，单个图片的最大大小*/
                return new MemoryCacheParams(20971520,
                        Integer.MAX_VALUE,
                        20971520,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE);
            }
        };


        /*项目初始化配置*/
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
        .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build());
    }

    /**
     * 获取实例
     */
    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /*全局唯一的Application类静态实例*/
    private static MyApplication instance;


}
