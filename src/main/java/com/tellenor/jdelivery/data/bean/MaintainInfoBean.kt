/*
 * Groups two integer fields with one prompt text string, all read-only.
 */
package com.tellenor.jdelivery.data.bean

data class MaintainInfoBean(
    val is_prompt: Int,
    val prompt_content: String,
    val app_finish:Int
) {
}
