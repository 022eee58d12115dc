/*
 * Contract for turning an API key into a RageAssert entry point.
 */
package dev.ralvevex.asserts;

public interface LLMBuilder {
    RageAssert fromApiKey(String apiKey);
}
