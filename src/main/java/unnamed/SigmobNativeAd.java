/*
 * Adapts a Sigmob WindNativeAdData object to the app's NativeAd type, reading its text fields and
 * forwarding its events to the ad listener. initMediaView builds the media container and, from the
 * ad's pattern type, sets up either an image view or a video flag. doRegister later reads that
 * state to bind views, so if initMediaView has not run first, neither images nor video are bound.
 * Exposure and click events go through notifyAdShow and notifyAdClick, while errors go straight to
 * the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.sigmobcore.R;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends NativeAd<WindNativeAdData> {
    private MediaViewLayout mediaViewLayout;
    private boolean hasVideo;
    private List<ImageView> imageViews;

    public SigmobNativeAd(WindNativeAdData nativeAdObj, @Nullable IAdListener adListener) {
        super(nativeAdObj, adListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getCTAText();
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        mNativeAdObj.bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdError(WindAdError windAdError) {
                // With a null listener the error is dropped. An IAdListener2 receives the Sigmob
                // code and message in an ErrorInfo, and any other listener gets only the
                // no-argument failure call.
                if (mAdListener != null) {
                    if (mAdListener instanceof IAdListener2) {
                        ((IAdListener2) mAdListener).onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        mAdListener.onAdShowFailed();
                    }
                }
            }

            @Override
            public void onAdExposed() {
                notifyAdShow();
            }

            @Override
            public void onAdClicked() {
                notifyAdClick();
            }

            @Override
            public void onAdDetailShow() {

            }

            @Override
            public void onAdDetailDismiss() {

            }

        });

        // imageViews is non-null only after initMediaView has seen pattern type 2 or 3.
        if (imageViews != null) {
            mNativeAdObj.bindImageViews(imageViews, 0);
        }

        // hasVideo is set to true only inside initMediaView after mediaViewLayout has been
        // created, so the media layout lookup here has a layout to read.
        if (hasVideo) {
            mNativeAdObj.bindMediaView(mediaViewLayout.getMediaViewLayout(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(WindAdError windAdError) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }
            });
        }
    }

    @Override
    public void unRegisterView() {
        if (mNativeAdObj != null) {
            try {
                // Exceptions thrown by destroy are caught and dropped, so unRegisterView does not
                // pass them on to its caller.
                mNativeAdObj.destroy();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getSourceType() {
        return CipherHelper.decrypt("");
    }

    @Override
    public View getAdvancedView() {
        // This stays null until initMediaView has run.
        return mediaViewLayout;
    }

    void initMediaView(Activity activity) {
        mediaViewLayout = new MediaViewLayout(activity);
        // The layout fills its parent's width, takes its content's height and is centered inside a
        // FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(layoutParams);
        int patternType = mNativeAdObj.getAdPatternType();
        // Example: pattern type 3 adds one full-width image view and sets hasVideo to false; type
        // 1 sets hasVideo to true and adds no image; any other type changes neither field.
        if (patternType == 3 || patternType == 2) {
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            mediaViewLayout.getMediaViewLayout().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hasVideo = false;
        } else if (patternType == 1) {
            hasVideo = true;
        }
    }
}
