/*
 * Tests that a Candidate takes its entry from its group's formats by position, and that PostTask
 * sends one format-changed event through the player's analytics listeners.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackChoiceAndAnalyticsTest {
    private final TrackFormat avc = new TrackFormat("video/avc", 0, 0, null, null);

    private static class Choice extends Candidate {
        Choice(FormatGroup group, int position) { super(1, group, position); }
        /**
         * Scores by the rank kept in the base class and matches no other candidate.
         */
        @Override public int score() { return rank; }
        @Override public boolean matches(Candidate other) { return false; }
    }

    @Test
    public void candidateTakesEntryFromGroupFormats() {
        FormatGroup group = new FormatGroup(new TrackFormat("video/hevc", 0, 0, null, null), avc);
        assertSame(avc, new Choice(group, 1).entry);
        // Position 2 is past the two formats, so the constructor throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Choice(group, 2));
    }

    @Test
    public void postTaskSendsFormatChangedEventWithItsTime() {
        PlayerCore player = new PlayerCore();
        List<Object[]> sent = new ArrayList<>();
        player.analytics.listeners.add((time, id, event) -> sent.add(new Object[] {time, id, event}));
        DecoderEvaluation evaluation = new DecoderEvaluation();
        new PostTask(new VideoEventDispatcher(new PlayerListener(player)), avc, evaluation).run();
        assertEquals(1, sent.size());
        // The listener receives the event time, the id 1017 and the event. The event must hold
        // that same time object, along with the format and evaluation given to PostTask.
        assertEquals(1017, sent.get(0)[1]);
        FormatChangedEvent event = (FormatChangedEvent) sent.get(0)[2];
        assertSame(sent.get(0)[0], event.eventTime);
        assertSame(avc, event.format);
        assertSame(evaluation, event.evaluation);
        // A null dispatcher is accepted by the constructor and fails only when run is called.
        assertThrows(NullPointerException.class, () -> new PostTask(null, avc, evaluation).run());
    }
}
