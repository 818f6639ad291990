/*
 * Builds a checked snapshot of a selected id and read-only copies of SessionRecord and RoundEntry
 * lists; the three-argument constructor throws IllegalArgumentException on any broken rule, while
 * the no-argument one skips every check and leaves 0 and null.
 */
package com.Belnofen.WoodenLetter.daily;

import com.Belnofen.WoodenLetter.program.dailyutils.game2048.RoundEntry;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.SessionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class BookSnapshot {
    public int selectedId;
    public List sessions;
    public List records;

    public BookSnapshot(int selectedId, List sessions, List records) {
        // selectedId must lie in 4..6, sessions must hold 1 to 3 entries and records at most
        // 50000; a null list fails here with NullPointerException instead.
        if (selectedId < 4 || selectedId > 6 || sessions.isEmpty() || sessions.size() > 3 || records.size() > 50000) {
            throw new IllegalArgumentException("Invalid book");
        }
        HashSet scores = new HashSet<>();
        HashSet titles = new HashSet<>();
        for (SessionRecord session : (List<SessionRecord>) sessions) {
            if (!scores.add(session.getBoardSize()) || !titles.add(session.title)) {
                throw new IllegalArgumentException("Duplicate session");
            }
        }
        // Sessions with board sizes 4 and 5 accept selectedId 4 but reject 6.
        if (!scores.contains(selectedId)) {
            throw new IllegalArgumentException("Missing selected session");
        }
        // The title set is reused, so a record title may equal a session title.
        titles.clear();
        for (RoundEntry record : (List<RoundEntry>) records) {
            if (!titles.add(record.record.title)) {
                throw new IllegalArgumentException("Duplicate record");
            }
        }
        this.selectedId = selectedId;
        this.sessions = Collections.unmodifiableList(new ArrayList<>(sessions));
        this.records = Collections.unmodifiableList(new ArrayList<>(records));
    }

    public BookSnapshot() {
    }
}
