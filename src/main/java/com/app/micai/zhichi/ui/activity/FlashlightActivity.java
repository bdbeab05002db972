/*
 * Turns the camera flash on and off from a single button and shows banner and feed ads. A tap does
 * nothing on devices without a flash. When camera permission is missing it asks first through a
 * confirm dialog; otherwise it calls toggleTorch, which requests the permission and flips the
 * flash state. onStop releases the flashlight and resets the icon.
 */
package com.app.micai.zhichi.ui.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.BannerAd;
import app.ads.FeedAd;
import app.util.DialogUtils;
import app.view.listener.TitleClickListener;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.databinding.ActivityFlashlightBinding;
import com.blankj.utilcode.util.FlashlightUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class FlashlightActivity extends BaseActivity {

    public BannerAd adHelper;
    public FeedAd feedAd;
    public ActivityFlashlightBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityFlashlightBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.imageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Devices without a flash ignore the tap silently.
                if (!FlashlightUtils.isFlashlightEnable())return;
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    // Only the positive button goes on to toggleTorch, which triggers the real
                    // permission request; the negative button does nothing.
                    DialogUtils.showConfirmDialog(FlashlightActivity.this, getString(R.string.permission_camera_guide),"授权", new TitleClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleTorch();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }else {//camera enable
                    toggleTorch();
                }
            }
        });
        adHelper = new BannerAd();
        adHelper.loadBanner(FlashlightActivity.this, binding.frameLight, View.INVISIBLE);
        feedAd = new FeedAd(-3, ViewGroup.LayoutParams.WRAP_CONTENT);
        feedAd.loadFeed(FlashlightActivity.this, binding.frameBottom, View.GONE);
    }

    /**
     * Once permission is granted, reads the current state and sets the opposite. If the flash was
     * on, the icon becomes ic_flash_off and the flash is turned off, so the icon shows the new
     * state.
     */
    public final void toggleTorch(){
        final PermissionUtils request = PermissionUtils.permission("CAMERA");
        request.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // again(true) continues to the system prompt without showing a rationale.
                shouldRequest.again(true);
            }
        });
        request.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                boolean on = FlashlightUtils.isFlashlightOn();
                binding.imageSwitch.setImageResource(on ? R.drawable.ic_flash_off : R.drawable.ic_flash_on);
                FlashlightUtils.setFlashlightStatus(!on);
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                ToastUtils.showShort("请开启相机权限");
            }

        });
        request.request();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adHelper != null)adHelper.destroy();
        // Both ads were created in initView and are released here together.
        if (feedAd != null)feedAd.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the flashlight when the screen leaves view means it is not left lit; the icon
        // is reset to match.
        FlashlightUtils.destroy();
        binding.imageSwitch.setImageResource(R.drawable.ic_flash_off);
    }
}
