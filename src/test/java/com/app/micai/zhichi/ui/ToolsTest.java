/*
 * Robolectric tests drive the measuring screens (ruler, protractor, level, compass, flashlight,
 * distance meter and magnifier) and check the text, drawables, rotations and scales they show.
 * Each test builds its screen with Robolectric and then feeds it fake input: sensor readings sent
 * to the listeners of registered shadow sensors, move events dispatched straight to a view,
 * clicks, permissions granted partway through, and a simulated location fix.
 * ShadowLooper.idleMainLooper is called after setup and after dialog and location steps, so that
 * queued main-thread work has run before views are read. The nested Album provider is registered
 * under MediaStore.AUTHORITY and receives the picture the protractor saves as a single cache file.
 */
package com.app.micai.zhichi.ui;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.ui.activity.CompassActivity;
import com.app.micai.zhichi.ui.activity.DistanceActivity;
import com.app.micai.zhichi.ui.activity.FlashlightActivity;
import com.app.micai.zhichi.ui.activity.LevelActivity;
import com.app.micai.zhichi.ui.activity.MagnifierActivity;
import com.app.micai.zhichi.ui.activity.ProtractorActivity;
import com.app.micai.zhichi.ui.activity.RulerActivity;
import com.app.micai.zhichi.ui.view.GLCameraView;
import com.app.micai.zhichi.ui.view.DistanceCourseDialog;
import com.app.micai.zhichi.ui.view.DistanceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileNotFoundException;

import static com.app.micai.zhichi.AppTestSupport.latestDialog;
import static com.app.micai.zhichi.AppTestSupport.latestToast;
import static com.app.micai.zhichi.AppTestSupport.offline;
import static com.app.micai.zhichi.AppTestSupport.reset;
import static com.app.micai.zhichi.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private Application app;

    /**
     * Calls AppTestSupport's reset and offline before every test, then keeps the Application,
     * whose shadow is used to grant permissions and whose location service is used to simulate
     * fixes.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        offline();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Grants go on the Application's shadow, so only checks made after this call see them. The
     * protractor and flashlight tests grant partway through, and that changes what the next click
     * does.
     */
    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Creates the screen, gives its sensor manager these sensors, then shows it. */
    private <T extends AppCompatActivity> T withSensors(Class<T> screen, int... types) {
        // The sensor manager is taken from the created screen, so sensors can only be added after
        // create. They are in place before start, postCreate and resume run, and the looper is
        // then idled so that posted work has finished before the caller reads views.
        ActivityController<T> controller = Robolectric.buildActivity(screen).create();
        SensorManager manager = (SensorManager) controller.get().getSystemService(android.content.Context.SENSOR_SERVICE);
        for (int type : types) {
            shadowOf(manager).addSensor(ShadowSensor.newInstance(type));
        }
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Sends one event to every listener on the screen's sensor manager. getDefaultSensor returns
     * the shadow sensor that withSensors added for that type. The values follow SensorEvent.values
     * order, so for TYPE_ORIENTATION they are azimuth, pitch, roll.
     */
    private static void sense(AppCompatActivity screen, int type, float... values) {
        SensorManager manager = (SensorManager) screen.getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /**
     * MotionEvent.obtain applies no offset, so the raw and local coordinates are both the given
     * numbers. No ACTION_DOWN comes first, so the view must act on a lone ACTION_MOVE.
     */
    private static void drag(View view, float rawX, float rawY) {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
    }

    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rulerReadsTheSliderPositionsInCentimetres() {
        RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameLayout horizontal = ruler.findViewById(R.id.frame_layout3);
        FrameLayout vertical = ruler.findViewById(R.id.frame_layout1);
        // Pixels per millimetre for this display; for example, at 160 dpi it is 160 / 25.4 ≈ 6.3
        // px.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, ruler.getResources().getDisplayMetrics());
        // One tick child per whole millimetre: a 630 px frame at 6.3 px per mm holds (int) 100 =
        // 100 children, and a leftover fraction of a millimetre adds none.
        assertEquals((int) (horizontal.getWidth() / mm), horizontal.getChildCount());
        assertEquals((int) (vertical.getHeight() / mm), vertical.getChildCount());

        View slider = ruler.findViewById(R.id.constraint_layout2);
        // The finger is at x = 100 plus half the slider's width, and the slider's left edge is
        // expected at exactly 100, so the slider follows the finger by its centre.
        drag(slider, 100 + slider.getWidth() / 2, 300);
        assertEquals(100f, slider.getX(), 0);
        // The reading runs from the slider's centre to the frame's right end: with a 700 px frame,
        // a 40 px slider and 10 px per mm, (700 - 100 - 20) / 10 / 10 = 5.8 cm.
        double cm = (horizontal.getWidth() - 100 - slider.getWidth() / 2) / mm / 10;
        // Rounding to hundredths and Java's double-to-string conversion give "5.8cm", not
        // "5.80cm", so the screen is expected to format the reading the same way.
        assertEquals(Math.round(cm * 100) / 100.0 + "cm", text(ruler, R.id.tv_inch));

        View across = ruler.findViewById(R.id.constraint_layout1);
        drag(across, 200, vertical.getY() + 250 + across.getHeight() / 2);
        // The vertical reading is the finger's distance below the frame's top (250 px plus half
        // the slider's height), converted to centimetres.
        cm = (250 + across.getHeight() / 2) / mm / 10;
        assertEquals(Math.round(cm * 100) / 100.0 + "cm", text(ruler, R.id.tv_cm));
    }

    @Test
    public void protractorArmShowsBothAnglesAndSaveAsksForStorage() throws Exception {
        grant(Manifest.permission.CAMERA);
        ProtractorActivity protractor = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View dial = protractor.findViewById(R.id.view1);
        View arm = protractor.findViewById(R.id.view2);
        // The arm is half the dial's width, a radius from the centre to the rim.
        assertEquals(dial.getWidth() / 2, arm.getWidth());
        // In every case here the two readings sum to 360: 70°/290° at the start, then 135°/225°,
        // then 30°/330°.
        assertEquals("70°", text(protractor, R.id.tv2));
        assertEquals("290°", text(protractor, R.id.tv1));

        // The arm's pivot is the dial's centre; the finger is given in screen coordinates.
        int[] screen = new int[2];
        dial.getLocationOnScreen(screen);
        float pivotX = screen[0] + dial.getWidth() / 2f, pivotY = screen[1] + dial.getHeight() / 2f;
        // A point 100 right and 100 up lies 45° above the rightward line. The arm turns
        // counter-clockwise, which View rotation expresses as -45, and tv2 reads 180 + rotation =
        // 135.
        drag(arm, pivotX + 100, pivotY - 100);
        assertEquals(-45f, arm.getRotation(), 0);
        assertEquals("135°", text(protractor, R.id.tv2));
        assertEquals("225°", text(protractor, R.id.tv1));
        // Since tan 30° = 100 / 173.2, this point is 150° counter-clockwise from the right. That
        // gives rotation -150, tv2 = 180 - 150 = 30 and tv1 = 360 - 30 = 330.
        drag(arm, pivotX - 173.2f, pivotY - 100);
        assertEquals(-150f, arm.getRotation(), 0);
        assertEquals("30°", text(protractor, R.id.tv2));
        assertEquals("330°", text(protractor, R.id.tv1));

        // Storage has not been granted yet, so the first save shows the storage explanation
        // dialog.
        protractor.findViewById(R.id.btn_save).performClick();
        assertEquals(protractor.getString(R.string.micai_permission_storage_description),
                ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Permissions are granted and the provider registered before confirming, so the save that
        // follows the confirm reaches Album through MediaStore.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        // An album that can't be written to: the save is reported as failed.
        File picture = Album.picture;
        // Album.picture is only set once the provider above is created, so it is read after that.
        // A file inside a folder that does not exist makes ParcelFileDescriptor.open throw
        // FileNotFoundException when the picture is opened.
        Album.picture = new File(picture.getParentFile(), "missing/album.jpg");
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "图片保存失败".equals(latestToast()));
        // The working file is restored before the second save, so that save succeeds and writes
        // bytes.
        Album.picture = picture;
        protractor.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "图片已保存至相册".equals(latestToast()));
        // A non-empty file shows that the bytes went through openFile.
        assertTrue(Album.picture.length() > 0);
    }

    /** The device's picture album: each inserted picture is written to one file. */
    public static class Album extends ContentProvider {
        /**
         * Static so the test can swap the target file. It stays null until onCreate runs, which
         * buildContentProvider(...).create triggers.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            // Each created provider points the album at album.jpg in the app's cache folder,
            // replacing any earlier target.
            picture = new File(getContext().getCacheDir(), "album.jpg");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ignores the values and always returns the given URI with /1 appended, so every
            // insert yields the same URI.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same picture file. parseMode turns the caller's mode string,
            // such as "w", into ParcelFileDescriptor flags, and a missing parent folder makes open
            // throw.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed for any update.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Serves no rows; callers get null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void levelMovesTheBubblesAndShowsBothAngles() {
        LevelActivity level = withSensors(LevelActivity.class, Sensor.TYPE_ORIENTATION);
        View bubble = level.findViewById(R.id.level_marker_2);
        // Bubble 2's position before any event serves as its centre.
        float centre = bubble.getX();
        // The orientation values are azimuth 0, pitch 30 and roll -45; roll is shown as the x
        // angle and pitch as the y angle.
        sense(level, Sensor.TYPE_ORIENTATION, 0, 30, -45);
        assertEquals("-45", text(level, R.id.text_angle_x));
        assertEquals("30", text(level, R.id.text_angle_y));
        // Half of 90° moves the bubble half way towards the track's end marker.
        View end = level.findViewById(R.id.level_marker_5);
        // With a centre of 300 and marker 5 at 200, the expected position is 300 + 100 / 2 = 350.
        assertEquals(centre + (centre - end.getX()) / 2, bubble.getX(), 0.01);
        // Only checks that marker 1 is no longer at bubble 2's starting x.
        assertNotEquals(centre, level.findViewById(R.id.level_marker_1).getX());
    }

    @Test
    public void compassShowsHeadingAzimuthAndLocation() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CompassActivity compass = withSensors(CompassActivity.class, Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);

        // A heading of 100.4° is shown as a whole degree with its compass word, and the divider
        // turns by the negative of the heading.
        sense(compass, Sensor.TYPE_ORIENTATION, 100.4f, 0, 0);
        assertEquals("东 100°", text(compass, R.id.text_accuracy));
        assertEquals(-100.4f, compass.findViewById(R.id.divider).getRotation(), 0.01);
        // With gravity alone, along +z as for a phone lying flat, the azimuth text stays empty
        // until a magnetic reading arrives.
        sense(compass, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
        assertEquals("", text(compass, R.id.text_azimuth));
        // Lying flat with north along the phone's right edge, its top points west.
        sense(compass, Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40);
        // The field's horizontal part (20, 0) lies along +x. With +z up, the top edge (+y) then
        // faces west, which is 270° clockwise from north.
        assertEquals(270f, Float.parseFloat(text(compass, R.id.text_azimuth)), 0.01);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAltitude(44.5);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the shadow manager, and
        // idling the looper lets the screen's callback update its text.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // Latitude and longitude are shown with six decimals, and altitude is shown as given.
        assertEquals("39.908700", text(compass, R.id.text_direction));
        assertEquals("116.397500", text(compass, R.id.text_longitude));
        assertEquals("44.5", text(compass, R.id.text_degree));
    }

    @Test
    public void flashlightSwitchTurnsTheTorchOnAndOffAfterTheGuide() {
        // Reports FEATURE_CAMERA_FLASH as present before the screen is built.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
        ImageView torch = controller.get().findViewById(R.id.image_switch);
        // Without camera permission, the first click brings up the camera guide dialog instead of
        // switching the torch.
        torch.performClick();
        assertEquals(app.getString(R.string.permission_camera_guide), ((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Granting before the confirm click lets that click go on to turn the torch on, as the on
        // icon then shows.
        grant(Manifest.permission.CAMERA);
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(latestDialog().isShowing());
        assertEquals(R.drawable.ic_flash_on, shadowOf(torch.getDrawable()).getCreatedFromResId());
        // Each later click flips the icon between off and on.
        torch.performClick();
        assertEquals(R.drawable.ic_flash_off, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertEquals(R.drawable.ic_flash_on, shadowOf(torch.getDrawable()).getCreatedFromResId());
        // Pausing and stopping the screen is expected to leave the torch off.
        controller.pause().stop();
        assertEquals(R.drawable.ic_flash_off, shadowOf(torch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void distanceFromHeightAndCameraPitch() {
        grant(Manifest.permission.CAMERA);
        DistanceActivity distance = withSensors(DistanceActivity.class, Sensor.TYPE_ORIENTATION);
        // panel2 opens DistanceDialog, which is found by its class's simple name as the fragment
        // tag once the looper has run the transaction.
        distance.findViewById(R.id.panel2).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment heightDialog = (DialogFragment) distance.getSupportFragmentManager().findFragmentByTag(DistanceDialog.class.getSimpleName());
        heightDialog.getDialog().findViewById(R.id.btn_edit).performClick();
        assertEquals("请输入高度", latestToast());
        ((EditText) heightDialog.getDialog().findViewById(R.id.et_height)).setText("1.5");
        heightDialog.getDialog().findViewById(R.id.btn_edit).performClick();
        ShadowLooper.idleMainLooper();
        // A valid height closes the dialog, removing its fragment, and the height is shown
        // unchanged.
        assertFalse(heightDialog.isAdded());
        assertEquals("1.5", text(distance, R.id.text_value2));

        // 1.5 m × tan 60° = 2.598 m
        sense(distance, Sensor.TYPE_ORIENTATION, 0, -60, 0);
        // Pitch -60 is shown as a positive camera angle with two decimals, and 2.598 m rounds to
        // "2.60 m".
        assertEquals("镜头角度：60.00", text(distance, R.id.title_text));
        assertEquals("2.60 m", text(distance, R.id.text_value1));

        distance.findViewById(R.id.image_view).performClick();
        ShadowLooper.idleMainLooper();
        // The guide dialog is found the same way and closes when its picture is clicked.
        DialogFragment guide = (DialogFragment) distance.getSupportFragmentManager().findFragmentByTag(DistanceCourseDialog.class.getSimpleName());
        guide.getDialog().findViewById(R.id.iv_guide).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(guide.isAdded());
    }

    @Test
    public void magnifierZoomsWithTheCameraThenWithTheView() {
        grant(Manifest.permission.CAMERA);
        MagnifierActivity magnifier = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The GLCameraView is the first child of frame_camera, and its previewView is the view
        // whose scale is checked.
        GLCameraView camera = (GLCameraView) ((FrameLayout) magnifier.findViewById(R.id.frame_camera)).getChildAt(0);
        SeekBar seekBar = magnifier.findViewById(R.id.seek_bar);
        // At progress 4 the view stays unscaled, while at 20 it is scaled by 20 / 8 = 2.5, so past
        // some progress value the view itself carries the zoom.
        seekBar.setProgress(4);
        assertEquals(1f, camera.previewView.getScaleX(), 0);
        seekBar.setProgress(20);
        assertEquals(2.5f, camera.previewView.getScaleX(), 0.001);
        // Zoom in adds one step, 20 to 21, and the scale follows at 21 / 8 = 2.625; two zoom-outs
        // then bring it to 19, which is 2.375.
        magnifier.findViewById(R.id.btn_zoom_in).performClick();
        assertEquals(21, seekBar.getProgress());
        assertEquals(21 / 8f, camera.previewView.getScaleY(), 0.001);
        magnifier.findViewById(R.id.btn_zoom_out).performClick();
        magnifier.findViewById(R.id.btn_zoom_out).performClick();
        assertEquals(19, seekBar.getProgress());
        assertEquals(19 / 8f, camera.previewView.getScaleY(), 0.001);
        assertTrue(camera.previewView.getVisibility() == View.VISIBLE);
    }
}
