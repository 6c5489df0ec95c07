package bitpit.launcher.usage.stats

/** The app's use is unknown: the app has no usage access. */
class UnknownAppUseException(packageName: String) : Exception("$packageName has no usage access")
