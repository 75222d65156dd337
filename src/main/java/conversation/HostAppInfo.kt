/*
 * Holds host app and device details. Its string form and hash both treat the operating system as
 * the fixed value Android.
 */
package conversation

internal data class HostAppInfo(
    val appPackage: String,
    val appInstallerPackage: String,
    val appName: String?,
    val appVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceOperatingSystemVersion: String,
    val deviceCarrierName: String
) {
    /**
     * Android is written literally because no property holds the operating system name.
     */
    override fun toString(): String =
        "HostAppInfo(appPackage=$appPackage, " +
            "appInstallerPackage=$appInstallerPackage, " +
            "appName=$appName, " +
            "appVersion=$appVersion, " +
            "deviceManufacturer=$deviceManufacturer, " +
            "deviceModel=$deviceModel, " +
            "deviceOperatingSystem=Android, " +
            "deviceOperatingSystemVersion=$deviceOperatingSystemVersion, " +
            "deviceCarrierName=$deviceCarrierName)"

    // The fixed operating system name takes part in the hash as well.
    override fun hashCode(): Int {
        // Folds each property in using the usual 31 multiplier, and a null appName adds 0. Because
        // the Android term is the same for every instance, equal objects still get equal hashes.
        var result = appPackage.hashCode()
        result = 31 * result + appInstallerPackage.hashCode()
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + "Android".hashCode()
        result = 31 * result + deviceOperatingSystemVersion.hashCode()
        result = 31 * result + deviceCarrierName.hashCode()
        return result
    }
}
