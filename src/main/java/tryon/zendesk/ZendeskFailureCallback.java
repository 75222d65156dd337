/*
 * Forwards a Zendesk SDK failure, with the stored Flutter Result, to ZendeskMessaging. A methodId
 * of 0 goes to d, and any other value goes to a.
 */
package tryon.zendesk;

import com.chyiiiiiiiiiiiiii.zendesk_messaging.ZendeskMessaging;

import io.flutter.plugin.common.MethodChannel.Result;

import zendesk.android.FailureCallback;

public final class ZendeskFailureCallback implements FailureCallback {
    public final int methodId;
    public final Result logger;

    /**
     * The first argument only selects the handler; the second is the Result passed along with the
     * throwable.
     */
    public ZendeskFailureCallback(int requestCode, Result logger) {
        this.methodId = requestCode;
        this.logger = logger;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (this.methodId) {
            case 0:
                ZendeskMessaging.d(this.logger, throwable);
                return;
            default:
                ZendeskMessaging.a(this.logger, throwable);
                return;
        }
    }
}
