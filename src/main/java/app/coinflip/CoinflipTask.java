/*
 * Runs one of three actions on a thread, chosen by mode. Mode 0 prepares, validates and opens a
 * channel on the session's call, then enqueues a callback that is handed the shared result. Mode 1
 * and any other value instead look up the session profile's key in the store and set result while
 * holding its monitor.
 */
package app.coinflip;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class CoinflipTask implements Runnable {

    public final AtomicReference result;
    public final TaskOwner owner;
    // Selects which action run() performs
    public final int mode;

    /**
     * Mode 0 enqueues the call, 1 does the primary lookup, and any other value does the alternate
     * lookup.
     */
    public CoinflipTask(final TaskOwner owner, final AtomicReference result, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    private final void storeResult() {
        // Holding result's monitor is required for notify; the finally wakes one waiter even if
        // the lookup throws, leaving result unchanged.
        synchronized (result) {
            try {
                final Session session = (Session) owner.session;
                result.set(session.store.lookup(session.getProfile().getKey(), Flags.PRIMARY));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final Call call = ((Session) owner.session).getCall();
                final ArrayList<Integer> ids = new ArrayList<>(1);
                ids.add(ClientType.SGTM_CLIENT.id);
                final Parameters parameters = new Parameters(ids);
                call.prepare();
                call.validate();
                final Channel channel = call.openChannel(false);
                // Case 0 never sets result itself; the callback receives it.
                call.enqueue(new CallCallback(call, result, channel, parameters, 8, false));
                break;
            case 1:
                this.storeResult();
                break;
            default:
                // Same pattern as storeResult, but using lookupAlternate with the secondary flag.
                synchronized (result) {
                    try {
                        final Session session = (Session) owner.session;
                        result.set(session.store.lookupAlternate(session.getProfile().getKey(), Flags.SECONDARY));
                    } finally {
                        this.result.notify();
                    }
                }
                break;
        }
    }
}
