package app.file

/*
 * Click action of a file cell: runs the callback of the model the cell holds at click time.
 */
internal class TaskRunner(private val view: FileCellView) : () -> Unit {
    override fun invoke() {
        // Reads view.model on each click, so a callback replaced without a state change still
        // runs.
        view.model.callback()
    }
}
