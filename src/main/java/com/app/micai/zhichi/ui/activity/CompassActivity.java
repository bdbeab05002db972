/*
 * Shows a compass heading and the device's position. Sensor listeners registered in onResume feed
 * onSensorChanged. Orientation events rotate the dial and label the direction. Magnetic and
 * accelerometer readings are stored in geomagnetic and gravity and, once both exist, updateAzimuth
 * combines them into a second heading text. Location permission is requested in initView; once
 * granted, a LocationHelper delivers fixes through CompassLocationListener to displayLocation.
 * onPause unregisters the sensors, and onDestroy stops location and the banner ad.
 */
package com.app.micai.zhichi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import androidx.annotation.NonNull;

import app.ads.BannerAd;
import app.location.LocationHelper;
import app.util.NumberFormatter;

import com.app.micai.zhichi.databinding.ActivityCompassBinding;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class CompassActivity extends BaseActivity implements SensorEventListener {

    /**
     * Both 3x3 matrices are reused by every updateAzimuth call rather than allocated per event.
     */
    public float[] rotationMatrix = new float[9];
    /**
     * Each stays null until its first sensor event, and updateAzimuth does nothing until both are
     * set.
     */
    public float[] gravity = null;        // 加速度传感器数据
    public float[] geomagnetic = null;    // 地磁传感器数据
    public float[] inclinationMatrix = new float[9];
    public SensorManager sensorManager; // 传感器管理者
    public Sensor orientationSensor;  // 方向传感器对象
    /**
     * Set only from TYPE_ORIENTATION events. updateAzimuth computes its own local value and never
     * writes this field.
     */
    public float azimuth;
    public LocationHelper locationHelper;
    public ActivityCompassBinding binding;
    public BannerAd adHelper;

    @Override
    public View createContentView() {
        binding = ActivityCompassBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        requestLocationPermission();
        adHelper = new BannerAd();
        adHelper.loadBanner(CompassActivity.this, binding.frame, View.INVISIBLE);

    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindListeners() {

    }

    /**
     * getRotationMatrix returns false when the readings cannot give a rotation, and then the
     * azimuth text keeps its last value.
     */
    public final void updateAzimuth() {
        if (gravity != null && geomagnetic != null) {
            boolean rotationOK = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (rotationOK) {
                // 计算方位角. It is the orientation's first angle, shown in degrees from 0 to 360
                // like the heading.
                float[] orientation = SensorManager.getOrientation(rotationMatrix, new float[3]);
                // Adding 360 before the modulo maps negative angles into range: -90 becomes 270,
                // while 90 gives 450 % 360 = 90.
                float azimuth = (float) (Math.toDegrees(orientation[0]) + 360) % 360;
                binding.textAzimuth.setText(azimuth + "");
            }
        }
    }

    /**
     * 申请定位权限
     */
    public final void requestLocationPermission() {
        // Both fine and coarse location are asked for in one request.
        final PermissionUtils request = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        request.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // again(true) continues straight to the system prompt after a rationale, with no
                // explanation shown first.
                shouldRequest.again(true);
            }
        });
        request.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                startLocation();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // Only a refusal that includes coarse location shows the toast.
                if (denied.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ToastUtils.showShort("请开启定位权限");
                }
            }

        });
        request.request();
    }

    /**
     * Any exception during init or start is only logged; locationHelper may already be assigned,
     * so onDestroy still calls stop on it.
     */
    public final void startLocation() {
        try {
            locationHelper = new LocationHelper();
            locationHelper.init(getApplicationContext(), new CompassLocationListener());
            locationHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void displayLocation(BDLocation location) {
        // Fixes whose longitude equals Double.MIN_VALUE are treated as having no usable position
        // and leave the texts unchanged.
        if (location != null && location.getLongitude() != Double.MIN_VALUE) {
            String address = location.getAddrStr();
            // The address goes into textLatitude, latitude into textDirection, longitude into
            // textLongitude and altitude into textDegree.
            binding.textLatitude.setText(address);
            String latitude = NumberFormatter.format(location.getLatitude());
            binding.textDirection.setText(latitude);
            String longitude = NumberFormatter.format(location.getLongitude());
            binding.textLongitude.setText(longitude);
            binding.textDegree.setText(location.getAltitude() + "");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationHelper stays null unless permission was granted and startLocation ran.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        if (adHelper != null) {
            adHelper.destroy();
        }
    }

    // -----------------activity 生命周期 --------------------
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering this listener stops all three sensors at once; onResume registers them
        // again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on every resume, so sensorManager is always set before onPause unregisters.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // 检查是否有方向传感器
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // A missing orientation sensor only shows a toast; the magnetic and accelerometer sensors
        // are still registered below.
        if (orientationSensor == null) {
            ToastUtils.showLong("此手机不支持此功能");
        } else {
            // 注册传感器监听
            sensorManager.registerListener(this,orientationSensor,SensorManager.SENSOR_DELAY_NORMAL);
        }

        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_NORMAL);
        }

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                // 获取方向角
                azimuth = event.values[0];
                // Rotating by the negative heading turns the dial against the phone, so an azimuth
                // of 90 gives a rotation of -90.
                binding.divider.setRotation(-azimuth);
                // For 100.7 this shows "东 100°": the int cast drops the fraction, and 100.7 falls
                // in the 67.5–112.5 sector.
                binding.textAccuracy.setText(getDirectionName(azimuth) + " " + (int) azimuth + "°");
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values;
                updateAzimuth();
                break;
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values;
                updateAzimuth();
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Splits the circle into eight 45° sectors centred on the compass points. North wraps around,
     * covering both values up to 22.5 and from 337.5, and the upper edge of each other sector
     * belongs to it, so 67.5 gives 东北. Values below 0 or above 360 also return 北. Only NaN, for
     * which every comparison is false, reaches the empty string.
     */
    public final String getDirectionName(float azimuth) {
        if (22.5 >= azimuth || azimuth >= 337.5) {
            return "北";
        } else if (22.5 < azimuth && azimuth <= 67.5) {
            return "东北";
        } else if (67.5 < azimuth && azimuth <= 112.5) {
            return "东";
        } else if (112.5 < azimuth && azimuth <= 157.5) {
            return "东南";
        } else if (157.5 < azimuth && azimuth <= 202.5) {
            return "南";
        } else if (202.5 < azimuth && azimuth <= 247.5) {
            return "西南";
        } else if (247.5 < azimuth && azimuth <= 292.5) {
            return "西";
        } else if (292.5 < azimuth && azimuth < 337.5) {
            return "西北";
        } else {
            return "";
        }
    }

    /**
     * Forwards each location fix to displayLocation.
     */
    public class CompassLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            displayLocation(bdLocation);
        }
    }
}
