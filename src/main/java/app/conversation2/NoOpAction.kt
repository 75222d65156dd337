package app.conversation2

class NoOpAction(val variant: Int) : () -> Unit {
    override fun invoke() {
        // Both variants do nothing. The variant only tells the two shared instances apart.
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val DEFAULT = NoOpAction(0)

        @JvmField
        val ALTERNATE = NoOpAction(1)
    }
}
