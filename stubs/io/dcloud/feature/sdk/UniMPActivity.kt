// Stand-in for the DCloud mini-program SDK's own screen, in which the real SDK runs a mini-program:
// it shows the app id and page it was opened with, and a mini-program's call into the app can be
// typed as options JSON and sent through WXSDKEngine.callModule, as the mini-program calls the app's
// module. Views are made in code with framework ids (text1, text2, edit, button1).
package io.dcloud.feature.sdk

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.taobao.weex.WXSDKEngine
import io.dcloud.feature.uniapp.bridge.UniJSCallback

class UniMPActivity : ComponentActivity() {

    private val appId get() = intent.getStringExtra("appId")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DCUniMPSDK.getInstance().screens[appId] = this
        val options = EditText(this).apply { id = android.R.id.edit; hint = "options JSON" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@UniMPActivity).apply { id = android.R.id.text1; text = appId })
            addView(TextView(this@UniMPActivity).apply { id = android.R.id.text2; text = intent.getStringExtra("path") })
            addView(options)
            addView(Button(this@UniMPActivity).apply {
                id = android.R.id.button1
                text = "发送"
                // The module and method that the mini-program calls.
                setOnClickListener {
                    WXSDKEngine.callModule("UniAppModule", "telleNorAsyncFunc", options.text.toString(),
                        object : UniJSCallback {})
                }
            })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        DCUniMPSDK.getInstance().screens.remove(appId, this)
    }
}
