// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
