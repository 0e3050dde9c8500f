package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.canhub.cropper.CropImageView;
import com.garvelor.app.photosurprise.ui.MainCoverFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class MainCoverCropResultHandler implements androidx.activity.result.ActivityResultCallback<CropImageView.CropResult> {
    public final MainCoverFragment fragment;

    public MainCoverCropResultHandler(MainCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult result) {
        try {
            int i = MainCoverFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            CropImageView.CropResult cropResult = result;
            // Only a crop without an error goes on; when there is an error the callback does
            // nothing.
            if (cropResult.getError() == null) {
                Uri uri = cropResult.getUriContent();
                Context context = this.fragment.requireContext();
                Uri uri2 = cropResult.getUriContent();
                if (uri2 != null) {
                    String path = uri2.getPath();
                    if (!(path == null || !path.contains("file://"))) {
                        String path2 = uri2.getPath();
                        Intrinsics.checkNotNull(path2);
                    } else {
                        String extension;
                        // For content URIs the extension comes from the resolver's MIME type, for
                        // example image/jpeg maps to jpg. For other schemes it is taken from the
                        // path.
                        if (Intrinsics.areEqual(uri2.getScheme(), "content")) {
                            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri2));
                        } else {
                            String path3 = uri2.getPath();
                            extension = path3 == null ? null : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path3)).toString());
                        }
                        // When no extension is found it falls back to an empty string so the file
                        // name can still be built.
                        if (extension == null) {
                            extension = "";
                        }
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        // The name is fixed, so each copy replaces the last one in the cache
                        // directory. createNewFile leaves an existing file in place, and the
                        // output stream then truncates it.
                        File file = new File(context.getCacheDir(), "temp_file_." + extension);
                        file.createNewFile();
                        // Copy the content behind the uri into the cache file
                        FileOutputStream output = null;
                        InputStream input = null;
                        try {
                            output = new FileOutputStream(file);
                            input = context.getContentResolver().openInputStream(uri2);
                            if (input != null) {
                                // The copy runs in 8 KB chunks until read returns 0 or -1 at the
                                // end of the stream; a null stream leaves the file empty.
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                            }
                            output.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (input != null) {
                                input.close();
                            }
                            if (output != null) {
                                output.close();
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(file.getPath(), "getFileFromContentUri(co\u2026xt, uri, uniqueName).path");
                    }
                }
                // The view model receives the crop's content URI; launch returns at once and the
                // image is set on the IO dispatcher.
                MainCoverViewModel viewModel = this.fragment.getViewModel();
                Intrinsics.checkNotNull(uri);
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SetCoverImageTask(viewModel, uri).run(continuation));
            }
        } catch (Throwable throwable) {
            // Every throwable, including checked IOExceptions from file creation or the streams,
            // leaves unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
