// Stand-in for the DCloud mini-program SDK's module base class, which is not served here; the app's
// module uses none of its members.
package io.dcloud.feature.uniapp.common

abstract class UniModule
