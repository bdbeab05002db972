/*
 * Estimates the distance to a target from the phone's tilt and a height the user enters, over a
 * back camera preview. onResume registers the orientation sensor, and each event turns its pitch
 * into a distance as height times the tangent of the pitch, refreshing the texts every fifth
 * event. The height comes from DistanceDialog in metres and is kept in centimetres. The preview
 * starts only after camera permission is granted.
 */
package com.app.micai.zhichi.ui.activity;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;


import com.app.micai.zhichi.databinding.ActivityDistanceBinding;
import com.app.micai.zhichi.ui.view.DistanceCourseDialog;
import com.app.micai.zhichi.ui.view.DistanceDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class DistanceActivity extends BaseActivity implements SensorEventListener {

    public SensorManager sensorManager = null;    // 传感器管理对象
    public Sensor orientationSensor = null;    //方向传感器

    // 更新显示信息
    public float pitchAngle;                // 摄像角度
    /**
     * Counts sensor events so the texts refresh only on every fifth one.
     */
    public int counter;                    //计数器
    /**
     * Stays 0 until a height is confirmed, so every distance reads 0.00 m before that.
     */
    public int height;            //测量目标的高度(cm)
    public ActivityDistanceBinding binding;
    /**
     * Both dialogs are created once with the activity and shown again on every tap.
     */
    public DistanceDialog distanceDialog = DistanceDialog.newInstance();
    public DistanceCourseDialog courseDialog = DistanceCourseDialog.newInstance();


    public Preview preview;
    public ProcessCameraProvider cameraProvider;
    public Camera camera;

    @Override
    public View createContentView() {
        binding = ActivityDistanceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        requestCameraPermission();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindListeners() {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseDialog.show(getSupportFragmentManager(),courseDialog.getClass().getSimpleName());
            }
        });
        binding.panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                distanceDialog.show(getSupportFragmentManager(),distanceDialog.getClass().getSimpleName());
            }
        });

        distanceDialog.setListener(new DistanceDialog.OnHeightConfirmListener() {
            @Override
            public void onConfirm(String value) {
                // The text is shown before it is parsed, so the label updates even when parsing
                // then throws.
                binding.textValue2.setText(value);
                Double heightInMetres = Double.valueOf(value);
                // The confirmed text is taken as metres and stored in centimetres, so 1.5 becomes
                // 150. Text that is not a number throws NumberFormatException here.
                height = (int) Math.round(heightInMetres * 100);
            }
        });
    }

    // -----------------传感器数据变化 重写的方法 ---------------------------
    @Override
    public void onPause() {
        super.onPause();
        // Guards against a pause before onResume has assigned the manager.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 检查是否有方向传感器，有的话注册监听
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            ToastUtils.showLong("此手机不支持此功能");
            // Without an orientation sensor no distance can be computed, so the screen closes.
            finish();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 计算仰角
        pitchAngle = Math.abs(event.values[1]);//仰角
        String formatted;
        // 更新摄像角度
        if (counter % 5 == 0) {// 累计运算更新用的次数，减少更新频率
            formatted = String.format(Locale.CHINA, "%.2f", pitchAngle);
            binding.titleText.setText("镜头角度：" + formatted);
        }
        // 计算距离
        pitchAngle = (float) (height * Math.tan(Math.PI * pitchAngle / 180));
        // tan is negative for pitches between 90° and 180°, so the sign is dropped.
        if (pitchAngle < 0) pitchAngle = -pitchAngle;
        if (counter % 5 == 0) {
            // Divides centimetres by 100 for metres, so 259.8 is shown as "2.60 m".
            String formatted1 = String.format(Locale.CHINA, "%.2f", pitchAngle / 100);
            binding.textValue1.setText(formatted1 + " m");
        }
        counter++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //-----------------------相机-------------------------------------------

    /**
     * 申请相机权限
     */
    public final void requestCameraPermission() {
        // Passes the utility's permission group name "CAMERA" rather than a Manifest permission
        // constant.
        final PermissionUtils request = PermissionUtils.permission("CAMERA");
        request.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        });
        request.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                startCamera();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                ToastUtils.showShort("请开启相机权限");
            }

        });
        request.request();
    }


    public final void startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, so the
        // binding and view calls inside it happen on the UI thread.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                try {
                    //2.创建预览对象
                    preview = new Preview.Builder().build();
                    //3.选择相机
                    CameraSelector selector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                    //4.通过配置开启相机
                    cameraProvider = providerFuture.get();
                    //5.确保相机未被其他使用重置
                    cameraProvider.unbindAll();
                    //5.开启相机
                    camera = cameraProvider.bindToLifecycle(DistanceActivity.this, selector, preview);
                    // The preview only draws once it has a surface, which comes from the preview
                    // view in the layout.
                    preview.setSurfaceProvider(binding.preview.getSurfaceProvider());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

}
