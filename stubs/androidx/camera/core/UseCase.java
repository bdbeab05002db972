// Stand-in for CameraX (androidx.camera, served by no registry here): a plain camera device.
package androidx.camera.core;

public abstract class UseCase {
}
