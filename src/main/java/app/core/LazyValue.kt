/*
 * Names a lazily computed value of any nullable type.
 */
package app.core

typealias LazyValue = Lazy<Any?>
