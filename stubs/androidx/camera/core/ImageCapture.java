// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
package androidx.camera.core;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final class Builder {
        public Builder setCaptureMode(int captureMode) {
            // Ignores the mode, which CameraX's builder keeps for its captures.
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
