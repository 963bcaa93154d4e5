/*
 * Checks that stream replays items oldest first, that cons leaves the list it extends unchanged,
 * and that the empty list visits nothing.
 */
package app.functional;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersistentListTest {
    private static String visit(PersistentList<String> list) {
        final StringBuilder out = new StringBuilder();
        list.stream().forEach(new Acceptor<String>() {@Override public void accept(String it) {
            out.append(it);
        }});
        return out.toString();
    }

    @Test public void forEachVisitsOldestFirstAndConsKeepsTheOldList() {
        final PersistentList<String> ab = PersistentList.cons("b",
                PersistentList.cons("a", PersistentList.<String>empty()));
        // Extending ab with c must leave ab itself reading "ab", which the next assertion checks.
        assertEquals("abc", visit(PersistentList.cons("c", ab)));
        assertEquals("ab", visit(ab));
    }

    @Test public void emptyVisitsNothing() {
        assertEquals("", visit(PersistentList.<String>empty()));
    }
}
