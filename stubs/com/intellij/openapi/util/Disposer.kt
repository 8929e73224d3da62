// Stand-in for IntelliJ's Disposer, CheckedDisposable and Key.
package com.intellij.openapi.util

open class CheckedDisposable {
  private val children = mutableListOf<() -> Unit>()
  var isDisposed = false

  fun register(child: () -> Unit) {
    children += child
  }

  fun dispose() {
    children.asReversed().forEach { it() }
    isDisposed = true
  }
}

object Disposer {
  /**
   * The name is ignored here, unlike IntelliJ, which keeps it as a debug name.
   */
  fun newCheckedDisposable(name: String) = CheckedDisposable()
}

class Key<T>(val name: String)
