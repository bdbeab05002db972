/*
 * Wraps a single PreviewView that fills the frame; attachPreview gives that view's surface
 * provider to a CameraX Preview, and zoom and pausing act only on the child view, never on the
 * camera.
 */
package com.app.micai.zhichi.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;

/**
 * The magnifier's camera view: shows the attached preview's frames and magnifies them by the
 * zoom scale, the part of the zoom beyond the camera's own maximum.
 */
public class GLCameraView extends FrameLayout {

    public final PreviewView previewView;

    public GLCameraView(Context context, int lensFacing) {
        super(context);
        previewView = new PreviewView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachPreview(Preview preview) {
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
    }

    public void setZoomScale(float scale) {
        // View scaling works about the pivot, by default the centre, so a scale of 2 doubles the
        // image around the middle and 1 shows it unscaled.
        previewView.setScaleX(scale);
        previewView.setScaleY(scale);
    }

    /**
     * A paused view stops showing frames until it is resumed.
     */
    public void setState(boolean paused) {
        // INVISIBLE keeps the view's space in the layout.
        previewView.setVisibility(paused ? View.INVISIBLE : View.VISIBLE);
    }

    public void onPause() {
        setState(true);
    }
}
