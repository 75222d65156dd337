/*
 * Pairs an operation id with a mutable list of source images.
 */
package operation

data class GeneratedOperationWithImages(val operation: OperationId, val sourceImages: ArrayList<Image>)
