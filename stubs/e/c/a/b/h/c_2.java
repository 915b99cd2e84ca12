/*
 * Stand-in for the wheel-picker library's date listener, which no registry serves: written from
 * its callers in this app.
 */
package e.c.a.b.h;

/** Told the picked date when the date picker is confirmed; month runs from 1 to 12. */
public interface c_2 {
    void a(int year, int month, int day);
}
