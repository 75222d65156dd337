/*
 * Compose plumbing for the view-model factory. ProvideViewModelFactory publishes a factory through
 * Links.LocalViewModelFactory around the screen content. The viewModelFactory property reads it
 * back and throws if none was provided. The three providers below are created once, when the
 * file's top-level state is initialised.
 */
package app.di2

private val lifecycleProvider: CoreDependencyFactory = CoreDependencyFactory(0)

private val ioDispatcherProvider: CoreDependencyFactory = CoreDependencyFactory(1)

internal val mainDispatcherProvider: CoreDependencyFactory = CoreDependencyFactory(2)

internal fun ProvideViewModelFactory(
    viewModelFactory: ViewModelFactory,
    screenContent: e0.b_2,
    composer: W.m_2,
    changed: Int,
) {
    composer as W.q
    composer.T(-1482387240)
    // Change flags record which arguments differ from the previous composition.
    var composerChanged = if ((changed and 14) == 0) {
        (if (composer.f(viewModelFactory)) 4 else 2) or changed
    } else {
        changed
    }
    // The bits in 112 belong to the second argument; 32 marks it changed and 16 unchanged.
    if ((changed and 112) == 0) {
        composerChanged =
            composerChanged or if (composer.h(screenContent)) 32 else 16
    }
    // Goes to composer.L() only when masking with 91 gives 18, that is 2 from the first slot plus
    // 16 from the second, and composer.y() returns true.
    if (composerChanged and 91 != 18 || !composer.y()) {
        W.d_2.a(
            Links.LocalViewModelFactory.a(viewModelFactory),
            screenContent,
            composer,
            composerChanged and 112 or 8,
        )
    } else {
        composer.L()
    }
    // The original changed flags are passed here, not composerChanged.
    composer.s()?.d =
        F.K_2(viewModelFactory, screenContent, changed, 7)
}

internal val W.m_2.viewModelFactory: ViewModelFactory
    get() {
        val composer = this as W.q
        composer.S(1640748059)
        composer.S(1893079543)
        val viewModelFactory =
            composer.k(Links.LocalViewModelFactory) as ViewModelFactory?
        composer.p(false)
        // Reading the factory without an enclosing ProvideViewModelFactory lands here.
        if (viewModelFactory == null) {
            throw IllegalStateException(
                "No ViewModelFactory was provided via LocalViewModelFactory"
            )
        }
        composer.p(false)
        return viewModelFactory
    }
