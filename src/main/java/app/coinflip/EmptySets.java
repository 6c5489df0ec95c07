/*
 * One shared immutable empty set; its raw type lets any element type use it.
 */
package app.coinflip;

import java.util.Collections;
import java.util.Set;

public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
}
