package app.collage;

import android.app.Application;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;

public final class MainCoverViewModelFactory implements p0_2.b_2 {
    public final Application application;

    public MainCoverViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends m0_2> T a(Class<T> cls) {
        // Accepts MainCoverViewModel or any of its supertypes. Every other class throws.
        if (cls.isAssignableFrom(MainCoverViewModel.class)) {
            return (T) new MainCoverViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final m0_2 b(Class cls, d1.d_2 extras) {
        // Creation extras are ignored.
        return a(cls);
    }

}
