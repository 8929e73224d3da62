// Stand-in for IntelliJ's whenDisposed.
package com.intellij.openapi.observable.util

import com.intellij.openapi.util.CheckedDisposable

fun CheckedDisposable.whenDisposed(action: () -> Unit) = register(action)
