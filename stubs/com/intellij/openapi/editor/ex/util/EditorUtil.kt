// Stand-in for IntelliJ's EditorUtil.
package com.intellij.openapi.editor.ex.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.CheckedDisposable

object EditorUtil {
  fun disposeWithEditor(editor: Editor, disposable: CheckedDisposable) = editor.register(disposable::dispose)
}
