package kotlinx.coroutines.internal;

/**
 * The scope whose completion SheetUtils.runUndispatched drives: makeCompletingOnce takes the block's result
 * and gives the state the scope completes with. This plain scope completes with the result itself.
 */
public class CompletingScope {
    public Object makeCompletingOnce(Object proposedUpdate) {
        return proposedUpdate;
    }
}
