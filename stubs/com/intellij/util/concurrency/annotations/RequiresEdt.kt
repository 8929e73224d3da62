// Stand-in for IntelliJ's RequiresEdt.
package com.intellij.util.concurrency.annotations

annotation class RequiresEdt
