package unnamed;

import java.util.ListIterator;

interface ContentTransformer {
  void processContents(ListIterator<ContentItem> iterator);
}
