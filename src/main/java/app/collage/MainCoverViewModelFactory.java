/*
 * Factory the lifecycle library uses to build MainCoverViewModel with the Application it holds.
 * The two-argument create ignores the extras and calls the one-argument form.
 */
package app.collage;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MainCoverViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public MainCoverViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts MainCoverViewModel or any supertype of it, such as ViewModel;
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(MainCoverViewModel.class)) {
            return (T) new MainCoverViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return create(cls);
    }

}
