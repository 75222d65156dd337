/*
 * Holds public state slots for y_2.a: a LoadType, collections, iterators and lists in L$0 to L$10,
 * plus two ints, label and result. invokeSuspend stores its argument in result and sets label's
 * sign bit. It then calls a again on the same y_2 with null and itself.
 */
package paging;

import Ei.c_2;
import Li.e_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import paging.V0_2;
import paging.y_2;

public final class LoadStateContinuation extends c_2 {
    public e_2 L$0;
    public y_2 L$1;
    public LoadType L$2;
    public Collection L$3;
    public Iterator L$4;
    public V0_2 L$5;
    public List L$6;
    public List L$7;
    public Iterator L$8;
    public Object L$9;
    public Collection L$10;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final y_2 this$0;

    public LoadStateContinuation(y_2 pagingSource, c_2 continuationCallback) {
        super(continuationCallback);
        this.this$0 = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
