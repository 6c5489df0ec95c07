package app.coinflip;

/**
 * The completion that a SuspendBlock hands its value to.
 */
public interface ResumeCallback extends Continuation {
}
