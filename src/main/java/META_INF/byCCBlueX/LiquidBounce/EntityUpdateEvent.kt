package META_INF.byCCBlueX.LiquidBounce

import java.security.MessageDigest
import javax.xml.bind.DatatypeConverter
import net.minecraft.entity.Entity

class EntityUpdateEvent(entity: Entity, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) : BaseEvent() {
	val entity: Entity = entity
	val x: Double = x
	val y: Double = y
	val z: Double = z
	val entityYaw: Float = entityYaw
	val partialTicks: Float = partialTicks
	companion object {

		init {
			verifyChecksum()
		}

		// Compares the SHA-1 of the class file against a fixed digest
		private fun verifyChecksum() {
			try {
				val inputStream = TextureLoader::class.java.getResourceAsStream("/" + TextureLoader::class.java.name.replace('.', '/') + ".class")
				val buffer = ByteArray(1024)
				val sha1Digest = MessageDigest.getInstance("SHA-1")
				var bytesRead: Int
				do {
					bytesRead = inputStream.read(buffer)
					if (bytesRead > 0) {
						sha1Digest.update(buffer, 0, bytesRead)
					}
				} while(bytesRead != -1)
				inputStream.close()
				if(!DatatypeConverter.printHexBinary(sha1Digest.digest()).equals("DEFDB0BF7183D5546FBDE4AEB80FDD64FEC00D0B")) {
					throw Throwable("TZeQEWmE")
				}
			} catch(e: Throwable) {
				e.printStackTrace()
			}
		}
	}
}
