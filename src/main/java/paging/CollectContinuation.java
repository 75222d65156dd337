/*
 * Holds public state slots for b_2.a: L$0 to L$5, I$0, I$1, Z$0, label and result. invokeSuspend
 * stores its argument in result and sets label's sign bit. It then calls b_2.a again with null,
 * zero and false arguments, passing itself last.
 */
package paging;

import Ei.c_2;

import java.util.List;

import paging.n0_2;
import paging.n_2;
import paging.t_2;

import app.pagecache.b_2;

public final class CollectContinuation extends c_2 {
    public b_2 L$0;
    public List L$1;
    public t_2 L$2;
    public t_2 L$3;
    public n_2 L$4;
    public n0_2 L$5;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final b_2 this$0;

    public CollectContinuation(b_2 pageCache, c_2 continuationCallback) {
        super(continuationCallback);
        this.this$0 = pageCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return b_2.a(this.this$0, null, 0, 0, false, null, null, null, this);
    }
}
