// Stand-in for IntelliJ's vcs change classes.
package com.intellij.openapi.vcs.changes

interface InclusionListener {
  fun inclusionChanged()
}

interface ContentRevision

data class CurrentContentRevision(val path: String) : ContentRevision

data class Change(val afterRevision: ContentRevision?)
