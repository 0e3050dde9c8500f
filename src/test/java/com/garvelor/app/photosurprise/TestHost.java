package com.garvelor.app.photosurprise;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.canhub.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What the device would do around the app in the tests: start it, answer the picker and the cropper, keep pictures. */
final class TestHost {
    /** The quadrant colours of test images: A top-left, B top-right, C bottom-left, D bottom-right. */
    static final int[] QUADRANTS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private TestHost() {
    }

    /** Launches the app as after its first run: it shows the cover screen. */
    static ActivityController<MainActivity> start() {
        MyApplication.preferences.sharedPreferences.edit().putBoolean("SHOW_WELCOME_SCREEN", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Writes a JPEG of the given size in four coloured quadrants to the app's files. */
    static Uri image(Context context, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(QUADRANTS[i]);
            canvas.drawRect(i % 2 * width / 2f, i / 2 * height / 2f, (i % 2 + 1) * width / 2f, (i / 2 + 1) * height / 2f, paint);
        }
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the activity started for a result (the picker or the cropper) and returns its request. */
    static Intent answer(Activity activity, int resultCode, Intent result) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, resultCode, result);
        idle();
        return request.intent;
    }

    static Intent pick(Activity activity, Uri picked) {
        return answer(activity, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Answers the crop screen as the cropper does: the cropped image's uri, or an error. */
    static Intent crop(Activity activity, Uri cropped, Exception error) {
        CropImage.ActivityResult result = new CropImage.ActivityResult(cropped, cropped, error, new float[0], new Rect(), 0, new Rect(), 1);
        return answer(activity, error == null ? Activity.RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
    }

    /** Taps the view, cancels the pick (asserting no crop screen opens), picks again and fails the crop, then crops a file that is no image. */
    static void cancelThenFailCrop(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        pick(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Uri picked = image(activity, "failed.jpg", 16, 9);
        activity.findViewById(viewId).performClick();
        pick(activity, picked);
        crop(activity, picked, new Exception("crop failed"));
        Thread.sleep(100);
        idle();
        File text = new File(activity.getFilesDir(), "notes.txt");
        Files.write(text.toPath(), "no image".getBytes());
        activity.findViewById(viewId).performClick();
        pick(activity, Uri.fromFile(text));
        crop(activity, Uri.fromFile(text), null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, while background work runs. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The device's picture collection: keeps each inserted row and the bytes written to it. */
    static final class Gallery extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();
        final List<File> files = new ArrayList<>();

        static Gallery install() {
            return Robolectric.setupContentProvider(Gallery.class, "media");
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            files.add(new File(getContext().getCacheDir(), "gallery" + rows.size()));
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
