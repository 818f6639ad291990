/*
 * Handles taps in the perler bead screen's dialogs and routes each one to the activity. The action
 * fixed at construction selects the branch: grid size choice, pattern regeneration, gallery
 * permission request, album access, or app settings. Within the grid size branch, the tapped item
 * index chooses the size.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead;

import android.content.DialogInterface;

import agent.PermissionRequest;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;

public final class PerlerBeadClickListener implements DialogInterface.OnClickListener {
    public final PerlerBeadActivity activity;
    public final int action;

    public PerlerBeadClickListener(PerlerBeadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noRequest = PerlerBeadActivity.NO_REQUEST;
        switch (action) {
            case 0: {
                // Items 0 to 5 set square grids from 29×29 up to 116×116, and item 6 opens the
                // custom size dialog. Any other index changes nothing but still reaches the
                // regeneration check below.
                switch (which) {
                    case 0: {
                        activity.setGridDimensions(29, 29);
                        break;
                    }
                    case 1: {
                        activity.setGridDimensions(48, 48);
                        break;
                    }
                    case 2: {
                        activity.setGridDimensions(58, 58);
                        break;
                    }
                    case 3: {
                        activity.setGridDimensions(72, 72);
                        break;
                    }
                    case 4: {
                        activity.setGridDimensions(96, 96);
                        break;
                    }
                    case 5: {
                        activity.setGridDimensions(116, 116);
                        break;
                    }
                    case 6: {
                        activity.showGridSizeDialog();
                        break;
                    }
                }
                // A pattern is regenerated only when a source bitmap is loaded and the editor page
                // is showing. Otherwise the new size is only stored.
                if (activity.getSourceBitmap() != null && activity.getPageState() == PageState.EDITOR) {
                    activity.generatePattern();
                }
                break;
            }
            case 1: {
                activity.generatePattern();
                break;
            }
            case 2: {
                // The pending flag blocks a second storage permission request while one is still
                // outstanding. A finishing or destroyed activity is skipped so that no request is
                // started for it.
                if (activity.isFinishing() || activity.isDestroyed() || activity.getGalleryPending()) {
                    break;
                }
                // The flag is raised before the request is made, so a quick second tap already
                // sees it set.
                activity.setGalleryPending(true);
                DispatchListener permissionCallback = new DispatchListener(8, activity);
                PermissionRequest permissionRequest = new PermissionRequest(activity, 11);
                permissionRequest.addPermission("android.permission.READ_EXTERNAL_STORAGE");
                // Asks for read access to external storage. The outcome goes to the
                // DispatchListener that was built for this activity.
                permissionRequest.request(permissionCallback);
                break;
            }
            case 3: {
                activity.requestAlbumAccess();
                break;
            }
            // Every action value above 3 lands here. The resume flag is set before the app
            // settings screen is opened, so the activity knows about the pending album step when
            // it comes back.
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                }
                activity.setResumeAlbumAfterSettings(true);
                PermissionRequest.openAppSettings(activity);
                break;
        }
    }
}
