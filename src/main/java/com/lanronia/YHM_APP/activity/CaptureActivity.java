/*
 * Runs a camera barcode scan and hands the decoded text on to StockSearchActivity. The camera
 * opens only once a preview surface exists: onResume opens it at once when hasSurface is set, and
 * otherwise registers this activity so surfaceCreated opens it. initCamera opens the CameraManager
 * driver and then creates the ScanHandler that getHandler exposes. onPause quits and drops that
 * handler and closes the driver, so each resume builds a new one. On a decode, handleDecode beeps
 * and vibrates as the current settings allow, then forwards the text together with the StockCheck
 * received in the extras.
 */
package com.lanronia.YHM_APP.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.lanronia.YHM_APP.BaseActivity;
import com.lanronia.YHM_APP.R;
import com.lanronia.YHM_APP.database.db.StockCheck;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

import scan.camera.CameraManager;
import scan.decoding.InactivityTimer;
import scan.decoding.ScanHandler;
import scan.light.FlashlightController;
import scan.view.ViewfinderView;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume reads it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private ViewfinderView viewfinderView;
    private TextView resultView;
    private boolean flashlightOn = false;

    private ScanHandler scanHandler;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Read from the extras under "stock_check_bean" and forwarded unchanged in handleDecode; it
     * stays null when no extras arrive.
     */
    private StockCheck stockCheck;

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void initData(Bundle extras) {
        if (extras != null){
            stockCheck = (StockCheck) extras.getSerializable("stock_check_bean");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        setBarTitle("扫码添加");
        // Sets up the static CameraManager with the application context, which initCamera and
        // onPause later reach through CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        resultView = (TextView) findViewById(R.id.txtResult);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * 扫描成功后
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        // Uses the same "stock_check_bean" key that initData reads, so the next screen gets the
        // same record plus the decoded text under "code".
        Bundle bundle=new Bundle();
        bundle.putSerializable("stock_check_bean",stockCheck);
        bundle.putString("code",result.getText());
        openActivity(StockSearchActivity.class,bundle);

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * 手电筒的开关
     */
    public void lightSwitch(View view) {
        // A new controller is made on every click, so the on/off state lives in flashlightOn: the
        // field is flipped first, then the matching call is made. Only light_btn is handled.
        FlashlightController flashlightController = new FlashlightController();
        switch (view.getId()) {
            case R.id.light_btn:
                if (flashlightOn) {
                    flashlightOn = false;
                    flashlightController.turnOff();
                } else {
                    flashlightOn = true;
                    flashlightController.turnOn();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 打开相机并创建扫描处理器
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If openDriver fails, the method returns before any ScanHandler is made, so getHandler
        // keeps returning null. Of the runtime failures, only a camera-service connection failure
        // shows the permission toast.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            if (e.toString().contains("Fail to connect to camera service")) {
                showToast("请开启相机权限");
            }
            return;
        }
        // onPause nulls the handler, so the first initCamera after each resume builds a fresh one.
        // decodeFormats and characterSet are only ever assigned null in this class.
        if (scanHandler == null) {
            scanHandler = new ScanHandler(this, decodeFormats, characterSet);
        }
    }



    private void initBeepSound() {
        // The player is built once, and only while beeping is allowed. If setDataSource or prepare
        // throws IOException, the reference is dropped, and playBeepSoundAndVibrate then skips the
        // sound.
        if (playBeep && mediaPlayer == null) {
            //设置音量
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // MediaPlayer volumes range from 0 to 1, so both channels play at a tenth of full
                // stream volume.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds, as passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 提示音播放完后回到开头
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Returns null while the camera is not open, such as after onPause or a failed initCamera.
     */
    public Handler getHandler() {
        return scanHandler;
    }

    public void drawViewfinder() {
        viewfinderView.invalidateView();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and clears the field, then runs onBackPressed, which sets RESULT_OK
        // and calls finish().
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        onBackPressed();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is quit and dropped before the camera driver is closed; the null lets
        // initCamera build a new one after resume.
        if (scanHandler != null) {
            scanHandler.quit();
            scanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();

        // The surface can survive a pause, and then the camera opens here; otherwise
        // surfaceCreated opens it once the new surface is ready.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        playBeep = true;
        // Beeping stays on only in normal ringer mode; silent and vibrate modes turn it off.
        // initBeepSound runs afterwards, so no player is made while silenced.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // onResume already opened the camera for a surface marked as present, so the guard keeps
        // initCamera from running twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that the next onResume waits for surfaceCreated before opening the camera.
        hasSurface = false;
    }

}
