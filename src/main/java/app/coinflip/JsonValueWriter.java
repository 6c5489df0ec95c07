/*
 * Writes typed values to a JsonSink; every method returns a JsonValueWriter, so calls can be
 * chained, and each may throw IOException.
 */
package app.coinflip;

import java.io.IOException;

public interface JsonValueWriter
{
	JsonValueWriter writeBoolean(final JsonSink jw, final boolean b) throws IOException;
	JsonValueWriter writeDouble(final JsonSink jw, final double b) throws IOException;
	JsonValueWriter writeInt(final JsonSink jw, final int b) throws IOException;
	JsonValueWriter writeLong(final JsonSink jw, final long b) throws IOException;
	JsonValueWriter writeObject(final JsonSink jw, final Object b) throws IOException;
}
