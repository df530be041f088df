/*
 * Single-method contract that reports whether something is available.
 */
package app.valretia;

public interface Checker {
    boolean isAvailable();
}
