/*
 * Handles taps and long presses on ToolsActivity's favourites list. A tap opens the tool for the
 * tapped entry's groupId through the activity's router, and a long press selects that entry and
 * toggles choice mode. Both methods look the entry up in the activity adapter's data by position,
 * so position must index that list.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.view.View;

import com.Belnofen.WoodenLetter.app.favorites.FavoriteEntry;

import adapter.choice.BaseChoiceAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class ToolsItemListener implements OnItemClickListener,
 OnItemLongClickListener
{
 public final ToolsActivity activity;

 public ToolsItemListener(ToolsActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int position)
 {
  ToolsActivity toolsActivity = this.activity;
  toolsActivity.getRouter().openTool(((FavoriteEntry) toolsActivity.adapter.getData().get(position)).groupId);
 }

 @Override
 public boolean onItemLongClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int position)
 {
  ToolsActivity toolsActivity = this.activity;
  FavoriteEntry entry = ((FavoriteEntry) toolsActivity.adapter.getData().get(position));
  // Selection happens only while choice mode is off, so the pressed entry is already selected when
  // the mode is switched on below.
  if (!toolsActivity.adapter.isChoice()) {
   toolsActivity.selectFavoriteById(entry.groupId);
  }

  // In add-favourites mode the choice state is left as it is; otherwise it flips, on to off or off
  // to on.
  if (!toolsActivity.getAddFavoritesMode()) {
   BaseChoiceAdapter choiceAdapter = toolsActivity.adapter;
   choiceAdapter.setChoiceEnabled(!choiceAdapter.isChoice());
  }
  // Returning true marks the long press as handled.
  return true;

 }
}
