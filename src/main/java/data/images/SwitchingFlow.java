/*
 * One Flow class whose behaviour depends on an integer type fixed at construction. collect casts
 * source to the type its branch expects and collects it. Types 0 and 1 read a FlowSource, type 2 a
 * MappedFlow, and any value other than 0 to 3 a MutableSharedFlow, each through a MappingCollector
 * that wraps the downstream collector with its own kind number. Type 3 combines an array of flows.
 * Every branch returns COROUTINE_SUSPENDED unchanged and UnitValue otherwise.
 */
package data.images;

import app.common.UnitValue;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineState;
import app.flow.mapping.MappedFlow;
import app.flow.mapping.MappingCollector;
import app.http.CombineTransform;
import app.internal.TaskDispatcher;
import app.sync.FlowSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.internal.CombineKt;

/** Collects one of several kinds of source flow, chosen by {@code type}. */
public final class SwitchingFlow implements Flow {
  public final int type;
  public final Object source;

  /**
   * Parameter order is source then type, the reverse of the field order.
   */
  public SwitchingFlow(Object source, int type) {
    this.type = type;
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // A source that does not match the type fails with ClassCastException only when collect runs,
    // not when the flow is built.
    switch (this.type) {
      case 0:
        {
          Object result;
          FlowSource flowSource = (FlowSource) this.source;
          // Kind 11 is the MappingCollector variant for type 0;
          // GeneratedImagesRepository.observeImages creates this case.
          final MappingCollector mappingCollector = new MappingCollector(collector, 11);
          Object collectResult = flowSource.collect(mappingCollector, continuation);
          if (collectResult == CoroutineState.COROUTINE_SUSPENDED) {
            result = collectResult;
          } else {
            result = UnitValue.INSTANCE;
          }

          return result;
        }
      case 1:
        {
          Object result;
          FlowSource flowSource2 = (FlowSource) this.source;
          // Same FlowSource path as type 0 but with kind 15, so only the collector's mapping
          // differs.
          final MappingCollector mappingCollector2 = new MappingCollector(collector, 15);
          Object collectResult = flowSource2.collect(mappingCollector2, continuation);
          if (collectResult == CoroutineState.COROUTINE_SUSPENDED) {
            result = collectResult;
          } else {
            result = UnitValue.INSTANCE;
          }

          return result;
        }
      case 2:
        {
          Object result;
          MappedFlow mappedFlow = (MappedFlow) this.source;
          // Type 2 collects a MappedFlow through kind 17.
          final MappingCollector mappingCollector3 = new MappingCollector(collector, 17);
          Object collectResult = mappedFlow.collect(mappingCollector3, continuation);
          if (collectResult == CoroutineState.COROUTINE_SUSPENDED) {
            result = collectResult;
          } else {
            result = UnitValue.INSTANCE;
          }

          return result;
        }
      case 3:
        {
          Flow[] flowArr = (Flow[]) this.source;
          // Type 3 gives the downstream collector straight to combineInternal, along with the flow
          // array, a TaskDispatcher over that same array and a CombineTransform, so no
          // MappingCollector is involved.
          Object combineInternal = CombineKt.combineInternal(
            collector,
            flowArr,
            new TaskDispatcher(flowArr, 0),
            new CombineTransform(3, 3, null),
            continuation
          );
          if (combineInternal == CoroutineState.COROUTINE_SUSPENDED) {
            return combineInternal;
          }
          return UnitValue.INSTANCE;
        }
      // Any type other than 0 to 3, negative values included, takes this path.
      default:
        {
          Object result;
          MutableSharedFlow mutableSharedFlow = (MutableSharedFlow) this.source;
          final MappingCollector mappingCollector4 = new MappingCollector(collector, 18);
          // A shared flow's collect does not complete normally, so this call either suspends or
          // ends by throwing.
          Object collect = mutableSharedFlow.collect(mappingCollector4, continuation);
          if (collect == CoroutineState.COROUTINE_SUSPENDED) {
            result = collect;
          } else {
            result = UnitValue.INSTANCE;
          }

          return result;
        }
    }
  }
}
