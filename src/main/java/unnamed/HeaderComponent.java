/*
 * Declares what a pull-to-refresh header must provide to its container: its view, its spinner
 * style, whether horizontal drag is enabled, and callbacks for moving, pull progress, release,
 * animator start and finish. It also adds primary colors and kernel attachment on top of the state
 * changes inherited from RefreshStateListener.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract interface HeaderComponent
  extends RefreshStateListener
{
  @NonNull
  public abstract SpinnerStyle getSpinnerStyle();
  
  @NonNull
  public abstract View getView();
  
  public abstract boolean isHorizontalDragEnabled();
  
  /**
   * The RestrictTo scopes limit these callbacks to the library, its group and subclasses rather
   * than general app code.
   */
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void onMoving(boolean paramBoolean, float paramFloat, int paramInt1, int paramInt2, int paramInt3);
  
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void onPullProgress(float paramFloat, int paramInt1, int paramInt2);
  
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void onReleaseStart(@NonNull RefreshContainer paramLayout, int paramInt1, int paramInt2);
  
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void onStartAnimator(@NonNull RefreshContainer paramLayout, int paramInt1, int paramInt2);
  
  /**
   * Unlike the other callbacks, finishing returns an int to the caller along with the success flag
   * it receives.
   */
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract int onFinish(@NonNull RefreshContainer paramLayout, boolean paramBoolean);
  
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void setPrimaryColors(@ColorInt int... paramVarArgs);
  
  /**
   * Hands the header a RefreshKernelHandle together with two int values that it receives
   * unchanged.
   */
  @RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY, androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP, androidx.annotation.RestrictTo.Scope.SUBCLASSES})
  public abstract void attachKernel(@NonNull RefreshKernelHandle paramKernel, int paramInt1, int paramInt2);
}
