/*
 * Abstract one-argument function type that maps an input of type A to a result of type B.
 */
package app.functional;

public abstract class Transformer<A, B> {
  public abstract B apply(A input);
}
