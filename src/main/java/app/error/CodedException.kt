/*
 * Runtime exception that carries an integer code; three constructors take the code as an argument,
 * and the others fix it (4 for a wrapped throwable, 14 for the boolean form, 1 for a bare message,
 * 12 for the lookup form).
 */
package app.error

import java.util.Arrays

class CodedException : RuntimeException {

  val code: Int

  constructor(code: Int) : super() {
    this.code = code
  }

  constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
    this.code = code
  }

  constructor(message: String?, code: Int) : super(message) {
    this.code = code
  }

  constructor(throwable: Throwable?) : super(throwable) {
    code = 4
  }

  constructor(b: Boolean) : super() {
    code = 14
  }

  constructor(message: String) : super(message) {
    code = 1
  }

  /**
   * The message names the value sought and lists both arrays; a null array prints as "null".
   */
  constructor(str: String?, list: Array<String>?, list2: Array<String>?) : super(
    "Could not find '$str'. Looked for: ${Arrays.toString(list)}, but only found: ${Arrays.toString(list2)}."
  ) {
    code = 12
  }

  override val message: String?
    get() {
      // When the code is 7, the getter replaces any stored message with a fixed header; every
      // other code returns the message given to super.
      val text: String? = if (code == 7) {
        "Chain of Causes for CompositeException In Order Received =>"
      } else {
        super.message
      }
      return text
    }

}
