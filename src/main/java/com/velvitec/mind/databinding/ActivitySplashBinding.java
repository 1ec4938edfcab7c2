/*
 * Gives typed, final references to the views of the activity_splash layout. Both inflate methods
 * build the view tree and end in bind, which looks up each required child by ID and constructs the
 * binding only after every lookup has returned a view. A missing child stops bind with a
 * NullPointerException naming that ID. The root and splashScreen refer to the same RelativeLayout.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;
import com.skydoves.elasticviews.ElasticButton;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ElasticButton login;

  @NonNull
  public final RelativeLayout splashScreen;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ElasticButton login, @NonNull RelativeLayout splashScreen) {
    this.rootView = rootView;
    this.img = img;
    this.login = login;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to make layout params, and attaching is
    // done separately below; attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the view that was not found, e.g. "Missing
    // required view with ID: com.velvitec.mind:id/login".
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.login;
      ElasticButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root itself serves as splashScreen; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout splashScreen = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, img, login, splashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
