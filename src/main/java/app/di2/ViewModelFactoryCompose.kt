package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

// ProvideViewModelFactory and the factory's read as ViewModelFactoryKt.kt holds them lowered (out,
// with CoreDependencyFactory's providers).

val LocalViewModelFactory = staticCompositionLocalOf<ViewModelFactory?> { null }

@Composable
fun ProvideViewModelFactory(factory: ViewModelFactory, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalViewModelFactory provides factory, content = content)
}

/** The view model of class [T] from the factory provided above, one per [key]. */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified T : ViewModel> daggerViewModel(key: String? = null): T {
    val factory = LocalViewModelFactory.current
        ?: throw IllegalStateException("No ViewModelFactory was provided via LocalViewModelFactory")
    return viewModel(
        key = key,
        factory = object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM =
                factory.createViewModel(modelClass, extras.createSavedStateHandle()) as VM
        },
    )
}
