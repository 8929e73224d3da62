// Stand-in for IntelliJ's CommitWorkflowUi.
package com.intellij.vcs.commit

import com.intellij.openapi.util.CheckedDisposable
import com.intellij.openapi.vcs.changes.*

class CommitWorkflowUi {
  private val inclusionListeners = mutableListOf<InclusionListener>()
  // Read-only in IntelliJ; assigning here skips inclusion listeners.
  var includedChanges = listOf<Change>()

  fun addInclusionListener(listener: InclusionListener, parent: CheckedDisposable) {
    inclusionListeners += listener
    parent.register { inclusionListeners -= listener }
  }

  fun include(changes: List<Change>) {
    includedChanges = changes
    inclusionListeners.forEach { it.inclusionChanged() }
  }
}
