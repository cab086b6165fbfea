// Stand-in: the support library's Fragment type, which arouter-compiler's RouteProcessor always looks up.
package android.support.v4.app;

/**
 * An empty class here, unlike the support library's Fragment, which carries a full fragment
 * lifecycle.
 */
public class Fragment {
}
