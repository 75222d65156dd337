/*
 * Implements GeneratedImagesSource by passing image lists to callback functions held on the dao
 * instead of storing them itself. Both save methods copy each SyncItem's id and url into a new
 * ImageRecord list, invoke one callback once, and return UnitValue.INSTANCE at once, so callers
 * never get a suspension marker. clear does no work. The observe methods build flows from
 * FlowSource without reading dao state, and observeImages wraps its source in a type-0
 * SwitchingFlow.
 */
package data.images;

import app.actions.CheckAndRunJob;
import clientconfig.dao.ClientConfigDao;
import app.common.UnitValue;
import app.consent.ui.SwitchingFunction;
import app.coroutines.impl.SuspendLambda;
import app.imagestate.ImageStateHolder;
import app.images.ImageRecord;
import app.sync.FlowSource;
import app.sync3.ButtonLayout;
import app.tcf.consent.VendorConsentFunction;
import app.util4.SyncItem;
import app.util5.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GeneratedImagesRepository implements GeneratedImagesSource {
  public final ClientConfigDao dao;

  public GeneratedImagesRepository(ClientConfigDao clientConfigDao) {
    this.dao = clientConfigDao;
  }

  @Override
  public final Object clear(CheckAndRunJob continuation) {
    return UnitValue.INSTANCE;
  }

  @Override
  public final Object saveImages(List images, SuspendLambda continuation) {
    // The cast fails with ClassCastException if onSaveImages holds some other function type.
    SwitchingFunction saveFunction = (SwitchingFunction) dao.onSaveImages;
    Iterable iterable = (Iterable) images;
    // The list is presized through CollectionUtils.sizeOrDefault, with 10 as the fallback
    // argument.
    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
    for (SyncItem syncItem : (Iterable<SyncItem>) iterable) {
      arrayList.add(new ImageRecord(syncItem.id, syncItem.url));
    }
    saveFunction.invoke(arrayList);
    return UnitValue.INSTANCE;
  }

  @Override
  public final Flow observeCount() {
    // getClass() only dereferences dao, throwing NullPointerException when it is null.
    dao.getClass();
    MutableStateFlow flow = ImageStateHolder.loading;
    return new FlowSource(2);
  }

  @Override
  public final Flow observeImages() {
    dao.getClass();
    MutableStateFlow flow = ImageStateHolder.loading;
    FlowSource flowSource = new FlowSource(3);
    return new SwitchingFlow(flowSource, 0);
  }

  @Override
  public final Object saveImagesWithTag(String tag, ArrayList images, ButtonLayout continuation) {
    // Unlike saveImages, this callback receives the tag along with the converted records.
    VendorConsentFunction saveFunction = (VendorConsentFunction) dao.onSaveTaggedImages;
    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(images, 10));
    for (SyncItem syncItem : (ArrayList<SyncItem>) images) {
      arrayList.add(new ImageRecord(syncItem.id, syncItem.url));
    }
    saveFunction.invoke(tag, arrayList);
    return UnitValue.INSTANCE;
  }
}
