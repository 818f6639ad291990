package kotlinx.coroutines.internal;

/**
 * The scope whose completion SheetUtils.runUndispatched drives: Oooo0O0 takes the block's result
 * and gives the state the scope completes with. This plain scope completes with the result itself.
 */
public class CompletingScope {
    public Object Oooo0O0(Object proposedUpdate) {
        return proposedUpdate;
    }
}
