/*
 * Extension helpers for Android views: click handling with optional debouncing and a widened touch
 * area, two builders that turn a fixed sentence into text with two tappable agreement links, image
 * loading through Glide, and shortcuts for visibility, size, padding, compound drawables and
 * reading text. The link builders set spans on a SpannableString and then install
 * LinkMovementMethod so taps reach the spans; each link opens WebActivity with "title" and "url"
 * extras. The text readers build on one another, so the emptiness checks share the same conversion
 * to String.
 */
package com.tellenor.jdelivery.util.ext

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.module.web.view.WebActivity

/**
 * With isDe true, ClickUtils.applySingleDebouncing wraps the action so rapid repeat taps collapse
 * into one call; with false, a plain listener fires on every tap.
 */
fun View.clicks(isDe: Boolean = true, clickAction: () -> Unit) {
    if (isDe) {
        ClickUtils.applySingleDebouncing(this) {
            clickAction.invoke()
        }
    } else {
        setOnClickListener { clickAction.invoke() }
    }
}

fun View.addClick(dp: Float, isDe: Boolean = true, clickAction: () -> Unit) {
    // The extra margin is given in dp and converted to pixels before ClickUtils enlarges the touch
    // area; the visible bounds stay as they are.
    ClickUtils.expandClickArea(this, SizeUtils.dp2px(dp))
    if (isDe) {
        ClickUtils.applySingleDebouncing(this) {
            clickAction.invoke()
        }
    } else {
        setOnClickListener { clickAction.invoke() }
    }
}

fun AppCompatTextView.asAgreement(activity: Activity) {
    val allString = StringBuilder().append("我已阅读并同意星途")
        .append("骑手协议").append("和").append("隐私政策")
        .toString()
    val agreement1 = "骑手协议"
    // indexOf returns the first match, so each label must appear in allString; a missing label
    // would give -1 as the start.
    val start = allString.indexOf(agreement1)
    val end = start + agreement1.length

    val agreement2 = "隐私政策"
    val start2 = allString.indexOf(agreement2)
    val end2 = start2 + agreement2.length

    // Both span pairs use INCLUSIVE_EXCLUSIVE, covering start up to but not including end; for a
    // four-character label found at index 9 that is 9..13.
    val spanString = SpannableString(allString)
    val colorSpan1 =
        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.base_blue))
    val colorSpan2 =
        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.base_blue))

    val clickableSpan1 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", agreement1)
            intent.putExtra("url", "http://rider-portal.example/mobile/pages/server_explan/server_explan?type=12")
            activity.startActivity(intent)
        }

        // super keeps the default link styling, then the underline is turned off; the blue comes
        // from the separate ForegroundColorSpan laid over the same range.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    val clickableSpan2 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", agreement2)
            intent.putExtra("url", "http://rider-portal.example/mobile/pages/server_explan/server_explan?type=11")
            activity.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    spanString.setSpan(
        clickableSpan1,
        start,
        end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spanString.setSpan(colorSpan1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    spanString.setSpan(
        clickableSpan2,
        start2,
        end2,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spanString.setSpan(colorSpan2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Without LinkMovementMethod a TextView does not route touches to ClickableSpan, so the links
    // would draw but not respond.
    movementMethod = LinkMovementMethod()
    text = spanString
}
fun AppCompatTextView.asKycAgree(activity: Activity) {
    val allString = StringBuilder().append("我已阅读并同意星途")
        .append("骑手协议").append("和").append("隐私政策")
        .toString()
    // Titles and addresses are paired by position: index 0 of each list belongs to the first link,
    // index 1 to the second.
    val agreement =  mutableListOf("骑手协议","隐私政策")
    val agreements =mutableListOf("http://rider-portal.example/mobile/pages/server_explan/server_explan?type=12",
        "http://rider-portal.example/mobile/pages/server_explan/server_explan?type=11")

    val spanString = SpannableString(allString)

    // Builds a fresh ClickableSpan for a given title and address, so one loop can create both
    // links instead of two hand-written spans.
    val onclick = { type :String,url:String ->

        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("title", type)
                intent.putExtra("url", url)
                activity.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }
     agreement.forEachIndexed { index, s ->
        val start = allString.indexOf(s)
        val end = start + s.length

         // A new color span is made on each pass because a span object can sit in one place in a
         // Spannable at a time; reusing one would move it to the second label.
         val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.base_blue))

         spanString.setSpan(
             onclick.invoke(s,agreements[index]),
             start,
             end,
             Spannable.SPAN_INCLUSIVE_EXCLUSIVE
         )

         spanString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    movementMethod = LinkMovementMethod()
    text = spanString
}

/**
 * Loads the address into this view with center cropping, no animation and disk caching of all
 * data; the options applied through apply come after the chained calls.
 */
fun AppCompatImageView.loadUrl(url: String) {
    Glide.with(this).load(url)
        .dontAnimate()
        .centerCrop()
        .skipMemoryCache(false)
        .apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .dontAnimate()
        )
        .into(this)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.height(height: Int): View {
    // When the view has no layout params yet, a MATCH_PARENT by WRAP_CONTENT set is created, then
    // only the height is replaced; returning this allows chaining with width.
    val params = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.height = height
    layoutParams = params
    return this
}

fun View.width(width: Int): View {
    val params = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.width = width
    layoutParams = params
    return this
}

fun View.setPaddingLeft(value: Int) {
    // Left and right use absolute padding, while top and bottom below use relative padding so the
    // existing start and end values are kept.
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(value: Int) {
    setPadding(paddingLeft, paddingTop, value, paddingBottom)
}

fun View.setPaddingTop(value: Int) {
    setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
}

fun View.setPaddingBottom(value: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)
}

fun TextView.setDrawableLeft(drawable: Int) {
    // The argument is a drawable resource id; 0 clears the other three sides, so each call leaves
    // only one compound drawable.
    setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
}

fun TextView.setDrawableTop(drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
}

fun TextView.setDrawableRight(drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
}

fun TextView.setDrawableBottom(drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawable)
}

// Toggles between visible password and hidden password input, keeping the cursor at the end
fun EditText.showOrHide() {
    // Only an exact match of the visible-password variation counts as visible; any other
    // inputType, including the class-text-plus-password value, switches to visible.
    inputType = if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
    setSelection(text.toString().length)
}

fun EditText.textString(): String {
    return text.toString()
}

fun EditText.textStringTrim(): String {
    // Removes every space character, not just leading or trailing ones, so " a b " gives "ab";
    // tabs and newlines stay.
    return textString().replace(" ", "")
}

fun EditText.isEmpty(): Boolean {
    return textString().isEmpty()
}

fun EditText.isTrimEmpty(): Boolean {
    // True when the text contains only spaces or nothing, for example "   ".
    return textStringTrim().isEmpty()
}

fun TextView.textString(): String {
    return text.toString()
}

fun TextView.textStringTrim(): String {
    // Same removal of all spaces as the EditText version, applied to any TextView.
    return textString().replace(" ", "")
}

fun TextView.isEmpty(): Boolean {
    return textString().isEmpty()
}

fun TextView.isTrimEmpty(): Boolean {
    return textStringTrim().isEmpty()
}
