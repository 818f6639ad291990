/*
 * Names a pack of tool ids with its creation and update times.
 */
package app.home.tiles

data class Pack(
    val id: String,
    val name: String,
    val toolIds: List<String>,
    val createdAt: Long,
    val updatedAt: Long
)
