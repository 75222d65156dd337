/*
 * Holds an auth request tagged "requestJWT" with one optional string, jwt. The field is kept only
 * when the presence bitmask marks it.
 */
package app.bridge2;

import kotlinx.serialization.SerialName;

@SerialName("requestJWT")
@kotlinx.serialization.Serializable
public final class RequestJwt implements AuthRequest {
    public final String jwt;
    public static final RequestJwtCompanion Companion = new RequestJwtCompanion();

    /**
     * Unlike the required-field messages, this never throws. With seen 0 it stores null even if a
     * non-null jwt is passed; with seen 1 it stores the argument.
     */
    public RequestJwt(int seen, String jwt) {
        // optional field: left null when absent from the input
        if ((seen & 1) == 0) {
            this.jwt = null;
        }
        else {
            this.jwt = jwt;
        }
    }

    public RequestJwt(String jwt) {
        this.jwt = jwt;
    }

}
