/*
 * Checks each metric's pass/fail edge on one fixed answer: every assert must pass at one threshold
 * and throw its own exception just above it.
 */
package dev.ralvevex.asserts;

import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.embedding.onnx.allminilml6v2.AllMiniLmL6V2EmbeddingModel;
import dev.ralvevex.asserts.exception.*;
import org.junit.Test;

import static org.junit.Assert.assertThrows;

public class RageAssertTest {
    @Test
    public void passesAtScoreAndThrowsAbove() {
        // The stub always replies "0.8", so both judged metrics pass at exactly 0.8 and fail at
        // 0.9.
        var testCase = new RageAssert(new ChatModel() {
            public String chat(String prompt) {
                return "0.8";
            }
        }, new AllMiniLmL6V2EmbeddingModel()).given()
                .question("What is the capital of France?")
                .groundTruth("Paris is the capital and largest city of France.")
                .context("Paris is France's capital.")
                .answer("Paris is the capital of France.");
        testCase.assertCorrectness(0.8);
        testCase.assertFaithfulness(0.8);
        // These embedding thresholds bracket the cosine values that the local MiniLM model gives
        // for these sentences.
        testCase.assertRelevance(0.85);
        testCase.assertSemanticSimilarity(0.93);
        // The computed BLEU value is ≈ 0.3665, which lies between 0.366 and 0.367.
        testCase.assertBleuScore(0.366);
        // ROUGE is 6/9 ≈ 0.6667, which lies between 0.666 and 0.667.
        testCase.assertRougeScore(0.666);
        assertThrows(RalveVexCorrectnessException.class, () -> testCase.assertCorrectness(0.9));
        assertThrows(RalveVexFaithfulnessException.class, () -> testCase.assertFaithfulness(0.9));
        assertThrows(RalveVexRelevanceException.class, () -> testCase.assertRelevance(0.86));
        assertThrows(RalveVexSimilarityException.class, () -> testCase.assertSemanticSimilarity(0.94));
        assertThrows(RalveVexBleuScoreException.class, () -> testCase.assertBleuScore(0.367));
        assertThrows(RalveVexRougeScoreException.class, () -> testCase.assertRougeScore(0.667));
    }
}
