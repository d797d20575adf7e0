package META_INF.byCCBlueX.LiquidBounce

/**
 * Which sign-in service accounts sign in at, and where the alt service hands out accounts.
 */
class AltService {
    var currentService = AltServiceType.MOJANG
        private set

    /** The address the alt service gives an account at, for an API key added to it. */
    var generatorAddress = ""

    fun switchService(type: AltServiceType) {
        currentService = type
    }

    enum class AltServiceType {
        MOJANG, THEALTENING
    }
}
