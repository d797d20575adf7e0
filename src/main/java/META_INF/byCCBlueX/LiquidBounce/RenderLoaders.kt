package META_INF.byCCBlueX.LiquidBounce

// The font, shader and texture loaders that the client makes once the game's renderer is there. Nothing is drawn
// here, so they load nothing.

class FontLoader

class ShaderLoader

class TextureLoader
