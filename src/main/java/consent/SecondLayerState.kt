/*
 * Turns the given categories and services into the LayerData for a second consent layer.
 * MediationHelper.groupServices pairs services with their categories, and each group becomes one
 * CategoryItem. The hideServices flag, read once from settings, decides the shape of the result.
 * When it is set, items carry no service list and the layer carries a ControllerInfo. When it is
 * clear, each item lists ServiceItems and the layer-level data is null.
 */
package consent

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import app.executor.AbstractSettingsHolder
import layer.Category
import layer.CategoryItem
import layer.ControllerInfo
import layer.LayerData
import layer.LayerOptions
import layer.Service
import layer.ServiceItem
import layer.ServiceList
import mediation.MediationHelper
import style.Color
import app.timeline.PageBlock

class SecondLayerState (
    private val settings: UsercentricsSettings,
    private val translations: LegalBasisLocalization,
    private val consentHelper: PageBlock?,
    private val controllerId: String,
    private val categories: List<Category>,
    private val services: List<Service>,
    layerOptions: LayerOptions?
) : AbstractSettingsHolder(
    settings
) {

    companion object {

        private val defaultPosition = Color.LEFT
    }

    /**
     * Both flags are read once when the object is built, so later changes to settings do not
     * affect layers built afterwards.
     */
    private val showDetails = settings.b.c
    private val hideServices = settings.b.d

    fun buildLayer(): LayerData {
        return MediationHelper.groupServices(categories, services).let {
            LayerData(
                null,
                categories = it.map {
                    CategoryItem(
                        category = it,
                        services = if (hideServices) {
                            null
                        } else {
                            ServiceList(it.services.map {
                                ServiceItem(
                                    service = it,
                                    showDetails = showDetails,
                                    dpsBackgroundColor = settings.B,
                                    legalBasisLists = toConsentList(it.legalBasis)
                                )
                            })
                        },
                        controllerId = it.category.id
                    )
                },
                data = if (hideServices) {
                    ControllerInfo(translations.a.f, controllerId)
                } else {
                    null
                }
            )
        }
    }
}
