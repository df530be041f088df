package config

/**
 * Holds the one [AllocateConfig] of the allocate screens. [get] gives it; [instance], [config],
 * [holder] and [provider] are this holder itself, for callers that reach it through a reference
 * (`AllocateConfigHolder.instance.get()`).
 */
object AllocateConfigHolder {

    private val allocateConfig = AllocateConfig()

    @JvmField
    val instance: AllocateConfigHolder = this

    @JvmField
    val config: AllocateConfigHolder = this

    @JvmField
    val holder: AllocateConfigHolder = this

    @JvmField
    val provider: AllocateConfigHolder = this

    fun get(): AllocateConfig = allocateConfig
}
