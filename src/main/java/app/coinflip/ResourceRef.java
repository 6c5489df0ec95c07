/*
 * Holds one value of any type and exposes it unchanged through a final field.
 */
package app.coinflip;

/**
 * A reference to a resource-backed value, such as a PathDataLookup.
 */
public final class ResourceRef {
	public final Object value;

	public ResourceRef(Object value) {
		this.value = value;
	}
}
