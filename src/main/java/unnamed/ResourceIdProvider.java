/*
 * Each getter names the attribute for one drawable state, so shared code can read the same set of
 * attributes from different styleables.
 */
package unnamed;

/**
 * The button-drawable attributes of a checkable ShapeView styleable (ShapeRadioButtonAttrs).
 */
public interface ResourceIdProvider {
    int getButtonDrawable();

    int getButtonPressedDrawable();

    int getButtonCheckedDrawable();

    int getButtonDisabledDrawable();

    int getButtonFocusedDrawable();

    int getButtonSelectedDrawable();
}
