/*
 * A render module that, on every RenderTickEvent, highlights in red each EntityTNTPrimed found in
 * mc.field_71441_e.field_72996_f. When the class loads, the companion init calls verifyIntegrity,
 * which computes the SHA-1 of IntegrityUtil's class file and throws if it differs from a fixed hex
 * value. The init catches and prints any Throwable, so a mismatch never stops the class from
 * loading.
 */
package META_INF.byCCBlueX.LiquidBounce

import java.awt.Color
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.entity.item.EntityTNTPrimed

@ModuleInfo(name = "\ue3a2\ue39c\ue3a2\ue393\ue3a1\ue39e", description = "\u71e6\u7211\u7211\u7214\u721c\u7218\u71c5\u721e\u7214\u721a\u71c5\u7219\u7214\u71c5\u7218\u720a\u720a\u71c5\u720e\u720c\u7213\u720e\u7219\u720a\u7209\u71c5\u71f9\u71f3\u71f9\u71c5\u7207\u7211\u7214\u7208\u7210\u7218\u71c5\u7219\u720d\u7217\u7214\u721a\u720c\u720d\u71c5\u721c\u7206\u7211\u7211\u7218\u71d3", category = ModuleCategory.RENDER)
class TntEsp : Module() {

    @EventTarget
    fun onRender(event: RenderTickEvent) =
        mc.field_71441_e.field_72996_f.filterIsInstance<EntityTNTPrimed>().forEach {
            RenderUtils.highlightEntity(it, Color.RED, false)
        }

    companion object {
        // Compares the SHA-1 of IntegrityUtil's class file with a fixed hash
        @Throws(Exception::class)
        private fun verifyIntegrity() {
            // The resource path comes from the class name with dots turned into slashes, so a.b.C
            // becomes /a/b/C.class.
            val integrityUtilClassFileInputStream = IntegrityUtil::class.java.getResourceAsStream("/" + IntegrityUtil::class.java.name.replace('.', '/') + ".class")

            val integrityBuffer = ByteArray(1024)
            var integrityReadBytes = -1
            val integrityMessageDigestInstace = MessageDigest.getInstance("SHA-1")
            while (true) {
                // read returns -1 at end of stream, and only positive counts are fed to the
                // digest.
                if (integrityUtilClassFileInputStream.read(integrityBuffer)
                        .also { integrityReadBytes = it } > 0
                ) {
                    integrityMessageDigestInstace.update(integrityBuffer, 0, integrityReadBytes)
                }
                if (integrityReadBytes == -1) break
            }
            integrityUtilClassFileInputStream.close()
            // printHexBinary produces uppercase hex, which matches the uppercase constant it is
            // compared with.
            val integrityUtilClassBytesSum = DatatypeConverter.printHexBinary(integrityMessageDigestInstace.digest());
            if (integrityUtilClassBytesSum != "7E54D5900120CF83ED5C4C62F82036B9DF327E47")
                throw Throwable("qdN");
        }

        init {
            try {
                verifyIntegrity()
            } catch (e: Throwable) {
                // Any failure, including a hash mismatch, is only printed.
                e.printStackTrace()
            }
        }
    }
}
