package META_INF.byCCBlueX.LiquidBounce

import java.io.InputStream
import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter

class ModuleWrapper {
    fun setSavedText(text: String) {
        AltLoginScreen3.savedText = text
    }

    fun getSavedText(): String {
        return AltLoginScreen3.savedText
    }

    fun setUseAltLabel(enabled: Boolean) {
        AltLoginScreen3.useAltLabel = enabled
    }

    fun isUseAltLabel(): Boolean {
        return AltLoginScreen3.useAltLabel
    }

    companion object {
        init {
            verifyFileLoader()
        }

    // Checks the SHA-1 of the class file; a mismatch is printed.
    private fun verifyFileLoader() {
            try {
                val resourceAsStream: InputStream = ImageElement::class.java.getResourceAsStream("/" + ImageElement::class.java.name.replace('.', '/') + ".class")

                val instance: MessageDigest = MessageDigest.getInstance("SHA-1")
                val buf: ByteArray = ByteArray(1024)
                while (true) {
                    val read: Int = resourceAsStream.read(buf)

                    if (read > 0) instance.update(buf, 0, read)
                    if (read == -1) break
                }
                resourceAsStream.close()
                val digest: ByteArray = instance.digest()

                if (!DatatypeConverter.printHexBinary(digest).equals("7767A8A48663343AC1EE1EF1B5DD85EAA8E17333")) throw Throwable("UQT")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
