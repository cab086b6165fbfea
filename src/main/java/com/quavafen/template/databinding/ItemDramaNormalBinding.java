/*
 * Binds the item_drama_normal layout's CardView root and its eleven named child views to final
 * fields. The inflate overloads build the view tree and route it to bind. bind resolves each child
 * by ID in a fixed order and constructs the binding only once all eleven are found. A missing view
 * ends the lookups and throws with that view's resource name, so a partly bound object is never
 * returned.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ItemDramaNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final ImageView redPacketIcon;

  @NonNull
  public final ImageView dramaCover;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LottieAnimationView tagLottie;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView dramaTitle;

  @NonNull
  public final TextView randomMoney;

  @NonNull
  public final TextView total;

  private ItemDramaNormalBinding(@NonNull CardView rootView, @NonNull ImageView mask,
      @NonNull FrameLayout tagContainer, @NonNull ImageView redPacketIcon,
      @NonNull ImageView dramaCover, @NonNull ImageView tag, @NonNull LinearLayout content,
      @NonNull LottieAnimationView tagLottie, @NonNull TextView textView2,
      @NonNull TextView dramaTitle, @NonNull TextView randomMoney, @NonNull TextView total) {
    this.rootView = rootView;
    this.mask = mask;
    this.tagContainer = tagContainer;
    this.redPacketIcon = redPacketIcon;
    this.dramaCover = dramaCover;
    this.tag = tag;
    this.content = content;
    this.tagLottie = tagLottie;
    this.textView2 = textView2;
    this.dramaTitle = dramaTitle;
    this.randomMoney = randomMoney;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no parent-derived layout
    // params and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_drama_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so that, on a break, it names the missing view. For
    // example, if ic_small_red_packet is absent, the lookups stop at the third one with id set to
    // that ID, and the remaining eight never run.
    missingId: {
      id = R.id.fl_mask;
      ImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.fl_tag_container;
      FrameLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.ic_small_red_packet;
      ImageView redPacketIcon = rootView.findViewById(id);
      if (redPacketIcon == null) {
        break missingId;
      }

      id = R.id.iv_drama_cover;
      ImageView dramaCover = rootView.findViewById(id);
      if (dramaCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lottie_view_tag;
      LottieAnimationView tagLottie = rootView.findViewById(id);
      if (tagLottie == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView dramaTitle = rootView.findViewById(id);
      if (dramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_random_money;
      TextView randomMoney = rootView.findViewById(id);
      if (randomMoney == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Casting rootView to CardView throws
      // ClassCastException if the layout root has another type.
      return new ItemDramaNormalBinding((CardView) rootView, mask, tagContainer, redPacketIcon,
          dramaCover, tag, content, tagLottie, textView2, dramaTitle, randomMoney, total);
    }
    // Converts the last stored ID to its resource name and appends it to the CipherHelper.decrypt
    // result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper .decrypt("").concat(missingId));
  }
}
