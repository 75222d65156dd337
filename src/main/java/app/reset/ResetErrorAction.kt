/*
 * After a three-second suspension, clears the shared error value and then runs the reset pair's
 * second action, if it returns one.
 */
package app.reset

import app.actions.ActionPair
import app.actions.MainState
import app.actions.StateHelpers
import kotlinx.coroutines.delay

class ResetErrorAction(
  private val viewModel: MainState,
  private val onReset: ActionPair,
) {
  suspend operator fun invoke() {
    delay(3000)
    val screens = StateHelpers.nonStackScreens
    viewModel.error.value = null as Throwable?
    onReset.secondAction()?.invoke()
  }
}
