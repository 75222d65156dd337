/*
 * Runs a prepared query against the database held by a ClientConfigDao and turns the rows into a
 * list whose shape depends on the kind given to the constructor. Kind 0 builds one
 * ClientConfigEntity per row and decodes three feature columns from JSON text. Any other kind
 * collects the first column of each row as a string. Since the class is a Callable, the caller
 * chooses where it runs, and each call opens and closes its own cursor.
 */
package clientconfig.dao;

import H3.C_2;

import feature.Feedback;
import feature.FitDisclaimerFeature;
import feature.PoweredBySticker;

import entity.ClientConfigEntity;

import android.database.Cursor;

import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class ClientConfigQuery implements Callable {
    /**
     * Picks the branch in call(): 0 maps whole entity rows, and every other value maps a single
     * string column.
     */
    public final int kind;
    public final ClientConfigDao store;
    public final C_2 query;

    public ClientConfigQuery(ClientConfigDao clientConfigDao, C_2 sqliteQuery, int i) {
        this.kind = i;
        this.store = clientConfigDao;
        this.query = sqliteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        ClientConfigDao clientConfigDao = this.store;
        switch (i) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) clientConfigDao.database;
                C_2 sqliteQuery = this.query;
                Cursor cursorQ = Gj.d_2.Q(appDatabase_Impl, sqliteQuery, false);
                try {
                    // Column positions are looked up by name once, before the loop, so the row
                    // mapping does not depend on the order of columns in the SELECT.
                    int columnIndexOrThrow = z0.c_2.B("id", cursorQ);
                    int columnIndexOrThrow2 = z0.c_2.B("etag", cursorQ);
                    int columnIndexOrThrow3 = z0.c_2.B("poweredByStickerFeature", cursorQ);
                    int columnIndexOrThrow4 = z0.c_2.B("feedbackFeature", cursorQ);
                    int columnIndexOrThrow5 = z0.c_2.B("fitDisclaimerFeature", cursorQ);
                    // The list is sized from the cursor's row count, so an empty result gives an
                    // empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursorQ.getCount());
                    while (cursorQ.moveToNext()) {
                        // A SQL NULL in etag or in any feature column becomes a null field.
                        // Otherwise the stored text is parsed with the default Json instance, so
                        // malformed JSON throws out of call() after the finally block has run.
                        arrayList.add(new ClientConfigEntity(cursorQ.getInt(columnIndexOrThrow), cursorQ.isNull(columnIndexOrThrow2) ? null : cursorQ.getString(columnIndexOrThrow2), cursorQ.isNull(columnIndexOrThrow3) ? null : (PoweredBySticker) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(PoweredBySticker.Companion.serializer()), cursorQ.getString(columnIndexOrThrow3)), cursorQ.isNull(columnIndexOrThrow4) ? null : (Feedback) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(Feedback.Companion.serializer()), cursorQ.getString(columnIndexOrThrow4)), cursorQ.isNull(columnIndexOrThrow5) ? null : (FitDisclaimerFeature) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(FitDisclaimerFeature.Companion.serializer()), cursorQ.getString(columnIndexOrThrow5))));
                    }
                    return arrayList;
                } finally {
                    // Runs on both a normal return and an exception, and closes the cursor before
                    // t() is called on the query.
                    cursorQ.close();
                    sqliteQuery.t();
                }
            default:
                Cursor cursorQ2 = Gj.d_2.Q((AppDatabase_Impl) clientConfigDao.database, this.query, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursorQ2.getCount());
                    while (cursorQ2.moveToNext()) {
                        // Reads column 0 only, so a query for this kind must put the wanted value
                        // first.
                        arrayList2.add(cursorQ2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    cursorQ2.close();
                    this.query.t();
                }
        }
    }
}
