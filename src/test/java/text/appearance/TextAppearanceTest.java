/*
 * Checks TextAppearance and its helpers against real Material and platform styles: applying an
 * appearance to a TextPaint, the bold fallback, font fetch failures and caching, the font
 * callbacks, weight adjustment and the theme attribute readers. All tests share one paint whose
 * setFakeBoldText only records the flag in fakeBold, and one callback that appends either a
 * failure reason or the paint's current typeface with the immediate flag to results. The
 * assertions then compare that list against the expected sequence of callbacks.
 */
package text.appearance;

import static org.junit.Assert.*;

import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.TintTypedArray;
import com.garvelor.app.photosurprise.R;
import fonts.FontRetrievalCallback;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import textlayout.*;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    /**
     * A Material light theme lets the ?attr references inside the tested styles resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    private final List<Object> results = new ArrayList<>();
    private boolean fakeBold;
    // Legacy graphics drop it.
    private final TextPaint paint = new TextPaint() {
        @Override
        public void setFakeBoldText(boolean bold) {
            fakeBold = bold;
        }
    };
    /**
     * On success it records the paint's typeface rather than the argument, so an entry shows what
     * was actually applied to the paint.
     */
    private final FontRetrievalCallback record = new FontRetrievalCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            results.add(reason);
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean immediate) {
            results.addAll(List.of(paint.getTypeface(), immediate));
        }
    };

    @Test
    public void appliesStyleToPaint() {
        TextAppearance caption = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Caption);
        caption.applyToPaint(context, paint, record);
        // The caption style gives 12 at the default density, a letter spacing of 0.0333, no shadow
        // colour and a plain sans-serif typeface, and the callback fires once with immediate true.
        assertEquals(12f, paint.getTextSize(), 0.01f);
        assertEquals(0.0333f, paint.getLetterSpacing(), 0.0001f);
        assertEquals(caption.textColor.getDefaultColor(), paint.getColor());
        assertEquals(0, paint.getShadowLayerColor());
        assertEquals(Typeface.create("sans-serif", Typeface.NORMAL), paint.getTypeface());
        assertEquals(List.of(paint.getTypeface(), true), results);
    }

    @Test
    public void fallsBackAndFakesBold() {
        TextAppearance bold = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        // With no text colour the paint falls back to black, and a style without letter spacing
        // leaves the earlier 0.5 in place.
        bold.textColor = null;
        paint.setLetterSpacing(0.5f);
        bold.applyToPaint(context, paint, record);
        assertEquals(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), paint.getTypeface());
        assertFalse(fakeBold);
        assertEquals(0.5f, paint.getLetterSpacing(), 0f);
        assertEquals(Color.BLACK, paint.getColor());
        // DEFAULT lacks the bold the style asks for, so fake bold is switched on; the bold
        // sans-serif above already had it, so it stayed off.
        bold.applyTypeface(context, paint, Typeface.DEFAULT);
        assertTrue(fakeBold);
    }

    @Test
    public void reportsFontFailuresAndCaches() {
        // Its fontFamily is a string resource.
        int style = R.style.TextAppearance_Material3_LabelLarge_Emphasized;
        // Each failing context yields its own reason: a missing resource gives 1, an
        // IllegalStateException gives -3, and the restricted context gives -4. The reports are
        // posted, so the looper is idled first.
        for (RuntimeException error : Arrays.asList(new Resources.NotFoundException(), new IllegalStateException(), null)) {
            new TextAppearance(context, style).fetchFont(failing(error), record);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, -3, -4), results);

        TextAppearance appearance = new TextAppearance(context, style);
        paint.setTypeface(appearance.loadFont(context));
        assertEquals(Typeface.create("sans-serif", Typeface.BOLD), paint.getTypeface());
        // After loadFont, fetchFont answers at once from the cache with immediate true, without
        // idling.
        appearance.fetchFont(context, record);
        assertEquals(List.of(1, -3, -4, paint.getTypeface(), true), results);
    }

    @Test
    public void fontCallbacksApplyResults() {
        // AppearanceFontCallback sets MONOSPACE on the paint before forwarding, so the recorded
        // typeface is MONOSPACE.
        new AppearanceFontCallback(new TextAppearance(context, android.R.style.TextAppearance), context, paint, record).onFontRetrieved(Typeface.MONOSPACE, false);
        assertEquals(List.of(Typeface.MONOSPACE, false), results);

        TextLayoutHelper helper = new TextLayoutHelper();
        helper.width = -1f;
        FontCallback callback = new FontCallback(new TypefaceTarget(helper), Typeface.SERIF);
        // Getting back the typeface the paint already has leaves width untouched; a failure
        // applies the SERIF fallback and resets width to 0.
        callback.onFontRetrieved(helper.paint.getTypeface(), true);
        assertEquals(-1f, helper.width, 0f);
        callback.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, helper.paint.getTypeface());
        assertEquals(0f, helper.width, 0f);
        // Once suppressed, later results are ignored and SERIF stays.
        callback.suppressed = true;
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.SERIF, helper.paint.getTypeface());
    }

    @Test
    public void adjustsWeightWithinRange() {
        Configuration config = new Configuration();
        Typeface heavy = Typeface.create(Typeface.DEFAULT, 800, true);
        // An undefined or 0 adjustment gives null; 1200 added to weight 800 gives 2000, clamped to
        // 1000.
        assertNull(TypefaceWeightAdjuster.createAdjustedTypeface(config, heavy));
        config.fontWeightAdjustment = 0;
        assertNull(TypefaceWeightAdjuster.createAdjustedTypeface(config, heavy));
        config.fontWeightAdjustment = 1200;
        assertEquals(Typeface.create(heavy, 1000, true), TypefaceWeightAdjuster.createAdjustedTypeface(config, heavy));
    }

    @Test
    public void readsColoursDimensionsAndDrawables() {
        TintTypedArray chip = TintTypedArray.obtainStyledAttributes(context, R.style.TextAppearance_MaterialComponents_Chip, new int[]{android.R.attr.textColor});
        // The chip text colour is a selector, hence stateful.
        assertTrue(ThemeAttrs.getColorStateListCompat(context, chip, 0).isStateful());
        // Its ?attr/actionBarSize stays unresolved.
        TypedArray toolbar = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault)
                .obtainStyledAttributes(R.style.Widget_AppCompat_Toolbar, new int[]{android.R.attr.minHeight});
        // Although this array leaves minHeight unresolved, the reader still returns 56 rather than
        // the -1 default.
        assertEquals(56, ThemeAttrs.getDimensionPixelSize(context, toolbar, 0, -1));
        assertNotNull(ThemeAttrs.getDrawable(context, context.obtainStyledAttributes(R.style.Widget_AppCompat_SeekBar, new int[]{android.R.attr.thumb}), 0));
        Configuration config = new Configuration();
        config.fontScale = 1.3f;
        // The threshold 1.3 counts as large, while 1.29 does not.
        assertTrue(ThemeAttrs.isLargeFontScale(context.createConfigurationContext(config)));
        config.fontScale = 1.29f;
        assertFalse(ThemeAttrs.isLargeFontScale(context.createConfigurationContext(config)));
    }

    // Its font file lookup throws error; without one it is restricted.
    private Context failing(RuntimeException error) {
        Resources r = context.getResources();
        // Shares assets, metrics and configuration; getValue always reports an XML font path, so
        // the font loader goes on to getXml.
        Resources res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
            @Override
            public void getValue(int id, TypedValue value, boolean resolveRefs) {
                value.string = "res/font/f.xml";
            }

            @Override
            public XmlResourceParser getXml(int id) {
                throw error;
            }
        };
        return new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return res;
            }

            @Override
            public boolean isRestricted() {
                return error == null;
            }
        };
    }
}
