// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
package androidx.camera.core;

public final class VideoCapture extends UseCase {

    public static final class Builder {
        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
