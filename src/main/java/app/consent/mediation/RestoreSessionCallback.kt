/*
 * Finishes a session restore by logging success and passing the controller's ready status to the
 * ready callback.
 */
package app.consent.mediation

import app.banner.ReadyCallback

class RestoreSessionCallback(
    private val controller: ConsentController,
    private val callback: ReadyCallback,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // A dispatched instance always has mode 0, so a restore goes through the dispatcher at
        // most once.
        when (mode) {
            0 -> {
                this.controller.serviceLocator.logger().d("Restore User Session finished with success", null)
                this.controller.readyStatus().also(this.callback::invoke)
            }
            // Any other mode hands a mode-0 callback to the dispatcher
            else -> this.controller.serviceLocator.dispatcher()
                .dispatch(RestoreSessionCallback(this.controller, this.callback, 0))
        }
    }
}
