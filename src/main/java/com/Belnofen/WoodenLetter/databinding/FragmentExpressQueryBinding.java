/*
 * Binds the fragment_express_query layout to typed references for its close icon, number text,
 * courier row and list, so callers reach them without looking them up again. Both inflate paths
 * converge in bind, which checks the four required children in order. bind either builds the
 * binding or throws with the resource name of the first absent view.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentExpressQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView numTvw;

  @NonNull
  public final LinearLayout queryLastCourierLly;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that each instance comes from bind, which passes only views it has already
   * null-checked.
   */
  private FragmentExpressQueryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView numTvw,
      @NonNull LinearLayout queryLastCourierLly, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.numTvw = numTvw;
    this.queryLastCourierLly = queryLastCourierLly;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_express_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressQueryBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // with id still set to that view's id. For example, if close and num_tvw exist but
    // query_last_courier_lly does not, the error names query_last_courier_lly.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = AppUtils.findChildViewById(R.id.close, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.num_tvw;
      TextView numTvw = AppUtils.findChildViewById(R.id.num_tvw, rootView);
      if (numTvw == null) {
        break missingId;
      }

      id = R.id.query_last_courier_lly;
      LinearLayout queryLastCourierLly = AppUtils.findChildViewById(R.id.query_last_courier_lly, rootView);
      if (queryLastCourierLly == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires that bind was given a LinearLayout root.
      return new FragmentExpressQueryBinding((LinearLayout) rootView, close, numTvw,
          queryLastCourierLly, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
