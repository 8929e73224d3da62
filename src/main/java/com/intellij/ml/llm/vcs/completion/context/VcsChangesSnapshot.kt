/*
 * Captures a commit UI's included changes as a snapshot that can report live file sources and
 * compare itself with another snapshot.
 */
package com.intellij.ml.llm.vcs.completion.context

import com.intellij.openapi.vcs.changes.*
import com.intellij.vcs.commit.CommitWorkflowUi

class VcsChangesSnapshot(val changes: List<Change>) {
  /**
   * True when at least one change's after-revision is a CurrentContentRevision; a null
   * after-revision never counts, so an empty list gives false.
   */
  val hasLiveRevisionSources get() = changes.any { it.afterRevision is CurrentContentRevision }

  /**
   * Plain list equality, so order and duplicates matter: [a] and [a, a] differ.
   */
  fun hasSameContentSources(other: VcsChangesSnapshot) = changes == other.changes
}

/**
 * Wraps the UI's current includedChanges list as it stands.
 */
fun CommitWorkflowUi.getChanges() = VcsChangesSnapshot(includedChanges)
