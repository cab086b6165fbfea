/*
 * Supplies, through one getter per shape attribute, the index of that attribute in the
 * ShapeTextView styleable array of the shape library's generated R class. The returned ints are
 * positions for looking up attribute values obtained with that array, not the colors, sizes or
 * radii themselves, despite getter names such as getStrokeColor or getWidth. The getters for the
 * checked solid, text and stroke colors instead return what FrameStats or DefaultValueProvider
 * compute from this object.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Holds no fields; every answer is either an R.styleable constant or a call that is given this
 * instance.
 */
public final class ShapeTextViewAttrs implements ShapeAttrIds, IntAccessors {

  @Override
  public int getDashGap() {
    return R.styleable.ShapeTextView_shape_dashGap;
  }

  /**
   * Stroke color has default, selected, focused, pressed and disabled indices spread through the
   * class; its checked variant at the end is the only one not taken from R.styleable.
   */
  @Override
  public int getStrokeColor() {
    return R.styleable.ShapeTextView_shape_strokeColor;
  }

  @Override
  public int getStrokeSelectedColor() {
    return R.styleable.ShapeTextView_shape_strokeSelectedColor;
  }

  @Override
  public int getShape() {
    return R.styleable.ShapeTextView_shape;
  }

  /**
   * Text color likewise has default, focused, disabled, selected and pressed indices, plus start,
   * center and end indices and an orientation for a text gradient.
   */
  @Override
  public int getTextFocusedColor() {
    return R.styleable.ShapeTextView_shape_textFocusedColor;
  }

  @Override
  public int getTextDisabledColor() {
    return R.styleable.ShapeTextView_shape_textDisabledColor;
  }

  @Override
  public int getInnerRadius() {
    return R.styleable.ShapeTextView_shape_innerRadius;
  }

  @Override
  public int getGradientRadius() {
    return R.styleable.ShapeTextView_shape_gradientRadius;
  }

  @Override
  public int getSolidDisabledColor() {
    return R.styleable.ShapeTextView_shape_solidDisabledColor;
  }

  @Override
  public int getStrokeWidth() {
    return R.styleable.ShapeTextView_shape_strokeWidth;
  }

  /**
   * Corners have one index per corner, plus the shared radius index returned by getRadius.
   */
  @Override
  public int getBottomLeftRadius() {
    return R.styleable.ShapeTextView_shape_bottomLeftRadius;
  }

  /**
   * Shadow is described by four indices: X offset, Y offset, size and color.
   */
  @Override
  public int getShadowOffsetX() {
    return R.styleable.ShapeTextView_shape_shadowOffsetX;
  }

  @Override
  public int getTopRightRadius() {
    return R.styleable.ShapeTextView_shape_topRightRadius;
  }

  @Override
  public int getShadowOffsetY() {
    return R.styleable.ShapeTextView_shape_shadowOffsetY;
  }

  @Override
  public int getTextSelectedColor() {
    return R.styleable.ShapeTextView_shape_textSelectedColor;
  }

  @Override
  public int getTextColor() {
    return R.styleable.ShapeTextView_shape_textColor;
  }

  @Override
  public int getSolidFocusedColor() {
    return R.styleable.ShapeTextView_shape_solidFocusedColor;
  }

  @Override
  public int getWidth() {
    return R.styleable.ShapeTextView_shape_width;
  }

  @Override
  public int getTextEndColor() {
    return R.styleable.ShapeTextView_shape_textEndColor;
  }

  @Override
  public int getTextCenterColor() {
    return R.styleable.ShapeTextView_shape_textCenterColor;
  }

  @Override
  public int getShadowSize() {
    return R.styleable.ShapeTextView_shape_shadowSize;
  }

  @Override
  public int getShadowColor() {
    return R.styleable.ShapeTextView_shape_shadowColor;
  }

  /**
   * Fill gradient indices cover start, center and end colors, type, angle, center X and Y, radius
   * and use-level.
   */
  @Override
  public int getEndColor() {
    return R.styleable.ShapeTextView_shape_endColor;
  }

  @Override
  public int getTextStartColor() {
    return R.styleable.ShapeTextView_shape_textStartColor;
  }

  /**
   * Solid fill has default, pressed, selected, focused and disabled indices; its checked variant
   * is computed at the end instead.
   */
  @Override
  public int getSolidPressedColor() {
    return R.styleable.ShapeTextView_shape_solidPressedColor;
  }

  @Override
  public int getSolidSelectedColor() {
    return R.styleable.ShapeTextView_shape_solidSelectedColor;
  }

  @Override
  public int getCenterX() {
    return R.styleable.ShapeTextView_shape_centerX;
  }

  @Override
  public int getThicknessRatio() {
    return R.styleable.ShapeTextView_shape_thicknessRatio;
  }

  @Override
  public int getInnerRadiusRatio() {
    return R.styleable.ShapeTextView_shape_innerRadiusRatio;
  }

  @Override
  public int getStrokeFocusedColor() {
    return R.styleable.ShapeTextView_shape_strokeFocusedColor;
  }

  @Override
  public int getBottomRightRadius() {
    return R.styleable.ShapeTextView_shape_bottomRightRadius;
  }

  @Override
  public int getAngle() {
    return R.styleable.ShapeTextView_shape_angle;
  }

  @Override
  public int getThickness() {
    return R.styleable.ShapeTextView_shape_thickness;
  }

  @Override
  public int getCenterColor() {
    return R.styleable.ShapeTextView_shape_centerColor;
  }

  @Override
  public int getCenterY() {
    return R.styleable.ShapeTextView_shape_centerY;
  }

  @Override
  public int getUseLevel() {
    return R.styleable.ShapeTextView_shape_useLevel;
  }

  @Override
  public int getTextGradientOrientation() {
    return R.styleable.ShapeTextView_shape_textGradientOrientation;
  }

  @Override
  public int getStartColor() {
    return R.styleable.ShapeTextView_shape_startColor;
  }

  @Override
  public int getGradientType() {
    return R.styleable.ShapeTextView_shape_gradientType;
  }

  @Override
  public int getHeight() {
    return R.styleable.ShapeTextView_shape_height;
  }

  @Override
  public int getSolidColor() {
    return R.styleable.ShapeTextView_shape_solidColor;
  }

  @Override
  public int getDashWidth() {
    return R.styleable.ShapeTextView_shape_dashWidth;
  }

  @Override
  public int getRadius() {
    return R.styleable.ShapeTextView_shape_radius;
  }

  @Override
  public int getStrokePressedColor() {
    return R.styleable.ShapeTextView_shape_strokePressedColor;
  }

  @Override
  public int getTopLeftRadius() {
    return R.styleable.ShapeTextView_shape_topLeftRadius;
  }

  @Override
  public int getTextPressedColor() {
    return R.styleable.ShapeTextView_shape_textPressedColor;
  }

  @Override
  public int getStrokeDisabledColor() {
    return R.styleable.ShapeTextView_shape_strokeDisabledColor;
  }

  /**
   * Computed by FrameStats.getFrameCount from this object rather than read from R.styleable, so
   * its value is whatever that method derives.
   */
  @Override
  public int getSolidCheckedColor() {
    return FrameStats.getFrameCount(this);
  }

  /**
   * Computed by DefaultValueProvider.defaultValue from this object rather than taken from the
   * styleable array.
   */
  @Override
  public int getTextCheckedColor() {
    return DefaultValueProvider.defaultValue(this);
  }

  /**
   * Computed by FrameStats.getDroppedCount from this object, like the checked solid color above.
   */
  @Override
  public int getStrokeCheckedColor() {
    return FrameStats.getDroppedCount(this);
  }
}
