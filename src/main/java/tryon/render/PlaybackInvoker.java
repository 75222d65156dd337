/*
 * Lets a two-argument call render content. invoke casts its first argument to ComposeModifier,
 * ignores the second, and passes the stored context, Player and boolean to
 * CommonUtilsKt.ContentSection, then returns UnitValue.INSTANCE.
 */
package tryon.render;

import common.CommonUtilsKt;
import app.compose.ComposeContext;
import app.media.Player;
import app.state.ComposeFlags;
import app.state.ComposeModifier;
import app.units.UnitValue;

import tryon.functions.SuspendFunction2;

public final class PlaybackInvoker implements SuspendFunction2 {

    public final ComposeContext interactor;

    public final Player viewModel;

    public final boolean onClose;

    public final int onSuccess;

    public PlaybackInvoker(ComposeContext composer, Player viewModel, boolean onClose, int onSuccess) {
        this.interactor = composer;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object canvas, Object qosPolicy) {
        ComposeModifier composeModifier = (ComposeModifier) canvas;
        // The lowest bit of onSuccess is set before flag conversion, so 6 is converted as 7.
        int changedFlagsOf = ComposeFlags.changedFlagsOf(this.onSuccess | 1);
        ComposeContext composer = this.interactor;
        Player viewModel = this.viewModel;
        boolean z = this.onClose;
        CommonUtilsKt.ContentSection(composer, viewModel, z, composeModifier, changedFlagsOf);
        return UnitValue.INSTANCE;
    }
}
