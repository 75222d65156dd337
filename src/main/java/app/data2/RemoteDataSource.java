/*
 * The contract for the operation data source: lookups, one-shot writes and flows to observe items.
 * Methods that take a Continuation return Object, so an implementation can return its result
 * directly.
 */
package app.data2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.coroutine.Continuation;

import operation.model.GeneratedOperationUIModel;

import app.sync3.ExtraHolder;

import app.units.UnitValue;

public interface RemoteDataSource {
    public Object resolveName(String str, Continuation<? super String> continuation);
    public Object saveList(List<GeneratedOperationUIModel> list, Continuation<? super UnitValue> continuation);
    public Flow observeItems();
    public Object fetchCurrent(Continuation<? super GeneratedOperationUIModel> continuation);
    public Flow observeCurrent();
    public Object sendItem(GeneratedOperationUIModel generatedOperationUIModel, Continuation<? super UnitValue> continuation);
    /**
     * Unlike the other writes, this method takes no Continuation.
     */
    public Object sendCredentials(String str, String str2, String str3, ExtraHolder extraHolder);
}
