/*
 * Declares a single callback that receives a new width and height.
 */
package unnamed;

public interface SizeListener {
  public void onSizeChanged(int width, int height);
}
