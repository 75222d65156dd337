/*
 * Forwards each attribute map unchanged to the view model's sendAttributes.
 */
package com.raltetia.roktsdk.ui

internal class RoktEventHandler(private val viewModel: RoktViewModel) : (Map<String, String>) -> Unit {
    override fun invoke(attributeMap: Map<String, String>): Unit =
        viewModel.sendAttributes(attributeMap)
}
