/*
 * Declares the two user-data keys under which an editor holds its inclusion listener and its
 * latest changes snapshot.
 */
package com.intellij.ml.llm.vcs.completion

import com.intellij.ml.llm.vcs.completion.context.*
import com.intellij.openapi.util.Key

val CHANGES_INCLUSION_LISTENER_INSTALLED_KEY =
  Key<CommitMessagesCloudCompletionInclusionListener>("CHANGES_INCLUSION_LISTENER_INSTALLED_KEY")
val VCS_CHANGES_SNAPSHOT_KEY = Key<VcsChangesSnapshot>("VCS_CHANGES_SNAPSHOT_KEY")
