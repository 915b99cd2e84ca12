/*
 * Stand-in for the image picker library's options, which no registry serves: written from its
 * callers in this app.
 */
package e.g.a.g;

/** What the picker may hand back: which media, and how many. */
public class c_2 {
    private String mimeType = "*/*";
    private int maxCount = 1;

    /** Images only. */
    public c_2 Y() {
        mimeType = "image/*";
        return this;
    }

    /** At most this many items. */
    public c_2 c0(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
