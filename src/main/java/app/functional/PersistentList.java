/*
 * Builds lists by putting items in front with cons, and reads them back oldest first. stream walks
 * from the newest cell down to the shared EMPTY cell, which ends every list, and gathers the items
 * into a fresh list that Stream.forEach replays. No cell is ever changed, so lists made by cons
 * share their tails.
 */
package app.functional;

import java.util.ArrayList;

/**
 * An immutable singly linked list: cons puts an item in front of a list without changing it.
 */
public final class PersistentList<A> {
  private static final PersistentList<Object> EMPTY = new PersistentList<Object>(null, null);

  private final A head;
  private final PersistentList<A> tail;

  private PersistentList(A head, PersistentList<A> tail) {
    this.head = head;
    this.tail = tail;
  }

  @SuppressWarnings("unchecked")
  public static <A> PersistentList<A> empty() {
    // Every element type shares the one EMPTY cell. It holds no item, so the unchecked cast never
    // hands out a head of the wrong type.
    return (PersistentList<A>) EMPTY;
  }

  public static <A> PersistentList<A> cons(A item, PersistentList<A> list) {
    return new PersistentList<A>(item, list);
  }

  /**
   * The items in the order they were added, oldest first.
   */
  public Stream<A> stream() {
    final ArrayList<A> items = new ArrayList<A>();
    for (PersistentList<A> list = this; list != EMPTY; list = list.tail) {
      // Inserting each item at index 0 while walking newest to oldest reverses the order: for
      // cons("b", cons("a", empty())) the walk meets b, then a, and the result is [a, b].
      items.add(0, list.head);
    }
    return new Stream<A>(items);
  }

  public static final class Stream<A> {
    private final Iterable<A> items;

    private Stream(Iterable<A> items) {
      this.items = items;
    }

    public void forEach(Acceptor<? super A> acceptor) {
      for (A item : items) {
        acceptor.accept(item);
      }
    }
  }
}
