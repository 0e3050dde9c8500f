/*
 * Holds, for one inflation of tweet_photo_content, the floating pick button and the four cover
 * image views. All are fixed at construction, so a new inflation needs a new binding.
 */
package app.databinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of tweet_photo_content: the pick button and the four covers, view1 to view4 being A to D.
 */
public final class TweetPhotoContentBinding {
    /**
     * The floating button that starts picking the cover photo.
     */
    public final FloatingActionButton btnAction;
    public final ShapeableImageView view1;
    public final ShapeableImageView view2;
    public final ShapeableImageView view3;
    public final ShapeableImageView view4;

    public TweetPhotoContentBinding(FloatingActionButton btnAction, ShapeableImageView view1,
                                    ShapeableImageView view2, ShapeableImageView view3,
                                    ShapeableImageView view4) {
        this.btnAction = btnAction;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
