/*
 * Filters search suggestions for a SuggestionsAdapter. performFiltering asks the adapter's
 * getSearchManagerSuggestions for the typed text and returns the resulting cursor with its row
 * count. publishResults swaps a new cursor into the adapter, and convertResultToString lets the
 * adapter render a row as text. The client must be a SuggestionsAdapter, because each overridden
 * method casts it to one.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;


public final class CursorFilter extends Filter {
    public Client client;

    public interface Client {
    }

    public CursorFilter(Client client) {
        this.client = client;
    }

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        return ((SuggestionsAdapter) this.client).convertToString((Cursor) obj);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        Client client = this.client;
        // Treating null as "" lets the toString call below run instead of throwing.
        if (charSequence == null) {
            charSequence = "";
        }
        SuggestionsAdapter adapter = (SuggestionsAdapter) client;
        int visibility = adapter.searchView.getVisibility();
        // Only query while the view is visible on screen
        if ((visibility == View.VISIBLE && adapter.searchView.getWindowVisibility() == View.VISIBLE) ? false : true) {
            cursor = null;
        } else {
            try {
                cursor = adapter.getSearchManagerSuggestions(adapter.searchable, charSequence.toString());
                if (cursor != null) {
                    // getCount runs inside the try, so a RuntimeException it raises is logged and
                    // gives an empty result instead of escaping the filter.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A skipped or failed query gives count 0 and null values, which publishResults ignores.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Client client = this.client;
        Cursor cursor = ((SuggestionsAdapter) client).cursor;
        Object obj = filterResults.values;
        // A null result, or the cursor already held in cursor, leaves the adapter unchanged.
        if (obj != null && obj != cursor) {
            ((SuggestionsAdapter) client).changeCursor((Cursor) obj);
        }
    }
}
