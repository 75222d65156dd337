/*
 * Continuation frame for ShareManager.loadBitmap: on resume it keeps the result and flag bit, then
 * calls loadBitmap again with itself so the state machine continues from its saved step.
 */
package app.imaging;

import Ei.c_2;

public final class StageOneContinuation extends c_2 {

    public Object stageOneResult;
    public int mStageOneFlags;
    public final ShareManager owner;

    public StageOneContinuation(ShareManager manager, c_2 continuation) {
        super(continuation);
        owner = manager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        stageOneResult = result;
        // Marks a resumed call for the suspend state machine
        mStageOneFlags |= Integer.MIN_VALUE;
        return owner.loadBitmap(null, this);
    }

}
