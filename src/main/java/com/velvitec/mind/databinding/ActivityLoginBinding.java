/*
 * Gives typed access to the login screen's views: the user id and password inputs, the login
 * button, an image and the app-version text. inflate creates the layout and passes its root to
 * bind. bind looks up each required child by id, uses the root itself as loginScreen, and throws
 * naming the first id it cannot find. A returned binding has every field set.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.elasticviews.ElasticButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Also stored as loginScreen; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ElasticButton login;

  @NonNull
  public final RelativeLayout loginScreen;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextInputEditText userId;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ElasticButton login, @NonNull RelativeLayout loginScreen,
      @NonNull TextInputEditText password, @NonNull TextView textViewAppVersion,
      @NonNull TextInputEditText userId) {
    this.rootView = rootView;
    this.img = img;
    this.login = login;
    this.loginScreen = loginScreen;
    this.password = password;
    this.textViewAppVersion = textViewAppVersion;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand only when asked; a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up, so the error path after the block names the view
      // that was absent.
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

      // Cast between lookups instead of searched for, because the root itself is this layout; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout loginScreen = (RelativeLayout) rootView;

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.userId;
      TextInputEditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // All five child lookups have passed when this runs.
      return new ActivityLoginBinding((RelativeLayout) rootView, img, login, loginScreen, password,
          textViewAppVersion, userId);
    }
    // Runs only after a break; the resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
