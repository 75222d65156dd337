// Stand-in (stubs/) for the consent SDK's settings model, with the (minified) members that the
// tree reads. The SDK stand-in fills what the settings file holds; the rest stays null.
package consentsdk


/** Settings: a labels, b second layer, c version, d language, j settingsId, n TCF enabled, s CCPA, t TCF, H categories. */
class UsercentricsSettings {
    @JvmField var a: UsercentricsLabels = UsercentricsLabels()
    @JvmField var b: SecondLayer = SecondLayer(); @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Any? = null; @JvmField var i: Any? = null
    @JvmField var j: Any? = null; @JvmField var k: Any? = null; @JvmField var l: Any? = null
    @JvmField var m: Any? = null; @JvmField var n: Boolean = false; @JvmField var o: Any? = null
    @JvmField var p: Any? = null; @JvmField var q: Any? = null; @JvmField var r: Any? = null
    @JvmField var s: CCPASettings? = null; @JvmField var t: TCF2Settings? = null
    @JvmField var u: Customization? = null; @JvmField var v: FirstLayer? = null
    @JvmField var z: Boolean? = null; @JvmField var A: VariantsSettings? = null
    @JvmField var B: Enum<*>? = null; @JvmField var C: Enum<*>? = null
    @JvmField var D: List<PublishedApp>? = null; @JvmField var E: Any? = null
    @JvmField var F: Any? = null; @JvmField var H: List<ServiceCategory>? = null
}

class UsercentricsLabels {
    @JvmField var A: Any? = null; @JvmField var B: Any? = null; @JvmField var C: Any? = null
    @JvmField var D: Any? = null; @JvmField var E: Any? = null; @JvmField var F: Any? = null
    @JvmField var G: Any? = null; @JvmField var H: Any? = null; @JvmField var I: Any? = null
    @JvmField var J: Any? = null; @JvmField var K: Any? = null; @JvmField var L: Any? = null
    @JvmField var M: Any? = null; @JvmField var N: Any? = null; @JvmField var O: Any? = null
    @JvmField var P: Any? = null; @JvmField var Q: Any? = null; @JvmField var R: Any? = null
    @JvmField var S: Any? = null; @JvmField var T: Any? = null; @JvmField var U: Any? = null
    @JvmField var V: Any? = null; @JvmField var W: Any? = null; @JvmField var X: Any? = null
    @JvmField var Y: Any? = null; @JvmField var Z: Any? = null; @JvmField var a: Any? = null
    @JvmField var b: Any? = null; @JvmField var c: Any? = null; @JvmField var d: Any? = null
    @JvmField var e: Any? = null; @JvmField var f: Any? = null; @JvmField var g: Any? = null
    @JvmField var h: Any? = null; @JvmField var i: Any? = null; @JvmField var j: Any? = null
    @JvmField var k: Any? = null; @JvmField var l: Any? = null; @JvmField var m: Any? = null
    @JvmField var n: Any? = null; @JvmField var o: Any? = null; @JvmField var p: Any? = null
    @JvmField var q: Any? = null; @JvmField var r: Any? = null; @JvmField var s: Any? = null
    @JvmField var t: Any? = null; @JvmField var u: Any? = null; @JvmField var v: Any? = null
    @JvmField var w: Any? = null; @JvmField var x: Any? = null; @JvmField var y: Any? = null
    @JvmField var z: Any? = null; @JvmField var E0: Any? = null; @JvmField var H0: Any? = null
    @JvmField var I0: Any? = null; @JvmField var J0: Any? = null; @JvmField var K0: Any? = null
    @JvmField var a0: Any? = null; @JvmField var b0: Any? = null; @JvmField var c0: Any? = null
    @JvmField var d0: Any? = null; @JvmField var e0: Any? = null; @JvmField var f0: Any? = null
    @JvmField var g0: Any? = null; @JvmField var h0: Any? = null; @JvmField var i0: Any? = null
    @JvmField var j0: Any? = null; @JvmField var k0: Any? = null; @JvmField var l0: Any? = null
    @JvmField var m0: Any? = null; @JvmField var n0: Any? = null; @JvmField var o0: Any? = null
    @JvmField var p0: Any? = null; @JvmField var q0: Any? = null
}

class SecondLayer {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Any? = null
}

class TCF2Settings {
    @JvmField var A: Any? = null; @JvmField var B: Any? = null; @JvmField var C: Any? = null
    @JvmField var D: Any? = null; @JvmField var E: Any? = null; @JvmField var F: Any? = null
    @JvmField var G: Any? = null; @JvmField var H: Any? = null; @JvmField var I: Any? = null
    @JvmField var J: Any? = null; @JvmField var K: Any? = null; @JvmField var L: Any? = null
    @JvmField var M: Any? = null; @JvmField var N: Any? = null; @JvmField var O: Any? = null
    @JvmField var P: Any? = null; @JvmField var Q: Any? = null; @JvmField var R: Any? = null
    @JvmField var S: Enum<*> = TCFScope.GLOBAL; @JvmField var T: Any? = null
    @JvmField var U: Any? = null; @JvmField var V: Any? = null; @JvmField var W: Any? = null
    @JvmField var X: Any? = null; @JvmField var Y: Any? = null; @JvmField var Z: Any? = null
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Any? = null; @JvmField var i: Any? = null
    @JvmField var j: Any? = null; @JvmField var k: Any? = null; @JvmField var l: Any? = null
    @JvmField var m: Any? = null; @JvmField var n: Any? = null; @JvmField var o: Any? = null
    @JvmField var p: Any? = null; @JvmField var q: Any? = null; @JvmField var r: Any? = null
    @JvmField var s: Any? = null; @JvmField var t: Any? = null; @JvmField var u: Any? = null
    @JvmField var v: Any? = null; @JvmField var w: Any? = null; @JvmField var x: Enum<*>? = null
    @JvmField var y: Any? = null; @JvmField var z: Any? = null; @JvmField var a0: Any? = null
    @JvmField var b0: Any? = null; @JvmField var c0: Any? = null; @JvmField var d0: Any? = null
    @JvmField var e0: ChangedPurposes? = null; @JvmField var f0: Any? = null
    @JvmField var g0: Any? = null
}

enum class TCFScope { GLOBAL, SERVICE }

class ChangedPurposes {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null
}

/** CCPA settings: h isActive. */
class CCPASettings {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Boolean = false; @JvmField var i: Any? = null
    @JvmField var j: Any? = null; @JvmField var k: Any? = null; @JvmField var l: Any? = null
    @JvmField var m: Any? = null; @JvmField var n: Any? = null; @JvmField var o: Any? = null
    @JvmField var p: Any? = null; @JvmField var q: Any? = null
}

class FirstLayer {
    @JvmField var a: Any? = null
}

class Customization {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: CustomizationFont? = null
    @JvmField var f: CustomizationColor? = null
}

class CustomizationFont {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null
}

class CustomizationColor {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Any? = null; @JvmField var i: Any? = null
    @JvmField var j: Any? = null; @JvmField var k: Any? = null; @JvmField var l: Any? = null
    @JvmField var m: Any? = null; @JvmField var n: Any? = null; @JvmField var o: Any? = null
    @JvmField var p: Any? = null; @JvmField var q: Any? = null; @JvmField var r: Any? = null
    @JvmField var s: Any? = null
}

class VariantsSettings {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
}

class PublishedApp {
    @JvmField var a: Any? = null; @JvmField var b: Enum<*> = AppPlatform.ANDROID
}

enum class AppPlatform { ANDROID, IOS }

/** Category: a slug, b label, c description, d isEssential. */
class ServiceCategory {
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}

/** Service: a templateId, b version, e dataProcessor, A categorySlug, U isEssential. */
class UsercentricsService {
    @JvmField var A: Any? = null; @JvmField var C: Any? = null; @JvmField var D: Any? = null
    @JvmField var E: Any? = null; @JvmField var F: Any? = null; @JvmField var G: Any? = null
    @JvmField var H: Any? = null; @JvmField var I: Any? = null; @JvmField var J: Any? = null
    @JvmField var K: Any? = null; @JvmField var L: Any? = null; @JvmField var M: Any? = null
    @JvmField var N: ConsentDisclosureObject? = null; @JvmField var P: Any? = null
    @JvmField var R: Any? = null; @JvmField var T: Any? = null; @JvmField var U: Boolean = false
    @JvmField var a: Any? = null; @JvmField var b: Any? = null; @JvmField var c: Any? = null
    @JvmField var e: Any? = null; @JvmField var f: Any? = null; @JvmField var g: Any? = null
    @JvmField var h: Any? = null; @JvmField var i: Any? = null; @JvmField var j: Any? = null
    @JvmField var k: Any? = null; @JvmField var l: Any? = null; @JvmField var m: Any? = null
    @JvmField var n: Any? = null; @JvmField var o: Any? = null; @JvmField var p: Any? = null
    @JvmField var q: Any? = null; @JvmField var r: Any? = null; @JvmField var s: Any? = null
    @JvmField var w: Any? = null; @JvmField var x: Any? = null; @JvmField var y: Any? = null
    @JvmField var z: Any? = null
}

class ConsentDisclosureObject {
    @JvmField var a: List<ConsentDisclosure> = emptyList()
}

class ConsentDisclosure {
    @JvmField var a: Any? = null; @JvmField var b: Enum<*>? = null; @JvmField var c: Any? = null
    @JvmField var d: Any? = null; @JvmField var e: Any? = null; @JvmField var f: Any? = null
    @JvmField var g: Any? = null; @JvmField var h: Any? = null
}

/** Translations: b aria labels, c the texts. */
class LegalBasisLocalization {
    @JvmField var b: LabelsAria? = null; @JvmField var c: Any? = null
}

class LabelsAria {
    @JvmField var A: Any? = null; @JvmField var a: Any? = null; @JvmField var b: Any? = null
    @JvmField var c: Any? = null; @JvmField var d: Any? = null; @JvmField var e: Any? = null
    @JvmField var f: Any? = null; @JvmField var g: Any? = null; @JvmField var h: Any? = null
    @JvmField var i: Any? = null; @JvmField var j: Any? = null; @JvmField var k: Any? = null
    @JvmField var l: Any? = null; @JvmField var m: Any? = null; @JvmField var n: Any? = null
    @JvmField var o: Any? = null; @JvmField var p: Any? = null; @JvmField var q: Any? = null
    @JvmField var r: Any? = null; @JvmField var s: Any? = null; @JvmField var t: Any? = null
    @JvmField var u: Any? = null; @JvmField var v: Any? = null; @JvmField var w: Any? = null
    @JvmField var x: Any? = null; @JvmField var y: Any? = null; @JvmField var z: Any? = null
}
