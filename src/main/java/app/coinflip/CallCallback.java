/*
 * Runs the measurement exchange off the main thread and hands its outcome to a waiter through a
 * shared AtomicReference. It sets the connection's timeouts and redirect rule, posts the client
 * ids, and records the answer in the session's store. Then it stores either the answer text or the
 * caught exception in result. A thread waiting on result's monitor is woken by notify.
 */
package app.coinflip;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the measurement call's client ids over the channel. The answer keeps its values in the
 * session's store under the profile's key; the answer's text (or the failure) is set on result and
 * its waiter is woken.
 */
public final class CallCallback implements Runnable {
    private final Call call;
    private final AtomicReference result;
    private final Channel channel;
    private final Parameters parameters;
    private final int timeoutSeconds;
    private final boolean followRedirects;

    public CallCallback(Call call, AtomicReference result, Channel channel, Parameters parameters,
            int timeoutSeconds, boolean followRedirects) {
        this.call = call;
        this.result = result;
        this.channel = channel;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.followRedirects = followRedirects;
    }

    @Override
    public void run() {
        Object outcome;
        try {
            HttpURLConnection connection = channel.connection;
            // The connection takes milliseconds, so the seconds are multiplied by 1000; 30 seconds
            // becomes 30000 ms for both connect and read.
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setInstanceFollowRedirects(followRedirects);
            String answer = channel.exchange(
                    new JSONObject().put("clients", new JSONArray(parameters.getClientIds())).toString());
            call.session.store.record(call.session.getProfile().getKey(), new JSONObject(answer));
            outcome = answer;
        } catch (Exception e) {
            // Any failure becomes the outcome, including an HTTP error status, a timeout or an
            // answer that is not JSON, so the waiter is woken either way.
            outcome = e;
        }
        // notify must be called while holding result's monitor, or it throws
        // IllegalMonitorStateException. Because the value is set inside the same block, a woken
        // waiter always finds the outcome.
        synchronized (result) {
            result.set(outcome);
            result.notify();
        }
    }
}
