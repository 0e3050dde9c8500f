/*
 * Stand-in for b7.p, the minified name of androidx.lifecycle.ViewModelKt: a(viewModel) is
 * getViewModelScope.
 */
package b7;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class p {
    private p() {
    }

    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
