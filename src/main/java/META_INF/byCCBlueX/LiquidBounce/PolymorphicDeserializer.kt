/*
 * Deserializes a JSON object into an Event subclass picked by a name registered with register. Its
 * companion builds the four JSON keys at class load: the initializer splits the source-file name
 * into eight parts, XOR-decodes them in pairs into decodedStrings and then reverses that array.
 * deserializeElement depends on that final order.
 */
package META_INF.byCCBlueX.LiquidBounce

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.HashMap

import javax.xml.bind.DatatypeConverter

class PolymorphicDeserializer : JsonDeserializer<Event?> {
    /**
     * Maps a type name from the JSON to the Event class Gson builds, and a later register call
     * with the same name replaces the earlier class.
     */
    private val typeRegistry: HashMap<String, Class<out Event>> = HashMap()

    fun deserializeElement(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext?
    ): Event? {
        val json = element.asJsonObject
        // The type name is read as a string under the key in decodedStrings[0]. An unregistered
        // name makes the method return null.
        val typeString = json[decodedStrings[0]].asString
        return if (typeRegistry.containsKey(typeString)) {
            if (!json.has(decodedStrings[1])) {
                // If the key in decodedStrings[1] is absent, an empty object is added under the
                // key in decodedStrings[2], before the payload is read under decodedStrings[3].
                json.add(decodedStrings[2], JsonObject())
            }
            val data = json[decodedStrings[3]]
            // A fresh Gson instance binds the payload to the registered class, and the passed
            // context is not consulted.
            val result: Event? = Gson().fromJson(data, typeRegistry[typeString])
            result
        } else {
            null
        }
    }

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext?
    ): Event? {
        return deserializeElement(element, type, context)
    }

    fun register(typeName: String, typeClass: Class<out Event>) {
        typeRegistry[typeName] = typeClass
    }

    companion object {
        /**
         * Each slot is set to null by initStrings once it has been read, so each encoded part is
         * consumed exactly once.
         */
        private lateinit var encodedStrings: Array<String?>
        private var decodedStrings = arrayOfNulls<String>(4)

        private fun initStrings() {
            // Because of the reversal that follows, the key built here from parts 0 and 1 ends up
            // at index 0, and the key from parts 6 and 7 ends up at index 3.
            decodedStrings[3] = xorDecodeString(encodedStrings[0].also { encodedStrings[0] = null }!!,encodedStrings[1].also { encodedStrings[1] = null }!!)
            decodedStrings[2] = xorDecodeString(encodedStrings[2].also { encodedStrings[2] = null }!!,encodedStrings[3].also { encodedStrings[3] = null }!!)
            decodedStrings[1] = xorDecodeString(encodedStrings[4].also { encodedStrings[4] = null }!!,encodedStrings[5].also { encodedStrings[5] = null }!!)
            decodedStrings[0] = xorDecodeChars(encodedStrings[6].also { encodedStrings[6] = null }!!,encodedStrings[7].also { encodedStrings[7] = null }!!)
        }

        init {
            verifyClassHash()
            // Frame 0 is this initializer, so this splits the class's own source-file name on
            // U+205F; with fewer than eight parts the strings stay blank.
            val callerClassName = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 8).asList()
            val encodedStringsInfo = callerClassName.toTypedArray<String?>()
            encodedStrings = encodedStringsInfo
            // initStrings must run after encodedStrings is assigned, and reverseStrings must run
            // after initStrings, or the indices used in deserializeElement shift.
            initStrings()
            reverseStrings()
        }

        // Hashes the class file of IntegrityTarget with SHA-1; a mismatch, like a failure to read the
        // class file, is only printed.
        private fun verifyClassHash() {
            try {
                val resourceAsStream = IntegrityTarget::class.java.getResourceAsStream(
                    "/" + IntegrityTarget::class.java.name.replace('.', '/') + ".class"
                )
                val buffer = ByteArray(1024)
                val digest = MessageDigest.getInstance("SHA-1")
                var read: Int
                do {
                    read = resourceAsStream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                resourceAsStream.close()
                if (DatatypeConverter.printHexBinary(digest.digest()) != "D40FFAE8807350C9A078F1A2D7878FDD3C41CDEA") {
                    throw Throwable("qUO")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }

        private fun xorDecodeString(str: String, key: String): String {
            val keyChars = key.toCharArray()
            val result = StringBuilder()
            // The key repeats cyclically, so with a three-character key, index 5 uses key
            // character 2. The key must be non-empty.
            for (i in str.indices) {
                result.append((str[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar())
            }
            return result.toString()
        }

        private fun xorDecodeChars(str: CharSequence, key: CharSequence): String {
            val decodedChars = str.toString().toCharArray()
            val keyChars = key.toString().toCharArray()
            val result = CharArray(decodedChars.size)

            for (i in decodedChars.indices) {
                result[i] = (decodedChars[i].toInt() xor keyChars[i % keyChars.size].toInt()).toChar()
            }

            return String(result)
        }

        fun reverseStrings() {
            val newDecodedStrings = arrayOfNulls<String>(decodedStrings.size)
            var reversedIndex = 0
            // Copies from the end, so for four entries, slot 3 becomes slot 0 and slot 0 becomes
            // slot 3.
            for (i in decodedStrings.size - 1 downTo 0) {
                newDecodedStrings[reversedIndex] = decodedStrings[i]
                reversedIndex++
            }
            decodedStrings = newDecodedStrings
        }
    }
}
