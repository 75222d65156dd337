package app.file

/**
 * No-op mapper that returns the given model without changing it.
 */
internal object PassThroughMapper : (FileCellModel) -> FileCellModel {
    /**
     * The same model comes back, so its state compares equal and render redraws nothing.
     */
    override fun invoke(model: FileCellModel): FileCellModel {
        return model
    }
}
