package com.raltetia.core.model.placement

/**
 * The creative's content, keyed as the layout's data bindings name it.
 */
data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: Map<String, ResponseOption>,
    val copy: Map<String, String>,
    val images: Map<String, CreativeImage>,
    val links: Map<String, CreativeLink>,
    val icons: Map<String, CreativeIcon>,
)
