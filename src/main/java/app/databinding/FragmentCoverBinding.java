/*
 * Holds the scroll root and extract button of fragment_cover. The included tweet_photo_content
 * views are reached through a nested binding rather than as direct fields.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_cover that MainCoverFragment binds.
 */
public final class FragmentCoverBinding {
    public final NestedScrollView root;
    public final MaterialButton btnExtractAll;
    public final TweetPhotoContentBinding tweetPhotoContent;

    public FragmentCoverBinding(NestedScrollView root, MaterialButton btnExtractAll,
                                TweetPhotoContentBinding tweetPhotoContent) {
        this.root = root;
        this.btnExtractAll = btnExtractAll;
        this.tweetPhotoContent = tweetPhotoContent;
    }
}
