/*
 * Continuation frame for the static ShareManager.runStage. On resume it stores the result in
 * stageTwoLogger, sets the high bit of stageTwoState and calls runStage with null arguments and
 * this frame, so runStage picks up its saved state instead of starting over.
 */
package app.imaging;

import Ei.c_2;

import android.graphics.drawable.Drawable;

public final class StageTwoContinuation extends c_2 {

    public ShareManager manager;
    public Object stageTwoLogger;
    public Drawable loadedImage;
    public int stageTwoState;
    public final ShareManager owner;

    public StageTwoContinuation(ShareManager manager, c_2 continuation) {
        super(continuation);
        owner = manager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        stageTwoLogger = result;
        // Marks a resumed call for the suspend state machine
        stageTwoState |= Integer.MIN_VALUE;
        return ShareManager.runStage(
                owner, null, null, this);
    }
}
