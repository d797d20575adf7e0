package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest

import javax.xml.bind.DatatypeConverter

import net.minecraft.client.Minecraft

@ModuleInfo(
    name = "\ue3a1\ue3af\ue3b4\ue3b3\ue3a5\ue3af\ue3ba\ue3b9",
    description = "\u71f5\u7217\u720a\u721b\u720a\u7213\u7219\u7218\u71c5\u721e\u7214\u721a\u71c5\u720b\u7217\u7214\u7212\u71c5\u720b\u7206\u7211\u7211\u720e\u7213\u720c\u71c5\u7209\u7214\u721c\u7213\u71c5\u7206\u7218\u71c5\u720e\u720b\u71c5\u721e\u7214\u721a\u71c5\u721c\u720a\u7217\u720a\u71c5\u7218\u7213\u720a\u7206\u7210\u720e\u7213\u720c\u71d3",
    category = ModuleCategory.MOVEMENT
)
class SafeWalkModule : Module() {
    private val safeWalkValue: BooleanValue

    companion object {
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }

        // Compares the SHA-1 of RLE's class file with a fixed value; a mismatch is printed
        private fun verifyClassHash() {
            try {
                try {
                    val classLoader = RLE::class.java
                    val resource: String = "/" + RLE::class.java.name.replace('.', '/') + ".class"
                    val byteStream = classLoader.getResourceAsStream(resource)
                    val buf = ByteArray(1024)
                    val m = MessageDigest.getInstance("SHA-1")

                    do {
                        var len: Int
                        len = byteStream!!.read(buf)
                        if (len > 0) {
                            m.update(buf, 0, len)
                        }
                    } while (len != -1)

                    byteStream.close()
                    val digest = m.digest()
                    val hash = DatatypeConverter.printHexBinary(digest)
                    if (!hash.equals("89845F8C9A29EE5C09B9D322736F4ACCAB61914D")) {
                        throw Throwable("RAeKlB")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }

        }

        val minecraft: Minecraft
            get() {
                return Module.mc
            }

        private lateinit var names: Array<String?>
        private lateinit var fileParts: Array<String?>

        private fun xorWith(s1: String, s2: String): String {
            val arr1 = s1.toCharArray()
            val arr2 = s2.toCharArray()

            val clean = CharArray(arr1.size)
            for (i in arr1.indices) {
                clean[i] = (arr1[i].toInt() xor arr2[i % arr2.size].toInt()).toChar()
            }

            return String(clean)
        }

        private fun reverseNames() {
            val newNames = arrayOfNulls<String>(names.size)
            var currentN = 0

            for (i in (names.size - 1) downTo 0) {
                newNames[currentN] = names[i]
                ++currentN
            }

            names = newNames
        }

        private fun initStrings() {
            val target = names
            val encoded = fileParts[0]
            fileParts[0] = null
            val key = fileParts[1]
            fileParts[1] = null
            target[0] = xorWith(encoded!!, key!!)
        }

        // The module's strings are decoded from parts of the source file name
        init {
            try {
                verifyClassHash()
                val frame = Exception().stackTrace[0]
                val fileName = frame.fileName
                fileParts = StringTable.split(fileName, "\u205f", 2)
                names = arrayOfNulls(1)
                initStrings()
                reverseNames()
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }
        }
    }

    @EventTarget
    fun onMotion(event: MoveEvent) {
        if (safeWalkValue.get()) {
            event.safeWalk = true
        } else if (minecraft.field_71439_g.field_70122_E) {
            event.safeWalk = true
        }
    }

    init {
        safeWalkValue = BooleanValue(names[0]!!, false)
    }
}
