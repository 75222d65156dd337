/*
 * Reuses four untyped fields for unrelated jobs, so each caller must build it in the shape that
 * the methods it calls cast to. The four b9.a_2 methods each build a task and hand it, with a
 * label, dataStore and baseUrl, to C9.c_2.d. getSystemIdInfo and insert treat dataStore as a
 * WorkDatabase_Impl. build, setBaseUrl and addConverterFactory work on the two factory lists and
 * the URL like an HTTP client builder. An object of the wrong type in a field fails with
 * ClassCastException at the first cast.
 */
package app.core3;

import H3.w_2;

import Hj.L_2;
import Hj.U_2;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import gj.C_2;
import gj.u_2;
import gj.v_2;

import app.core3.f_2;
import app.core3.h_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkStore implements b9.a_2 {
    public Object converterFactories;
    public Object callAdapterFactories;
    public Object dataStore;
    public Object baseUrl;

    public WorkStore(int i) {
        // Variant 7 holds four counters; every other variant starts with empty factory lists.
        switch (i) {
            case 7:
                AtomicInteger atomicInteger = new AtomicInteger(0);
                AtomicInteger atomicInteger2 = new AtomicInteger(0);
                AtomicInteger atomicInteger3 = new AtomicInteger(0);
                AtomicInteger atomicInteger4 = new AtomicInteger(0);
                this.dataStore = atomicInteger;
                this.baseUrl = atomicInteger2;
                this.converterFactories = atomicInteger3;
                this.callAdapterFactories = atomicInteger4;
                return;
            default:
                this.converterFactories = new ArrayList();
                this.callAdapterFactories = new ArrayList();
                return;
        }
    }

    /**
     * Stores the four values as given; which role each value plays depends on the methods that are
     * called later.
     */
    public WorkStore(Serializable dataStore, Object baseUrl, Object converterFactories, Object callAdapterFactories) {
        this.dataStore = dataStore;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
    }

    @Override // b9.a_2
    public final void g(Jb.g_2 localStore, Ij.e_2 lockObject) {
        A2.f_2 readTask = new A2.f_2(this, lockObject, localStore, 21);
        // dataStore must hold a G9.a_2 and baseUrl a W8.c_2 here, unlike the query and builder
        // methods, which read the same fields as other types.
        C9.c_2.d((G9.a_2) this.dataStore, "dataStoreRead", (W8.c_2) this.baseUrl, readTask);
    }

    @Override // b9.a_2
    public final void f() {
        q9.a_2 fileCleanupTask = new q9.a_2(this, 0);
        C9.c_2.d((G9.a_2) this.dataStore, "dataStoreRemove", (W8.c_2) this.baseUrl, fileCleanupTask);
    }

    @Override // b9.a_2
    public final void d(UUID uuid, Yc.e_2 anonymousIdFactory) {
        A2.f_2 writeTask = new A2.f_2(this, uuid, anonymousIdFactory, 20);
        C9.c_2.d((G9.a_2) this.dataStore, "dataStoreWrite", (W8.c_2) this.baseUrl, writeTask);
    }

    @Override // b9.a_2
    public final void b() {
        q9.a_2 fileCleanupTask = new q9.a_2(this, 1);
        C9.c_2.d((G9.a_2) this.dataStore, "dataStoreClearAllData", (W8.c_2) this.baseUrl, fileCleanupTask);
    }

    public final f_2 getSystemIdInfo(h_2 id) {
        TreeMap treeMap = H3.C_2.i;
        // Builds a two-parameter query: parameter 1 is the work spec id and parameter 2 is the
        // generation, both bound by index below.
        H3.C_2 obtainQuery = ob.f_2.m(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String str = id.a;
        // A null id string is bound through z(1) instead of the string binder f.
        if (str == null) {
            obtainQuery.z(1);
        } else {
            obtainQuery.f(1, str);
        }
        obtainQuery.p(2, id.b);
        w_2 roomDatabase = (WorkDatabase_Impl) this.dataStore;
        roomDatabase.b();
        Cursor cursor = Gj.d_2.Q(roomDatabase, obtainQuery, false);
        // The finally block closes the cursor and releases the query on every path, including when
        // a column lookup throws.
        try {
            // Columns are located by name, not by position.
            int columnIndexOrThrow = z0.c_2.B("work_spec_id", cursor);
            int columnIndexOrThrow2 = z0.c_2.B("generation", cursor);
            int columnIndexOrThrow3 = z0.c_2.B("system_id", cursor);
            f_2 systemIdInfo = null;
            // Only the first matching row is read; when no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                systemIdInfo = new f_2(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3));
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            obtainQuery.t();
        }
    }

    public final void insert(f_2 systemIdInfo) {
        w_2 roomDatabase = (WorkDatabase_Impl) this.dataStore;
        roomDatabase.b();
        // o() is reached only after e(...) returns, while j() in finally runs on every path,
        // including when e throws.
        roomDatabase.c();
        try {
            ((D5.b_2) this.baseUrl).e(systemIdInfo);
            roomDatabase.o();
        } finally {
            roomDatabase.j();
        }
    }

    public final U_2 build() {
        Object url = this.baseUrl;
        // The base URL is checked first, so a missing URL fails with IllegalStateException before
        // any list is copied.
        if (((v_2) url) == null) {
            throw new IllegalStateException("Base URL required.");
        }
        C_2 callFactory = (C_2) this.dataStore;
        // Without a supplied call factory, each build creates a new C_2.
        if (callFactory == null) {
            callFactory = new C_2();
        }
        Hj.a_2 executor = L_2.a;
        Hj.b_2 platformDefaults = L_2.c;
        // Call adapters are the caller's factories first, in insertion order, followed by the
        // defaults that L_2.c gives for the executor.
        ArrayList arrayList = new ArrayList((ArrayList) this.callAdapterFactories);
        List defaultCallAdapters = platformDefaults.a(executor);
        arrayList.addAll(defaultCallAdapters);
        List defaultConverters = platformDefaults.b();
        // Capacity is defaults plus one built-in plus the caller's converters; for example, 2
        // defaults and 3 added give 6.
        ArrayList arrayList2 = new ArrayList(defaultConverters.size() + 1 + ((ArrayList) this.converterFactories).size());
        // Converter order is the built-in Hj.c_2(0) first, then the caller's factories, then the
        // platform defaults.
        arrayList2.add(new Hj.c_2(0));
        arrayList2.addAll((ArrayList) this.converterFactories);
        arrayList2.addAll(defaultConverters);
        // Both lists are fresh copies wrapped as unmodifiable, so later addConverterFactory calls
        // do not change a U_2 that is already built.
        return new U_2(callFactory, (v_2) url, Collections.unmodifiableList(arrayList2), Collections.unmodifiableList(arrayList), executor);
    }

    /**
     * A null factory is rejected at once with the message "factory == null"; factories keep the
     * order in which they were added.
     */
    public final void addConverterFactory(Hj.m_2 factory) {
        ((ArrayList) this.converterFactories).add(Objects.requireNonNull(factory, "factory == null"));
    }

    public final void setBaseUrl(String str) {
        Objects.requireNonNull(str, "baseUrl == null");
        u_2 urlBuilder = new u_2();
        urlBuilder.d(null, str);
        v_2 httpUrl = urlBuilder.b();
        ArrayList arrayList = httpUrl.f;
        // The URL is accepted only when the last entry of httpUrl.f is empty, in line with the
        // error message that it must end in /.
        if ("".equals((String) arrayList.get(arrayList.size() - 1))) {
            this.baseUrl = httpUrl;
            return;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }

    /**
     * Leaves every field null; the list-casting methods and build need one of the other
     * constructors or setters first.
     */
    public WorkStore() {}
}
