/*
 * Returns zero for both counts, whatever ShapeAttrIds is passed in.
 */
package unnamed;

public final class FrameStats {

	public static int getFrameCount(ShapeAttrIds shapeAttrIds) {
		return 0;
	}

	public static int getDroppedCount(ShapeAttrIds shapeAttrIds) {
		return 0;
	}
}
