/*
 * Builds a fixed pair of actions from a mode: mode 1 yields a StateAction and a StopAction both
 * built with 1, and every other mode yields both built with 0. The accessors only return the
 * runners created once in the constructor.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

import app.sync.SyncStore;

public final class ActionPairImpl implements ActionPair {
    public final int mode;
    public final Function0 firstRunner;
    public final Function0 secondRunner;

    public ActionPairImpl(int mode, ColorHolder viewModel, SyncStore syncStore) {
        this.mode = mode;
        // Any mode other than 1 falls to default, so mode 5 gets the 0 runners while the mode
        // field still reads 5.
        switch (mode) {
            case 1:
                this.firstRunner = new StateAction(1, viewModel, syncStore);
                this.secondRunner = new StopAction(syncStore, 1);
                return;
            default:
                this.firstRunner = new StateAction(0, viewModel, syncStore);
                this.secondRunner = new StopAction(syncStore, 0);
                return;
        }
    }

    @Override // app.actions.ActionPair
    public final Function0 firstAction() {
        return this.firstRunner;
    }

    @Override // app.actions.ActionPair
    public final Function0 secondAction() {
        return this.secondRunner;
    }
}
