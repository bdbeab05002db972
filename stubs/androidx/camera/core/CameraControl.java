// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> setZoomRatio(float ratio);
}
