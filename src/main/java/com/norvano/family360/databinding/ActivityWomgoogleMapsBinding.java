/*
 * Binds the activity_womgoogle_maps layout, whose root is a CoordinatorLayout, to typed fields for
 * a map fragment container, an alert text and panel, and a set of image and text buttons. Creation
 * goes through inflate, which builds the tree detached or attaches it to a parent, and then
 * through bind. bind looks up each child by id in field order and constructs the object only when
 * all fifteen lookups succeed. One field, cl, is not looked up at all: it is the root itself, so
 * it and getRoot() return the same view.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;

public final class ActivityWomgoogleMapsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. The same object is also public as the field cl.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView WOMAlertTv;

  @NonNull
  public final LinearLayoutCompat buttonsSet;

  @NonNull
  public final ImageButton callUser;

  @NonNull
  public final ImageButton changeMapConfig;

  /**
   * Same object as rootView. It is set in bind by casting the root, not found by id.
   */
  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout distanceAlert;

  @NonNull
  public final ImageView imageView8;

  /**
   * Only the container view is held here; the fragment hosted in it is not part of this object.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageButton navigateOnMap;

  @NonNull
  public final AppCompatButton reachedSafely;

  @NonNull
  public final ImageButton resumeTrackingB;

  @NonNull
  public final AppCompatButton sendSos;

  @NonNull
  public final ImageButton shareWOMLink;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Private; bind passes the root twice, once as rootView and once as cl.
   */
  private ActivityWomgoogleMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView WOMAlertTv, @NonNull LinearLayoutCompat buttonsSet,
      @NonNull ImageButton callUser, @NonNull ImageButton changeMapConfig,
      @NonNull CoordinatorLayout cl, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout distanceAlert, @NonNull ImageView imageView8,
      @NonNull FragmentContainerView map, @NonNull ImageButton navigateOnMap,
      @NonNull AppCompatButton reachedSafely, @NonNull ImageButton resumeTrackingB,
      @NonNull AppCompatButton sendSos, @NonNull ImageButton shareWOMLink,
      @NonNull ImageButton zoomIn, @NonNull ImageButton zoomOut) {
    this.rootView = rootView;
    this.WOMAlertTv = WOMAlertTv;
    this.buttonsSet = buttonsSet;
    this.callUser = callUser;
    this.changeMapConfig = changeMapConfig;
    this.cl = cl;
    this.constraintLayout = constraintLayout;
    this.distanceAlert = distanceAlert;
    this.imageView8 = imageView8;
    this.map = map;
    this.navigateOnMap = navigateOnMap;
    this.reachedSafely = reachedSafely;
    this.resumeTrackingB = resumeTrackingB;
    this.sendSos = sendSos;
    this.shareWOMLink = shareWOMLink;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it detached for the caller to attach.
   */
  @NonNull
  public static ActivityWomgoogleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomgoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it, while false keeps
    // the returned view the layout's own root. With attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_womgoogle_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout. The cast for cl happens after the fourth lookup, so a
   * root of another type throws ClassCastException there, before the remaining views are searched.
   */
  @NonNull
  public static ActivityWomgoogleMapsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Setting id before each lookup leaves it pointing at the failed view on a break. If
      // WOMAlertTv and buttonsSet are found but callUser is not, the message names R.id.callUser.
      id = R.id.WOMAlertTv;
      TextView WOMAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (WOMAlertTv == null) {
        break missingId;
      }

      id = R.id.buttonsSet;
      LinearLayoutCompat buttonsSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSet == null) {
        break missingId;
      }

      id = R.id.callUser;
      ImageButton callUser = ViewBindings.findChildViewById(rootView, id);
      if (callUser == null) {
        break missingId;
      }

      id = R.id.changeMapConfig;
      ImageButton changeMapConfig = ViewBindings.findChildViewById(rootView, id);
      if (changeMapConfig == null) {
        break missingId;
      }

      // This step cannot break out, since it needs no lookup; it reuses rootView for the cl field.
      CoordinatorLayout cl = (CoordinatorLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.distanceAlert;
      ConstraintLayout distanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (distanceAlert == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navigateOnMap;
      ImageButton navigateOnMap = ViewBindings.findChildViewById(rootView, id);
      if (navigateOnMap == null) {
        break missingId;
      }

      id = R.id.reachedSafely;
      AppCompatButton reachedSafely = ViewBindings.findChildViewById(rootView, id);
      if (reachedSafely == null) {
        break missingId;
      }

      id = R.id.resumeTrackingB;
      ImageButton resumeTrackingB = ViewBindings.findChildViewById(rootView, id);
      if (resumeTrackingB == null) {
        break missingId;
      }

      id = R.id.sendSos;
      AppCompatButton sendSos = ViewBindings.findChildViewById(rootView, id);
      if (sendSos == null) {
        break missingId;
      }

      id = R.id.shareWOMLink;
      ImageButton shareWOMLink = ViewBindings.findChildViewById(rootView, id);
      if (shareWOMLink == null) {
        break missingId;
      }

      id = R.id.zoomIn;
      ImageButton zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomOut;
      ImageButton zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. This second cast of the same root cannot fail
      // once the earlier one passed.
      return new ActivityWomgoogleMapsBinding((CoordinatorLayout) rootView, WOMAlertTv, buttonsSet,
          callUser, changeMapConfig, cl, constraintLayout, distanceAlert, imageView8, map,
          navigateOnMap, reachedSafely, resumeTrackingB, sendSos, shareWOMLink, zoomIn, zoomOut);
    }
    // Resolves the failing id to its resource name for the message. An id that these resources do
    // not know makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout lacking any of these views fails at bind time rather than leaving a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
