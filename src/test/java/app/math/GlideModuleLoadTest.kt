package app.math

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A Glide module named by its class is loaded; a class that is no module is refused. */
class GlideModuleLoadTest {
    class Module : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun moduleLoadsByItsName() {
        assertEquals(Module::class.java, ToolUtils.loadModuleByName(Module::class.java.name).javaClass)
        assertThrows(RuntimeException::class.java) { ToolUtils.loadModuleByName("java.lang.Object") }
    }
}
