/*
 * Declares one callback that walks a list of Lottie Content through a ListIterator.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

interface ContentTransformer {
  void processContents(ListIterator<Content> iterator);
}
