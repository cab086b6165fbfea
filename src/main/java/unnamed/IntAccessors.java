/*
 * Read-only access to a set of text colors for different view states, plus gradient start, center,
 * end colors and orientation, each returned as an int.
 */
package unnamed;

public interface IntAccessors {
    int getTextColor();

    int getTextPressedColor();

    int getTextCheckedColor();

    int getTextDisabledColor();

    int getTextFocusedColor();

    int getTextSelectedColor();

    int getTextStartColor();

    int getTextCenterColor();

    int getTextEndColor();

    int getTextGradientOrientation();
}
