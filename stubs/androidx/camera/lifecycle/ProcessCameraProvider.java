// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
// The device's own zoom reaches MAX_ZOOM_RATIO; each bound camera's zoom state follows setZoomRatio.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {

    public static final float MAX_ZOOM_RATIO = 8f;

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * Does nothing, whereas CameraX's unbindAll detaches every bound use case.
     */
    public void unbindAll() {
    }

    /**
     * Ignores the owner, selector and use cases, and each call returns a new camera starting at
     * zoom 1.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(zoomState(1f));
        final CameraInfo info = new CameraInfo() {
            @Override
            public LiveData<ZoomState> getZoomState() {
                return zoom;
            }
        };
        final CameraControl control = new CameraControl() {
            @Override
            public ListenableFuture<Void> setZoomRatio(float ratio) {
                // Accepts any ratio at once, whereas CameraX fails the future for a ratio outside
                // the camera's range.
                zoom.setValue(zoomState(ratio));
                ResolvableFuture<Void> done = ResolvableFuture.create();
                done.set(null);
                return done;
            }
        };
        return new Camera() {
            @Override
            public CameraControl getCameraControl() {
                return control;
            }

            @Override
            public CameraInfo getCameraInfo() {
                return info;
            }
        };
    }

    private static ZoomState zoomState(final float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return MAX_ZOOM_RATIO;
            }
        };
    }
}
