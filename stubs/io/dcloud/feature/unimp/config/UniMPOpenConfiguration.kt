// Stand-in for the DCloud mini-program SDK's open settings, which are not served here: the page to
// open.
package io.dcloud.feature.unimp.config

class UniMPOpenConfiguration {
    var path: String? = null
}
