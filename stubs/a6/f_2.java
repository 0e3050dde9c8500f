/*
 * Stand-in for a6.f_2, the minified name of androidx.fragment.app.FragmentViewModelLazyKt:
 * e(...) is createViewModelLazy.
 */
package a6;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class f_2 {
    private f_2() {
    }

    public static <VM extends ViewModel> Lazy<VM> e(Fragment fragment, KClass<VM> viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }
}
