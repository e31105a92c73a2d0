// Stand-in for pocketsphinx's SegmentList.
package edu.cmu.pocketsphinx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Unlike pocketsphinx's SegmentList, this stub does not implement Iterable, so a for-each loop
 * over it does not compile.
 */
public class SegmentList {
    final List<Segment> segments = new ArrayList<>();

    public Iterator<Segment> iterator() {
        return segments.iterator();
    }
}
