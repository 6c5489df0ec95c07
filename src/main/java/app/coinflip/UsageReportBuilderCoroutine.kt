/*
 * Builds a text report from the root-scope relation map: for each app, its label and package name
 * followed by the displayer's formatted stats, with a blank line between apps.
 */
package app.coinflip

suspend fun UsageReportBuilderCoroutine(provider: ReportContext): StringBuilder {
    val builder = StringBuilder()
    val relationMap = ServiceLocator.instance().scopes.root
        .resolve(RelationMap::class, null, null) as DefaultRelationMap

    // An empty list yields an empty builder.
    relationMap.list().forEach { appUsage ->
        val packageName = appUsage.appInfo.packageName
        builder.append("${appUsage.label} ($packageName): ")
        val displayer = ServiceLocator.instance().scopes.root
            .resolve(StatsDisplayer::class, null, null) as DefaultStatsDisplayer
        val report = displayer.formatSuspend(packageName, false)
        builder.append(report).append("\n\n")
    }

    return builder
}
