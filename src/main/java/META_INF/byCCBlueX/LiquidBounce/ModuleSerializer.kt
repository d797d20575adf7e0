/*
 * Serializes Event objects into a Gson JSON tree wrapped in ModuleData, tagged with an id
 * registered for the event's exact class. Classes with no registered id get a fallback id, which
 * is built once when the class loads by XOR-decoding one string against a key. The companion init
 * must run the split, then initStrings, then reverseNames in that order, because initStrings reads
 * pool slots 0 and 1 and fills stringKeys[0].
 */
package META_INF.byCCBlueX.LiquidBounce

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.HashMap

class ModuleSerializer : JsonSerializer<Event> {
    /**
     * Keyed by the exact runtime class, so a subclass does not inherit its parent's id.
     */
    private val classNames = HashMap<Class<out Event>, String>()

    fun register(event: String, clazz: Class<out Event>) {
        // Registering the same class again overwrites its earlier id.
        classNames[clazz] = event
    }

    override fun serialize(src: Event, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return serialize2(src, typeOfSrc, context)
    }

    fun serialize2(src: Event, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val clazz = src::class.java
        // A class with no registered id falls back to stringKeys[0], the value decoded in the
        // companion init.
        val id = classNames.getOrDefault(clazz, stringKeys[0]!!)

        // The event itself is only serialized when it has a constructor taking parameters
        val onlyEmptyConstructors = clazz.constructors.none { it.parameterCount != 0 }
        val data = ModuleData(id, if (onlyEmptyConstructors) null else src)
        // A fresh Gson is used instead of the context, so ModuleData is serialized by default
        // reflection and not by this serializer.
        return Gson().toJsonTree(data)
    }

    companion object {
        private var stringPool: Array<String?> = arrayOfNulls(0)
        private var stringKeys: Array<String?> = arrayOfNulls(0)

        init {
            // The encoded string and its key are stored in the source file name
            stringPool = StringTable.split(Exception().stackTrace[0].fileName, "\u205f", 2).toList().toTypedArray<String?>()
            stringKeys = arrayOfNulls<String?>(1)

            initStrings()
            reverseNames()
        }

        private fun initStrings() {
            val encodedString = stringPool[0]!!
            // Each pool slot is cleared right after it is read.
            stringPool[0] = null
            val decodeKey = stringPool[1]!!
            stringPool[1] = null
            stringKeys[0] = decodeString(encodedString, decodeKey)
        }

        private fun decodeString(encodedString: String, decodeKey: String): String {
            val keyChars = decodeKey.toCharArray()
            var result = String()

            for (index in encodedString.indices)
                // Each character is XORed with the key character at index mod key length; with a
                // 3-character key, index 5 uses key[2]. An empty key makes rem throw
                // ArithmeticException.
                result = StringBuilder().append(result).append((encodedString[index].code xor keyChars[index
                    .rem(keyChars.size)].code).toChar()).toString()
            return result
        }

        @JvmStatic
        fun reverseNames() {
            val tmp = arrayOfNulls<String>(stringKeys.size)

            var idx = 0
            // Copies the array in reverse order; with its single slot, nothing changes.
            for (i in stringKeys.size.dec() downTo 0)
                tmp[idx++] = stringKeys[i]
            stringKeys = tmp
        }
    }
}
