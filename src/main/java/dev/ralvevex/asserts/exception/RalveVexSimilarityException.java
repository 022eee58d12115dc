/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexSimilarityException extends RuntimeException {
    public RalveVexSimilarityException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexSimilarityException() {
    }
}
