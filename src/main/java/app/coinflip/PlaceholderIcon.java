/*
 * Declares an empty final subclass of IconBase that adds no members.
 */
package app.coinflip;

public final class PlaceholderIcon extends IconBase {
}
