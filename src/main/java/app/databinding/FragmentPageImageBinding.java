package app.databinding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of fragment_page_image: the slot before the cover (view1), the cover (view2) and the slot
 * after it (view3).
 */
public final class FragmentPageImageBinding {
    public final NestedScrollView root;
    public final MaterialButton btnExtractAll;
    public final ShapeableImageView view1;
    public final ShapeableImageView view2;
    public final ShapeableImageView view3;

    public FragmentPageImageBinding(NestedScrollView root, MaterialButton btnExtractAll,
                                    ShapeableImageView view1, ShapeableImageView view2,
                                    ShapeableImageView view3) {
        this.root = root;
        this.btnExtractAll = btnExtractAll;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
