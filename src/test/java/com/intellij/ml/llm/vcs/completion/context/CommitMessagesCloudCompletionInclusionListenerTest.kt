/*
 * Checks install and refreshSnapshot against the stub commit UI and editor. Each editor keeps one
 * listener until the editor is disposed. After that the key is cleared and refreshSnapshot gives
 * null. Snapshots pick up include calls. They pick up direct edits to includedChanges only while
 * the held snapshot has a live CurrentContentRevision source.
 */
package com.intellij.ml.llm.vcs.completion.context

import com.intellij.ml.llm.vcs.completion.*
import com.intellij.ml.llm.vcs.completion.context.CommitMessagesCloudCompletionInclusionListener.Companion.install
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.vcs.changes.*
import com.intellij.vcs.commit.CommitWorkflowUi
import org.junit.Assert.*
import org.junit.Test

class CommitMessagesCloudCompletionInclusionListenerTest {
  private val ui = CommitWorkflowUi()
  private val editor = EditorImpl()

  @Test
  fun oneListenerPerEditorUntilReleased() {
    // A plain Editor, not an EditorImpl, gets no listener.
    assertNull(install(ui, Editor()))
    val listener = install(ui, editor)!!
    // Installing again on the same editor returns the existing listener.
    assertSame(listener, install(ui, editor))
    // Disposing the editor must clear the key and leave the listener with no snapshot.
    editor.dispose()
    assertNull(editor.getUserData(CHANGES_INCLUSION_LISTENER_INSTALLED_KEY))
    assertNull(listener.refreshSnapshot())
  }

  @Test
  fun snapshotFollowsInclusionAndLiveChanges() {
    val listener = install(ui, editor)!!
    val a = Change(CurrentContentRevision("a"))
    ui.include(listOf(a))
    assertSame(editor.getUserData(VCS_CHANGES_SNAPSHOT_KEY), listener.refreshSnapshot())
    // Direct assignment notifies no listener, yet the refresh still sees [a, a] because a has a
    // live revision.
    ui.includedChanges = listOf(a, a)
    assertEquals(listOf(a, a), listener.refreshSnapshot()!!.changes)
    // Change(null) has no live source, so the direct assignment to [a] after it is not picked up.
    ui.include(listOf(Change(null)))
    ui.includedChanges = listOf(a)
    assertEquals(listOf(Change(null)), listener.refreshSnapshot()!!.changes)
  }
}
