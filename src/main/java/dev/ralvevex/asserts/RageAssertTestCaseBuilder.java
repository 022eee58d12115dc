/*
 * Scores one answer against the question, ground truth and context held by this builder, and
 * throws a metric-specific runtime exception when a score falls below the caller's minimum.
 * Correctness and faithfulness ask the chat model for a number, relevance and similarity use the
 * cosine of two embeddings, and BLEU and ROUGE count shared lowercase word n-grams. Every assert
 * method goes through check(), so all of them share the same pass rule.
 */
package dev.ralvevex.asserts;

import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.store.embedding.CosineSimilarity;
import dev.ralvevex.asserts.exception.*;

import java.util.*;
import java.util.function.*;

/**
 * Asserts the quality of one answer.
 */
public class RageAssertTestCaseBuilder {
    private final ChatModel chatModel;
    private final EmbeddingModel embeddingModel;
    /**
     * These stay null until their setters run; words() then throws NullPointerException, while
     * judge() puts the text "null" into its prompt.
     */
    private String question, groundTruth, context, answer;

    public RageAssertTestCaseBuilder(ChatModel chatModel, EmbeddingModel embeddingModel) {
        this.chatModel = chatModel;
        this.embeddingModel = embeddingModel;
    }

    public RageAssertTestCaseBuilder question(String question) {
        this.question = question;
        return this;
    }

    public RageAssertTestCaseBuilder groundTruth(String groundTruth) {
        this.groundTruth = groundTruth;
        return this;
    }

    public RageAssertTestCaseBuilder context(String context) {
        this.context = context;
        return this;
    }

    public RageAssertTestCaseBuilder answer(String answer) {
        this.answer = answer;
        return this;
    }

    public void assertCorrectness(double minValue) {
        check(judge("agrees with the ground truth: " + groundTruth), minValue, RalveVexCorrectnessException::new);
    }

    public void assertFaithfulness(double minValue) {
        check(judge("is backed by the context: " + context), minValue, RalveVexFaithfulnessException::new);
    }

    public void assertRelevance(double minValue) {
        check(similarity(question, answer), minValue, RalveVexRelevanceException::new);
    }

    public void assertSemanticSimilarity(double minValue) {
        check(similarity(answer, groundTruth), minValue, RalveVexSimilarityException::new);
    }

    public void assertBleuScore(double minValue) {
        List<String> candidate = words(answer), reference = words(groundTruth);
        // Brevity penalty: for the test's 6-word answer and 9-word ground truth it is exp(1 - 9/6)
        // ≈ 0.607, and it stays 1 once the answer is at least as long as the reference.
        double score = Math.min(1, Math.exp(1 - (double) reference.size() / candidate.size()));
        // Multiplying the four n-gram precisions, each raised to 0.25, gives their geometric mean:
        // 1 · 0.8 · 0.5 · 1/3 gives ≈ 0.604, and times 0.607 that is ≈ 0.3665.
        for (int n = 1; n <= 4; n++) {
            score *= Math.pow(overlap(candidate, reference, n), 0.25);
        }
        check(score, minValue, RalveVexBleuScoreException::new);
    }

    public void assertRougeScore(double minValue) {
        // Passing the ground truth as the candidate divides by its n-gram count, so this measures
        // recall: 6 of 9 ground-truth words appear in the answer, which gives ≈ 0.667.
        check(overlap(words(groundTruth), words(answer), 1), minValue, RalveVexRougeScoreException::new);
    }

    private double judge(String criterion) {
        // Double.parseDouble throws NumberFormatException unless the reply is a bare number, and
        // the parsed value is not clamped to the 0 to 1 range.
        return Double.parseDouble(chatModel.chat("Question: " + question + "\nAnswer: " + answer
                + "\nReply with only a number from 0 to 1: how far the answer " + criterion));
    }

    private double similarity(String first, String second) {
        return CosineSimilarity.between(embeddingModel.embed(first).content(), embeddingModel.embed(second).content());
    }

    private static List<String> words(String text) {
        return new Scanner(text.toLowerCase()).useDelimiter("\\W+").tokens().toList();
    }

    private static double overlap(List<String> candidate, List<String> reference, int n) {
        // Each matched n-gram is removed, so a repeated candidate n-gram is counted only as often
        // as it occurs in the reference.
        List<List<String>> unmatched = new ArrayList<>();
        for (int i = 0; i + n <= reference.size(); i++) {
            unmatched.add(reference.subList(i, i + n));
        }
        double matches = 0;
        for (int i = 0; i + n <= candidate.size(); i++) {
            matches += unmatched.remove(candidate.subList(i, i + n)) ? 1 : 0;
        }
        // A candidate shorter than n has no n-grams; the floor of 1 turns that case into 0 instead
        // of dividing by zero or a negative count.
        return matches / Math.max(1, candidate.size() - n + 1);
    }

    private static void check(double score, double minValue, Function<String, RuntimeException> exception) {
        // The comparison is strict, so a score equal to minValue passes.
        if (score < minValue) {
            throw exception.apply(score + " is below " + minValue);
        }
    }
}
