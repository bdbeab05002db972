/*
 * Shows the back camera preview with a protractor arm (view2) drawn over it and saves both to the
 * photo album as one picture. initData asks for the camera permission, which on grant runs
 * startCamera and then bindCamera on the main executor; it also posts initProtractorAngle so the
 * arm is sized and rotated after layout. Dragging the arm rotates it to the finger's angle around
 * its left end and updates two labels that always add up to 360°. The save button checks the
 * storage permission, may show an explaining dialog first, and then requestStorageAndSave captures
 * the preview frame and the overlay on the UI thread and merges and writes them on a worker
 * thread.
 */
package com.app.micai.zhichi.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.util.DialogUtils;
import app.util.NumberUtils;
import app.view.listener.TitleClickListener;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.databinding.ActivityProtractorBinding;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProtractorActivity extends BaseActivity {

    private ActivityProtractorBinding binding;
    /**
     * Starting rotation of the arm in degrees. initProtractorAngle turns it into the labels 70°
     * (-110 + 180) and 290° (180 - (-110)).
     */
    private int initialAngle = -110;

    @Override
    public View createContentView() {
        binding = ActivityProtractorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        requestCameraPermission();
        initProtractorAngle();
    }

    @Override
    public void initListener() {
        binding.view2.setOnTouchListener(new View.OnTouchListener() {
            // Kept on the listener and overwritten on every event; they hold only the offset of
            // the latest touch.
            float dx, dy;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // This is the vector from view2's pivot on screen (the overlay's screen position
                // plus view2's position and pivot) to the touch point. atan2 of it gives an angle
                // in degrees from -180 to 180.
                int[] overlay = new int[2];
                binding.constraintLayout.getLocationOnScreen(overlay);
                dx = event.getRawX() - (overlay[0] + binding.view2.getX() + binding.view2.getPivotX());
                dy = event.getRawY() - (overlay[1] + binding.view2.getY() + binding.view2.getPivotY());
                //触点与起始点夹角的值
                int degrees = NumberUtils.roundToInt(Math.toDegrees(Math.atan2(dy, dx)), 0);
                // atan2 can round to either 180 or -180 for a touch straight left of the pivot.
                // The general formula gives 0° and 360° at -180 but 360° and 0° at 180, so this
                // case makes both ends of that direction show the same labels.
                if (degrees == 180) {
                    binding.textView2.setText("0°");
                    binding.textView1.setText("360°");
                } else {
                    // The two labels always sum to 360. For example, degrees -30 shows 150° and
                    // 210°.
                    binding.textView2.setText((180 + degrees) + "°");
                    binding.textView1.setText((180 - degrees) + "°");

                }
                // Rotation follows the same pivot that dx and dy are measured from, because
                // initProtractorAngle moves the pivot to the arm's left end. Returning true keeps
                // the move events coming for the whole drag.
                binding.view2.setRotation(degrees);
                return true;
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先检查存储权限是否授权
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Only the listener given for the "授权" button goes on to request the
                    // permission and save; the second listener is empty, so that choice just
                    // closes the dialog.
                    DialogUtils.showConfirmDialog(ProtractorActivity.this, getString(R.string.micai_permission_storage_description), "授权", new TitleClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestStorageAndSave();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    requestStorageAndSave();
                }
            }
        });
    }

    /**
     * 保存截图的方法
     */
    private void requestStorageAndSave() {
        PermissionUtils permissionUtils = PermissionUtils.permission("STORAGE");
        permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest callback) {
                // Whenever the library would show a rationale, the request is simply repeated
                // without any extra explanation.
                callback.again(true);
            }
        });
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // PreviewView.getBitmap and drawing the overlay are UI-thread calls, so the camera
                // frame and the overlay are taken here, before the worker thread starts.
                Bitmap screenshot = binding.previewView.getBitmap();
                // The overlay layout, including the rotated arm and the angle labels, becomes the
                // top layer of the saved picture.
                Bitmap overlay = ImageUtils.view2Bitmap(binding.constraintLayout);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The overlay is drawn at (0, 0) with full alpha 255 over the camera
                        // frame. The true flag lets the library recycle the source frame, so the
                        // screenshot must not be used after this line.
                        Bitmap watermarkBitmap = ImageUtils.addImageWatermark(screenshot, overlay, 0, 0, 255, true);
                        // Saved as JPEG. The true lets the library recycle the combined bitmap
                        // after saving. No file comes back when there was no picture or the album
                        // could not be written.
                        File saved = ImageUtils.save2Album(watermarkBitmap, Bitmap.CompressFormat.JPEG, true);
                        // Only the source was handed over for recycling, so the overlay bitmap is
                        // freed here by hand.
                        if (!overlay.isRecycled()) {
                            overlay.recycle();
                        }
                        ToastUtils.showShort(saved != null ? "图片已保存至相册" : "图片保存失败");
                    }
                }.start();

            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                // Both the permanently denied and the just denied lists end up here, and nothing
                // is saved.
                ToastUtils.showShort("请检查存储权限是否正常开启");
            }
        });
        permissionUtils.request();
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        PermissionUtils permissionUtils = PermissionUtils.permission("CAMERA");
        permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest callback) {
                callback.again(true);
            }
        });
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                // The camera is started only after the grant; without it the preview stays empty.
                startCamera();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                ToastUtils.showShort("请开启相机权限");
            }
        });
        permissionUtils.request();
    }

    /**
     * 开启相机预览
     */
    private void startCamera() {
        // The listener runs on the main executor, so bindToLifecycle and setSurfaceProvider in
        // bindCamera are called on the main thread.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            bindCamera(cameraProviderFuture);
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // The listener runs only after the future is done, so get returns at once here.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            //创建图像捕获对象
            ImageCapture imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build();
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            // Bound to this activity's lifecycle, so CameraX opens and closes the camera as the
            // activity starts and stops.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        } catch (InterruptedException | ExecutionException e) {
            // A failure is only printed; the screen keeps working with an empty preview.
            e.printStackTrace();
        }
    }

    /**
     * 设置量角器的初始角度
     */
    private void initProtractorAngle() {
        // Posted so it runs after layout, when view1 has a real width.
        binding.view1.post(new Runnable() {
            @Override
            public void run() {
                // The arm is made half as wide as view1, so it works as a radius. For example,
                // view1 at 600 px gives an arm of 300 px.
                binding.view2.getLayoutParams().width = binding.view1.getWidth() / 2;
                binding.view2.requestLayout();
                // A pivot at the left edge, vertically centred, makes the arm turn around its left
                // end, which is the point the touch handler measures from.
                binding.view2.setPivotX(0f);
                binding.view2.setPivotY(binding.view2.getHeight() / 2);
                binding.view2.setRotation(initialAngle);
                binding.textView2.setText((initialAngle + 180) + "°");
                binding.textView1.setText((180 - initialAngle) + "°");
            }
        });
    }
}
