/*
 * A () -> Unit whose invoke does nothing and returns Unit.
 */
package app.file

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
