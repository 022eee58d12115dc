/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexBleuScoreException extends RuntimeException {
    public RalveVexBleuScoreException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexBleuScoreException() {
    }
}
