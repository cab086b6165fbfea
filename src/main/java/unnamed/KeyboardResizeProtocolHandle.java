/*
 * Handles a web-page protocol call whose JSON parameters may ask to watch the soft keyboard of an
 * Activity. KeyboardHeightWatcher then listens to every global layout of the content view and
 * compares the visible window frame with the root view height. Each time its shown state flips, it
 * posts a JSON message through AdCore carrying that state and the keyboard height in pixels and in
 * offset-adjusted dp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.telravik.tool.router.ProviderRegistry;
import com.quavafen.template.CipherHelper;
import com.tools.base.fakeweb.web.BaseModuleProtocolHandle;
import com.tools.base.utils.DisplayBitmapUtils;
import com.xm.ark.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyboardResizeProtocolHandle extends BaseModuleProtocolHandle {

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        // Stays null when params is not valid JSON, so malformed input ends in the false return
        // below rather than an exception.
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonParam == null) {
            return false;
        }
        String action = jsonParam.optString(CipherHelper.decrypt(""));
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        // The watcher is attached only when the action matches and the context is an Activity;
        // every path through this method returns false, whether or not a watcher was attached.
        if (action.equals(CipherHelper.decrypt("")) && context instanceof Activity) {
            KeyboardHeightWatcher.assistActivity((Activity) context);
        }
        return false;
    }



    /**
     * Instances are created only by assistActivity and are held alive by the layout listener they
     * register, not by any caller reference.
     */
    public static class KeyboardHeightWatcher {
        private int keyboardHeight;
        private FrameLayout.LayoutParams contentParams;
        private int initialHeight;
        private int lastVisibleHeight;
        private View contentView;
        private boolean firstLayout = true;
        /**
         * Starts true, so a first layout with less than a quarter of the root covered returns
         * early and posts nothing; messages go out only when the state flips.
         */
        private boolean keyboardShown = true;

        private int visibleFrameHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            return r.bottom - r.top;
        }

        private KeyboardHeightWatcher(Activity activity) {
            // Watches the first child of the activity's content frame; the cast below throws
            // ClassCastException if that child's layout params are not FrameLayout.LayoutParams.
            contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (firstLayout) {

                        initialHeight = contentView.getHeight();
                        firstLayout = false;
                    }
                    checkKeyboardState();
                }
            });
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
        private int pendingOffset;

        // Reports keyboard show/hide changes based on the visible window frame height
        private void checkKeyboardState() {
            int visibleHeight = visibleFrameHeight();
            // Runs on every global layout but acts only when the visible frame height differs from
            // the last recorded one, which starts at zero.
            if (visibleHeight != lastVisibleHeight) {
                int rootViewHeight = contentView.getRootView().getHeight();
                // More than a quarter of the root height hidden selects this branch; e.g. root
                // 2000 px, visible 1200 px: 800 > 500, so keyboardShown becomes false.
                if ((rootViewHeight - visibleHeight) > (rootViewHeight / 4)) {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    if (!keyboardShown) {
                        return;
                    }
                    keyboardShown = false;
                    // Measured once and then cached: an app screen height of 2000 px with 1200 px
                    // visible gives 800 px, which is reused on later changes.
                    if (keyboardHeight == 0) {
                        keyboardHeight = Math.abs(ScreenUtils.getAppScreenHeight() - visibleHeight);
                    }
                } else {
                    CipherHelper.decrypt("");
                    CipherHelper.decrypt("");

                    if (keyboardShown) {
                        return;
                    }
                    keyboardShown = true;
                }
                // Recorded only after a state flip; the early returns leave it unchanged, so the
                // same height is rechecked on the next layout.
                lastVisibleHeight = visibleHeight;
                CipherHelper.decrypt("");
                String msg = CipherHelper.decrypt("") + lastVisibleHeight;

                JSONObject param = new JSONObject();
                try {
                    param.put(CipherHelper.decrypt(""), keyboardShown);
                    param.put(CipherHelper.decrypt(""), keyboardHeight);
                    // The dp value is the rounded dp conversion of the cached pixel height minus
                    // the offset from the registry's offset provider.
                    param.put(CipherHelper.decrypt(""), DisplayBitmapUtils.pxToDpRounded(keyboardHeight) - ProviderRegistry.getInstance().getOffsetProvider().getOffset());
                    CipherHelper.decrypt("");
                    String message = CipherHelper.decrypt("") + param.toString();
                    AdCore.postMessage(CipherHelper.decrypt(""), param.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Each call registers another listener on the content view, so calling it twice for one
         * activity posts each change twice.
         */
        public static void assistActivity(Activity activity) {
            new KeyboardHeightWatcher(activity);
        }

    }




}
