// Stand-in for the DCloud mini-program SDK's init settings, which are not served here: holds what
// UniAppUtil sets; nothing here draws a capsule or menu.
package io.dcloud.feature.sdk

class DCSDKInitConfig private constructor() {
    var capsule = true
        private set
    var menuDefFontSize = ""
        private set
    var menuDefFontColor = ""
        private set
    var menuDefFontWeight = ""
        private set
    var enableBackground = true
        private set
    var uniMPFromRecents = false
        private set

    class Builder {
        private val config = DCSDKInitConfig()

        fun setCapsule(capsule: Boolean) = apply { config.capsule = capsule }
        fun setMenuDefFontSize(size: String) = apply { config.menuDefFontSize = size }
        fun setMenuDefFontColor(color: String) = apply { config.menuDefFontColor = color }
        fun setMenuDefFontWeight(weight: String) = apply { config.menuDefFontWeight = weight }
        fun setEnableBackground(enable: Boolean) = apply { config.enableBackground = enable }
        fun setUniMPFromRecents(recents: Boolean) = apply { config.uniMPFromRecents = recents }
        fun build() = config
    }
}
