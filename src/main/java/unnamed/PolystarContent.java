/*
 * Builds an Android Path for a Lottie star or polygon shape from keyframe animations of point
 * count, position, rotation, radii and roundedness, and caches that path until something changes.
 * The constructor creates each animation from the PolystarShape, registers it with the layer and
 * subscribes this object to its updates. Any update clears pathValid and invalidates the drawable.
 * getPath rebuilds lazily: it resets the path, dispatches to the star or polygon builder by shape
 * type, closes the path and applies the simultaneous trim paths gathered in setContents.
 * addValueCallback lets key-path callbacks override single animated properties.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class PolystarContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
  /**
   * Sets how far star control points sit from their vertex, as a factor on radius times
   * roundedness.
   */
  private static final float CONTROL_POINT_RATIO = 0.47829f;
  /**
   * Plays the same role for polygon control points.
   */
  private static final float POLYGON_MAGIC_NUMBER = 0.25f;

  private final String name;
  private final PolystarShape.Type shapeType;
  private final BaseKeyframeAnimation<?, Float> pointsAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, Float> rotationAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
  /**
   * Only STAR shapes create the inner radius and inner roundness animations; for POLYGON both stay
   * null.
   */
  @Nullable private final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRoundnessAnimation;
  @Nullable private final BaseKeyframeAnimation<?, Float> innerRoundnessAnimation;
  private final LottieDrawable lottieDrawable;

  private final Path path = new Path();
  private final boolean hidden;
  /**
   * Becomes true when getPath builds the path, and onPathChanged clears it whenever a subscribed
   * animation or trim path reports a change.
   */
  private boolean pathValid;
  /**
   * Holds the SIMULTANEOUSLY trim paths adopted in setContents, which getPath applies to the
   * finished outline.
   */
  private CompoundTrimPathContent trimPathModifier = new CompoundTrimPathContent();

  public PolystarContent(
      LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    this.name = polystarShape.getName();
    this.shapeType = polystarShape.getType();
    this.hidden = polystarShape.isHidden();
    pointsAnimation = polystarShape.getPoints().createAnimation();
    positionAnimation = polystarShape.getPosition().createAnimation();
    rotationAnimation = polystarShape.getRotation().createAnimation();
    outerRadiusAnimation = polystarShape.getOuterRadius().createAnimation();
    outerRoundnessAnimation = polystarShape.getOuterRoundedness().createAnimation();

    if (shapeType == PolystarShape.Type.STAR) {
      innerRadiusAnimation = polystarShape.getInnerRadius().createAnimation();
      innerRoundnessAnimation = polystarShape.getInnerRoundedness().createAnimation();
    } else {
      innerRadiusAnimation = null;
      innerRoundnessAnimation = null;
    }

    // Registering with the layer lets the layer advance these animations' progress along with its
    // own.
    layer.addAnimation(pointsAnimation);
    layer.addAnimation(positionAnimation);
    layer.addAnimation(rotationAnimation);
    layer.addAnimation(outerRadiusAnimation);
    layer.addAnimation(outerRoundnessAnimation);
    if (shapeType == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadiusAnimation);
      layer.addAnimation(innerRoundnessAnimation);
    }

    // Every animation reports to onValueChanged, which marks the cached path stale.
    pointsAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
    rotationAnimation.addUpdateListener(this);
    outerRadiusAnimation.addUpdateListener(this);
    outerRoundnessAnimation.addUpdateListener(this);
    if (shapeType == PolystarShape.Type.STAR) {
      innerRadiusAnimation.addUpdateListener(this);
      innerRoundnessAnimation.addUpdateListener(this);
    }
  }

  /**
   * Only invalidates; the path itself is rebuilt on the next getPath call.
   */
  private void onPathChanged() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  /**
   * Walks around the origin, alternating between outer and inner radius with one half-point angle
   * per segment; a fractional point count draws a shortened first and last point instead of
   * dropping them.
   */
  private void buildStarPath() {
    float points = pointsAnimation.getValue().floatValue();

    // Start at 12 o'clock.
    double currentAngle = rotationAnimation == null ? 0 : rotationAnimation.getValue();
    // Rotation 0 becomes -π/2 radians, and because y grows downward, cos and sin then put the
    // first vertex straight above the centre.
    currentAngle = Math.toRadians(currentAngle - 90);
    float anglePerPoint = (float) (2 * Math.PI / points);

    float halfAnglePerPoint = (float) (anglePerPoint / 2.0f);
    // This is the fractional part of the count: 5.5 points gives 0.5, with anglePerPoint equal to
    // 2π/5.5.
    float partialPointAmount = points - (int) points;

    // Used to offset by part of the point.
    if (partialPointAmount != 0) {
      // With a fraction of 0.5, the start moves forward by half of halfAnglePerPoint.
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }

    float outerRadius = outerRadiusAnimation.getValue().floatValue();
    // innerRadiusAnimation is non-null here because this builder runs only for STAR shapes.
    float innerRadius = innerRadiusAnimation.getValue().floatValue();
    float innerRoundedness =
        innerRoundnessAnimation != null ? (innerRoundnessAnimation.getValue() / 100f) : 0;
    float outerRoundedness =
        outerRoundnessAnimation != null ? (outerRoundnessAnimation.getValue() / 100f) : 0;

    float x;
    float y;
    float previousX;
    float previousY;
    float partialPointRadius = 0;

    if (partialPointAmount != 0) {
      // The partial tip lies between the radii in proportion to the fraction; for example, inner
      // 10, outer 30 and fraction 0.5 give 20.
      partialPointRadius = innerRadius + partialPointAmount * (outerRadius - innerRadius);
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += ((anglePerPoint * partialPointAmount) / 2f);

    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
    }

    // True means the line will go to outer radius. False means inner radius.
    boolean longSegment = false;
    // Each point needs two segments and the count is rounded up: 5 points give 10 segments, and
    // 5.5 give 12, so the partial point gets its own pair.
    double numPoints = Math.ceil(points) * 2;
    for (int i = 0; i < numPoints; i++) {
      float radius = longSegment ? outerRadius : innerRadius;
      float dTheta = halfAnglePerPoint;
      // The second-to-last step uses the shortened partial angle, and the last segment ends at the
      // partial radius, which mirrors the shortened start.
      if (partialPointRadius != 0 && i == numPoints - 2) {
        dTheta = (anglePerPoint * partialPointAmount) / 2f;
      }
      if (partialPointRadius != 0 && i == numPoints - 1) {
        radius = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      // With no roundedness every segment is a straight line; otherwise each segment becomes a
      // cubic curve.
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Each control direction is the vertex's polar angle minus 90 degrees, which is
        // perpendicular to its radius, so the curves leave and enter vertices along the circle's
        // tangent.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // An outward segment runs from an inner vertex to an outer one, so each control point
        // takes the roundedness and radius of its own endpoint.
        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp1Radius = longSegment ? innerRadius : outerRadius;
        float cp2Radius = longSegment ? outerRadius : innerRadius;

        // The handle length is radius × roundedness × CONTROL_POINT_RATIO; for example, radius 30
        // and roundedness 0.5 give about 7.17.
        float cp1x = cp1Radius * cp1Roundedness * CONTROL_POINT_RATIO * cp1Dx;
        float cp1y = cp1Radius * cp1Roundedness * CONTROL_POINT_RATIO * cp1Dy;
        float cp2x = cp2Radius * cp2Roundedness * CONTROL_POINT_RATIO * cp2Dx;
        float cp2y = cp2Radius * cp2Roundedness * CONTROL_POINT_RATIO * cp2Dy;

        // Fix the polystar roundedness when partialPointAmount is not 0.
        if (partialPointAmount != 0) {
          // The first and last handles belong to the partial point, so their pull shrinks by the
          // same fraction.
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPoints - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }
        // Subtracting cp1 pushes the first handle forward along the direction of travel, and
        // adding cp2 pulls the second handle back from the new vertex.
        path.cubicTo(
            previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }

      currentAngle += dTheta;
      longSegment = !longSegment;
    }

    // Move the path to the correct position.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  private void buildPolygonPath() {
    // Polygons drop the fractional part, so 5.9 points draws 5 sides.
    int points = (int) Math.floor(pointsAnimation.getValue().floatValue());

    double currentAngle = rotationAnimation == null ? 0 : rotationAnimation.getValue();
    // Despite its name, this is an angle in radians, 2π/points; for example, 5 points give about
    // 1.2566.
    double degreesPerPoint = (float) (2 * Math.PI / points);
    // Invert it because up is negative in graphics.
    currentAngle = Math.toRadians(currentAngle - 90);

    float outerRoundedness = outerRoundnessAnimation.getValue() / 100f;
    float radius =
        outerRadiusAnimation.getValue().floatValue();
    float x = (float) (radius * Math.cos(currentAngle));
    float y = (float) (radius * Math.sin(currentAngle));
    path.moveTo(x, y);
    currentAngle += degreesPerPoint;

    // points is already a whole number, so the loop runs points times; with 5 points the vertices
    // fall at -18°, 54°, 126°, 198° and 270°, and the last one coincides with the start at -90°.
    for (int i = 0; i < (int) Math.ceil(points); i++) {
      float previousX = x;
      float previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (outerRoundedness != 0) {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // Polygon handles use POLYGON_MAGIC_NUMBER in place of the star ratio; otherwise the
        // geometry matches the star builder's.
        float cp1x = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp1Dx;
        float cp1y = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp1Dy;
        float cp2x = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp2Dx;
        float cp2y = radius * outerRoundedness * POLYGON_MAGIC_NUMBER * cp2Dy;

        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      } else {
        path.lineTo(x, y);
      }

      currentAngle += degreesPerPoint;
    }

    // Move the path to the correct position.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);

    path.close();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Returns the cached path unchanged until an animation or trim change clears pathValid.
    if (pathValid) {
      return path;
    }

    path.reset();

    // A hidden shape caches an empty path, so no builder runs and nothing is drawn.
    if (hidden) {
      pathValid = true;
      return path;
    }

    switch (shapeType) {
      case STAR:
        buildStarPath();
        break;
      case POLYGON:
        buildPolygonPath();
        break;
      default:
          break;
    }

    path.close();
    // The trim runs after the path is offset and closed, so it cuts the final outline.
    trimPathModifier.apply(path);

    pathValid = true;
    return path;
  }

  @Override
  public void onValueChanged() {
    onPathChanged();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Scans only the contents listed before this one and adopts only SIMULTANEOUSLY trims;
    // subscribing to each one makes trim changes invalidate the cached path too.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPathContent = (TrimPathContent) content;
        if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPathModifier.addTrimPath(trimPathContent);
          trimPathContent.addListener(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // Lottie's shared helper matches this content's name against the key path and adds any match
    // to accumulator.
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    // Each property routes to a single animation, and the callback is cast unchecked to that
    // animation's value type; inner radius and inner roundness are ignored for polygons, where
    // those animations are null.
    if (property == LottieProperty.POLYSTAR_POINTS) {
      pointsAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_ROTATION) {
      rotationAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
      innerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
      outerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnimation != null) {
      innerRoundnessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundnessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }
}
