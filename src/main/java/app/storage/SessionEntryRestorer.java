/*
 * Coroutine body that replays buffered session entries into the timestamp store. It reads the
 * buffer from the store's ConsentStorage and saves an empty list in its place. It then passes each
 * entry's two fields to saveSessionTimestamp in list order. The body has no suspension point, so a
 * single run finishes all the work.
 */
package app.storage;

import Ei.i;

import Li.e_2;

import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import java.util.Iterator;
import java.util.List;

import app.storage2.ConsentStorage;

import app.model2.c0_2;

import yi.F_2;

import app.util5.A_2;

import scheduling.CoroutineScope2;

public final class SessionEntryRestorer extends i implements e_2 {
    public final SessionTimestampStore restorer;

    public SessionEntryRestorer(SessionTimestampStore store, Ci.e_2 continuation) {
        super(2, continuation);
        this.restorer = store;
    }

    @Override
    public final Ci.e_2 create(Object obj, Ci.e_2 continuation) {
        return new SessionEntryRestorer(this.restorer, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Creates a fresh instance per call and runs it with the unit value. invoke returns unit,
        // not the body's result.
        SessionEntryRestorer sessionEntryRestorer = (SessionEntryRestorer) create((CoroutineScope2) p0, (Ci.e_2) p1);
        F_2 unitValue = F_2.a;
        sessionEntryRestorer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Di.a_2 coroutineSuspended = Di.a_2.COROUTINE_SUSPENDED;
        c0_2.l(obj);
        SessionTimestampStore sessionTimestampStore = this.restorer;
        // storageInstance must be a ConsentStorage, otherwise the cast throws before anything is
        // cleared.
        ConsentStorage consentStorage = (ConsentStorage) sessionTimestampStore.storageInstance;
        List sessionBuffer = consentStorage.getSessionBuffer();
        A_2 emptyList = A_2.a;
        // The buffer is emptied before the loop, so while the entries are being saved they exist
        // only in the local list.
        consentStorage.saveSessionBuffer(emptyList);
        Iterator it = sessionBuffer.iterator();
        while (it.hasNext()) {
            StorageSessionEntry storageSessionEntry = (StorageSessionEntry) it.next();
            sessionTimestampStore.saveSessionTimestamp(storageSessionEntry.a, storageSessionEntry.b);
        }
        return F_2.a;
    }
}
