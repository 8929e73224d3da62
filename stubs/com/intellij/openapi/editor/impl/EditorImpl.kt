// Stand-in for IntelliJ's EditorImpl.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Editor

class EditorImpl : Editor()
