/*
 * Continuation state for a call suspended on an owner coroutine. invokeSuspend stores the result,
 * sets the label's sign bit, and re-enters owner.suspendOn with itself.
 */
package app.coinflip;

public final class ResumableContinuation extends BaseContinuation {
    public boolean resumed;
    public int label;
    public Object result;
    public final OwnerCoroutine owner;
    public JobHandle childHandle;

    public ResumableContinuation(OwnerCoroutine owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.suspendOn(this);
    }
}
