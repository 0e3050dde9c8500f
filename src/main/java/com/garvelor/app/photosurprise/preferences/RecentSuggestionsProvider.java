package com.garvelor.app.photosurprise.preferences;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Keeps the app's recent search suggestions; "clear recent searches" empties it.
 */
public final class RecentSuggestionsProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.garvelor.app.photosurprise.RecentSuggestionsProvider";
    public static final int MODE = DATABASE_MODE_QUERIES;

    public RecentSuggestionsProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
