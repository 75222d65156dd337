package rokt.plugin

/**
 * Loads the layout and passes each result to the layout callback of the view model.
 */
internal class LoadLayoutCoroutine(
    private val viewModel: RoktPluginViewModel
) {

    /**
     * Kind 1 makes StateUpdater treat each result as a loaded layout.
     */
    suspend operator fun invoke() = viewModel.call(
        viewModel.roktLayoutRepository.generatePlacementsBodyStream(),
        block = StateUpdater(viewModel, 1)
    )
}
