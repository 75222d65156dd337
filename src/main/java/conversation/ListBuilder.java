/*
 * Collects items into a list by handing itself to a configuration block at construction time, and
 * that block calls addComputed or addMapped to append entries.
 */
package conversation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ListBuilder {
    public final ArrayList items = new ArrayList();

    public ListBuilder(Function1 configBlock) {
        configBlock.invoke(this);
    }

    public final void addComputed(Function0 action2) {
        // Appends whatever the supplier returns, including null.
        this.items.add(action2.invoke());
    }

    public final void addMapped(Function1 configBlock, Object obj) {
        ArrayList arrayList;
        if (obj != null) {
            arrayList = this.items;
        } else {
            arrayList = this.items;
            obj = null;
        }
        // A null input skips the mapping block entirely, so nothing is appended.
        if (obj != null) {
            arrayList.add(configBlock.invoke(obj));
        }
    }
}
