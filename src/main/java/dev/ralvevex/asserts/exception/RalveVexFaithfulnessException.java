/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexFaithfulnessException extends RuntimeException {
    public RalveVexFaithfulnessException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexFaithfulnessException() {
    }
}
