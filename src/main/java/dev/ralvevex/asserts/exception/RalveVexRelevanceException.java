/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexRelevanceException extends RuntimeException {
    public RalveVexRelevanceException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexRelevanceException() {
    }
}
