/*
 * A Flow whose kind, fixed at construction, picks an ImageStateHolder view to collect. The
 * downstream collector is wrapped in a MappingCollector with a mode number. Kinds 0, 2 and 3 read
 * generatedImagesView with modes 2, 9 and 10. Kind 1 reads uploadedImagesView with mode 3, kind 4
 * with mode 13, and any other kind with mode 14. If the upstream collect suspends, its marker is
 * passed straight back so the caller can resume later; otherwise collect returns Unit.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.flow.mapping.MappingCollector;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import app.imagestate.ImageStateHolder;
import lang.Unit;

public final class FlowSource implements Flow {
    /**
     * Any value above 4 or below 0 takes the default branch, which is uploadedImagesView with mode
     * 14.
     */
    public final int kind;

    public FlowSource(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object collect = ImageStateHolder.generatedImagesView.collect(new MappingCollector(flowCollector, 2), continuation);
                // Returning the suspended marker unchanged lets the coroutine machinery resume
                // this call; any other result is dropped in favour of Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                break;
            case 1:
                Object collect2 = ImageStateHolder.uploadedImagesView.collect(new MappingCollector(flowCollector, 3), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                break;
            case 2:
                Object collect3 = ImageStateHolder.generatedImagesView.collect(new MappingCollector(flowCollector, 9), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                break;
            case 3:
                Object collect4 = ImageStateHolder.generatedImagesView.collect(new MappingCollector(flowCollector, 10), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                break;
            case 4:
                Object collect5 = ImageStateHolder.uploadedImagesView.collect(new MappingCollector(flowCollector, 13), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                break;
            default:
                Object collect6 = ImageStateHolder.uploadedImagesView.collect(new MappingCollector(flowCollector, 14), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
