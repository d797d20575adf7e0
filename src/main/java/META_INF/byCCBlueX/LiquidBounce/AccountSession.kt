package META_INF.byCCBlueX.LiquidBounce

import com.google.gson.JsonParser
import java.util.concurrent.CompletableFuture

/**
 * A session at the alt service, under an API key.
 */
class AccountSession(val apiKey: String) {
    /** Asks the alt service for an account; the answer is a JSON object with "username" and "token". */
    class AccountDataRequest(private val session: AccountSession) {
        fun getAccountData(): CompletableFuture<AltAccount> = CompletableFuture.supplyAsync {
            val json = JsonParser().parse(UrlTextFetcher.fetchText(AltManager.altService.generatorAddress + session.apiKey)).asJsonObject
            AltAccount(json.get("username").asString, json.get("token").asString)
        }
    }
}
