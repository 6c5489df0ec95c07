/*
 * Holds resume state for RemoteFontLoader.loadTypeface. When resolve receives a result, it stores
 * it, sets loadState's sign bit and calls loadTypeface again with this object as the continuation.
 */
package app.coinflip;

import android.graphics.Typeface;

import bitpit.launcher.text.RemoteFont;
import bitpit.launcher.text.RemoteFontLoader;

import java.io.File;

public final class PendingValue extends BaseContinuation {
    /**
     * The loader instance passed back to loadTypeface on each resume.
     */
    public final RemoteFontLoader source;
    public Object value;
    public int loadState;

    public PendingValue(RemoteFontLoader callSite, BaseContinuation continuation) {
        super(continuation);
        this.source = callSite;
    }

    @Override
    public final Object resolve(Object result) {
        // Stored before re-entry so the resumed call can read the delivered result.
        this.value = result;
        this.loadState |= Integer.MIN_VALUE; // flags a resumed call for the state machine
        return RemoteFontLoader.loadTypeface(this.source, null, this);
    }

    public RemoteFont remoteFont;
    public File cacheFile;
    public Typeface typeface;

}
