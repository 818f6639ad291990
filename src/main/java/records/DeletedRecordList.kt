package records

/** A list of records. */
class DeletedRecordList : ArrayList<Any?>()
