/*
 * Adapts a two-argument call into a render call. invoke casts its first argument to
 * ComposeModifier, ignores the second, and passes the stored context and source lists to
 * Renderer.renderPrimary when mode is 0. For any other mode it passes them to
 * Renderer.renderSecondary. Each call returns UnitValue.INSTANCE.
 */
package tryon.render;

import app.bindings.SourceLists;
import app.compose.ComposeContext;
import app.render.Renderer;
import app.state.ComposeFlags;
import app.state.ComposeModifier;
import app.units.UnitValue;

import tryon.functions.SuspendFunction2;

/**
 * Renders either the primary or the secondary content, chosen by the mode.
 */
public final class ActionInvoker implements SuspendFunction2 {

    public final SourceLists callback;

    public final ComposeContext state;

    public final int offset;

    public final int mode;

    public ActionInvoker(ComposeContext context, SourceLists lists, int offset, int exclusive) {
        // The constructor's exclusive argument becomes mode, the only value that selects the
        // renderer.
        this.mode = exclusive;
        this.state = context;
        this.callback = lists;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object modifier, Object changed) {
        ComposeModifier composeModifier = (ComposeModifier) modifier;
        switch (this.mode) {
            case 0:
                // The lowest bit of offset is forced on before conversion, so an offset of 4 is
                // converted as 5.
                int changedFlagsOf = ComposeFlags.changedFlagsOf(this.offset | 1);
                ComposeContext composer = this.state;
                SourceLists callback = this.callback;
                Renderer.renderPrimary(composer, callback, composeModifier, changedFlagsOf);
                return UnitValue.INSTANCE;
            default:
                int changedFlagsOf1 = ComposeFlags.changedFlagsOf(this.offset | 1);
                ComposeContext context = this.state;
                SourceLists action = this.callback;
                Renderer.renderSecondary(context, action, composeModifier, changedFlagsOf1);
                return UnitValue.INSTANCE;
        }
    }
}
