package com.raltetia.core.model.placement

import rokt.model.style.LayoutState

/** A slot's layout variant: its id, module and the offer's layout mapped against the offer. */
internal data class LayoutVariantModel(
    val layoutVariantId: String,
    val moduleName: String,
    val layout: LayoutState,
)
