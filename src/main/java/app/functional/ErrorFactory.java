/*
 * Static helper that throws a new Error carrying the given message, so a call never returns.
 */
package app.functional;

public final class ErrorFactory {
  public static Error createError(String message) {
    throw new Error(message);
  }
}
