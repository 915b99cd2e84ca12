/*
 * Stand-in for the wheel-picker library's option listener, which no registry serves: written from
 * its callers in this app.
 */
package e.c.a.b.h;

/** Told the picked position and item when the option picker is confirmed. */
public interface h_2 {
    void a(int position, Object item);
}
