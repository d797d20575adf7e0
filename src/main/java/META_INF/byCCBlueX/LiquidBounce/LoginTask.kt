package META_INF.byCCBlueX.LiquidBounce

/**
 * Signs in with the token typed into the alt screen's token field.
 */
class LoginTask(private val screen: GuiAltManager) : Runnable {
    override fun run() {
        val token = screen.passwordField.func_146179_b()
        AltLoginConsumer(screen).accept(AltAccount(token, token))
    }
}
