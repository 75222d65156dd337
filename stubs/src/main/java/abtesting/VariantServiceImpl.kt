// Stand-in (stubs/): the consent variant that the settings select.
package abtesting

import consentsdk.UsercentricsSettings

enum class ConsentVariant { DEFAULT, CCPA, TCF }

class VariantServiceImpl(private val settings: UsercentricsSettings) {
    val activeVariant: ConsentVariant?
        get() = when {
            settings.n -> ConsentVariant.TCF
            settings.s?.h == true -> ConsentVariant.CCPA
            else -> ConsentVariant.DEFAULT
        }
}
