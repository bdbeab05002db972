/*
 * Drives a bubble level from the orientation sensor. After layout, initData records the resting
 * positions of three bubble views. While the activity is resumed, each sensor event maps pitch and
 * roll to view offsets and shows both angles as whole numbers. The sensor listener is registered
 * in onResume and removed in onPause, and the banner ad is destroyed in onDestroy.
 */
package com.app.micai.zhichi.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import app.ads.BannerAd;

import com.app.micai.zhichi.databinding.ActivityLevelBinding;
import com.blankj.utilcode.util.ToastUtils;

public class LevelActivity extends BaseActivity implements SensorEventListener{

    private ActivityLevelBinding binding;
    private SensorManager sensorManager;
    private Sensor sensor;
    // 水平居中x坐标位置
    private float originX = -1;
    // 垂直居中y坐标位置
    private float originY = -1;
    // 中心气泡初始x坐标
    private float centerX = -1;
    // 中心气泡初始y坐标
    private float centerY = -1;

    private BannerAd adHelper;

    @Override
    public View createContentView() {
        binding = ActivityLevelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        // Posting delays the reads until after layout, so getX and getY return laid-out positions.
        // Until this runs, the fields stay -1 and every move method returns without moving
        // anything.
        binding.levelMarker2.post(new Runnable() {
            @Override
            public void run() {
                // 记录各气泡的初始位置
                originX = binding.levelMarker2.getX();
                originY = binding.levelMarker3.getY();
                centerX = binding.levelMarker1.getX();
                centerY = binding.levelMarker1.getY();
            }
        });

        adHelper = new BannerAd();
        adHelper.loadBanner(this, binding.frame, View.INVISIBLE);

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // For the orientation sensor, values[1] is pitch (-180 to 180) and values[2] is roll
            // (-90 to 90). Roll drives the horizontal bubble, and pitch drives the vertical one.
            float x = event.values[1];//得到的x轴的数值
            float y = event.values[2];//得到的y轴的数值
            // 移动x轴上的气泡
            moveBubbleX(y);
            // 移动y轴上的气泡
            moveBubbleY(x);
            // 改变中心点的气泡位置
            moveDot(x, y);
            // 显示刷新数字
            binding.textAngleX.setText((int) y + "");
            // The int cast truncates toward zero, so 12.7 shows "12" and -12.7 shows "-12".
            binding.textAngleY.setText((int) x + "");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取手机型号传感器管理者对象
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获取传感器的类型 及以获取相应的传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without an orientation sensor, nothing is registered. onPause still calls
        // unregisterListener on the manager obtained above.
        if (sensor == null) {
            ToastUtils.showLong("此手机不支持此功能");
            return;
        }
        //为传感器注册监听，必要步骤
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        // Pairing this with the registration in onResume keeps sensor updates flowing only while
        // the screen is in the foreground.
        super.onPause();
        //取消监听
        sensorManager.unregisterListener(this);
    }

    // 中心坐标点移动
    private void moveDot(float x, float y) {
        if (centerX == -1 || centerY == -1) return;
        // 角度大于90度时按180度折返
        if (x > 90f) {
            // Folds pitch past ±90 back into range: 120 becomes 60 and -150 becomes -30, so the
            // dot returns toward centre as the device tips past vertical.
            x = 180 - x;
        }
        // 角度小于-90度时按-180度折返
        if (x < -90f) {
            x = -180 - x;
        }
        // Linear mapping: at 0° the dot sits at its recorded centre, at 90° it reaches
        // levelMarker4's coordinate, and at -90° it reaches the mirror point. For example, centerY
        // 400, marker Y 200 and x 45 give 400 - 200/90*45 = 300. The second argument is not
        // folded.
        binding.levelMarker1.setY(centerY - (centerY - binding.levelMarker4.getY()) / 90f * x);
        binding.levelMarker1.setX(centerX - (centerX - binding.levelMarker4.getX()) / 90f * y);
    }

    // x轴上的气泡移动
    private void moveBubbleX(float x) {
        // Roll is not folded here. The bubble moves linearly toward levelMarker5: originX 300,
        // marker X 100 and 45° give 300 - 200/90*45 = 200.
        if (originX == -1)return;
        // 可移动间距/90度后的每度间距*偏移角度
        binding.levelMarker2.setX(originX - (originX - binding.levelMarker5.getX()) / 90f * x);
    }

    // y轴上的气泡移动
    private void moveBubbleY(float y) {
        if (originY == -1)return;
        // 角度大于90度时按180度折返
        if (y > 90f) {
            y = 180 - y;
        }
        // 角度小于-90度时按-180度折返
        if (y < -90f) {
            y = -180 - y;
        }
        // After the same ±90 fold as the dot, levelMarker6 marks the 90° extent of the vertical
        // bubble.
        binding.levelMarker3.setY(originY - (originY - binding.levelMarker6.getY()) / 90f * y);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adHelper != null) {
            adHelper.destroy();
        }
    }
}
