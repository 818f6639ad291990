/*
 * Value object pairing the training record list with the training settings for export and restore.
 * equals and hashCode use only records and settings; the constant schemaVersion takes no part. The
 * constructor stores the given list and settings without copying them.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte;

import java.util.List;

/**
 * 舒尔特训练-备份数据
 */
public final class SchulteBackup {
    /** Written into every backup; the codec reads only version 1. */
    public final int schemaVersion = 1;
    public final List<SchulteRecord> records;
    public final SchulteSettings settings;

    public SchulteBackup(List<SchulteRecord> records, SchulteSettings settings) {
        this.records = records;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SchulteBackup)) return false;
        SchulteBackup o = (SchulteBackup) other;
        // Both fields are dereferenced without null checks, so a null records or settings throws
        // here.
        return records.equals(o.records) && settings.equals(o.settings);
    }

    @Override
    public final int hashCode() {
        // The records contribute through the helper call, and the settings' hash is then added on
        // top.
        int result = androidx.recyclerview.widget.o0000O0_2.OooO0O0(31, 31, records);
        return settings.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SchulteBackup(schemaVersion=" + schemaVersion + ", records=" + records + ", settings=" + settings + ")";
    }
}
