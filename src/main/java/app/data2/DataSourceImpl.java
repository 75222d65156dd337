/*
 * Backs RemoteDataSource with in-process state rather than any network call. Writes go out as
 * lists through two callbacks held on the client config DAO. saveList and sendItem convert models
 * with LayerMerger.toItem and pass them to operationsCallback, while sendCredentials sends a new
 * ImageModel to imagesCallback. Reads come from ImageStateHolder or from FlowSource instances. No
 * method suspends, so each one returns its value directly instead of a suspension marker.
 */
package app.data2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.coroutine.Continuation;

import app.consent.ui.SwitchingFunction;

import app.imagestate.ImageStateHolder;

import app.layers.LayerMerger;

import app.model.ImageModel;

import app.model2.ListFactory;

import operation.model.GeneratedOperationUIModel;

import app.sync.FlowSource;

import app.sync3.ExtraHolder;

import app.units.UnitValue;

import app.util5.CollectionUtils;
import app.util5.CollectionsKt;

import clientconfig.dao.ClientConfigDao;

import data.images.SwitchingFlow;

public final class DataSourceImpl implements RemoteDataSource {
    public final ClientConfigDao client;

    public DataSourceImpl(ClientConfigDao clientConfigDao) {
        this.client = clientConfigDao;
    }

    @Override
    public final Object resolveName(String str, Continuation<? super String> continuation) {
        // The name comes back unchanged, with no lookup.
        return str;
    }

    @Override
    public final Object saveList(List<GeneratedOperationUIModel> list, Continuation<? super UnitValue> continuation) {
        SwitchingFunction callback = (SwitchingFunction) this.client.operationsCallback;
        // The list is presized to the input size, with 10 used when collectionSizeOrDefault cannot
        // read a size; the order of the input is kept.
        ArrayList items1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GeneratedOperationUIModel generatedOperationUIModel : list) {
            items1.add(LayerMerger.toItem(generatedOperationUIModel));
        }
        // The callback gets one batch call holding every converted item; an empty input still
        // makes one call, with an empty list.
        callback.invoke(CollectionsKt.toUnmodifiableList(items1));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Flow observeItems() {
        // Dereferences client only so that a null client throws NullPointerException, the same way
        // fetchCurrent and observeCurrent do.
        this.client.getClass();
        MutableStateFlow mutableStateFlow = ImageStateHolder.loading;
        FlowSource source = new FlowSource(5);
        // The items flow is a SwitchingFlow over a FlowSource built with argument 5, while
        // observeCurrent returns a bare FlowSource built with 4.
        return new SwitchingFlow(source, 1);
    }

    @Override
    public final Object fetchCurrent(Continuation<? super GeneratedOperationUIModel> continuation) {
        this.client.getClass();
        // Only the first uploaded image is used; when firstOrNull yields null, the method returns
        // null and no conversion takes place.
        ImageModel imageModelFirstOrNull = (ImageModel) CollectionUtils.firstOrNull((List) ImageStateHolder.uploadedImagesView.getValue());
        if (imageModelFirstOrNull != null) {
            return LayerMerger.toModel(imageModelFirstOrNull);
        }
        return null;
    }

    @Override
    public final Flow observeCurrent() {
        this.client.getClass();
        MutableStateFlow mutableStateFlow = ImageStateHolder.loading;
        return new FlowSource(4);
    }

    @Override
    public final Object sendItem(GeneratedOperationUIModel generatedOperationUIModel, Continuation<? super UnitValue> continuation) {
        ((SwitchingFunction) this.client.operationsCallback).invoke(ListFactory.singletonList(LayerMerger.toItem(generatedOperationUIModel)));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object sendCredentials(String str, String str2, String str3, ExtraHolder extraHolder) {
        ((SwitchingFunction) this.client.imagesCallback).invoke(ListFactory.singletonList(new ImageModel(str, str2)));
        return UnitValue.INSTANCE;
    }
}
