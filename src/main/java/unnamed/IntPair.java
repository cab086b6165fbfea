/*
 * Mutable pair of ints. withFirst and withSecond change this object in place and return it for
 * chaining, so every holder of the instance sees the change.
 */
package unnamed;

public class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second){
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public IntPair withFirst(int i){
        this.first = i;
        return this;
    }

    public IntPair withSecond(int swap){
        this.second = swap;
        return this;
    }

}
