/*
 * Drives a CursorFilter against a suggestions adapter whose query returns the rows field or throws
 * the failure field; both are read at query time, so each round is steered by setting them first.
 * A good round publishes the cursor to the adapter and turns the current row into its query text.
 * A throwing query, and a query made while the view is invisible, both leave the earlier cursor in
 * place.
 */
package app.suggest;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Context;
import android.database.*;
import android.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CursorFilterTest {
  private Cursor rows;
  private RuntimeException failure;

  @Test
  public void filter() {
    // shown in a visible window
    View searchView = new View(RuntimeEnvironment.getApplication()) {
      public int getWindowVisibility() {
        return VISIBLE;
      }
    };
    SuggestionsAdapter adapter = new SuggestionsAdapter(searchView.getContext(), searchView, null) {
      public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return searchView;
      }
      public void bindView(View view, Context context, Cursor cursor) {}
      public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        if (failure != null) throw failure;
        return rows;
      }
    };
    CursorFilter filter = new CursorFilter(adapter);
    MatrixCursor cat = new MatrixCursor(new String[] {"_id", SearchManager.SUGGEST_COLUMN_QUERY});
    cat.addRow(new Object[] {1, "cat"});
    rows = cat;
    filter.publishResults("c", filter.performFiltering("c"));
    assertSame(cat, adapter.cursor);
    // A fresh MatrixCursor sits before its first row, so it is moved onto the row whose query
    // column is read.
    cat.moveToFirst();
    assertEquals("cat", filter.convertResultToString(cat));
    // a failing query, or one while the view is hidden, gives no result and leaves the cursor
    failure = new IllegalStateException();
    filter.publishResults("c", filter.performFiltering("c"));
    failure = null;
    rows = new MatrixCursor(new String[0]);
    searchView.setVisibility(View.INVISIBLE);
    filter.publishResults("c", filter.performFiltering("c"));
    assertSame(cat, adapter.cursor);
  }
}
