/*
 * Abstract callback type that takes one value of type A and returns nothing.
 */
package app.functional;

public abstract class Acceptor<A> {
  public abstract void accept(A value);
}
