/*
 * Drives the page screen under Robolectric; it shows one cover between the slot before it and the
 * slot after it. Each test starts MainActivity through TestHost and opens a page, either by
 * tapping a cover or with the navigation action and its generated arguments. It then seeds or
 * reads the MainCoverViewModel's bitmapsByPosition map and state, shared with the cover screen.
 * The checks cover what the three image views show, which slot a tap targets, and the stacked
 * collage a save writes to the gallery.
 */
package com.garvelor.app.photosurprise;

import static com.garvelor.app.photosurprise.CoverScreenTest.assertColor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import app.collage.ActionNavTabOneToPageImageFragment;
import app.collage.CollageUiState;
import app.collage.MainCoverViewModel;

import com.canhub.cropper.CropImageActivity;
import com.garvelor.app.photosurprise.ui.CollagePosition;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;
import com.garvelor.app.photosurprise.ui.PageImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {

    /**
     * Solid-colour ARGB bitmap, so a region's middle pixel tells which slot it came from.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Fails with ClassCastException if the view's drawable is not a BitmapDrawable.
     */
    private static Bitmap shown(MainActivity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Opens the page of a position as a tap on the cover screen does. */
    private static PageImageFragment open(MainActivity activity, CollagePosition position) {
        NavHostFragment.findNavController(TestHost.shown(activity)).navigate(
                R.id.action_nav_tab_one_to_pageImageFragment, new ActionNavTabOneToPageImageFragment(position).toBundle());
        // Idles so the navigation completes and the page is the shown fragment before it is
        // returned.
        TestHost.idle();
        return TestHost.shown(activity);
    }

    /** Tapping cover B shows its page: the slot before, the cover, the slot after (placeholder when missing). */
    @Test
    public void pageShowsTheCoverBetweenItsTopAndBottom() {
        MainActivity activity = TestHost.start().get();
        MainCoverViewModel viewModel = ((MainCoverFragment) TestHost.shown(activity)).getViewModel();
        Bitmap top = solid(8, 4, Color.RED);
        Bitmap cover = solid(8, 4, Color.GREEN);
        viewModel.bitmapsByPosition.put(CollagePosition.COVER_B_TOP, top);
        viewModel.bitmapsByPosition.put(CollagePosition.COVER_B, cover);
        // Loaded is posted with the map itself, so the page reads the same bitmaps the test put
        // in.
        viewModel.mutableState.setValue(new CollageUiState.Loaded(viewModel.bitmapsByPosition));
        activity.findViewById(R.id.view2).performClick();
        TestHost.idle();

        PageImageFragment page = TestHost.shown(activity);
        assertEquals(CollagePosition.COVER_B, page.getArgs().coverPosition);
        assertEquals("Cover B", activity.getSupportActionBar().getTitle().toString());
        // Opening from a cover sets a shared-element enter transition on the page.
        assertNotNull(page.getSharedElementEnterTransition());
        // For COVER_B, view1 shows COVER_B_TOP and view2 shows COVER_B; COVER_B_BOTTOM has no
        // bitmap, so view3 keeps the placeholder.
        assertSame(top, shown(activity, R.id.view1));
        assertSame(cover, shown(activity, R.id.view2));
        assertEquals(R.drawable.placeholder, shadowOf(((ImageView) activity.findViewById(R.id.view3)).getDrawable()).getCreatedFromResId());
    }

    /** Each slot is picked, cropped and stored under its own position; a cancelled pick, a failed crop or a file that is no image stores nothing. */
    @Test
    public void eachSlotIsPickedCroppedAndStored() throws Exception {
        MainActivity activity = TestHost.start().get();
        PageImageFragment page = open(activity, CollagePosition.COVER_C);
        MainCoverViewModel viewModel = page.getViewModel();
        int[] views = {R.id.view1, R.id.view2, R.id.view3};
        CollagePosition[] slots = {CollagePosition.COVER_C_TOP, CollagePosition.COVER_C, CollagePosition.COVER_C_BOTTOM};
        for (int i = 0; i < 3; i++) {
            // Each 2560x1440 pick is stored at 1280x720: the longer side is capped at 1280, a
            // ratio of 0.5.
            Uri picked = TestHost.image(activity, "slot" + i + ".jpg", 2560, 1440);
            activity.findViewById(views[i]).performClick();
            // The tap records which slot the result will be stored under before the picker opens.
            assertEquals(slots[i], page.collagePosition);
            Intent picker = TestHost.pick(activity, picked);
            assertArrayEquals(new String[]{"image/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
            Intent cropper = TestHost.crop(activity, picked, null);
            assertEquals(CropImageActivity.class.getName(), cropper.getComponent().getClassName());
            CollagePosition slot = slots[i];
            // Waits for this slot's key as well, since the state may already be Loaded from the
            // previous slot.
            TestHost.await(() -> viewModel.bitmapsByPosition.containsKey(slot) && viewModel.state.getValue() instanceof CollageUiState.Loaded);
            Bitmap stored = viewModel.bitmapsByPosition.get(slot);
            assertEquals(1280, stored.getWidth());
            assertEquals(720, stored.getHeight());
            assertSame(stored, shown(activity, views[i]));
        }

        viewModel.bitmapsByPosition.clear();
        // Resetting to Ready makes the await below wait for a Loaded that this attempt produces,
        // rather than pass on the old one.
        viewModel.mutableState.setValue(CollageUiState.Ready.INSTANCE);
        TestHost.cancelThenFailCrop(activity, R.id.view2);
        TestHost.await(() -> viewModel.state.getValue() instanceof CollageUiState.Loaded);
        assertTrue(viewModel.bitmapsByPosition.isEmpty());
    }

    /** The slots before COVER_A_TOP and after COVER_D_BOTTOM are those positions themselves. */
    @Test
    public void slotsClampAtTheEnds() {
        MainActivity activity = TestHost.start().get();
        PageImageFragment first = open(activity, CollagePosition.COVER_A_TOP);
        // Only COVER_A_TOP has a bitmap, so view1 showing the same instance as view2 proves the
        // before slot falls back to the position itself.
        first.getViewModel().bitmapsByPosition.put(CollagePosition.COVER_A_TOP, solid(4, 4, Color.RED));
        first.getViewModel().mutableState.setValue(new CollageUiState.Loaded(first.getViewModel().bitmapsByPosition));
        TestHost.idle();
        assertSame(shown(activity, R.id.view2), shown(activity, R.id.view1));
        // Tapping the before slot targets COVER_A_TOP itself; on the last page the after slot
        // likewise targets COVER_D_BOTTOM.
        activity.findViewById(R.id.view1).performClick();
        assertEquals(CollagePosition.COVER_A_TOP, first.collagePosition);

        // Returns to the cover screen before opening the next page with the same action.
        activity.onSupportNavigateUp();
        TestHost.idle();
        PageImageFragment last = open(activity, CollagePosition.COVER_D_BOTTOM);
        activity.findViewById(R.id.view3).performClick();
        assertEquals(CollagePosition.COVER_D_BOTTOM, last.collagePosition);
    }

    /** Save stacks before, cover and after (the placeholder for a missing one), left-aligned, into collage_COVER_B. */
    @Test
    public void saveStacksTheThreeSlotsIntoOneCollage() throws Exception {
        TestHost.Gallery gallery = TestHost.Gallery.install();
        MainActivity activity = TestHost.start().get();
        PageImageFragment page = open(activity, CollagePosition.COVER_B);
        page.getViewModel().bitmapsByPosition.put(CollagePosition.COVER_B_TOP, solid(100, 50, Color.RED));
        page.getViewModel().bitmapsByPosition.put(CollagePosition.COVER_B, solid(200, 80, Color.GREEN));
        activity.findViewById(R.id.btn_extract_all).performClick();
        // The toast text is a CharSequence, so String.valueOf turns it into a String before
        // equals; a missing toast becomes "null", which keeps the wait going.
        TestHost.await(() -> "Image saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals(1, gallery.rows.size());
        assertEquals("collage_COVER_B", gallery.rows.get(0).getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Bitmap collage = BitmapFactory.decodeFile(gallery.files.get(0).getPath());
        Bitmap placeholder = BitmapFactory.decodeResource(activity.getResources(), R.drawable.image_place_holder);
        // Trace: the width is the widest slot, 200 for the cover; the height stacks 50 + 80 + the
        // placeholder's height, so the placeholder starts at y 130.
        assertEquals(200, collage.getWidth());
        assertEquals(50 + 80 + placeholder.getHeight(), collage.getHeight());
        assertColor(Color.RED, Bitmap.createBitmap(collage, 0, 0, 100, 50));
        // The 100 pixels to the right of the 100-wide top slot come out black in the saved JPEG.
        assertColor(Color.BLACK, Bitmap.createBitmap(collage, 100, 0, 100, 50));
        assertColor(Color.GREEN, Bitmap.createBitmap(collage, 0, 50, 200, 80));
        // The bottom slot is R.drawable.image_place_holder, compared through its top-left pixel.
        assertColor(placeholder.getPixel(0, 0), Bitmap.createBitmap(collage, 0, 130, placeholder.getWidth(), placeholder.getHeight()));
    }
}
