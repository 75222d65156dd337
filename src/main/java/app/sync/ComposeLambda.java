/*
 * Chooses one of five dialog composables by index and calls it with the stored SyncStore, view
 * model and the given composer. Indexes 0 to 3 pick Content, Confirm, Info and Error; any other
 * value, such as 4 or 7, falls to LoadingDialog.
 */
package app.sync;

import functions.Function2;
import lang.Unit;
import app.actions.MainState;
import app.core3.ComposeDialogs;
import app.state.ComposeFlags;
import app.state.Composer;

public final class ComposeLambda implements Function2 {
    public final int index;
    public final SyncStore state;
    public final MainState viewModel;
    public final int flags;

    public ComposeLambda(SyncStore state, MainState viewModel, int flags, int index) {
        this.index = index;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int i = this.index;
        Composer composer = (Composer) value;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // The lowest bit is forced on before updateChangedFlags, for example flags 4
                // becomes 5 and flags 5 stays 5.
                ComposeDialogs.ContentDialog(this.state, this.viewModel, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ComposeDialogs.ConfirmDialog(this.state, this.viewModel, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ComposeDialogs.InfoDialog(this.state, this.viewModel, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                ComposeDialogs.ErrorDialog(this.state, this.viewModel, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                break;
            default:
                ComposeDialogs.LoadingDialog(this.state, this.viewModel, composer, ComposeFlags.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
