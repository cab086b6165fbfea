/*
 * Named int constants for each whole number from one to eight.
 */
package unnamed;

public interface IntConstants {
    int ONE = 1;
    int TWO = 2;
    int FOUR = 4;
    int SEVEN = 7;
    int EIGHT = 8;
    int SIX = 6;
    int THREE = 3;
    int FIVE = 5;
}
