/*
 * Handles taps in a note preview's dialogs. Mode 0 serves the options list, where the tapped index
 * opens the editor dated today, exports the note, exports it with a storage-permission check,
 * launches a NoteActionTask with flag false, or shows a delete confirmation. Mode 1 is that
 * confirmation's positive button and launches a NoteActionTask with flag true. Both task paths
 * share the activity's exporting flag, so a tap while one task holds it starts nothing.
 */
package com.Belnofen.WoodenLetter.daily;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import app.camera.CommonUtils;
import com.Belnofen.WoodenLetter.R;
import dialog.AlertDialogBuilder;
import androidx.lifecycle.LifecycleOwnerKt;

public final class NotePreviewMenuListener implements DialogInterface.OnClickListener{
    public final int mode;
    public final DailyNotePreviewActivity activity;
    public final DailyItem note;
    public NotePreviewMenuListener( DailyNotePreviewActivity activity, DailyItem note, int mode){
        super();
        this.mode=mode;
        this.activity=activity;
        this.note=note;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        switch (mode){
            case 0:{
                // which is the tapped item's index; any index outside 0 to 4 does nothing.
                switch (which){
                    case 0:
                        activity.startActivity(DailyViewHelper.INSTANCE.createEditorIntent(
                                activity,
                                "note",
                                note.getId(),
                                DailyDates.INSTANCE.today()));
                        break;
                    case 1:
                        activity.exportNote(note, false);
                        break;
                    case 2: {
                        // The permission is checked only below API level 29. On 29 and above, the
                        // export with true runs without it.
                        if (Build.VERSION.SDK_INT < 29 &&
                                permission.PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Keeps the note on the activity while the permission request with
                            // code 704 is pending.
                            activity.setPendingExportNote(note);
                            activity.requestPermissions(new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 704);
                        } else {
                            activity.exportNote(note, true);
                        }
                        break;
                    }
                    case 3: {
                        NoteActionCallback callback = new NoteActionCallback(activity, note, 0);
                        // Setting the flag before the launch means a quick second tap finds it set
                        // and is ignored rather than starting another task.
                        if (!activity.getExporting()) {
                            activity.setExporting(true);
                            kotlinx.coroutines.o0OO00O_2.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(activity),
                                    null, 0, new NoteActionTask(false, activity, callback, null), 3);
                        }
                        break;
                    }
                    case 4: {
                        AlertDialogBuilder builder = activity.createDialogBuilder();
                        builder.setTitle(R.string.dd_delete_title);
                        String label = DailyItemRules.INSTANCE.previewTitle(note.getTitle(), note.getBody());
                        AlertDialogBuilder messageBuilder = builder.setMessage(label);
                        messageBuilder.setNegativeButton(R.string.dd_cancel, null);
                        // The confirm button gets a new listener in mode 1 for the same activity
                        // and note, so deletion runs only after confirmation.
                        messageBuilder.setPositiveButton(R.string.dd_delete, new NotePreviewMenuListener(activity, note, 1));
                        // The shown dialog is kept on the activity through setExportDialog.
                        activity.setExportDialog(messageBuilder.show());
                        break;
                    }
                }
                return;
            }
            default:{
                // Confirmed deletion from the dialog built above.
                NoteActionCallback callback = new NoteActionCallback(activity, note, 1);
                // Uses the same exporting guard as the options path, so a confirmed delete is
                // dropped if another task holds the flag.
                if (!activity.getExporting()) {
                    activity.setExporting(true);
                    kotlinx.coroutines.o0OO00O_2.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(activity), null, 0,
                            new NoteActionTask(true, activity, callback, null), 3);
                }
            }
        }
    }
}
