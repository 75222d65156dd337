/*
 * Turns a thrown failure into a FailedResult with an error kind, and also hands out the
 * MessageRecord serializer.
 */
package app.message;

import app.http.HttpException;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ErrorMapper {
    /**
     * Only an HttpException with status 413 yields CONTENT_TOO_LARGE; any other status, any other
     * throwable, or null fails the check and yields GENERAL.
     */
    public static FailedResult fromThrowable(Throwable th) {
        return ((th instanceof HttpException) && ((HttpException) th).statusCode == 413) ? new FailedResult(ErrorKind.CONTENT_TOO_LARGE) : new FailedResult(ErrorKind.GENERAL);
    }

    public final KSerializer<MessageRecord> serializer() {
        return (KSerializer) ((Lazy) MessageRecord.serializerLazy).getValue();
    }
}
