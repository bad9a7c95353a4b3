/*
 * Binds edit_map_dialog, a LinearLayout root holding three RadioGroups, seven CustomRadioButtons
 * and a CustomBoldTextView, eleven child views in all. inflate creates the tree, and bind resolves
 * each child by ID in the order sorted by ID before the private constructor stores them. Callers
 * then read the public final fields. The binding attaches no listeners and sets no checked state.
 */
package com.norvano.family360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvano.family360.R;
import com.norvano.family360.customfonts.CustomBoldTextView;
import com.norvano.family360.customfonts.CustomRadioButtons;

public final class EditMapDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the same order sorted by ID.
   * Adding a view means keeping all three in step.
   */
  @NonNull
  public final CustomRadioButtons auto;

  @NonNull
  public final CustomRadioButtons dark;

  @NonNull
  public final CustomRadioButtons hybrid;

  @NonNull
  public final RadioGroup mStyleRg;

  @NonNull
  public final RadioGroup mapTypeRg;

  @NonNull
  public final CustomRadioButtons no;

  @NonNull
  public final CustomRadioButtons normal;

  @NonNull
  public final CustomRadioButtons standard;

  @NonNull
  public final RadioGroup trafficRg;

  @NonNull
  public final CustomBoldTextView trafficTxt;

  @NonNull
  public final CustomRadioButtons yes;

  /**
   * Seven parameters share the CustomRadioButtons type, so arguments in the wrong order still
   * compile. That would leave, for example, dark holding the auto button.
   */
  private EditMapDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomRadioButtons auto,
      @NonNull CustomRadioButtons dark, @NonNull CustomRadioButtons hybrid,
      @NonNull RadioGroup mStyleRg, @NonNull RadioGroup mapTypeRg, @NonNull CustomRadioButtons no,
      @NonNull CustomRadioButtons normal, @NonNull CustomRadioButtons standard,
      @NonNull RadioGroup trafficRg, @NonNull CustomBoldTextView trafficTxt,
      @NonNull CustomRadioButtons yes) {
    this.rootView = rootView;
    this.auto = auto;
    this.dark = dark;
    this.hybrid = hybrid;
    this.mStyleRg = mStyleRg;
    this.mapTypeRg = mapTypeRg;
    this.no = no;
    this.normal = normal;
    this.standard = standard;
    this.trafficRg = trafficRg;
    this.trafficTxt = trafficTxt;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides LayoutParams; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMapDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups, each breaking out on null, so the first missing ID wins. If traffic_rg were
    // absent, the eight lookups before it succeed, id stays at R.id.traffic_rg, and traffic_txt
    // and yes are never searched.
    missingId: {
      id = R.id.auto;
      CustomRadioButtons auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.dark;
      CustomRadioButtons dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.hybrid;
      CustomRadioButtons hybrid = ViewBindings.findChildViewById(rootView, id);
      if (hybrid == null) {
        break missingId;
      }

      id = R.id.m_style_rg;
      RadioGroup mStyleRg = ViewBindings.findChildViewById(rootView, id);
      if (mStyleRg == null) {
        break missingId;
      }

      id = R.id.map_type_rg;
      RadioGroup mapTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeRg == null) {
        break missingId;
      }

      id = R.id.no;
      CustomRadioButtons no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.normal;
      CustomRadioButtons normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.standard;
      CustomRadioButtons standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.traffic_rg;
      RadioGroup trafficRg = ViewBindings.findChildViewById(rootView, id);
      if (trafficRg == null) {
        break missingId;
      }

      id = R.id.traffic_txt;
      CustomBoldTextView trafficTxt = ViewBindings.findChildViewById(rootView, id);
      if (trafficTxt == null) {
        break missingId;
      }

      id = R.id.yes;
      CustomRadioButtons yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast then requires the root to be a
      // LinearLayout.
      return new EditMapDialogBinding((LinearLayout) rootView, auto, dark, hybrid, mStyleRg,
          mapTypeRg, no, normal, standard, trafficRg, trafficTxt, yes);
    }
    // The resource name gives the message a readable form such as package:id/traffic_rg instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
