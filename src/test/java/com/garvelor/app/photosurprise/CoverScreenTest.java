/*
 * Drives the cover screen end to end under Robolectric with native graphics, so bitmaps are really
 * decoded, split and compressed. TestHost supplies the images and the picker and cropper results.
 * The MainCoverViewModel's state and bitmapsByPosition map are checked against what the four image
 * views show. The cases are picking and cropping into tiles A to D, lifecycle-gated updates, odd
 * sizes and the 1280 cap, failed picks, navigation to each page, and saving to a gallery.
 */
package com.garvelor.app.photosurprise;

import static com.garvelor.app.photosurprise.TestHost.QUADRANTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.collage.CollageUiState;
import app.collage.MainCoverViewModel;
import app.storage.ImageStore;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

import java.util.EnumMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverScreenTest {
    /**
     * VIEWS and COVERS are parallel: index i pairs an image view with the position it shows, A to
     * D.
     */
    private static final int[] VIEWS = {R.id.view1, R.id.view2, R.id.view3, R.id.view4};
    private static final CollagePosition[] COVERS = {CollagePosition.COVER_A, CollagePosition.COVER_B, CollagePosition.COVER_C, CollagePosition.COVER_D};

    /** The + button picks a photo, the cropper gets it at 16:9, and the crop becomes tiles A to D on screen. */
    @Test
    public void pickedPhotoIsCroppedAndSplitIntoTheFourCovers() throws Exception {
        MainActivity activity = TestHost.start().get();
        for (int id : VIEWS) {
            // Before any pick each view shows the placeholder, checked by the resource its
            // drawable was created from.
            assertEquals(R.drawable.placeholder, shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        Uri photo = TestHost.image(activity, "photo.jpg", 1600, 900);
        activity.findViewById(R.id.btn_action).performClick();
        Intent picker = TestHost.pick(activity, photo);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertArrayEquals(new String[]{"image/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        Intent cropper = TestHost.crop(activity, photo, null);
        assertEquals(CropImageActivity.class.getName(), cropper.getComponent().getClassName());
        // The options travel inside a bundle extra rather than directly on the intent, so they are
        // read out of it.
        CropImageOptions options = cropper.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        assertEquals(CropImageView.Guidelines.ON, options.guidelines);
        assertEquals(Bitmap.CompressFormat.JPEG, options.outputCompressFormat);
        assertEquals(16, options.aspectRatioX);
        assertEquals(9, options.aspectRatioY);
        assertTrue(options.fixAspectRatio);

        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(activity)).getViewModel();
        // Tiles are only read once the state has turned Loaded.
        TestHost.await(() -> viewModel.state.getValue() instanceof CollageUiState.Loaded);
        for (int i = 0; i < 4; i++) {
            Bitmap tile = viewModel.bitmapsByPosition.get(COVERS[i]);
            // Each tile is half the 1600x900 photo each way, 800x450, and tile i matches
            // QUADRANTS[i], so the order A to D follows the quadrants' order.
            assertEquals(800, tile.getWidth());
            assertEquals(450, tile.getHeight());
            assertColor(QUADRANTS[i], tile);
            // The view shows the very bitmap stored in the map, not a copy.
            assertSame(tile, ((BitmapDrawable) ((ImageView) activity.findViewById(VIEWS[i])).getDrawable()).getBitmap());
        }
    }

    /** The covers follow the state only while the view is started. */
    @Test
    public void coversFollowTheStateOnlyWhileStarted() {
        ActivityController<MainActivity> controller = TestHost.start();
        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(controller.get())).getViewModel();
        // With the activity stopped, the state change below must not reach the views yet.
        controller.pause().stop();
        Bitmap tile = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        EnumMap<CollagePosition, Bitmap> bitmaps = new EnumMap<>(CollagePosition.class);
        bitmaps.put(CollagePosition.COVER_B, tile);
        // Only COVER_B has a bitmap, so view1 keeps its placeholder after the restart.
        viewModel.mutableState.setValue(new CollageUiState.Loaded(bitmaps));
        TestHost.idle();
        ImageView view2 = controller.get().findViewById(R.id.view2);
        // Written as a negative check because view2 may still hold the placeholder or some other
        // drawable.
        assertFalse(view2.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view2.getDrawable()).getBitmap() == tile);
        // Starting again delivers the latest state, so the tile appears without being set a second
        // time.
        controller.start();
        TestHost.idle();
        assertSame(tile, ((BitmapDrawable) view2.getDrawable()).getBitmap());
        assertEquals(R.drawable.placeholder, shadowOf(((ImageView) controller.get().findViewById(R.id.view1)).getDrawable()).getCreatedFromResId());
    }

    /** The split drops an odd last column and row; prepare caps the longer side at 1280 either way. */
    @Test
    public void oddSizesSplitEvenlyAndLargeTilesAreScaledDown() throws Exception {
        MainActivity activity = TestHost.start().get();
        // Trace: 1001 / 2 = 500 and 801 / 2 = 400, so tile D starts at (500, 400), covers 500x400
        // and ends one pixel short of each edge.
        Uri photo = TestHost.image(activity, "odd.jpg", 1001, 801);
        activity.findViewById(R.id.btn_action).performClick();
        TestHost.pick(activity, photo);
        TestHost.crop(activity, photo, null);
        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(activity)).getViewModel();
        TestHost.await(() -> viewModel.state.getValue() instanceof CollageUiState.Loaded);
        Bitmap d = viewModel.bitmapsByPosition.get(CollagePosition.COVER_D);
        assertEquals(500, d.getWidth());
        assertEquals(400, d.getHeight());
        assertColor(Color.YELLOW, d);

        // Trace: 3200x1800 scales by 1280 / 3200 = 0.4 to 1280x720; 900x1600 scales by 1280 / 1600
        // = 0.8 to 720x1280, keeping the aspect ratio.
        Bitmap wide = ImageStore.prepare(Bitmap.createBitmap(3200, 1800, Bitmap.Config.ARGB_8888));
        assertEquals(1280, wide.getWidth());
        assertEquals(720, wide.getHeight());
        Bitmap tall = ImageStore.prepare(Bitmap.createBitmap(900, 1600, Bitmap.Config.ARGB_8888));
        assertEquals(720, tall.getWidth());
        assertEquals(1280, tall.getHeight());
    }

    /** A cancelled pick opens no crop screen; a crop that failed or is no image changes nothing. */
    @Test
    public void cancelledPickAndFailedCropLeaveTheCovers() throws Exception {
        MainActivity activity = TestHost.start().get();
        // Runs the cancelled pick and then the failed crop for the + button.
        TestHost.cancelThenFailCrop(activity, R.id.btn_action);
        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(activity)).getViewModel();
        // Even a failed attempt ends in Loaded, and the map stays empty.
        TestHost.await(() -> viewModel.state.getValue() instanceof CollageUiState.Loaded);
        assertTrue(viewModel.bitmapsByPosition.isEmpty());
    }

    /** Each cover opens its page, whose title is that cover's label. */
    @Test
    public void eachCoverOpensItsPage() {
        MainActivity activity = TestHost.start().get();
        String[] labels = {"Cover A", "Cover B", "Cover C", "Cover D"};
        for (int i = 0; i < 4; i++) {
            // Each cover carries its position as the cover_position argument and its label as the
            // title; navigating up must restore the app title before the next cover.
            activity.findViewById(VIEWS[i]).performClick();
            TestHost.idle();
            NavBackStackEntry page = NavHostFragment.findNavController(TestHost.shown(activity)).getCurrentBackStackEntry();
            assertEquals(R.id.pageImageFragment, page.getDestination().getId());
            assertEquals(COVERS[i], page.getArguments().get("cover_position"));
            assertEquals(labels[i], activity.getSupportActionBar().getTitle().toString());
            activity.onSupportNavigateUp();
            TestHost.idle();
            assertEquals("Photo Surprise", activity.getSupportActionBar().getTitle().toString());
        }
    }

    /** Save stores each set tile as cover_a..cover_d in the gallery, then reports; with none set it only reports. */
    @Test
    public void saveStoresTheSetTilesThenReports() throws Exception {
        // The gallery is installed before the activity starts, so saves land in its rows and
        // files.
        TestHost.Gallery gallery = TestHost.Gallery.install();
        MainActivity activity = TestHost.start().get();
        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(activity)).getViewModel();
        android.view.View save = activity.findViewById(R.id.btn_extract_all);
        save.performClick();
        // The button is disabled while saving and re-enabled when done, so its enabled state marks
        // completion.
        assertFalse(save.isEnabled());
        TestHost.await(save::isEnabled);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.rows.isEmpty());

        Bitmap tile = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.RED);
        viewModel.bitmapsByPosition.put(CollagePosition.COVER_A, tile);
        viewModel.bitmapsByPosition.put(CollagePosition.COVER_C, tile);
        // Reset so the toast checked next comes from this second save.
        ShadowToast.reset();
        save.performClick();
        TestHost.await(save::isEnabled);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // Two rows in position order, A then C; COVER_B and COVER_D had no tile and are skipped.
        assertEquals(2, gallery.rows.size());
        String[] names = {"cover_a", "cover_c"};
        for (int i = 0; i < 2; i++) {
            ContentValues row = gallery.rows.get(i);
            assertEquals(names[i], row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
            assertEquals("Pictures", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
            // The saved file decodes back to the 30-pixel width and a red middle, within JPEG
            // tolerance.
            Bitmap saved = BitmapFactory.decodeFile(gallery.files.get(i).getPath());
            assertEquals(30, saved.getWidth());
            assertColor(Color.RED, saved);
        }
    }

    /** The middle pixel is near the expected colour (JPEG keeps colours close, not exact). */
    static void assertColor(int expected, Bitmap bitmap) {
        // Red, green and blue must each differ by less than 40, and alpha is ignored; a failure
        // shows the actual pixel in hex. Example: expected red with an actual red channel of 230
        // differs by 25 and passes.
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(actual) - Color.red(expected)) < 40
                && Math.abs(Color.green(actual) - Color.green(expected)) < 40
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 40);
    }
}
