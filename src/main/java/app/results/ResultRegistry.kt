/*
 * Local names for the activity-result registry and its owner type.
 */
package app.results

typealias ResultRegistry = androidx.activity.result.ActivityResultRegistry

typealias ResultRegistryOwner = androidx.activity.result.ActivityResultRegistryOwner
