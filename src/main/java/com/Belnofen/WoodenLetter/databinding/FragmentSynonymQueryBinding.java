/*
 * Gives typed access to the synonym query layout: two radio buttons, their RadioGroup and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which finds the four children
 * in field order and throws naming the first one that is null. The root must be a LinearLayout.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

import app.util.AppUtils;

public final class FragmentSynonymQueryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton antonymRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatRadioButton synonymsRadio;

  private FragmentSynonymQueryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton antonymRadio, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatRadioButton synonymsRadio) {
    this.rootView = rootView;
    this.antonymRadio = antonymRadio;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.synonymsRadio = synonymsRadio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynonymQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynonymQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root is returned; manual addView follows only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_synonym_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynonymQueryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is updated before each lookup so that, after a break, it names the radio button, group or
    // list that was missing.
    missingId: {
      id = R.id.antonym_radio;
      AppCompatRadioButton antonymRadio = (AppCompatRadioButton) AppUtils.findChildViewById(R.id.antonym_radio, rootView);
      if (antonymRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) AppUtils.findChildViewById(R.id.radio_group, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.synonyms_radio;
      AppCompatRadioButton synonymsRadio = (AppCompatRadioButton) AppUtils.findChildViewById(R.id.synonyms_radio, rootView);
      if (synonymsRadio == null) {
        break missingId;
      }

      // Casting the root only after the four lookups means a missing child is reported first,
      // ahead of any wrong root type.
      return new FragmentSynonymQueryBinding((LinearLayout) rootView, antonymRadio, radioGroup,
          recyclerView, synonymsRadio);
    }
    // Builds the message from the resource name of the last id tried, so one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
