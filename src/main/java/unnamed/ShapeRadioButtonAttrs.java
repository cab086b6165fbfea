/*
 * Maps each shape attribute accessor to its index in the ShapeRadioButton styleable array of the
 * shape library's R class. Code written against ShapeAttrIds, IntAccessors and ResourceIdProvider
 * can then read a radio button's attributes from a TypedArray. Every method returns a constant
 * index and holds no state. The indexes are generated at build time, so read them from here rather
 * than storing them.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeRadioButtonAttrs implements ShapeAttrIds, IntAccessors, ResourceIdProvider {
    @Override
    public int getDashGap() {
        // Dash gap and dash width (getDashWidth) are separate indexes, next to the stroke width at
        // getStrokeWidth.
        return R.styleable.ShapeRadioButton_shape_dashGap;
    }

    @Override
    public int getStrokeColor() {
        // Stroke colors come as a base index plus pressed, checked, disabled, focused and selected
        // variants, each its own attribute.
        return R.styleable.ShapeRadioButton_shape_strokeColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeSelectedColor;
    }

    @Override
    public int getShape() {
        return R.styleable.ShapeRadioButton_shape;
    }

    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_textFocusedColor;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_textDisabledColor;
    }

    @Override
    public int getInnerRadius() {
        // Ring attributes: the inner radius and the thickness each also have a ratio form
        // (getInnerRadiusRatio, getThicknessRatio).
        return R.styleable.ShapeRadioButton_shape_innerRadius;
    }

    /**
     * Gradient radius is one of the gradient indexes here, with gradient type, angle, centerX,
     * centerY, useLevel and the start, center and end colors.
     */
    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeRadioButton_shape_gradientRadius;
    }

    /**
     * Solid fill colors follow the same base-plus-state pattern as the stroke and text colors.
     */
    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeRadioButton_shape_strokeWidth;
    }

    @Override
    public int getBottomLeftRadius() {
        // Corner radii: getRadius gives one shared radius index, and each of the four corners has
        // its own.
        return R.styleable.ShapeRadioButton_shape_bottomLeftRadius;
    }

    @Override
    public int getShadowOffsetX() {
        // Shadow indexes cover the size, the color and the x and y offsets.
        return R.styleable.ShapeRadioButton_shape_shadowOffsetX;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeRadioButton_shape_topRightRadius;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetY;
    }

    @Override
    public int getStrokeCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCheckedColor;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_textSelectedColor;
    }

    /**
     * Button drawable indexes cover the default plus the checked, focused, disabled, selected and
     * pressed states.
     */
    @Override
    public int getButtonCheckedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonCheckedDrawable;
    }

    @Override
    public int getButtonFocusedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonFocusedDrawable;
    }

    /**
     * Text colors have a base index, state variants, and start, center and end indexes with a
     * gradient orientation.
     */
    @Override
    public int getTextColor() {
        return R.styleable.ShapeRadioButton_shape_textColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_solidFocusedColor;
    }

    @Override
    public int getWidth() {
        // Width and height are two separate attribute indexes.
        return R.styleable.ShapeRadioButton_shape_width;
    }

    @Override
    public int getTextCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_textCheckedColor;
    }

    @Override
    public int getSolidCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_solidCheckedColor;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeRadioButton_shape_textEndColor;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeRadioButton_shape_textCenterColor;
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeRadioButton_shape_textStartColor;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeRadioButton_shape_shadowSize;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeRadioButton_shape_shadowColor;
    }

    @Override
    public int getButtonDisabledDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDisabledDrawable;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeRadioButton_shape_endColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeRadioButton_shape_solidPressedColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_solidSelectedColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeRadioButton_shape_centerX;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeRadioButton_shape_thicknessRatio;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeRadioButton_shape_innerRadiusRatio;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeFocusedColor;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomRightRadius;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeRadioButton_shape_angle;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeRadioButton_shape_thickness;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeRadioButton_shape_centerColor;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeRadioButton_shape_centerY;
    }

    @Override
    public int getButtonSelectedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonSelectedDrawable;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeRadioButton_shape_useLevel;
    }

    @Override
    public int getTextGradientOrientation() {
        return R.styleable.ShapeRadioButton_shape_textGradientOrientation;
    }

    @Override
    public int getStartColor() {
        return R.styleable.ShapeRadioButton_shape_startColor;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeRadioButton_shape_gradientType;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeRadioButton_shape_height;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeRadioButton_shape_solidColor;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeRadioButton_shape_dashWidth;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeRadioButton_shape_radius;
    }

    @Override
    public int getButtonDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDrawable;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeRadioButton_shape_strokePressedColor;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_topLeftRadius;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeRadioButton_shape_textPressedColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_strokeDisabledColor;
    }

    @Override
    public int getButtonPressedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonPressedDrawable;
    }
}
