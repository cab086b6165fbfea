/*
 * The getters cover the shape and its size, a solid fill with one color per view state, four
 * corner radii, a gradient, a stroke with per-state colors and dashes, ring sizes, and a shadow.
 */
package unnamed;

/**
 * The shape-drawable attributes of a ShapeView styleable (Shape*Attrs): each getter returns the index of one
 * attribute in the view's R.styleable array.
 */
public interface ShapeAttrIds {
    int getShape();

    int getWidth();

    int getHeight();

    int getSolidColor();

    /**
     * The pressed, checked, disabled, focused and selected colors pair with the matching view
     * states, and the stroke colors follow the same pattern.
     */
    int getSolidPressedColor();

    int getSolidCheckedColor();

    int getSolidDisabledColor();

    int getSolidFocusedColor();

    int getSolidSelectedColor();

    int getRadius();

    int getTopLeftRadius();

    int getTopRightRadius();

    int getBottomLeftRadius();

    int getBottomRightRadius();

    int getStartColor();

    int getCenterColor();

    int getEndColor();

    int getAngle();

    int getGradientType();

    int getCenterX();

    int getCenterY();

    int getGradientRadius();

    int getUseLevel();

    int getStrokeColor();

    int getStrokePressedColor();

    int getStrokeCheckedColor();

    int getStrokeDisabledColor();

    int getStrokeFocusedColor();

    int getStrokeSelectedColor();

    int getStrokeWidth();

    int getDashWidth();

    int getDashGap();

    /**
     * Ring geometry can be given either as absolute sizes or as ratios.
     */
    int getInnerRadius();

    int getInnerRadiusRatio();

    int getThickness();

    int getThicknessRatio();

    int getShadowSize();

    int getShadowColor();

    int getShadowOffsetX();

    int getShadowOffsetY();
}
