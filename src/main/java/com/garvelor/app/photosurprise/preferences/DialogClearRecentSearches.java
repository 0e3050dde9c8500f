/*
 * A preference that shows a dialog and adds no behaviour beyond DialogPreference's constructor
 * that takes XML attributes.
 */
package com.garvelor.app.photosurprise.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public final class DialogClearRecentSearches extends DialogPreference {
    public DialogClearRecentSearches(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
