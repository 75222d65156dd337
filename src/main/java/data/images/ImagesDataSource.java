/*
 * Database-backed GeneratedImagesSource. Each write method moves its work onto the IO dispatcher
 * with withContext and a block object holding the database adapter, then passes a suspension
 * marker through unchanged and turns any other result into UnitValue. observeCount builds a Room
 * count query over generated_images and exposes it as a cold flow. observeImages builds a paged
 * flow whose page source comes from a DispatchLambda bound to this instance.
 */
package data.images;

import app.actions.CheckAndRunJob;
import app.browser.DelegatingAdapter;
import app.common.UnitValue;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineState;
import app.flow.mapping.DispatchLambda;
import app.flow.mapping.MappedFlow;
import app.imageblocks.ClearImagesBlock;
import app.imageblocks.SaveImagesBlock;
import app.imageblocks.SaveTaggedImagesBlock;
import app.imagedb.ActionModel;
import app.imagedb.ImageCountCallable;
import app.imageentity.ImageEntry;
import androidx.room.RoomSQLiteQuery;
import app.query.QueryFlowBlock;
import app.sync3.ButtonLayout;
import app.util4.SyncItem;
import app.util5.CollectionUtils;

import androidx.recyclerview.widget.t_2;

import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import paging.PagingDataSource;
import paging.TextTransform;

public final class ImagesDataSource implements GeneratedImagesSource {
  public final DelegatingAdapter database;

  public ImagesDataSource(DelegatingAdapter listAdapter) {
    this.database = listAdapter;
  }

  @Override
  public final Object clear(CheckAndRunJob continuation) {
    Object result = BuildersKt.withContext(Dispatchers.getIO(), new ClearImagesBlock(database, null), continuation);
    // When withContext suspends, the COROUTINE_SUSPENDED marker must go back to the caller so the
    // continuation can be resumed later; any finished result is dropped in favour of UnitValue.
    return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
  }

  @Override
  public final Flow observeCount() {
    ActionModel actionModel = (ActionModel) database.delegate;
    // Dereferences the delegate, so a null ActionModel fails here with NullPointerException; the
    // cast before it fails if the delegate has another type.
    actionModel.getClass();
    TreeMap treeMap = RoomSQLiteQuery.queryPool;
    // The second argument is the number of bind parameters; the SQL has none, so it is 0.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(id) FROM generated_images", 0);
    // Table names handed to the flow block together with the query callable.
    String[] strArr = {"generated_images"};
    ImageCountCallable imageCountCallable = new ImageCountCallable(actionModel, acquire, 0);
    AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) actionModel.database;
    // FlowKt.flow builds a cold flow, so the QueryFlowBlock runs again for each new collector.
    return FlowKt.flow(new QueryFlowBlock(appDatabase_Impl, strArr, imageCountCallable, null));
  }

  @Override  public final Flow observeImages() {
    t_2 pagingConfig = new t_2();
    // The DispatchLambda holds this instance, tying each created page source to this data source.
    DispatchLambda dispatch = new DispatchLambda(this, 10);
    TextTransform transform = new TextTransform(new PagingDataSource(dispatch, null), null, pagingConfig);
    return new MappedFlow(transform.flow, 5);
  }

  @Override
  public final Object saveImages(List images, SuspendLambda continuation) {
    Iterable iterable = (Iterable) images;
    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
    for (SyncItem syncItem : (Iterable<SyncItem>) iterable) {
      // Only ids are kept; the urls of the items are dropped before the block runs.
      arrayList.add(syncItem.id);
    }
    Object result = BuildersKt.withContext(Dispatchers.getIO(), new SaveImagesBlock(database, arrayList, null), continuation);
    return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
  }

  @Override
  public final Object saveImagesWithTag(String tag, ArrayList images, ButtonLayout continuation) {
    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(images, 10));
    for (SyncItem syncItem : (ArrayList<SyncItem>) images) {
      // Here each item becomes an ImageEntry carrying both id and url.
      arrayList.add(new ImageEntry(syncItem.id, syncItem.url));
    }
    Object result = BuildersKt.withContext(Dispatchers.getIO(), new SaveTaggedImagesBlock(database, arrayList, null), continuation);
    return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
  }
}
