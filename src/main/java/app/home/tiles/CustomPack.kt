package app.home.tiles

/**
 * A custom tool pack of the user: its id, name, the ids of its tools in list order, and when it
 * was created and last changed.
 */
data class Pack2(
    val packId: String,
    val packName: String,
    val toolIds: List<String>,
    val createdAt: Long,
    val updatedAt: Long,
)
