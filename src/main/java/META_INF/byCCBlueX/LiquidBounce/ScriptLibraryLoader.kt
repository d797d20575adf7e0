package META_INF.byCCBlueX.LiquidBounce

/**
 * Makes the folder that the scripts' libraries are read from.
 */
object ScriptLibraryLoader {
    fun load() {
        java.io.File(ClientCore.instance.fileManager.directory, "scripts").mkdirs()
    }
}
