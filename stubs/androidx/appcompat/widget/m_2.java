/*
 * Stand-in for androidx.appcompat.widget.m_2, an Ogg reader's setup data the minifier put under
 * this name: k is the track format the headers give, l the seeker once a seek table is known.
 */
package androidx.appcompat.widget;

import ads.SeekTableSeeker;
import ads.TrackFormat;

public final class m_2 {
    public TrackFormat k;
    public SeekTableSeeker l;
}
