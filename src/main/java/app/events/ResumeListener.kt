/*
 * On resume, launches a coroutine in the timing manager's scope that cancels the parent guid's job
 * and finishes its timing with notification.
 */
package app.events

import font.ResumableTask
import kotlinx.coroutines.launch

internal class ResumeListener(
  private val timingManager: TimingManager,
  private val parentGuid: String,
) : ResumableTask {

  override fun resume() {
    timingManager.scope.launch {
      CloseJobCoroutine(timingManager, parentGuid, true)
    }
  }
}
