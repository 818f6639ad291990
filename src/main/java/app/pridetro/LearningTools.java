package app.pridetro;

/** Pure policies for the matrix and measurement utilities. */
public final class LearningTools {
    private LearningTools() {}
    /** Calculation instrument. */
    public enum Tool { MATRIX, EXPERIMENT }
    /** Persistence decision. */
    public enum Decision { MEMBER, CONSUME_TRIAL, ALREADY_SAVED, MEMBERSHIP_REQUIRED,
        ACKNOWLEDGEMENT_REQUIRED, SESSION_CHANGED, MEMBERSHIP_CHANGED }

    /** Calculation ticket bound to one instrument calculation. */
    public static final class CalculationTicket {
        public final String id; public final String session; public final Tool tool; public final boolean member;
        /** Whether saving this calculation consumes a trial. */
        public final boolean trial;

        public CalculationTicket(String id, String session, Tool tool, boolean member, boolean trial) {
            // The session may be empty but not null; the id must be non-empty.
            if (id == null || id.isEmpty() || session == null || tool == null)
                throw new IllegalArgumentException("Invalid calculation ticket");
            this.id = id; this.session = session; this.tool = tool; this.member = member; this.trial = trial;
        }
    }

    /** Decides whether a completed calculation may be saved now. */
    public static Decision decide(CalculationTicket ticket, String currentSession,
                                  boolean currentMember, boolean freeSaveBlocked,
                                  boolean alreadySaved) {
        // The order matters: a changed or null session wins over everything, and a saved
        // calculation reports ALREADY_SAVED even if membership has changed since.
        if (!ticket.session.equals(currentSession)) return Decision.SESSION_CHANGED;
        if (alreadySaved) return Decision.ALREADY_SAVED;
        if (ticket.member != currentMember) return Decision.MEMBERSHIP_CHANGED;
        // Members save without the free-save block or a trial; non-members hit the block first,
        // then trial, then acknowledgement.
        if (ticket.member) return Decision.MEMBER;
        if (freeSaveBlocked) return Decision.MEMBERSHIP_REQUIRED;
        if (ticket.trial) return Decision.CONSUME_TRIAL;
        return Decision.ACKNOWLEDGEMENT_REQUIRED;
    }
}
