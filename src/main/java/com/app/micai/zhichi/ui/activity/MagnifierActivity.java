/*
 * Shows a magnifying camera preview. initData requests camera permission. On grant, a GLCameraView
 * is placed in the frame and CameraX binds preview and capture use cases to this activity's
 * lifecycle. The seek bar and the zoom buttons both feed applyZoom, which sets hardware zoom up to
 * the camera's maximum and passes any excess to the view as zoomScale. Pause, resume and stop are
 * forwarded to the view, and onRestart rebuilds the view, rebinds the camera and reapplies the
 * stored zoom.
 */
package com.app.micai.zhichi.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.app.micai.zhichi.databinding.ActivityMagnifierBinding;
import com.app.micai.zhichi.ui.view.GLCameraView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MagnifierActivity extends BaseActivity {
    private ActivityMagnifierBinding binding;
    private GLCameraView cameraView;//预览控件
    private Camera camera;

    /**
     * The same lens value builds both the GLCameraView and the CameraSelector, so the view and the
     * bound camera face the same way.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;//默认后置摄像头
    /**
     * zoomRatio keeps the last requested ratio, clamped to 1 to 50, for restoring after a restart.
     * zoomScale is the part beyond the hardware maximum that is handed to the view.
     */
    private float zoomRatio = 1.0f;
    private float zoomScale  = 1.0f;


    @Override
    public View createContentView() {
        binding = ActivityMagnifierBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        requestCameraPermission();
    }

    @Override
    public void initListener() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is widened to float. applyZoom lifts values below 1 to 1, so progress 0
                // acts like 1.
                applyZoom(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setProgress fires onProgressChanged, so both buttons zoom through the same path
                // as dragging. The SeekBar clamps the value to its own range.
                binding.seekBar.setProgress(binding.seekBar.getProgress() + 1);
            }
        });
        binding.btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.seekBar.setProgress(binding.seekBar.getProgress() - 1);

            }
        });

    }

    private void createCameraView() {
        cameraView = new GLCameraView(MagnifierActivity.this, lensFacing);
        // Clearing the frame first lets a rebuild in onRestart replace the old view rather than
        // stack a second one.
        binding.frameCamera.removeAllViews();
        binding.frameCamera.addView(cameraView);
    }

    private void requestCameraPermission() {
        PermissionUtils permission = PermissionUtils.permission("CAMERA");
        permission.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity requestActivity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // again(true) continues with the permission request after the rationale step.
                shouldRequest.again(true);
            }
        });
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                // The view must exist before binding, because the bind callback attaches the
                // preview to cameraView.
                createCameraView();
                bindCameraUseCases(false);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                ToastUtils.showShort("请开启相机权限");
            }
        });
        permission.request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraView != null) {
            // onResume passes false to setState and onPause passes true. Both are skipped until a
            // permission grant has created the view.
            cameraView.setState(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.setState(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (cameraView != null) {
            cameraView.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // camera is non-null only after a bind has succeeded, so a rebuild happens only when a
        // camera was running. Clearing it makes applyZoom return early until the new bind sets it,
        // and hasReopen restores the stored zoom.
        if (cameraView != null && camera != null) {
            camera = null;
            createCameraView();
            bindCameraUseCases(true);
        }
    }

    /**
     * 将照相机与生命周期及UseCase关联
     */
    private void bindCameraUseCases(boolean hasReopen) {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor once the provider future completes, so view calls
        // inside happen on the UI thread.
        cameraProviderFuture.addListener(new Runnable() {
            @SuppressLint("RestrictedApi")
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    Preview preview = new Preview.Builder().build();
                    ImageCapture imageCapture = new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build();
                    VideoCapture videoCapture = new VideoCapture.Builder().build();
                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(lensFacing).build();
                    //解绑所有用例
                    cameraProvider.unbindAll();
                    // Use cases from any earlier bind are cleared just above, and the preview is
                    // handed to the view before binding.
                    cameraView.attachPreview(preview);
                    try {
                        // If binding with video capture throws, the bind is retried with only
                        // preview and image capture.
                        camera = cameraProvider.bindToLifecycle(MagnifierActivity.this, cameraSelector, preview, imageCapture, videoCapture);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        camera = cameraProvider.bindToLifecycle(MagnifierActivity.this, cameraSelector, preview, imageCapture);
                    }

                    // Only the reopen path restores zoom. A first bind leaves the camera at its
                    // default ratio.
                    if (hasReopen) {
                        applyZoom(zoomRatio);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    // A failed provider future is only printed. camera keeps its previous value,
                    // null on a first bind, so applyZoom keeps returning early.
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }


    /**
     * Set zoom ratio.
     */
    public void applyZoom(float userInput) {
        // Before a camera is bound, input is dropped and zoomRatio is not updated.
        if (camera == null) {
            return;
        }
        // Clamps input to 1 to 50: 75 becomes 50 and 0 becomes 1.
        if (userInput > 50) {
            userInput = 50;
        } else if (userInput < 1) {
            userInput = 1;
        }
        zoomRatio = userInput;
        try {
            // 获取支持的最大倍数
            final float maxZoomRatio = camera.getCameraInfo().getZoomState().getValue().getMaxZoomRatio();

            // Hardware zoom is capped at the camera maximum, and setZoomRatio is skipped when the
            // camera already sits there.
            if (zoomRatio > maxZoomRatio) {
                if (camera.getCameraInfo().getZoomState().getValue().getZoomRatio() != maxZoomRatio) {
                    camera.getCameraControl().setZoomRatio(maxZoomRatio);
                }
            } else {
                camera.getCameraControl().setZoomRatio(zoomRatio);
            }


            if (zoomRatio <= maxZoomRatio) {
                zoomScale = 1;
            } else {
                // Example: with a maximum of 10 and input 25, hardware zoom is 10 and the view
                // scales by 2.5. Input 5 gives hardware 5 and scale 1.
                zoomScale = zoomRatio / maxZoomRatio;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached even after an exception, so the view then receives the last computed
        // zoomScale.
        cameraView.setZoomScale(zoomScale);
    }


}
