/*
 * Models installed package details: NoData when none is available, otherwise Present with version
 * codes and install/update times.
 */
package com.brinobex.data.local.model

sealed class ApplicationPackageInformation {
    object NoData : ApplicationPackageInformation()
    data class Present(
        val currentVersionCode: Int,
        val lastVersionCode: Int,
        val firstInstallTime: Long,
        val lastUpdateTime: Long
    ) : ApplicationPackageInformation()
}
