/*
 * Keeps a snapshot of the commit UI's changes in an editor's user data under
 * VCS_CHANGES_SNAPSHOT_KEY. install attaches one listener per editor, stores it under
 * CHANGES_INCLUSION_LISTENER_INSTALLED_KEY and ties its lifetime to the editor. Each inclusion
 * change then rewrites the snapshot, and refreshSnapshot re-reads changes on demand.
 */
package com.intellij.ml.llm.vcs.completion.context

import com.intellij.ml.llm.vcs.completion.CHANGES_INCLUSION_LISTENER_INSTALLED_KEY
import com.intellij.ml.llm.vcs.completion.VCS_CHANGES_SNAPSHOT_KEY
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.ex.util.EditorUtil
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.observable.util.whenDisposed
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vcs.changes.InclusionListener
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.intellij.vcs.commit.CommitWorkflowUi

class CommitMessagesCloudCompletionInclusionListener private constructor(
  private val commitWorkflowUi: CommitWorkflowUi,
  private val editor: Editor
) : InclusionListener {

  override fun inclusionChanged() {
    if (editor.isDisposed) return
    editor.putUserData(VCS_CHANGES_SNAPSHOT_KEY, commitWorkflowUi.getChanges())
  }

  @RequiresEdt
  fun refreshSnapshot(): VcsChangesSnapshot? {
    if (editor.isDisposed) return null
    val current = editor.getUserData(VCS_CHANGES_SNAPSHOT_KEY)
    // A stored snapshot with no live revision sources is returned without calling getChanges.
    if (current != null && !current.hasLiveRevisionSources) {
      return current
    }

    val latest = commitWorkflowUi.getChanges()
    // If the content sources still match, the stored snapshot is kept and user data is not
    // rewritten.
    if (current != null && current.hasSameContentSources(latest)) {
      return current
    }

    editor.putUserData(VCS_CHANGES_SNAPSHOT_KEY, latest)
    return latest
  }

  companion object {
    @RequiresEdt
    fun install(commitWorkflowUi: CommitWorkflowUi, editor: Editor): CommitMessagesCloudCompletionInclusionListener? {
      if (editor.isDisposed) return null
      if (editor !is EditorImpl) return null

      // Repeated calls return the listener already stored on the editor, so there is only one
      // registration.
      return editor.getUserData(CHANGES_INCLUSION_LISTENER_INSTALLED_KEY)
             ?: Disposer.newCheckedDisposable("CommitMessagesCloudCompletionInclusionListener").let {
               val listener = CommitMessagesCloudCompletionInclusionListener(commitWorkflowUi, editor)
               commitWorkflowUi.addInclusionListener(listener, it)
               editor.putUserData(CHANGES_INCLUSION_LISTENER_INSTALLED_KEY, listener)
               it.whenDisposed {
                 // Avoids writing user data to an editor that is already disposed.
                 if (!editor.isDisposed) {
                   editor.putUserData(CHANGES_INCLUSION_LISTENER_INSTALLED_KEY, null)
                 }
               }
               EditorUtil.disposeWithEditor(editor, it)
               // If the disposable is already disposed here, null is returned and no initial
               // snapshot is taken.
               if (it.isDisposed) return null
               // Seeds the snapshot so it exists before the first inclusion change.
               listener.inclusionChanged()
               listener
             }
    }
  }
}
