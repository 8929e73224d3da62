LIBS = /usr/share/java/junit4.jar:/usr/share/java/kotlin-stdlib.jar

test:
	kotlinc src stubs example -cp $(LIBS) -d out
	java -cp out:$(LIBS) org.junit.runner.JUnitCore com.intellij.ml.llm.vcs.completion.context.CommitMessagesCloudCompletionInclusionListenerTest
