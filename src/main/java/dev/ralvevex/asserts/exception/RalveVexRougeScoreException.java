/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexRougeScoreException extends RuntimeException {
    public RalveVexRougeScoreException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexRougeScoreException() {
    }
}
