package META_INF.byCCBlueX.LiquidBounce;

/**
 * A render module that others read only as on or off: while it is on, the brightness module keeps the world lit.
 */
@ModuleInfo(name = "BlockModule", description = "", category = ModuleCategory.RENDER)
public class BlockModule extends Module {
}
