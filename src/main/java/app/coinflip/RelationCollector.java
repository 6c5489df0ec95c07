/*
 * A TreeMap from row id to related row, with keys sorted by the comparator, or in natural
 * ascending order when the comparator is null.
 */
package app.coinflip;

import java.util.Comparator;
import java.util.TreeMap;

/** Related rows by id, ordered by the given comparator (null: ascending ids). */
public final class RelationCollector extends TreeMap<Long, Object> {
    public RelationCollector(Comparator<? super Long> order) {
        super(order);
    }
}
