// Plays the IDE: a commit dialog and its message editor.
import com.intellij.ml.llm.vcs.completion.context.CommitMessagesCloudCompletionInclusionListener.Companion.install
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.vcs.changes.*
import com.intellij.vcs.commit.CommitWorkflowUi

fun main(args: Array<String>) {
  val ui = CommitWorkflowUi()
  // The test gets null for a plain Editor, so an EditorImpl is passed here and the result is
  // asserted non-null.
  val listener = install(ui, EditorImpl())!!
  for (file in args) {
    // The include call replaces the whole list, so each path is appended to the current list.
    ui.include(ui.includedChanges + Change(CurrentContentRevision(file)))
    println(listener.refreshSnapshot()?.changes)
  }
}
