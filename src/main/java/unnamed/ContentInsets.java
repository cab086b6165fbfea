/*
 * Extends Insets with four content edges: top, left, right and bottom.
 */
package unnamed;

public interface ContentInsets extends Insets {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}
