/*
 * Shows a layout of four image views, an action button and an extract-all button, backed by a view
 * model scoped to the hosting activity. The constructor registers two result launchers, a document
 * picker and an image cropper, and sets up the lazy view model. onCreateView binds the layout and
 * postpones the enter transition. onViewCreated resumes that transition at first draw, starts
 * handling the view model's events against the view lifecycle and gives each button its listener.
 * binding exists only between onCreateView and onDestroyView, so everything onViewCreated sets up
 * depends on that order.
 */
package com.garvelor.app.photosurprise.ui;

import androidx.viewbinding.ViewBindings;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;

import b7.b_2;
import b7.i_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.collage.CoverActionClickListener;
import app.collage.CoverAClickListener;
import app.collage.CoverBClickListener;
import app.collage.CoverCClickListener;
import app.collage.CoverDClickListener;
import app.collage.FlowLifecycleSuspendObserver;
import app.collage.MainCoverActionClickListener;
import app.collage.MainCoverCropResultHandler;
import app.collage.MainCoverEventsCollector;
import app.collage.MainCoverPickResultHandler;
import app.collage.MainCoverViewModel;
import app.collage.MainCoverViewModelFactory;
import app.collage.CoverObserverCoroutineKt;
import app.databinding.FragmentCoverBinding;
import app.databinding.TweetPhotoContentBinding;
import app.flow.FlowObserver;

import com.canhub.cropper.CropImageContract;

import androidx.core.view.OneShotPreDrawListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainCoverFragment extends Fragment {
    public static final int ZERO = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view, for example while it sits on the back stack.
     */
    public FragmentCoverBinding binding;
    /**
     * Built on the first getValue from the activity's view model store, so fragments of this class
     * in one activity share the instance, and it outlives this fragment's view.
     */
    public final Lazy<MainCoverViewModel> viewModel;
    /**
     * Opens a document picker: the String[] lists the MIME types to offer, and the chosen Uri goes
     * to MainCoverPickResultHandler.
     */
    public final ActivityResultLauncher<String[]> galleryLauncher;
    /**
     * Launches the cropper's CropImageContract, whatever the name says, and its result goes to
     * MainCoverCropResultHandler.
     */
    public final ActivityResultLauncher<com.canhub.cropper.CropImageContractOptions> filePickerLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because onCreateView must return the root and leave
        // attaching it to the fragment manager.
        View view = inflater.inflate(com.garvelor.app.photosurprise.R.layout.fragment_cover, container, false);
        // Binds the layout, failing with the id of the first missing view.
        int missingId = com.garvelor.app.photosurprise.R.id.btn_extract_all;
        MaterialButton btnExtractAll = ViewBindings.findChildViewById(view,
                com.garvelor.app.photosurprise.R.id.btn_extract_all);
        bind:
        {
            // missingId always holds the id about to be checked, so the final throw names exactly
            // the first absent view of the outer layout.
            if (btnExtractAll != null) {
                missingId = com.garvelor.app.photosurprise.R.id.tweet_header;
                View tweetHeader = ViewBindings.findChildViewById(view, com.garvelor.app.photosurprise.R.id.tweet_header);
                if (tweetHeader != null) {
                    // The header's children are only checked for presence and are not kept. A
                    // failure among them is reported through tweet_header's resources as
                    // missingHeaderId.
                    int missingHeaderId = com.garvelor.app.photosurprise.R.id.avatar;
                    if (ViewBindings.findChildViewById(tweetHeader, com.garvelor.app.photosurprise.R.id.avatar) != null) {
                        missingHeaderId = com.garvelor.app.photosurprise.R.id.editTextTextPersonName;
                        if (ViewBindings.findChildViewById(tweetHeader,
                                com.garvelor.app.photosurprise.R.id.editTextTextPersonName) != null) {
                            missingHeaderId = com.garvelor.app.photosurprise.R.id.tv_tweet_title;
                            if (ViewBindings.findChildViewById(tweetHeader,
                                    com.garvelor.app.photosurprise.R.id.tv_tweet_title) != null) {
                                missingId = com.garvelor.app.photosurprise.R.id.tweet_photo_content;
                                View tweetPhotoContent = ViewBindings.findChildViewById(view,
                                        com.garvelor.app.photosurprise.R.id.tweet_photo_content);
                                if (tweetPhotoContent != null) {
                                    // The same scheme applies inside tweet_photo_content. For
                                    // example, if btn_action and view1 exist but view2 does not,
                                    // missingContentId was set to view2 just before its check, so
                                    // the throw below names view2.
                                    int missingContentId = com.garvelor.app.photosurprise.R.id.btn_action;
                                    FloatingActionButton btnAction = ViewBindings.findChildViewById(tweetPhotoContent,
                                            com.garvelor.app.photosurprise.R.id.btn_action);
                                    if (btnAction != null) {
                                        missingContentId = com.garvelor.app.photosurprise.R.id.view1;
                                        ShapeableImageView view1 = ViewBindings.findChildViewById(tweetPhotoContent,
                                                com.garvelor.app.photosurprise.R.id.view1);
                                        if (view1 != null) {
                                            missingContentId = com.garvelor.app.photosurprise.R.id.view2;
                                            ShapeableImageView view2 = ViewBindings.findChildViewById(tweetPhotoContent,
                                                    com.garvelor.app.photosurprise.R.id.view2);
                                            if (view2 != null) {
                                                missingContentId = com.garvelor.app.photosurprise.R.id.view3;
                                                ShapeableImageView view3 = ViewBindings.findChildViewById(
                                                        tweetPhotoContent, com.garvelor.app.photosurprise.R.id.view3);
                                                if (view3 != null) {
                                                    missingContentId = com.garvelor.app.photosurprise.R.id.view4;
                                                    ShapeableImageView view4 = ViewBindings.findChildViewById(
                                                            tweetPhotoContent, com.garvelor.app.photosurprise.R.id.view4);
                                                    if (view4 != null) {
                                                        TweetPhotoContentBinding photoContent =
                                                                new TweetPhotoContentBinding(btnAction, view1, view2,
                                                                        view3, view4);
                                                        // The cast throws ClassCastException if
                                                        // fragment_cover's root is not a NestedScrollView,
                                                        // and the header views are not part of the binding.
                                                        binding = new FragmentCoverBinding((NestedScrollView) view,
                                                                btnExtractAll, photoContent);
                                                        // The enter transition stays postponed until
                                                        // RefreshRunnable calls
                                                        // startPostponedEnterTransition at the parent's
                                                        // first pre-draw, so the transition runs on laid-out
                                                        // views.
                                                        postponeEnterTransition();
                                                        return binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(tweetPhotoContent.getResources().getResourceName(missingContentId)));
                                }
                                // Reached when tweet_photo_content itself is absent; the final
                                // throw then still names it through missingId.
                                break bind;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(tweetHeader.getResources().getResourceName(missingHeaderId)));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment can outlive its view, and binding must
        // not be used after this.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        Log.d("MainCoverFragment", "onViewCreated: ");

        ViewParent viewParent = view.getParent();
        // The pre-draw hook goes on the parent only when the parent is a ViewGroup. Without such a
        // parent, nothing here starts the postponed transition.
        ViewGroup rootViewGroupOrNull = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (rootViewGroupOrNull != null) {
            // OneShotPreDrawListener runs the runnable at the next pre-draw and then removes
            // itself, so the transition starts once per view creation.
            OneShotPreDrawListener.add(rootViewGroupOrNull, new RefreshRunnable(rootViewGroupOrNull, this));
        }

        // getViewModel() builds the view model here if nothing has asked for it before.
        b_2 eventFlow = getViewModel().eventFlow;
        // The event flow and MainCoverEventsCollector, which gets this fragment, are handed to
        // FlowObserver with the view lifecycle owner rather than the fragment's own lifecycle.
        i_2 handledEvents = new i_2(eventFlow, new MainCoverEventsCollector(this, null));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        new FlowObserver<>(lifecycleOwner,
                handledEvents,
                new FlowLifecycleSuspendObserver(null));

        CoverObserverCoroutineKt.coverObserverCoroutine(this);

        // These calls need binding, which onCreateView has set by now. Each listener gets this
        // fragment, one per image view plus the two buttons.
        binding.tweetPhotoContent.btnAction.setOnClickListener(new CoverActionClickListener(this));

        binding.tweetPhotoContent.view1.setOnClickListener(new CoverAClickListener(this));

        binding.tweetPhotoContent.view2.setOnClickListener(new CoverBClickListener(this));

        binding.tweetPhotoContent.view3.setOnClickListener(new CoverCClickListener(this));

        binding.tweetPhotoContent.view4.setOnClickListener(new CoverDClickListener(this));

        binding.btnExtractAll.setOnClickListener(new MainCoverActionClickListener(this));
    }

    public final MainCoverViewModel getViewModel() {
        // The first call runs the store, extras and factory producers, and each of them calls
        // requireActivity, so the fragment must be attached.
        return (MainCoverViewModel) viewModel.getValue();
    }

    /**
     * The factory producer for the lazy view model; it builds MainCoverViewModelFactory from the
     * hosting activity's Application.
     */
    private final class ApplicationFactoryProvider extends Lambda<MainCoverViewModelFactory> implements Function0<MainCoverViewModelFactory> {

        ApplicationFactoryProvider() {
            super(0);
        }

        @Override
        public final MainCoverViewModelFactory invoke() {
            Application application = MainCoverFragment.this.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            return new MainCoverViewModelFactory(application);
        }
    }

    public MainCoverFragment() {
        Function0<MainCoverViewModelFactory> applicationProvider = new ApplicationFactoryProvider();

        // The argument order is store, extras, factory. The store and extras both come from the
        // activity, so the view model belongs to the activity's scope, not to this fragment's.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MainCoverViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this),
                applicationProvider
        );
        // Launchers must be registered before the fragment is created, and registering them in the
        // constructor ensures that. Registering later, for example in onViewCreated, throws
        // IllegalStateException.
        galleryLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(),
                new MainCoverPickResultHandler(this)
        );
        filePickerLauncher = registerForActivityResult(
                new CropImageContract(),
                new MainCoverCropResultHandler(this)
        );
    }
}
