/*
 * Holds the saved strings of SessionCalls.fetchToken across a suspension; on resume it records the
 * result, sets the top bit of labelBits and calls fetchToken again with itself.
 */
package app.session;

public final class TokenFetchContinuation extends Ei.c_2 {
    public Object result;
    public String key;
    public String scope;
    public String secondaryKey;
    public String value;
    public int labelBits;

    public TokenFetchContinuation(Ci.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SessionCalls.fetchToken(null, this);
    }
}
