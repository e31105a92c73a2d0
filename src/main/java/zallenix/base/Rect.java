/*
 * Holds a rectangle as public, mutable origin and size, built from four ints, a four-element
 * array, or all zeros.
 */
package zallenix.base;

public class Rect {
    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads indexes 0 to 3 as x, y, width, height; a shorter array throws.
     */
    public Rect(int[] ptr){
        this.x = ptr[0];
        this.y = ptr[1];
        this.width = ptr[2];
        this.height = ptr[3];
    }

    public Rect() {
        this(0, 0, 0, 0);
    }
    public int x;
    public int y;
    public int width;
    public int height;
}
