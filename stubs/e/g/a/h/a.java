/*
 * Stand-in for the image picker library's result, which no registry serves: written from its
 * callers in this app.
 */
package e.g.a.h;

/** What the picker handed back. */
public class a {
    private final boolean success;
    private final String path;
    private final int count;

    public a(boolean success, String path, int count) {
        this.success = success;
        this.path = path;
        this.count = count;
    }

    /** Whether something was picked. */
    public boolean d() {
        return success;
    }

    /** The location of the first picked item. */
    public String b() {
        return path;
    }

    /** How many items were picked. */
    public int c() {
        return count;
    }
}
