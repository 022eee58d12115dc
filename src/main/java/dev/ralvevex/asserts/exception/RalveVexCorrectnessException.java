/*
 * Unchecked exception type, so callers need not declare or catch it.
 */
package dev.ralvevex.asserts.exception;

public class RalveVexCorrectnessException extends RuntimeException {
    public RalveVexCorrectnessException(String message) {
        super(message);
    }

    /**
     * Message stays null.
     */
    public RalveVexCorrectnessException() {
    }
}
