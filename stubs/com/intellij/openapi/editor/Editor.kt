// Stand-in for IntelliJ's Editor.
package com.intellij.openapi.editor

import com.intellij.openapi.util.*

open class Editor : CheckedDisposable() {
  private val userData = mutableMapOf<Key<*>, Any?>()

  fun <T> getUserData(key: Key<T>) = userData[key] as T?

  fun <T> putUserData(key: Key<T>, value: T?) {
    userData[key] = value
  }
}
