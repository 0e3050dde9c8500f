/*
 * Shows one collage position with three image views and an extract button, backed by a view model
 * shared across the activity. The binding is built by hand in onCreateView and cleared in
 * onDestroyView, so binding may only be read while the view exists. A document picker registered
 * at construction sends the chosen URI into the view model's channel as a SET_POSITION_IMAGE
 * event, and crop results go to PageCropResultHandler. onViewCreated sets the transition, starts
 * the animations, titles the action bar from the navigation arguments, subscribes to the event
 * flow and attaches click listeners.
 */
package com.garvelor.app.photosurprise.ui

import androidx.viewbinding.ViewBindings
import android.animation.AnimatorSet
import android.os.Bundle
import app.util.CoroutineUtils
import android.util.Log
import android.util.Xml
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import app.collage.ApplyPositionClickListener
import app.collage.FlowLifecycleSuspendCollector
import app.collage.ImagePickClickListener
import app.collage.InitObserversTask
import app.collage.MainCoverViewModel
import app.collage.MainCoverViewModelFactory
import app.collage.NextPositionClickListener
import app.collage.PageCropResultHandler
import app.collage.PageImageFragmentArgs
import app.collage.PreviousPositionClickListener
import app.collage.StateCollector
import app.databinding.FragmentPageImageBinding
import app.flow.FlowObserver
import b7.i_2
import com.garvelor.app.photosurprise.MainActivity
import com.garvelor.app.photosurprise.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import androidx.activity.result.contract.ActivityResultContracts
import java.io.IOException
import com.canhub.cropper.CropImageContract
import org.xmlpull.v1.XmlPullParserException
import androidx.transition.TransitionInflater

class PageImageFragment : Fragment() {

    /**
     * Public, so code that is handed this fragment can read the views; it is set only when all
     * four required views are found.
     */
    var _binding: FragmentPageImageBinding? = null

    /* This property is only valid between onCreateView and
     * onDestroyView.
     */
    val binding get() = _binding!!

    val args: PageImageFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the factory is
     * used only when none exists yet.
     */
    val viewModel: MainCoverViewModel by activityViewModels {
        MainCoverViewModelFactory(requireActivity().application)
    }

    /**
     * Registered during construction, because an activity-result launcher has to be registered
     * before the fragment is created.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            // trySend does not suspend, so it can be called from this callback; the URI is passed
            // as a string under the key imageUri.
            viewModel.eventChannel.trySend(
                PageCoverEvent(
                    PageCoverEventType.SET_POSITION_IMAGE,
                    mapOf("imageUri" to uri.toString())
                )
            )
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    val requestLauncher = registerForActivityResult(CropImageContract(), PageCropResultHandler(this))

    /**
     * Starts at COVER_A and can be changed by other code; the title below is read from the
     * navigation arguments instead.
     */
    @JvmField var collagePosition = CollagePosition.COVER_A

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_page_image, container, false)
        // Bind the required child views; the id of the first missing one is reported.
        var missingId = R.id.btn_extract_all
        val btnExtractAll = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_extract_all)
        if (btnExtractAll != null) {
            // missingId is advanced before each lookup, so when a lookup returns null it names
            // that view; e.g. a layout without view2 reports view2.
            missingId = R.id.view1
            val view1 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.view1)
            if (view1 != null) {
                missingId = R.id.view2
                val view2 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.view2)
                if (view2 != null) {
                    missingId = R.id.view3
                    val view3 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.view3)
                    if (view3 != null) {
                        // The layout's root must be a NestedScrollView, or this cast throws
                        // ClassCastException.
                        val root = view as NestedScrollView
                        _binding = FragmentPageImageBinding(root, btnExtractAll, view1, view2, view3)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("PageImageFragment", "onViewCreated: ")
        val context = requireContext()
        val transitionInflater = TransitionInflater.from(context)
        // The parser is opened only so an IOException message can carry its position, and it is
        // closed in finally on every path.
        val xml = context.resources.getXml(android.R.transition.move)
        sharedElementEnterTransition = try {
            transitionInflater.inflateTransition(android.R.transition.move)
        } catch (e: XmlPullParserException) {
            throw InflateException(e.message, e)
        } catch (e: IOException) {
            throw InflateException(xml.positionDescription + ": " + e.message, e)
        } finally {
            xml.close()
        }
        // Each image gets its own AnimatorSet, started at once; view2 is not animated.
        with(CoroutineUtils) { AnimatorSet().also { binding.view1.animateImageIn(it) }.start() }
        with(CoroutineUtils) { AnimatorSet().also { binding.view3.animateImageIn(it) }.start() }

        // Set the position title of collage.
        val positionTitle = when (args.coverPosition) {
            // Any position not listed, COVER_A included, falls back to the cover A label.
            CollagePosition.COVER_B -> getString(R.string.page_image_collage_cover_b_label)
            CollagePosition.COVER_C -> getString(R.string.page_image_collage_cover_c_label)
            CollagePosition.COVER_D -> getString(R.string.page_image_collage_cover_d_label)
            else -> getString(R.string.page_image_collage_cover_a_label)
        }
        (activity as MainActivity).supportActionBar?.title = positionTitle

        //Subscribe event channel.
        //
        FlowObserver(
            viewLifecycleOwner,
            i_2(viewModel.eventFlow, StateCollector(this, null)),
            FlowLifecycleSuspendCollector(null)
        )

        // Launched in the view lifecycle scope, so the task is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { InitObserversTask(this@PageImageFragment).run() }

        // Listeners are attached only after the binding exists, and each one is given this
        // fragment.
        binding.view1.setOnClickListener(PreviousPositionClickListener(this))
        binding.view2.setOnClickListener(ImagePickClickListener(this))
        binding.view3.setOnClickListener(NextPositionClickListener(this))
        binding.btnExtractAll.setOnClickListener(ApplyPositionClickListener(this))
    }

    companion object {

        const val INITIAL_INDEX = 0

    }

}
