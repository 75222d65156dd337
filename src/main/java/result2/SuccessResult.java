/*
 * Result of a successful call, holding an id, body text, item list and response metadata;
 * getMessage returns the body.
 */
package result2;

import java.util.ArrayList;

import app.tryon.model.ResponseMeta;

public final class SuccessResult implements Result {

    public final String body;

    public final String id;

    public final ArrayList items;

    public final ResponseMeta meta;

    /**
     * The first argument is the id and the second the body, the reverse of the field declaration
     * order.
     */
    public SuccessResult(String str, String str2, ArrayList list, ResponseMeta responseMeta) {
        this.id = str;
        this.body = str2;
        this.items = list;
        this.meta = responseMeta;
    }

    @Override
    public final String getMessage() {
        return this.body;
    }
}
