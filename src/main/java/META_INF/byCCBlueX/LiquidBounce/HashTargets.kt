/*
 * Declares empty marker classes in this package. In Kotlin each one is public and final and has
 * only a no-argument constructor, so it can be named and loaded but carries no state or behavior.
 */
package META_INF.byCCBlueX.LiquidBounce

// Classes that the class checksums hash and that nothing else uses or names: each is empty.

class AltLogin

class AutoClickerHashTarget

class BindCheckTarget

class BlockTower

class BoostController

class BowAimModule

class CancelCloseWindowModule

class CheckedClass

class Checksum

class ChecksumSourceA

class ChecksumSourceB

class ChecksumTarget

class ChecksumTargetTwo

class ClassDigestHolder

class ClientBootstrap

class ClientMain

class ClientSpoofer

class ConfigCheckTarget

class CopyNameCommand

class CustomFont

class DispatcherIntegrityTarget

class EncryptedStringModule

class EntryCheckTarget

/**
 * This Event is its own empty class in this package; it shares only its simple name with any other
 * Event type.
 */
class Event

class FontEntry

class GuardedClass

class GuiPortScanner

class handleUpdateModule

class Integrity

class IntegrityAnchor

class IntegrityCheck

class IntegrityCheck3

class IntegrityCheckedClass

class IntegrityCheckedClass2

class IntegrityCheckedClass4

class IntegrityChecker

class IntegrityGuard2

class IntegrityTarget

class IntegrityUtil

class ModuleHashTarget

class ModuleHashTargetAlt

class NoSlowPacketHandler

class ObfuscatedStrings

class Packet2

class PlayerStateResetClass

class PositionExploitModule

class RLE

class Registry

class ResourceAnchor

class ResourceOwner

class SelfClass

class ServerConnector

class SpeedModeBhop

class StencilStateHelper

class StepHeightSetting

class TextFieldFocusCycler

class TextValueIntegrityTarget

class TimerSpeed

class ToggleMenuScreen

class VerifiedClass

class ColorHashTarget

class AutoRespawnModule
class KeyBoundModule

class ColorUtils

