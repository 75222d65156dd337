/*
 * The way a ProgressControlLayout moves between offers: forward or backward.
 */
package rokt.model.style

enum class ProgressionDirection { Forward, Backward }
