// Stand-in for the DCloud mini-program SDK's callback into the mini-program, which is not served
// here; the app never answers through it, so it has no members.
package io.dcloud.feature.uniapp.bridge

interface UniJSCallback
