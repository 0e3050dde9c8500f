/*
 * Stand-in for androidx.appcompat.widget.p, a class the minifier merged: a(pairs) is
 * androidx.navigation.fragment.FragmentNavigatorExtrasKt.FragmentNavigatorExtras.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.Pair;

public final class p {
    private p() {
    }

    @SafeVarargs
    public static FragmentNavigator.Extras a(Pair<? extends View, String>... sharedElements) {
        return FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
    }
}
