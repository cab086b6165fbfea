/*
 * Base type whose subclasses each supply a Throwable on demand through createThrowable.
 */
package unnamed;

public abstract class ErrorSource {
  protected ErrorSource() {}

  protected abstract Throwable createThrowable();
}
