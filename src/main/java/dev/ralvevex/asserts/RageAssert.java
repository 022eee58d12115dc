/*
 * Holds one chat model and one embedding model and passes both into every test case builder it
 * creates.
 */
package dev.ralvevex.asserts;

import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.embedding.EmbeddingModel;

public class RageAssert {
    private final ChatModel chatModel;
    private final EmbeddingModel embeddingModel;

    public RageAssert(ChatModel chatModel, EmbeddingModel embeddingModel) {
        this.chatModel = chatModel;
        this.embeddingModel = embeddingModel;
    }

    /**
     * Each call builds a new builder that receives the same two models.
     */
    public RageAssertTestCaseBuilder given() {
        return new RageAssertTestCaseBuilder(chatModel, embeddingModel);
    }

}
